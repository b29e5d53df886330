/*
 * Holds one of five ASN.1 string alternatives as a CHOICE and converts it to and from BER, with
 * every alternative limited to a getLength() of 1 to 64. Callers select an alternative through the
 * two-argument constructor or a typed setter, which store a byte id from 1 to 5 with the element.
 * Encode dispatches on that id and casts the element to the matching runtime class. Decode peeks
 * at the universal tag, rewinds, and lets the matching string class read its own header. Each
 * branch reports the same element name through start and end events on the buffer context's
 * dispatcher.
 */
package velberen;

/**
 * Definition of the X520DmdName type
 */
public class X520DmdName extends com.objsys.asn1j.runtime.Asn1Choice {

    private static final long serialVersionUID = 55L;

    // Elements

    public static final byte _UTF8STRING = 1;

    public static final byte _PRINTABLESTRING = 2;

    public static final byte _TELETEXSTRING = 3;

    public static final byte _UNIVERSALSTRING = 4;

    public static final byte _BMPSTRING = 5;

    public String getAsn1TypeName() {
        return "X520DmdName";
    }

    /**
     * Default constructor for X520DmdName type.
     */
    public X520DmdName() {
        super();
    }

    /**
     * Constructor for X520DmdName type.
     */
    public X520DmdName(byte choiceId_, com.objsys.asn1j.runtime.Asn1Type element_) {
        // The pair is stored without checking that the element's class matches the id. A mismatch
        // only shows up in encode, where the cast for that id throws ClassCastException.
        super();
        setElement(choiceId_, element_);
    }

    /**
     * Gets name of the element specified by the <code>choiceID</code>.
     */
    public String getElemName() {
        // These names match the strings sent to the event dispatcher by decode and encode. Ids
        // other than 1 to 5 fall through to UNDEFINED.
        switch (choiceID) {
            case _UTF8STRING:
                return "utf8String";
            case _PRINTABLESTRING:
                return "printableString";
            case _TELETEXSTRING:
                return "teletexString";
            case _UNIVERSALSTRING:
                return "universalString";
            case _BMPSTRING:
                return "bmpString";
            default:
                return "UNDEFINED";
        }
    }

    /**
     * Sets the utf8String field for this X520DmdName choice.
     */
    public void set_utf8String(com.objsys.asn1j.runtime.Asn1UTF8String value) {
        // Each setter only stores the alternative and its id. The 1 to 64 limit is enforced later
        // by encode, so a 65-character value can be set here without error.
        setElement(_UTF8STRING, value);
    }

    /**
     * Sets the printableString field for this X520DmdName choice.
     */
    public void set_printableString(com.objsys.asn1j.runtime.Asn1PrintableString value) {
        setElement(_PRINTABLESTRING, value);
    }

    /**
     * Sets the teletexString field for this X520DmdName choice.
     */
    public void set_teletexString(com.objsys.asn1j.runtime.Asn1T61String value) {
        setElement(_TELETEXSTRING, value);
    }

    /**
     * Sets the universalString field for this X520DmdName choice.
     */
    public void set_universalString(com.objsys.asn1j.runtime.Asn1UniversalString value) {
        setElement(_UNIVERSALSTRING, value);
    }

    /**
     * Sets the bmpString field for this X520DmdName choice.
     */
    public void set_bmpString(com.objsys.asn1j.runtime.Asn1BMPString value) {
        setElement(_BMPSTRING, value);
    }

