/*
 * Represents a choice among four proof options, identified by choice IDs 1 to 4, and converts the
 * selected one to and from BER using context-specific tags [0] to [3]. The setters and the
 * convenience constructor store an ID together with its element, and encode casts the stored
 * element according to that ID. The two must therefore agree, or a ClassCastException follows.
 * Decode reads one tag and length, picks the option by tag, and records both the ID and the
 * decoded value. Option [0] is primitive, [1] is tagged implicitly, and [2] and [3] each wrap a
 * complete inner encoding.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Null;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class ProofOfPossession extends Asn1Choice {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "ProofOfPossession";
	}

    /**
     * Choice IDs held in choiceID follow the option order, and each is one above its context tag
     * number, so ID 3 travels as tag [2].
     */
    public final static byte _RAVERIFIED = (byte)1;
    public final static byte _SIGNATURE = (byte)2;
    public final static byte _KEYENCIPHERMENT = (byte)3;
    public final static byte _KEYAGREEMENT = (byte)4;

    /** Default constructor */
    public ProofOfPossession()
    {
    }

    /** Convenience constructor */
    public ProofOfPossession
        (byte choiceId_, Asn1Type element_)
    {
        // No check is made here that element_ matches choiceId_; encode later casts by the ID.
        setElement (choiceId_, element_);
    }

    /** getElemName */
    public String getElemName()
    {
        // Any ID other than 1 to 4 reports UNDEFINED instead of failing.
        switch ((int)choiceID) {
            case _RAVERIFIED: return "raVerified";
            case _SIGNATURE: return "signature";
            case _KEYENCIPHERMENT: return "keyEncipherment";
            case _KEYAGREEMENT: return "keyAgreement";
            default: return "UNDEFINED";
        }
    }

    /** set_raVerified */
    public void set_raVerified()
    {
        // Uses the shared NULL_VALUE instance, since this option carries no data.
        setElement ((byte)1,  Asn1Null.NULL_VALUE);
    }

    /** set_signature */
    public void set_signature(POPOSigningKey value)
    {
        setElement ((byte)2, value);
    }

    /** set_keyEncipherment */
    public void set_keyEncipherment(POPOPrivKey value)
    {
        setElement ((byte)3, value);
    }

    /** set_keyAgreement */
    public void set_keyAgreement(POPOPrivKey value)
    {
        // keyAgreement takes the same POPOPrivKey type as keyEncipherment, so only the ID, and
        // with it the tag written, tells the two apart.
        setElement ((byte)4, value);
    }


    /** Decode */
    public void decode
        (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        int llen = implicitLength;
        Asn1Tag tag = new Asn1Tag();
        buffer.mark (8);
        // The option's tag and length are consumed here, so each branch decodes only the content,
        // and len is that content length.
        int len = buffer.decodeTagAndLength (tag);
        int choiceLen = len;

        int declen = 0;
        // offset is taken after the header, so declen below counts only the content bytes the
        // chosen option used.
        int offset = buffer.getByteCount();

        if (tag.equals ((short)0x80, (short)0x00, 0)) {
            buffer.getContext().eventDispatcher.startElement("raVerified", -1 );
            Asn1Null raVerified = new Asn1Null();
            // Decoded with explicit false, so the [0] tag stands in place of the NULL's own tag.
            raVerified.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("raVerified", -1);
            setElement ((byte)1, raVerified);
            
        } else if (tag.equals ((short)0x80, (short)0x20, 1)) {
            buffer.getContext().eventDispatcher.startElement("signature", -1 );
            POPOSigningKey signature = new POPOSigningKey();
            // With explicit false, POPOSigningKey reads its content directly under the [1] tag,
            // with no header of its own.
            signature.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("signature", -1);
            setElement ((byte)2, signature);
            
        } else if (tag.equals ((short)0x80, (short)0x20, 2)) {
            buffer.getContext().eventDispatcher.startElement("keyEncipherment", -1 );
            POPOPrivKey keyEncipherment = new POPOPrivKey();
            // With explicit true, the POPOPrivKey inside [2] starts with its own tag and reads it
            // itself; keyAgreement under [3] does the same.
            keyEncipherment.decode (buffer, true, len);
            buffer.getContext().eventDispatcher.endElement("keyEncipherment", -1);
            setElement ((byte)3, keyEncipherment);
            
        } else if (tag.equals ((short)0x80, (short)0x20, 3)) {
            buffer.getContext().eventDispatcher.startElement("keyAgreement", -1 );
            POPOPrivKey keyAgreement = new POPOPrivKey();
            keyAgreement.decode (buffer, true, len);
            buffer.getContext().eventDispatcher.endElement("keyAgreement", -1);
            setElement ((byte)4, keyAgreement);
            
        } else {
            // Any tag outside [0] to [3] is rejected, and the buffer and the offending tag are
            // passed to the exception.
            throw new Asn1InvalidChoiceOptionException (buffer, tag);
        }
        declen = buffer.getByteCount() - offset;
        // Example: a [1] header announcing 40 bytes whose POPOSigningKey consumes only 38 fails
        // here, while a header length of -9999 skips the comparison.
        if (choiceLen != -9999 && choiceLen != declen) {
            throw new Asn1InvalidLengthException();
        }
    }

    /** Encode */
    public int encode
        (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        // An ID outside 1 to 4 throws rather than writing nothing.
        switch (choiceID) {
            case _RAVERIFIED: {
                Asn1Null raVerified = (Asn1Null) getElement();
                buffer.getContext().eventDispatcher.startElement("raVerified", -1 );
                int len = raVerified.encode (buffer, false);
                // NULL content is empty, so the result is just the two-byte [0] header and len
                // ends as 2.
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x00, 0, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("raVerified", -1);
                
                } break;
            case _SIGNATURE: {
                POPOSigningKey signature = (POPOSigningKey) getElement();
                buffer.getContext().eventDispatcher.startElement("signature", -1 );
                int len = signature.encode (buffer, false);
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 1, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("signature", -1);
                
                } break;
            case _KEYENCIPHERMENT: {
                POPOPrivKey keyEncipherment = (POPOPrivKey) getElement();
                buffer.getContext().eventDispatcher.startElement("keyEncipherment", -1 );
                // The inner value writes its own tag first and the [2] header is placed in front
                // of it, so the length counted here includes both headers.
                int len = keyEncipherment.encode (buffer, true);
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 2, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("keyEncipherment", -1);
                
                } break;
            case _KEYAGREEMENT: {
                POPOPrivKey keyAgreement = (POPOPrivKey) getElement();
                buffer.getContext().eventDispatcher.startElement("keyAgreement", -1 );
                int len = keyAgreement.encode (buffer, true);
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 3, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("keyAgreement", -1);
                
                } break;
            default:
                throw new Asn1InvalidChoiceOptionException();
        }
        return _aal;
    }

}
