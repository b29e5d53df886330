/*
 * Holds key-agreement recipient data (version, originator, optional user keying material,
 * key-encryption algorithm and encrypted keys) and converts it to and from BER. decode walks the
 * five components in declaration order, unwrapping the explicit [0] and [1] tags and checking
 * their lengths. encode writes them in reverse order, adding each explicit tag after its wrapped
 * value, and then a SEQUENCE header when explicit is set. Only ukm may be absent: each other field
 * throws Asn1MissingRequiredException on decode when its tag is not next, and on encode when it is
 * null.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

/**
 * KeyAgreeRecipientInfo ::= SEQUENCE {
 *       version                 CMSVersion,  -- always set to 3
 *       originator              [0] EXPLICIT OriginatorIdentifierOrKey,
 *       ukm                     [1] EXPLICIT UserKeyingMaterial OPTIONAL,
 *       keyEncryptionAlgorithm  KeyEncryptionAlgorithmIdentifier,
 *       recipientEncryptedKeys  RecipientEncryptedKeys }
 * UserKeyingMaterial ::= OCTET STRING
 */
public class KeyAgreeRecipientInfo extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    public CMSVersion version;
    public OriginatorIdentifierOrKey originator;
    /**
     * Null when absent. decode sets it only if a [1] tag follows originator, and encode skips it
     * when null.
     */
    public Asn1OctetString ukm;  // optional
    public KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm;
    public RecipientEncryptedKeys recipientEncryptedKeys;

    public KeyAgreeRecipientInfo() {
        init();
    }

    public KeyAgreeRecipientInfo(
        CMSVersion version_,
        OriginatorIdentifierOrKey originator_,
        Asn1OctetString ukm_,
        KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_,
        RecipientEncryptedKeys recipientEncryptedKeys_
    ) {
        version = version_;
        originator = originator_;
        ukm = ukm_;
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        recipientEncryptedKeys = recipientEncryptedKeys_;
    }

    /**
     * Leaves ukm null, so encode omits the [1] element.
     */
    public KeyAgreeRecipientInfo(
        CMSVersion version_,
        OriginatorIdentifierOrKey originator_,
        KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_,
        RecipientEncryptedKeys recipientEncryptedKeys_
    ) {
        version = version_;
        originator = originator_;
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        recipientEncryptedKeys = recipientEncryptedKeys_;
    }

    /**
     * Wraps the version number in a CMSVersion and the ukm bytes in an Asn1OctetString, so with
     * this form ukm is set and gets encoded.
     */
    public KeyAgreeRecipientInfo(
        long version_,
        OriginatorIdentifierOrKey originator_,
        byte[] ukm_,
        KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_,
        RecipientEncryptedKeys recipientEncryptedKeys_
    ) {
        version = new CMSVersion(version_);
        originator = originator_;
        ukm = new Asn1OctetString(ukm_);
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        recipientEncryptedKeys = recipientEncryptedKeys_;
    }

    /**
     * Like the constructor above but without ukm, which stays null.
     */
    public KeyAgreeRecipientInfo(
        long version_,
        OriginatorIdentifierOrKey originator_,
        KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_,
        RecipientEncryptedKeys recipientEncryptedKeys_
    ) {
        version = new CMSVersion(version_);
        originator = originator_;
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        recipientEncryptedKeys = recipientEncryptedKeys_;
    }

    public String getAsn1TypeName() {
        return("KeyAgreeRecipientInfo");
    }

    public void init() {
        version = null;
        originator = null;
        ukm = null;
        keyEncryptionAlgorithm = null;
        recipientEncryptedKeys = null;
    }

    public int getElementCount() {
        return(5);
    }

    /**
     * Indexes 0 to 4 follow the declaration order. ukm's slot returns null when it is absent, and
     * any other index returns null.
     */
    public Object getElementValue(int index) {
        switch (index) {
          case(0): return(version);
          case(1): return(originator);
          case(2): return(ukm);
          case(3): return(keyEncryptionAlgorithm);
          case(4): return(recipientEncryptedKeys);
          default: return(null);
        }
    }

    public String getElementName(int index) {
        switch (index) {
          case(0): return("version");
          case(1): return("originator");
          case(2): return("ukm");
          case(3): return("keyEncryptionAlgorithm");
          case(4): return("recipientEncryptedKeys");
          default: return(null);
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException
    {
        // With explicit set, the SEQUENCE tag is read here. Otherwise the caller has consumed it
        // and implicitLength is the contents length.
        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

        // Resets every field to null, so a reused object keeps nothing from an earlier decode when
        // ukm is missing this time.
        init();

        Asn1BerDecodeContext _context =
            new Asn1BerDecodeContext (buffer, llen);

        IntHolder elemLen = new IntHolder();

        // version
        if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
            // version carries the universal INTEGER tag. The match only peeks, so CMSVersion reads
            // the tag itself.
            buffer.getContext().eventDispatcher.startElement("version", -1);

            version = new CMSVersion();
            version.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("version", -1);
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "version");
        }

        // originator: [0] EXPLICIT (-9999 marks an indefinite length)
        if (_context.matchElemTag((short) 128, (short) 32, 0, elemLen, true)) {
            // The match has consumed the [0] header. offset marks where the inner originator
            // starts, so the bytes it uses can be compared with the [0] length.
            int offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("originator", -1);

            originator = new OriginatorIdentifierOrKey();
            // Decoded with explicit true, so the originator reads its own inner tag inside the [0]
            // wrapper.
            originator.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("originator", -1);
            // An indefinite [0] ends with an end-of-contents marker (universal tag 0), which must
            // be consumed before the next field is matched. A definite [0] must be filled exactly.
            // Example: a [0] length of 20 whose originator uses 18 bytes throws
            // Asn1InvalidLengthException.
            if (elemLen.value == -9999) {
                matchTag (buffer, (short) 0, (short) 0, 0);  // end-of-contents
            }
            else if (buffer.getByteCount() - offset != elemLen.value) {
                throw new Asn1InvalidLengthException();
            }
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "originator");
        }

        // ukm: [1] EXPLICIT, optional
        if (_context.matchElemTag((short) 128, (short) 32, 1, elemLen, true)) {
            // ukm follows the same pattern as originator, but with [1]. When the [1] tag is not
            // next, ukm stays null and decoding moves on without an error.
            int offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("ukm", -1);

            ukm = new Asn1OctetString();
            // The octet string keeps its own OCTET STRING tag inside the [1] wrapper.
            ukm.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("ukm", -1);
            if (elemLen.value == -9999) {
                matchTag (buffer, (short) 0, (short) 0, 0);  // end-of-contents
            }
            else if (buffer.getByteCount() - offset != elemLen.value) {
                throw new Asn1InvalidLengthException();
            }
        }

        // keyEncryptionAlgorithm
        if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {
            // keyEncryptionAlgorithm and recipientEncryptedKeys both carry the universal SEQUENCE
            // tag, so only their position tells them apart. The first SEQUENCE here is taken as
            // the algorithm and the second as the key list.
            buffer.getContext().eventDispatcher.startElement("keyEncryptionAlgorithm", -1);

            keyEncryptionAlgorithm = new KeyEncryptionAlgorithmIdentifier();
            keyEncryptionAlgorithm.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("keyEncryptionAlgorithm", -1);
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "keyEncryptionAlgorithm");
        }

        // recipientEncryptedKeys
        if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {
            // If only one SEQUENCE follows, it has already been used as keyEncryptionAlgorithm,
            // and this match fails with Asn1MissingRequiredException for recipientEncryptedKeys.
            buffer.getContext().eventDispatcher.startElement("recipientEncryptedKeys", -1);

            recipientEncryptedKeys = new RecipientEncryptedKeys();
            recipientEncryptedKeys.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("recipientEncryptedKeys", -1);
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "recipientEncryptedKeys");
        }

        // Any of the four known tags still present is an order error, such as a third SEQUENCE or
        // a second version INTEGER. Unknown trailing tags raise nothing here.
        if (!_context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short) 0, (short) 0, 2) ||
                _tag.equals((short) 128, (short) 32, 0) ||
                _tag.equals((short) 128, (short) 32, 1) ||
                _tag.equals((short) 0, (short) 32, 16)) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    /**
     * Returns the number of bytes written. Fields are prepended, so they are encoded from last to
     * first, and each explicit tag is added once its inner value's length is known.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception
    {
        int _aal = 0;
        int len;

        // encode recipientEncryptedKeys

        if (recipientEncryptedKeys != null) {
            buffer.getContext().eventDispatcher.startElement("recipientEncryptedKeys", -1);

            // recipientEncryptedKeys and keyEncryptionAlgorithm are written with their own
            // SEQUENCE tags and no wrapper, matching how decode tells them apart by order.
            len = recipientEncryptedKeys.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("recipientEncryptedKeys", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("recipientEncryptedKeys"));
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

        // encode ukm: [1] EXPLICIT

        if (ukm != null) {
            buffer.getContext().eventDispatcher.startElement("ukm", -1);

            len = ukm.encode(buffer, true);
            // The [1] header is constructed, and its length covers the complete inner OCTET
            // STRING, tag included.
            len += buffer.encodeTagAndLength((short) 128, (short) 32, 1, len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("ukm", -1);
        }

        // encode originator: [0] EXPLICIT

        if (originator != null) {
            buffer.getContext().eventDispatcher.startElement("originator", -1);

            len = originator.encode(buffer, true);
            // originator gets the same wrapping with [0], and its encoding keeps its own inner
            // tag.
            len += buffer.encodeTagAndLength((short) 128, (short) 32, 0, len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("originator", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("originator"));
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

        // The outer SEQUENCE length is the sum of every component written above, explicit wrappers
        // included.
        if (explicit) {
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        }

        return _aal;
    }
}
