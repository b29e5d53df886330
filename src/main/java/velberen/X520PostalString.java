/*
 * Holds exactly one of five ASN.1 character string types, each limited to a length of 1 to 30, and
 * converts that value to and from BER. A value is either set through a typed setter or the
 * two-argument constructor before encode, or filled in by decode, which picks the alternative from
 * the universal tag found in the input. Every method shares the stored choice id: getElemName and
 * encode switch on it, and decode stores it through setElement only once the decoded string passes
 * its length check. Each alternative is bracketed by startElement and endElement calls on the
 * context's event dispatcher, both when decoding and when encoding.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BMPString;
import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1T61String;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.Asn1UTF8String;
import com.objsys.asn1j.runtime.Asn1UniversalString;

import java.io.IOException;

public class X520PostalString extends Asn1Choice {

    private static final long serialVersionUID = 0x37L;

    public String getAsn1TypeName() {
        return "X520PostalString";
    }

    // Choice identifier constants.
    public static final byte _UTF8STRING = 1;
    /**
     * Ids 1 to 5 follow the order of the decode and encode branches. Decode selects by tag and
     * never reads these values, so only getElemName and encode depend on them.
     */
    public static final byte _PRINTABLESTRING = 2;
    public static final byte _TELETEXSTRING = 3;
    public static final byte _UNIVERSALSTRING = 4;
    public static final byte _BMPSTRING = 5;

    /**
     * Default constructor
     */
    public X520PostalString () {
    }

    /**
     * Construct a specific named element
     */
    public X520PostalString (byte choiceId_, Asn1Type element_) {
        // The id and element are stored without checking that they belong together. Encode casts
        // the element to the class for the id, so a mismatched pair such as _TELETEXSTRING with an
        // Asn1PrintableString fails there with a ClassCastException.
        setElement (choiceId_, element_);
    }

    /**
     * Mapping choice identifier to element (alternative) name
     */
    public String getElemName () {
        // Ids outside 1 to 5 reach the "UNDEFINED" return instead of an exception, unlike encode.
        switch(choiceID) {
            case  _UTF8STRING: return "utf8String";
            case  _PRINTABLESTRING: return "printableString";
            case  _TELETEXSTRING: return "teletexString";
            case  _UNIVERSALSTRING: return "universalString";
            case  _BMPSTRING: return "bmpString";
        }

        return "UNDEFINED";
    }

    /**
     * Set element utf8String
     */
    public void set_utf8String (Asn1UTF8String value)
    {
        // Each typed setter fixes the id that matches its parameter's class, so values set this
        // way always pass the cast in encode.
        setElement (_UTF8STRING, value);
    }

    /**
     * Set element printableString
     */
    public void set_printableString (Asn1PrintableString value)
    {
        setElement (_PRINTABLESTRING, value);
    }

    /**
     * Set element teletexString
     */
    public void set_teletexString (Asn1T61String value)
    {
        setElement (_TELETEXSTRING, value);
    }

    /**
     * Set element universalString
     */
    public void set_universalString (Asn1UniversalString value)
    {
        setElement (_UNIVERSALSTRING, value);
    }

    /**
     * Set element bmpString
     */
    public void set_bmpString (Asn1BMPString value)
    {
        setElement (_BMPSTRING, value);
    }

    public void decode
        (Asn1BerDecodeBuffer buffer,
         boolean explicit_,
         int implicitLength_)
        throws Asn1Exception, IOException
    {
        Asn1Tag tag = new Asn1Tag();
        int len = 0;
        int choiceLen = 0;
        int offset = 0;
        // Sets a mark, with 8 as its limit, so the tag and length about to be read can be read
        // again after reset().
        buffer.mark(8);
        len = buffer.decodeTagAndLength (tag);
        choiceLen = len;
        // offset records the byte count right after the header. The final length check measures
        // from here.
        offset = buffer.getByteCount();
        // Class 0, form 0, number 12 is the universal UTF8String tag. The following branches match
        // 19 for PrintableString, 20 for TeletexString (T61), 28 for UniversalString and 30 for
        // BMPString, the standard universal tag numbers.
        if (tag.equals ((short) 0, (short) 0, 12)) {
            // Rewinding lets the alternative's decode, called with explicit true, read and verify
            // the tag and length on its own.
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement
              ("utf8String", -1 /* len */);
                Asn1UTF8String utf8String_ = new Asn1UTF8String();
                utf8String_.decode (buffer, true, len);
                // The size range here is 1 to 30. A decoded getLength() of 0 or 31 throws
                // Asn1ConsVioException with the field name and length before setElement runs, so
                // any earlier choice stays in place.
                if (utf8String_.getLength() < 1 ||
                    utf8String_.getLength() > 30) {
                    throw new Asn1ConsVioException ("utf8String.getLength()",
                                                    utf8String_.getLength());
                }
            buffer.getContext().eventDispatcher.endElement ("utf8String", -1);
            setElement (_UTF8STRING, utf8String_);
        }
        else if (tag.equals ((short) 0, (short) 0, 19)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement
              ("printableString", -1 /* len */);
                Asn1PrintableString printableString_ = new Asn1PrintableString();
                printableString_.decode (buffer, true, len);
                if (printableString_.getLength() < 1 ||
                    printableString_.getLength() > 30) {
                    throw new Asn1ConsVioException ("printableString.getLength()",
                                                    printableString_.getLength());
                }
            buffer.getContext().eventDispatcher.endElement ("printableString", -1);
            setElement (_PRINTABLESTRING, printableString_);
        }
        else if (tag.equals ((short) 0, (short) 0, 20)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement
              ("teletexString", -1 /* len */);
                Asn1T61String teletexString_ = new Asn1T61String();
                teletexString_.decode (buffer, true, len);
                if (teletexString_.getLength() < 1 ||
                    teletexString_.getLength() > 30) {
                    throw new Asn1ConsVioException ("teletexString.getLength()",
                                                    teletexString_.getLength());
                }
            buffer.getContext().eventDispatcher.endElement ("teletexString", -1);
            setElement (_TELETEXSTRING, teletexString_);
        }
        else if (tag.equals ((short) 0, (short) 0, 28)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement
              ("universalString", -1 /* len */);
                Asn1UniversalString universalString_ = new Asn1UniversalString();
                universalString_.decode (buffer, true, len);
                if (universalString_.getLength() < 1 ||
                    universalString_.getLength() > 30) {
                    throw new Asn1ConsVioException ("universalString.getLength()",
                                                    universalString_.getLength());
                }
            buffer.getContext().eventDispatcher.endElement ("universalString", -1);
            setElement (_UNIVERSALSTRING, universalString_);
        }
        else if (tag.equals ((short) 0, (short) 0, 30)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement
              ("bmpString", -1 /* len */);
                Asn1BMPString bmpString_ = new Asn1BMPString();
                bmpString_.decode (buffer, true, len);
                if (bmpString_.getLength() < 1 ||
                    bmpString_.getLength() > 30) {
                    throw new Asn1ConsVioException ("bmpString.getLength()",
                                                    bmpString_.getLength());
                }
            buffer.getContext().eventDispatcher.endElement ("bmpString", -1);
            setElement (_BMPSTRING, bmpString_);
        }
        else {
            // Any tag whose class, form or number matches none of the five is rejected here, with
            // the buffer and tag given to the exception.
            throw new Asn1InvalidChoiceOptionException(buffer, tag);
        }
        // declen is the current byte count minus offset. A definite length of 12 requires exactly
        // 12 bytes consumed, else Asn1InvalidLengthException is thrown. An indefinite length
        // bypasses the check.
        int declen = buffer.getByteCount() - offset;
        // -9999 marks an indefinite length
        if (choiceLen != -9999 &&
            choiceLen != declen)
            throw new Asn1InvalidLengthException();
    }

    /*-------------------------------------------------------------------------
     | Method
     |
     | BER encodes the selected choice element.
     |
     | Arguments:
     |  buffer -- a buffer for writing BER encoded data.
     |
     | Return Value:
     |  The number of bytes encoded.
     *-----------------------------------------------------------------------*/
    public int encode
        (Asn1BerEncodeBuffer buffer,
         boolean explicit_)
        throws Asn1Exception
    {
        // Only the selected case adds to encodedLength, so the result equals the byte count
        // reported by that alternative's encode. The alternative encodes with explicit true, and
        // the choice adds no tag of its own.
        int encodedLength = 0;

        switch (choiceID) {
        	case _UTF8STRING:
        		{
        			// The cast assumes the element's class matches choiceID. Decode and the typed
        			// setters ensure this; the two-argument constructor does not.
        			Asn1UTF8String utf8String_ = (Asn1UTF8String)getElement();
	        		buffer.getContext().eventDispatcher.startElement
	        		    ("utf8String", -1 /* len */);
	        		        // The 1 to 30 range is checked before encoding. A getLength() of 31
	        		        // throws Asn1ConsVioException with nothing written by this call and
	        		        // without reaching endElement.
	        		        if (utf8String_.getLength() < 1 ||
	        		            utf8String_.getLength() > 30) {
	        		            throw new Asn1ConsVioException ("utf8String.getLength()",
	        		                                            utf8String_.getLength());
	        		        }
	        		        int len = utf8String_.encode (buffer, true);
	        		        encodedLength += len;
	        		    buffer.getContext().eventDispatcher.endElement ("utf8String", -1);
        		}
        		break;
        	case _PRINTABLESTRING:
        		{
        			// The other cases follow the UTF8String case with their own class, name and
        			// id, applying the same 1 to 30 limit.
        			Asn1PrintableString printableString_ = (Asn1PrintableString)getElement();
	        		buffer.getContext().eventDispatcher.startElement
	        		    ("printableString", -1 /* len */);
	        		        if (printableString_.getLength() < 1 ||
	        		            printableString_.getLength() > 30) {
	        		            throw new Asn1ConsVioException ("printableString.getLength()",
	        		                                            printableString_.getLength());
	        		        }
	        		        int len = printableString_.encode (buffer, true);
	        		        encodedLength += len;
	        		    buffer.getContext().eventDispatcher.endElement ("printableString", -1);
        		}
        		break;
        	case _TELETEXSTRING:
        		{
        			Asn1T61String teletexString_ = (Asn1T61String)getElement();
	        		buffer.getContext().eventDispatcher.startElement
	        		    ("teletexString", -1 /* len */);
	        		        if (teletexString_.getLength() < 1 ||
	        		            teletexString_.getLength() > 30) {
	        		            throw new Asn1ConsVioException ("teletexString.getLength()",
	        		                                            teletexString_.getLength());
	        		        }
	        		        int len = teletexString_.encode (buffer, true);
	        		        encodedLength += len;
	        		    buffer.getContext().eventDispatcher.endElement ("teletexString", -1);
        		}
        		break;
        	case _UNIVERSALSTRING:
        		{
        			Asn1UniversalString universalString_ = (Asn1UniversalString)getElement();
	        		buffer.getContext().eventDispatcher.startElement
	        		    ("universalString", -1 /* len */);
	        		        if (universalString_.getLength() < 1 ||
	        		            universalString_.getLength() > 30) {
	        		            throw new Asn1ConsVioException ("universalString.getLength()",
	        		                                            universalString_.getLength());
	        		        }
	        		        int len = universalString_.encode (buffer, true);
	        		        encodedLength += len;
	        		    buffer.getContext().eventDispatcher.endElement ("universalString", -1);
        		}
        		break;
        	case _BMPSTRING:
        		{
        			Asn1BMPString bmpString_ = (Asn1BMPString)getElement();
	        		buffer.getContext().eventDispatcher.startElement
	        		    ("bmpString", -1 /* len */);
	        		        if (bmpString_.getLength() < 1 ||
	        		            bmpString_.getLength() > 30) {
	        		            throw new Asn1ConsVioException ("bmpString.getLength()",
	        		                                            bmpString_.getLength());
	        		        }
	        		        int len = bmpString_.encode (buffer, true);
	        		        encodedLength += len;
	        		    buffer.getContext().eventDispatcher.endElement ("bmpString", -1);
        		}
        		break;
        	default:
        		// Any id outside 1 to 5 ends here, with nothing written and no length returned.
        		throw new Asn1InvalidChoiceOptionException();
        }

        return encodedLength;
    }
}