    /**
     * BER-decodes a X520DmdName type.
     */
    public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {

        int llen = implicitLength;
        com.objsys.asn1j.runtime.Asn1Tag tag = new com.objsys.asn1j.runtime.Asn1Tag();

        // Marking first lets decodeTagAndLength look at the header and then lets reset step back.
        // The selected string class is then decoded with explicit true and re-reads that header
        // itself.
        buffer.mark(8);
        int len = buffer.decodeTagAndLength(tag);
        // choiceLen holds the header's content length, and offset the byte count just after the
        // header; both are needed for the final length check.
        int choiceLen = len;
        int offset = buffer.getByteCount();
        // These tests use the standard ASN.1 universal tag numbers: 12 UTF8String, then 19
        // PrintableString, 20 TeletexString, 28 UniversalString and 30 BMPString in the branches
        // below.
        if (tag.equals((short) 0, (short) 0, 12)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("utf8String",-1);
            com.objsys.asn1j.runtime.Asn1UTF8String utf8String = new com.objsys.asn1j.runtime.Asn1UTF8String();
            utf8String.decode(buffer, true, len);
            // The limit is applied after the value is fully decoded. A value with getLength() 64
            // passes, while 65 throws Asn1ConsVioException before endElement is sent and before
            // the choice is changed.
            if (utf8String.getLength() < 1 || utf8String.getLength() > 64) {
                throw new com.objsys.asn1j.runtime.Asn1ConsVioException("utf8String.getLength()", utf8String.getLength());
            }
            buffer.getContext().eventDispatcher.endElement("utf8String",-1);
            // setElement is reached only once the value is within range, so a rejected value never
            // becomes the current alternative.
            setElement(_UTF8STRING, utf8String);
        }
        else if (tag.equals((short) 0, (short) 0, 19)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("printableString",-1);
            com.objsys.asn1j.runtime.Asn1PrintableString printableString = new com.objsys.asn1j.runtime.Asn1PrintableString();
            printableString.decode(buffer, true, len);
            if (printableString.getLength() < 1 || printableString.getLength() > 64) {
                throw new com.objsys.asn1j.runtime.Asn1ConsVioException("printableString.getLength()", printableString.getLength());
            }
            buffer.getContext().eventDispatcher.endElement("printableString",-1);
            setElement(_PRINTABLESTRING, printableString);
        }
        else if (tag.equals((short) 0, (short) 0, 20)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("teletexString",-1);
            com.objsys.asn1j.runtime.Asn1T61String teletexString = new com.objsys.asn1j.runtime.Asn1T61String();
            teletexString.decode(buffer, true, len);
            if (teletexString.getLength() < 1 || teletexString.getLength() > 64) {
                throw new com.objsys.asn1j.runtime.Asn1ConsVioException("teletexString.getLength()", teletexString.getLength());
            }
            buffer.getContext().eventDispatcher.endElement("teletexString",-1);
            setElement(_TELETEXSTRING, teletexString);
        }
        else if (tag.equals((short) 0, (short) 0, 28)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("universalString",-1);
            com.objsys.asn1j.runtime.Asn1UniversalString universalString = new com.objsys.asn1j.runtime.Asn1UniversalString();
            universalString.decode(buffer, true, len);
            if (universalString.getLength() < 1 || universalString.getLength() > 64) {
                throw new com.objsys.asn1j.runtime.Asn1ConsVioException("universalString.getLength()", universalString.getLength());
            }
            buffer.getContext().eventDispatcher.endElement("universalString",-1);
            setElement(_UNIVERSALSTRING, universalString);
        }
        else if (tag.equals((short) 0, (short) 0, 30)) {
            buffer.reset();
            buffer.getContext().eventDispatcher.startElement("bmpString",-1);
            com.objsys.asn1j.runtime.Asn1BMPString bmpString = new com.objsys.asn1j.runtime.Asn1BMPString();
            bmpString.decode(buffer, true, len);
            if (bmpString.getLength() < 1 || bmpString.getLength() > 64) {
                throw new com.objsys.asn1j.runtime.Asn1ConsVioException("bmpString.getLength()", bmpString.getLength());
            }
            buffer.getContext().eventDispatcher.endElement("bmpString",-1);
            setElement(_BMPSTRING, bmpString);
        }
        else {
            // Any other tag, such as a universal tag for a different type, ends decoding with
            // Asn1InvalidChoiceOptionException reporting the buffer and the tag it read.
            throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException(buffer, tag);
        }

        // declen is the number of bytes counted from offset to the end of the decoded element; it
        // is set against choiceLen for definite-length input.
        int declen = buffer.getByteCount() - offset;
        // -9999 marks an indefinite length
        if (choiceLen != -9999
            && choiceLen != declen) {
            throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();
        }
    }

    /**
     * BER-encodes a X520DmdName type.
     */
    public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception {
        // A CHOICE writes no header of its own here, so _aal ends up as the chosen element's full
        // encoding, including its universal tag.
        int _aal = 0;
        switch (choiceID) {
            case _UTF8STRING: {
                com.objsys.asn1j.runtime.Asn1UTF8String utf8String = (com.objsys.asn1j.runtime.Asn1UTF8String)getElement();
                buffer.getContext().eventDispatcher.startElement("utf8String",-1);
                // The check runs before encoding, so an empty value or one longer than 64 raises
                // Asn1ConsVioException without writing any bytes for this element. Every case
                // below does the same.
                if (utf8String.getLength() < 1 || utf8String.getLength() > 64) {
                    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("utf8String.getLength()", utf8String.getLength());
                }
                // Writing the element's own tag with true is what lets decode later pick this
                // alternative from the input.
                int len = utf8String.encode(buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("utf8String",-1);
                break;
            }
            case _PRINTABLESTRING: {
                com.objsys.asn1j.runtime.Asn1PrintableString printableString = (com.objsys.asn1j.runtime.Asn1PrintableString)getElement();
                buffer.getContext().eventDispatcher.startElement("printableString",-1);
                if (printableString.getLength() < 1 || printableString.getLength() > 64) {
                    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("printableString.getLength()", printableString.getLength());
                }
                int len = printableString.encode(buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("printableString",-1);
                break;
            }
            case _TELETEXSTRING: {
                com.objsys.asn1j.runtime.Asn1T61String teletexString = (com.objsys.asn1j.runtime.Asn1T61String)getElement();
                buffer.getContext().eventDispatcher.startElement("teletexString",-1);
                if (teletexString.getLength() < 1 || teletexString.getLength() > 64) {
                    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("teletexString.getLength()", teletexString.getLength());
                }
                int len = teletexString.encode(buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("teletexString",-1);
                break;
            }
            case _UNIVERSALSTRING: {
                com.objsys.asn1j.runtime.Asn1UniversalString universalString = (com.objsys.asn1j.runtime.Asn1UniversalString)getElement();
                buffer.getContext().eventDispatcher.startElement("universalString",-1);
                if (universalString.getLength() < 1 || universalString.getLength() > 64) {
                    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("universalString.getLength()", universalString.getLength());
                }
                int len = universalString.encode(buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("universalString",-1);
                break;
            }
            case _BMPSTRING: {
                com.objsys.asn1j.runtime.Asn1BMPString bmpString = (com.objsys.asn1j.runtime.Asn1BMPString)getElement();
                buffer.getContext().eventDispatcher.startElement("bmpString",-1);
                if (bmpString.getLength() < 1 || bmpString.getLength() > 64) {
                    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("bmpString.getLength()", bmpString.getLength());
                }
                int len = bmpString.encode(buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("bmpString",-1);
                break;
            }
            default:
                // Any choiceID outside 1 to 5 reaches this throw.
                throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException();
        }
        return _aal;
    }

} // End class X520DmdName
