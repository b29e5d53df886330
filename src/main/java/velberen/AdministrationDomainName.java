/*
 * Holds one of two strings, numeric or printable, each at most 16 characters, and converts it to
 * and from BER inside the application tag held in TAG. The chosen alternative is recorded through
 * setElement with _NUMERIC or _PRINTABLE, and getElemName and encode dispatch on that id. decode
 * picks the alternative from the universal tag of the inner string (18 for NumericString, 19 for
 * PrintableString) and checks both the inner and the outer length. encode writes the string first
 * and then the outer tag.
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

/**
 * AdministrationDomainName ::= [APPLICATION 2] CHOICE {
 *    numeric   NumericString   (SIZE (0..ub-domain-name-length)),
 *    printable PrintableString (SIZE (0..ub-domain-name-length)) }
 * ub-domain-name-length INTEGER ::= 16
 *
 * The tag of a CHOICE is explicit: the chosen string sits inside [APPLICATION 2].
 */
public class AdministrationDomainName extends Asn1Choice
{
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName()
    {
        return "AdministrationDomainName";
    }

    /**
     * Compile-time defined tag token.
     */
    public static final Asn1Tag TAG = new Asn1Tag((short)0x40, (short)0x20, 2);

    /**
     * Values of choiceID. For any other id, getElemName returns UNDEFINED and encode throws
     * Asn1InvalidChoiceOptionException.
     */
    public static final byte _NUMERIC = 1;
    public static final byte _PRINTABLE = 2;

    public AdministrationDomainName()
    {
    }

    public AdministrationDomainName(byte choiceId_, Asn1Type element_)
    {
        setElement(choiceId_, element_);
    }

    public String getElemName()
    {
        switch (choiceID)
        {
        case _NUMERIC:
            return "numeric";
        case _PRINTABLE:
            return "printable";
        }
        return "UNDEFINED";
    }

    public void set_numeric(Asn1NumericString value)
    {
        setElement(_NUMERIC, value);
    }

    public void set_printable(Asn1PrintableString value)
    {
        setElement(_PRINTABLE, value);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        // When explicit is set, the application tag is consumed and llen is its contents length,
        // so start is the position where the inner string begins.
        int llen = explicit ? matchTag(buffer, TAG) : implicitLength;
        int start = buffer.getByteCount();

        Asn1Tag tag = new Asn1Tag();
        // The inner tag and length are read ahead only to choose the alternative. mark lets reset
        // rewind so the string's own decode, called with explicit true, reads them again; the
        // read-ahead must fit within the 8 bytes given to mark.
        buffer.mark(8);
        int len = buffer.decodeTagAndLength(tag);
        int choiceLen = len;
        // Taken before the reset, so it points just past the inner header, and declen below counts
        // only the string's contents.
        int offset = buffer.getByteCount();

        if (tag.equals((short)0, (short)0, 18))
        {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("numeric", -1);
            Asn1NumericString numeric = new Asn1NumericString();
            numeric.decode(buffer, true, len);
            // The size limit is checked after decoding, so a 17-character string is read in full
            // before Asn1ConsVioException is thrown. An empty string passes.
            if (numeric.getLength() > 16)
                throw new Asn1ConsVioException("numeric.getLength()", numeric.getLength());
            buffer.getContext().eventDispatcher.endElement("numeric", -1);
            setElement(_NUMERIC, numeric);
        }
        else if (tag.equals((short)0, (short)0, 19))
        {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("printable", -1);
            Asn1PrintableString printable = new Asn1PrintableString();
            printable.decode(buffer, true, len);
            if (printable.getLength() > 16)
                throw new Asn1ConsVioException("printable.getLength()", printable.getLength());
            buffer.getContext().eventDispatcher.endElement("printable", -1);
            setElement(_PRINTABLE, printable);
        }
        else
        {
            // Any other inner tag, such as a UTF8String, is not an alternative of this CHOICE.
            throw new Asn1InvalidChoiceOptionException(buffer, tag);
        }

        int declen = buffer.getByteCount() - offset;
        // -9999 marks an indefinite length
        if (choiceLen != -9999 && choiceLen != declen)
            throw new Asn1InvalidLengthException();

        // Example: a two-character PrintableString gives an outer length of 4 (a tag byte and a
        // length byte plus 2 contents bytes), and the bytes read since start must equal that 4.
        // With an indefinite outer length, the end-of-contents marker is read instead.
        if (explicit)
        {
            if (llen == -9999)
                matchTag(buffer, (short)0, (short)0, 0); // end-of-contents of [APPLICATION 2]
            else if (buffer.getByteCount() - start != llen)
                throw new Asn1InvalidLengthException();
        }
    }

    /**
     * The string is written first with its own universal tag, and the application tag is then
     * prepended when explicit is set. The returned count covers both. An oversized string throws
     * before it reaches the buffer.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;

        switch (choiceID)
        {
        case _NUMERIC:
        {
            Asn1NumericString numeric = (Asn1NumericString)getElement();
            buffer.getContext().eventDispatcher.startElement("numeric", -1);
            if (numeric.getLength() > 16)
                throw new Asn1ConsVioException("numeric.getLength()", numeric.getLength());
            int len = numeric.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("numeric", -1);
            break;
        }
        case _PRINTABLE:
        {
            Asn1PrintableString printable = (Asn1PrintableString)getElement();
            buffer.getContext().eventDispatcher.startElement("printable", -1);
            if (printable.getLength() > 16)
                throw new Asn1ConsVioException("printable.getLength()", printable.getLength());
            int len = printable.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("printable", -1);
            break;
        }
        default:
            throw new Asn1InvalidChoiceOptionException();
        }

        if (explicit)
            _aal += buffer.encodeTagAndLength(TAG, _aal);

        return _aal;
    }
}
