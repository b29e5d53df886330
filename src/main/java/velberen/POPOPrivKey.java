/*
 * Holds one of five alternatives, chosen by a byte ID from 1 to 5, each bound to a
 * context-specific tag [0] to [4] that replaces the alternative's own tag. decode reads one
 * header, picks the alternative by tag, lets it read only its content with the header's length,
 * and checks that exactly that many bytes were used. encode writes the chosen element's content
 * without a tag, then prefixes the context tag with the content length. The set_ methods and the
 * two-argument constructor store the element with its ID through setElement, which encode later
 * reads back.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

/**
 * POPOPrivKey ::= CHOICE {
 *       thisMessage       [0] BIT STRING,
 *       subsequentMessage [1] SubsequentMessage,
 *       dhMAC             [2] BIT STRING,
 *       agreeMAC          [3] PKMACValue,
 *       encryptedKey      [4] EnvelopedData }
 * (PKIXCRMF: IMPLICIT TAGS, so each tag replaces the tag of its alternative)
 */
public class POPOPrivKey extends Asn1Choice {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "POPOPrivKey";
	}

    /**
     * The IDs run from 1 to 5 in the order of the tags [0] to [4]; each decode and encode branch
     * pairs one ID with one tag number, so changing one side means changing both.
     */
    public final static byte _THISMESSAGE = (byte)1;
    public final static byte _SUBSEQUENTMESSAGE = (byte)2;
    public final static byte _DHMAC = (byte)3;
    public final static byte _AGREEMAC = (byte)4;
    public final static byte _ENCRYPTEDKEY = (byte)5;

    /** Default constructor */
    public POPOPrivKey()
    {
    }

    /** Convenience constructor */
    public POPOPrivKey
        (byte choiceId_, Asn1Type element_)
    {
        // The element is stored as given; encode casts it to the class tied to choiceId_, so a
        // mismatched pair throws ClassCastException there.
        setElement (choiceId_, element_);
    }

    /** getElemName */
    public String getElemName()
    {
        // Any choiceID outside the five constants yields UNDEFINED rather than an exception.
        switch ((int)choiceID) {
            case _THISMESSAGE: return "thisMessage";
            case _SUBSEQUENTMESSAGE: return "subsequentMessage";
            case _DHMAC: return "dhMAC";
            case _AGREEMAC: return "agreeMAC";
            case _ENCRYPTEDKEY: return "encryptedKey";
            default: return "UNDEFINED";
        }
    }

    /** set_thisMessage */
    public void set_thisMessage(Asn1BitString value)
    {
        setElement (_THISMESSAGE, value);
    }

    /** set_subsequentMessage */
    public void set_subsequentMessage(SubsequentMessage value)
    {
        setElement (_SUBSEQUENTMESSAGE, value);
    }

    /** set_dhMAC */
    public void set_dhMAC(Asn1BitString value)
    {
        setElement (_DHMAC, value);
    }

    /** set_agreeMAC */
    public void set_agreeMAC(PKMACValue value)
    {
        setElement (_AGREEMAC, value);
    }

    /** set_encryptedKey */
    public void set_encryptedKey(EnvelopedData value)
    {
        setElement (_ENCRYPTEDKEY, value);
    }

    /** Decode */
    public void decode
        (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        int llen = implicitLength;
        Asn1Tag tag = new Asn1Tag();
        buffer.mark (8);
        // Reading the outer header here is what lets each alternative be decoded with explicit
        // false, since its own tag is absent.
        int len = buffer.decodeTagAndLength (tag);
        int choiceLen = len;

        int declen = 0;
        // offset is taken after the header, so declen below counts only the content bytes the
        // alternative consumes.
        int offset = buffer.getByteCount();

        // Class 0x80 is context-specific; the first three alternatives are matched in primitive
        // form (0x00), the last two in constructed form (0x20).
        if (tag.equals ((short)0x80, (short)0x00, 0)) {
            buffer.getContext().eventDispatcher.startElement("thisMessage", -1 );
            Asn1BitString thisMessage = new Asn1BitString();
            thisMessage.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("thisMessage", -1);
            setElement (_THISMESSAGE, thisMessage);

        } else if (tag.equals ((short)0x80, (short)0x00, 1)) {
            buffer.getContext().eventDispatcher.startElement("subsequentMessage", -1 );
            SubsequentMessage subsequentMessage = new SubsequentMessage();
            subsequentMessage.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("subsequentMessage", -1);
            setElement (_SUBSEQUENTMESSAGE, subsequentMessage);

        } else if (tag.equals ((short)0x80, (short)0x00, 2)) {
            buffer.getContext().eventDispatcher.startElement("dhMAC", -1 );
            Asn1BitString dhMAC = new Asn1BitString();
            dhMAC.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("dhMAC", -1);
            setElement (_DHMAC, dhMAC);

        } else if (tag.equals ((short)0x80, (short)0x20, 3)) {
            buffer.getContext().eventDispatcher.startElement("agreeMAC", -1 );
            PKMACValue agreeMAC = new PKMACValue();
            // PKMACValue.decode runs with explicit false, so it reads its two components directly
            // within len bytes.
            agreeMAC.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("agreeMAC", -1);
            setElement (_AGREEMAC, agreeMAC);

        } else if (tag.equals ((short)0x80, (short)0x20, 4)) {
            buffer.getContext().eventDispatcher.startElement("encryptedKey", -1 );
            EnvelopedData encryptedKey = new EnvelopedData();
            encryptedKey.decode (buffer, false, len);
            buffer.getContext().eventDispatcher.endElement("encryptedKey", -1);
            setElement (_ENCRYPTEDKEY, encryptedKey);

        } else {
            // Any other tag, including [0] to [2] in constructed form or [3] and [4] in primitive
            // form, throws before any element is stored.
            throw new Asn1InvalidChoiceOptionException (buffer, tag);
        }
        // Example: a header [2] with length 5 must be followed by BIT STRING content whose decode
        // consumes exactly 5 bytes; if it consumes 4, Asn1InvalidLengthException follows.
        declen = buffer.getByteCount() - offset;
        // -9999 marks an indefinite length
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
        // Each branch writes content first and the tag second because the buffer fills from the
        // back, so the tag lands in front.
        switch (choiceID) {
            case _THISMESSAGE: {
                Asn1BitString thisMessage = (Asn1BitString) getElement();
                buffer.getContext().eventDispatcher.startElement("thisMessage", -1 );
                int len = thisMessage.encode (buffer, false);
                // Example: content of 4 bytes gets a two-byte header [0] with length 4, so this
                // branch returns 6.
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x00, 0, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("thisMessage", -1);

                } break;
            case _SUBSEQUENTMESSAGE: {
                SubsequentMessage subsequentMessage = (SubsequentMessage) getElement();
                buffer.getContext().eventDispatcher.startElement("subsequentMessage", -1 );
                int len = subsequentMessage.encode (buffer, false);
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x00, 1, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("subsequentMessage", -1);

                } break;
            case _DHMAC: {
                Asn1BitString dhMAC = (Asn1BitString) getElement();
                buffer.getContext().eventDispatcher.startElement("dhMAC", -1 );
                int len = dhMAC.encode (buffer, false);
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x00, 2, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("dhMAC", -1);

                } break;
            case _AGREEMAC: {
                PKMACValue agreeMAC = (PKMACValue) getElement();
                buffer.getContext().eventDispatcher.startElement("agreeMAC", -1 );
                int len = agreeMAC.encode (buffer, false);
                // 0x20 keeps the constructed form the decode branch expects for [3], since the
                // PKMACValue content is itself a series of elements.
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 3, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("agreeMAC", -1);

                } break;
            case _ENCRYPTEDKEY: {
                EnvelopedData encryptedKey = (EnvelopedData) getElement();
                buffer.getContext().eventDispatcher.startElement("encryptedKey", -1 );
                int len = encryptedKey.encode (buffer, false);
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 4, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("encryptedKey", -1);

                } break;
            // A choiceID matching none of the five constants throws with nothing written to the
            // buffer.
            default:
                throw new Asn1InvalidChoiceOptionException();
        }
        return _aal;
    }

}
