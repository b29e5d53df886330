/*
 * Models a four-field ASN.1 SEQUENCE (version, rid, keyEncryptionAlgorithm, encryptedKey) and
 * converts it to and from BER. Decoding walks the fields in that order inside one decode context.
 * It throws Asn1MissingRequiredException for any field that is absent or carries the wrong tag,
 * and reports each field to the buffer's event dispatcher. Encoding walks the fields in reverse
 * and adds the SEQUENCE header last, once the content length is known. The getElement methods
 * expose the fields by index 0 to 3 in declaration order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class KeyTransRecipientInfo extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    /**
     * Each field must be non-null before encode, which otherwise throws
     * Asn1MissingRequiredException naming it.
     */
    public CMSVersion version;
    public RecipientIdentifier rid;
    public KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm;
    public EncryptedKey encryptedKey;

    public KeyTransRecipientInfo() {
        init();
    }

    public KeyTransRecipientInfo(
        CMSVersion version_,
        RecipientIdentifier rid_,
        KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_,
        EncryptedKey encryptedKey_
    ) {
        version = version_;
        rid = rid_;
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        encryptedKey = encryptedKey_;
    }

    /**
     * Same as the other constructor except that the version number is wrapped in a new CMSVersion.
     */
    public KeyTransRecipientInfo(
        long version_,
        RecipientIdentifier rid_,
        KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_,
        EncryptedKey encryptedKey_
    ) {
        version = new CMSVersion(version_);

        rid = rid_;
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        encryptedKey = encryptedKey_;
    }

    public String getAsn1TypeName() {
        return("KeyTransRecipientInfo");
    }

    /**
     * Decode calls this first so no field keeps a value from an earlier decode.
     */
    public void init() {
        version = null;
        rid = null;
        keyEncryptionAlgorithm = null;
        encryptedKey = null;
    }

    public int getElementCount() {
        return(4);
    }

    /**
     * Indexes follow field order; any index outside 0 to 3 yields null rather than an exception.
     */
    public Object getElementValue(int index) {
        switch (index) {
          case(0): return(version);
          case(1): return(rid);
          case(2): return(keyEncryptionAlgorithm);
          case(3): return(encryptedKey);
          default: return(null);
        }
    }

    public String getElementName(int index) {
        switch (index) {
          case(0): return("version");
          case(1): return("rid");
          case(2): return("keyEncryptionAlgorithm");
          case(3): return("encryptedKey");
          default: return(null);
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException
    {
        int llen = implicitLength;
        // With explicit true the universal SEQUENCE header is consumed and its length bounds the
        // context; otherwise the caller's implicitLength does.
        if (explicit) {
            llen = matchTag (buffer, Asn1Tag.SEQUENCE);
        }

        init();

        Asn1BerDecodeContext _context =
            new Asn1BerDecodeContext (buffer, llen);

        IntHolder elemLen = new IntHolder();
        Asn1Tag tag;

        // Tag class 0, form 0, number 2 is the universal primitive INTEGER; matchElemTag also
        // stores the element length in elemLen.
        if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("version", -1);

            version = new CMSVersion();
            version.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("version", -1);
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "version");
        }

        // rid accepts two encodings: a universal constructed SEQUENCE (form 32, number 16) or a
        // context-specific primitive [0] (class 128). The next tag is peeked to pick between them.
        // An expired context, meaning the SEQUENCE content is used up, counts as a missing rid.
        if (!_context.expired()) {
            tag = buffer.peekTag();
            if (tag.equals((short) 0, (short) 32, 16) ||
                tag.equals((short) 128, (short) 0, 0)) {
                buffer.getContext().eventDispatcher.startElement("rid", -1);

                rid = new RecipientIdentifier();
                rid.decode (buffer, true, elemLen.value);

                buffer.getContext().eventDispatcher.endElement("rid", -1);
            }
            else {
                throw new Asn1MissingRequiredException (buffer, "rid");
            }
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "rid");
        }

        // keyEncryptionAlgorithm must be a universal constructed SEQUENCE.
        if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("keyEncryptionAlgorithm", -1);

            keyEncryptionAlgorithm = new KeyEncryptionAlgorithmIdentifier();
            keyEncryptionAlgorithm.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("keyEncryptionAlgorithm", -1);
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "keyEncryptionAlgorithm");
        }

        if (!_context.expired()) {
            tag = buffer.peekTag();
            // encryptedKey must be a universal primitive OCTET STRING (number 4); any other tag,
            // or no content left, is reported as a missing field.
            if (tag.equals((short) 0, (short) 0, 4)) {
                buffer.getContext().eventDispatcher.startElement("encryptedKey", -1);

                encryptedKey = new EncryptedKey();
                encryptedKey.decode (buffer, true, elemLen.value);

                buffer.getContext().eventDispatcher.endElement("encryptedKey", -1);
            }
            else {
                throw new Asn1MissingRequiredException (buffer, "encryptedKey");
            }
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "encryptedKey");
        }

        // Once all fields are read, a further element tagged INTEGER or SEQUENCE means a field is
        // repeated or out of order and raises Asn1SeqOrderException; other tags are not checked
        // here.
        if (!_context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short) 0, (short) 0, 2) ||
                _tag.equals((short) 0, (short) 32, 16)) {
                throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
            }
        }
    }

    /**
     * Fields are written last to first because the BER encode buffer takes the trailing bytes
     * first; the running total _aal becomes the content length the SEQUENCE header needs.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception
    {
        int _aal = 0;
        int len;

        // encode encryptedKey

        if (encryptedKey != null) {
            buffer.getContext().eventDispatcher.startElement("encryptedKey", -1);

            // Each field is encoded with explicit true, so it writes its own tag, and len includes
            // that tag and length.
            len = encryptedKey.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("encryptedKey", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("encryptedKey"));
        }

        // encode keyEncryptionAlgorithm

        if (keyEncryptionAlgorithm != null) {
            buffer.getContext().eventDispatcher.startElement("keyEncryptionAlgorithm", -1);

            len = keyEncryptionAlgorithm.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("keyEncryptionAlgorithm", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("keyEncryptionAlgorithm"));
        }

        // encode rid

        if (rid != null) {
            buffer.getContext().eventDispatcher.startElement("rid", -1);

            len = rid.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("rid", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("rid"));
        }

        // encode version

        if (version != null) {
            buffer.getContext().eventDispatcher.startElement("version", -1);

            len = version.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("version", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("version"));
        }

        // Example: fields of 3, 20, 15 and 130 bytes give _aal of 168, which exceeds 127 and so
        // needs a two-byte length; with the one-byte SEQUENCE tag the method returns 171.
        if (explicit) {
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        }

        return _aal;
    }
}
