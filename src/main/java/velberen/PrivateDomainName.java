/*
 * Holds a choice between a numeric string and a printable string, each 1 to 16 characters, and
 * converts it to and from BER. Decode reads the next tag to pick the alternative, rewinds, lets
 * the chosen string decode its own header, and stores it under choice id 1 or 2. Encode casts the
 * stored element back according to that id. Both directions ignore the explicit flag and the
 * implicit length, because an untagged choice carries no tag of its own.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class PrivateDomainName extends Asn1Choice
{
    private static final long serialVersionUID = 0x37L;

    public String getAsn1TypeName()
    {
        return "PrivateDomainName";
    }

    /**
     * Choice ids stored in choiceID; set_numeric and set_printable use the same values 1 and 2
     * directly.
     */
    public static final byte _NUMERIC = 1;
    public static final byte _PRINTABLE = 2;

    public PrivateDomainName()
    {
    }

    public PrivateDomainName(byte choiceID_, Asn1Type element_)
    {
        setElement(choiceID_, element_);
    }

    /**
     * Returns UNDEFINED while no alternative has been set, or for any id other than 1 or 2.
     */
    public String getElemName()
    {
        switch (choiceID)
        {
        default:
            return "UNDEFINED";

        case 1:
            return "numeric";

        case 2:
            return "printable";
        }
    }

    public void set_numeric(Asn1NumericString value)
    {
        setElement(1, value);
    }

    public void set_printable(Asn1PrintableString value)
    {
        setElement(2, value);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        int llen = implicitLength;
        Asn1Tag tag = new Asn1Tag();
        // The mark lets the tag and length be read once to choose the alternative, then reread by
        // the chosen string's own decode after reset.
        buffer.mark(8);
        int len = buffer.decodeTagAndLength(tag);
        int choiceLen = len;
        int offset = buffer.getByteCount();
        // Universal tag 18 is NumericString and 19 is PrintableString. Any other tag, including a
        // context tag, is rejected as an invalid choice.
        if (tag.equals((short)0, (short)0, (short)18))
        {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("numeric", -1);
            Asn1NumericString numeric = new Asn1NumericString();
            numeric.decode(buffer, true, len);
            // The size limit is checked only after decoding, so a 17-character value is fully read
            // before the constraint error is thrown, and the choice is left unset.
            if (numeric.getLength() < 1 || numeric.getLength() > 16)
                throw new Asn1ConsVioException("numeric.getLength()", numeric.getLength());
            buffer.getContext().eventDispatcher.endElement("numeric", -1);
            setElement(1, numeric);
        } else
        if (tag.equals((short)0, (short)0, (short)19))
        {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("printable", -1);
            Asn1PrintableString printable = new Asn1PrintableString();
            printable.decode(buffer, true, len);
            if (printable.getLength() < 1 || printable.getLength() > 16)
                throw new Asn1ConsVioException("printable.getLength()", printable.getLength());
            buffer.getContext().eventDispatcher.endElement("printable", -1);
            setElement(2, printable);
        } else
        {
            throw new Asn1InvalidChoiceOptionException(buffer, tag);
        }
        // A length of -9999 skips this check. Otherwise, the bytes consumed since offset must
        // match the length read from the header.
        int declen = buffer.getByteCount() - offset;
        if (choiceLen != -9999 && choiceLen != declen)
            throw new Asn1InvalidLengthException();
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        // Choice id 0, as on a freshly constructed object, or any id other than 1 or 2 throws an
        // invalid-option error.
        switch (choiceID)
        {
        case 1:
            Asn1NumericString numeric = (Asn1NumericString)getElement();
            buffer.getContext().eventDispatcher.startElement("numeric", -1);
            // Uses the same 1 to 16 bound as decode, checked before any byte is written, so an
            // empty string throws rather than producing a zero-length encoding.
            if (numeric.getLength() >= 1 && numeric.getLength() <= 16)
            {
                // Encoding with explicit true writes the string's own universal header, which is
                // the header that decode selects on.
                int len = numeric.encode(buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("numeric", -1);
            } else
            {
                throw new Asn1ConsVioException("numeric.getLength()", numeric.getLength());
            }
            break;

        case 2:
            Asn1PrintableString printable = (Asn1PrintableString)getElement();
            buffer.getContext().eventDispatcher.startElement("printable", -1);
            if (printable.getLength() >= 1 && printable.getLength() <= 16)
            {
                int len = printable.encode(buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("printable", -1);
            } else
            {
                throw new Asn1ConsVioException("printable.getLength()", printable.getLength());
            }
            break;

        default:
            throw new Asn1InvalidChoiceOptionException();
        }
        return _aal;
    }
}
