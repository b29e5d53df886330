/*
 * Holds one of two alternatives, identified by choice ID 1 or 2, and converts it to and from BER.
 * decode picks the alternative from the first tag in the buffer. A universal SEQUENCE selects
 * issuerAndSerialNumber, a context-specific constructed [0] selects rKeyId, and any other tag
 * throws. encode switches on the stored choice ID, so an object with no alternative set cannot be
 * encoded.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class KeyAgreeRecipientIdentifier extends Asn1Choice 
{
    private static final long serialVersionUID = 55L;

    public KeyAgreeRecipientIdentifier()
    {
    }

    /**
     * choiceId_ should be one of the two constants below, with element_ of the matching type,
     * because encode casts getElement() according to that ID.
     */
    public KeyAgreeRecipientIdentifier
    ( 
        byte choiceId_
        , Asn1Type element_ 
    )
    {
        setElement (choiceId_, element_);
    }

    @Override
	public String getAsn1TypeName()
    {
        return "KeyAgreeRecipientIdentifier";
    }

    @Override
	public String getElemName ()
    {
        switch (choiceID) {
            case _ISSUERANDSERIALNUMBER:
                return "issuerAndSerialNumber";
            case _RKEYID:
                return "rKeyId";
            default:
                // Returned while no alternative has been set, as after the no-argument
                // constructor.
                return "UNDEFINED";
        }
    }

    public void set_issuerAndSerialNumber
    (
        IssuerAndSerialNumber value
    )
    {
        setElement (_ISSUERANDSERIALNUMBER, value);
    }

    public void set_rKeyId
    (
        RecipientKeyIdentifier value
    )
    {
        setElement (_RKEYID, value);
    }

    @Override
	public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        int llen = implicitLength;
        Asn1Tag tag = new Asn1Tag();
        // Marks the position so the buffer can rewind past the tag and length read next.
        buffer.mark (8);
        int len = buffer.decodeTagAndLength (tag);
        // Kept so it can be compared with the number of bytes the chosen alternative actually
        // uses.
        int choiceLen = len;
        int offset = buffer.getByteCount();
        if (tag.equals ((short)0, (short)0x20, (int)16))
        {
            // Rewinds so that IssuerAndSerialNumber is decoded explicitly and reads its own
            // SEQUENCE tag.
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber", -1);
            IssuerAndSerialNumber issuerAndSerialNumber = new IssuerAndSerialNumber();
            issuerAndSerialNumber.decode (buffer, true, len);
            buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber", -1);
            setElement (_ISSUERANDSERIALNUMBER, issuerAndSerialNumber);
        }
        else if (tag.equals ((short)0x80, (short)0x20, (int)0))
        {
            buffer.getContext().eventDispatcher.startElement("rKeyId", -1);
            RecipientKeyIdentifier rKeyId = new RecipientKeyIdentifier();
            // The [0] tag stands in place of the inner type's own tag and its header is already
            // consumed, so the content is decoded implicitly with len as its length.
            rKeyId.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("rKeyId", -1);
            setElement (_RKEYID, rKeyId);
        }
        else throw new Asn1InvalidChoiceOptionException (buffer, tag);
        int declen = buffer.getByteCount() - offset;
        // -9999 marks an indefinite length
        if (choiceLen != -9999)
        {
            // For example, a [0] header giving length 20 requires exactly 20 bytes to have been
            // read since offset; otherwise the length is invalid.
            if (choiceLen != declen) throw new Asn1InvalidLengthException();
        }
    }

    @Override
	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        switch (choiceID)
        {
            case _ISSUERANDSERIALNUMBER:
            {
                IssuerAndSerialNumber issuerAndSerialNumber = (IssuerAndSerialNumber)getElement();
                buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber", -1);
                int len = issuerAndSerialNumber.encode (buffer, true); _aal += len;
                buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber", -1);
                break;
            }
            case _RKEYID:
            {
                RecipientKeyIdentifier rKeyId = (RecipientKeyIdentifier)getElement();
                buffer.getContext().eventDispatcher.startElement("rKeyId", -1);
                // Encoded without its own tag; the [0] constructed header is then placed in front
                // of those len bytes, mirroring decode.
                int len = rKeyId.encode (buffer, false);
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, (int)0, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("rKeyId", -1);
                break;
            }
            default:
                // Reached when no alternative has been set.
                throw new Asn1InvalidChoiceOptionException();
        }
        return _aal;
    }

    /**
     * Choice IDs stored by setElement and switched on by getElemName and encode.
     */
    public static final byte _ISSUERANDSERIALNUMBER = 1;
    public static final byte _RKEYID = 2;
}
