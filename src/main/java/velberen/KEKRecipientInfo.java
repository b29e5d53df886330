/*
 * Holds a four-field BER sequence (version, kekid, keyEncryptionAlgorithm, encryptedKey) and
 * converts it to and from BER. decode reads the fields in that fixed order. Each field must be
 * present with its expected universal tag, and each one reports start and end events to the
 * buffer's event dispatcher. encode writes the same fields in reverse order into a buffer filled
 * from the back, then adds the SEQUENCE header when explicit is set. The public fields are the
 * only state: both constructors with arguments set all four, and encode throws if any is still
 * null.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class KEKRecipientInfo extends Asn1Seq 
{
    private static final long serialVersionUID = 55L;

    /**
     * Leaves all four fields null, so the object must be filled by decode or by assignment before
     * it can be encoded.
     */
    public KEKRecipientInfo()
    {
        init();
    }

    public KEKRecipientInfo
    ( 
        CMSVersion version_
        , KEKIdentifier kekid_
        , KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_
        , EncryptedKey encryptedKey_
    )
    {
        version = version_;
        kekid = kekid_;
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        encryptedKey = encryptedKey_;
    }

    public KEKRecipientInfo
    ( 
        long version_
        , KEKIdentifier kekid_
        , KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm_
        , EncryptedKey encryptedKey_
    )
    {
        version = new CMSVersion (version_);
        kekid = kekid_;
        keyEncryptionAlgorithm = keyEncryptionAlgorithm_;
        encryptedKey = encryptedKey_;
    }

    @Override
	public String getAsn1TypeName()
    {
        return "KEKRecipientInfo";
    }

    @Override
	public int getElementCount()
    {
        // Fixed at four, matching indexes 0 to 3, which getElementValue and getElementName accept.
        return 4;
    }

    @Override
	public Object getElementValue (int index)
    {
        // Indexes follow the order in which the fields appear in the encoding; any index outside 0
        // to 3 gives null.
        switch (index) {
            case 0:
                return version;
            case 1:
                return kekid;
            case 2:
                return keyEncryptionAlgorithm;
            case 3:
                return encryptedKey;
            default:
                return null;
        }
    }

    @Override
	public String getElementName (int index)
    {
        switch (index) {
            case 0:
                return "version";
            case 1:
                return "kekid";
            case 2:
                return "keyEncryptionAlgorithm";
            case 3:
                return "encryptedKey";
            default:
                return null;
        }
    }

    @Override
	public void init()
    {
        version = null;
        kekid = null;
        keyEncryptionAlgorithm = null;
        encryptedKey = null;
    }

    @Override
	public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        // With explicit set, the SEQUENCE tag is read here and its length bounds the contents;
        // otherwise the caller has already consumed the tag and passes the length in.
        int llen = explicit ? matchTag (buffer, Asn1Tag.SEQUENCE) : implicitLength;
        // Clears old values first so nothing from an earlier decode survives; if a later step
        // throws, the fields read before it stay set.
        init();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
        IntHolder elemLen = new IntHolder();
        // Universal primitive tag 2 is INTEGER. Each later field is only tried once the one before
        // it has matched, so a missing field throws at the point where it was expected.
        if (_context.matchElemTag ((short)0, (short)0, (int)2, elemLen, false))
        {
            buffer.getContext().eventDispatcher.startElement("version", -1);
            version = new CMSVersion();
            version.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("version", -1);
            // Universal constructed tag 16 is SEQUENCE; both kekid and keyEncryptionAlgorithm must
            // start with it.
            if (_context.matchElemTag ((short)0, (short)0x20, (int)16, elemLen, false))
            {
                buffer.getContext().eventDispatcher.startElement("kekid", -1);
                kekid = new KEKIdentifier();
                kekid.decode (buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement("kekid", -1);
                if (_context.matchElemTag ((short)0, (short)0x20, (int)16, elemLen, false))
                {
                    buffer.getContext().eventDispatcher.startElement("keyEncryptionAlgorithm", -1);
                    keyEncryptionAlgorithm = new KeyEncryptionAlgorithmIdentifier();
                    keyEncryptionAlgorithm.decode (buffer, true, elemLen.value);
                    buffer.getContext().eventDispatcher.endElement("keyEncryptionAlgorithm", -1);
                    // If the contents end after three fields, the required encryptedKey is absent.
                    if (_context.expired())
                    {
                        throw new Asn1MissingRequiredException (buffer, "encryptedKey");
                    }
                    else
                    {
                        Asn1Tag tag = buffer.peekTag();
                        // Universal primitive tag 4 is OCTET STRING; peekTag only looks ahead, so
                        // encryptedKey.decode still reads the tag itself.
                        if (tag.equals ((short)0, (short)0, (int)4))
                        {
                            buffer.getContext().eventDispatcher.startElement("encryptedKey", -1);
                            encryptedKey = new EncryptedKey();
                            encryptedKey.decode (buffer, true, elemLen.value);
                            buffer.getContext().eventDispatcher.endElement("encryptedKey", -1);
                        }
                        else throw new Asn1MissingRequiredException (buffer, "encryptedKey");
                        // Reaching the end of the contents here is the normal finish.
                        if (_context.expired()) return;
                        Asn1Tag _tag = buffer.peekTag();
                        // A further INTEGER or SEQUENCE after the last field means the elements
                        // are out of order; any other trailing tag is not rejected here.
                        if (   _tag.equals ((short)0, (short)0, (int)2)
                            || _tag.equals ((short)0, (short)0x20, (int)16))
                        {
                            throw new Asn1SeqOrderException();
                        }
                    }
                }
                else throw new Asn1MissingRequiredException (buffer, "keyEncryptionAlgorithm");
            }
            else throw new Asn1MissingRequiredException (buffer, "kekid");
        }
        else throw new Asn1MissingRequiredException (buffer, "version");
    }

    @Override
	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        // Running total of bytes written, which is returned to the caller.
        int _aal = 0;
        // Fields are written last to first to suit a buffer filled from its end, so the output
        // reads version, kekid, keyEncryptionAlgorithm, encryptedKey.
        if (encryptedKey != null)
        {
            buffer.getContext().eventDispatcher.startElement("encryptedKey", -1);
            int len = encryptedKey.encode (buffer, true); _aal += len;
            buffer.getContext().eventDispatcher.endElement("encryptedKey", -1);
        }
        else throw new Asn1MissingRequiredException ("encryptedKey");
        if (keyEncryptionAlgorithm != null)
        {
            buffer.getContext().eventDispatcher.startElement("keyEncryptionAlgorithm", -1);
            int len = keyEncryptionAlgorithm.encode (buffer, true); _aal += len;
            buffer.getContext().eventDispatcher.endElement("keyEncryptionAlgorithm", -1);
        }
        else throw new Asn1MissingRequiredException ("keyEncryptionAlgorithm");
        if (kekid != null)
        {
            buffer.getContext().eventDispatcher.startElement("kekid", -1);
            int len = kekid.encode (buffer, true); _aal += len;
            buffer.getContext().eventDispatcher.endElement("kekid", -1);
        }
        else throw new Asn1MissingRequiredException ("kekid");
        if (version != null)
        {
            buffer.getContext().eventDispatcher.startElement("version", -1);
            int len = version.encode (buffer, true); _aal += len;
            buffer.getContext().eventDispatcher.endElement("version", -1);
        }
        else throw new Asn1MissingRequiredException ("version");
        // The header is added after the contents because its length field needs their total. For
        // example, 30 content bytes gain a two-byte header (tag plus short-form length), and 32 is
        // returned.
        if (explicit) _aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
        return _aal;
    }

    /**
     * Public fields are read and written directly; each is null until set and is required by
     * encode.
     */
    public CMSVersion version;

    public KEKIdentifier kekid;

    public KeyEncryptionAlgorithmIdentifier keyEncryptionAlgorithm;

    public EncryptedKey encryptedKey;
}
