/*
 * Encodes and decodes, in BER, a SEQUENCE of two digit strings, each inside its own
 * context-specific constructed tag: a required [0] number of 1 to 15 characters and an optional
 * [1] sub_address of 1 to 40 characters. decode resets the fields through init and reads the
 * tagged elements in order. It checks each one against its size limit and against the length its
 * wrapper declared. encode checks the same limits and writes the fields back to front into the
 * buffer. The three index methods expose number as element 0 and sub_address as element 1.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class ExtendedNetworkAddress_e163_4_address extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    /**
     * Both decode and encode throw Asn1ConsVioException unless this holds 1 to 15 characters.
     */
    public Asn1NumericString number;    // mandatory

    /**
     * Null when absent; when set it must hold 1 to 40 characters.
     */
    public Asn1NumericString sub_address;    // optional

    /**
     * Returns the generic SEQUENCE name, while Extension and ExtensionAttribute return their own
     * type names.
     */
    public String getAsn1TypeName() {
        return "SEQUENCE";
    }

    /**
     * Default constructor
     */
    public ExtendedNetworkAddress_e163_4_address () {
        init();
    }

    /**
    *  Constructor 
    */
    public ExtendedNetworkAddress_e163_4_address  (
        Asn1NumericString number_,
        Asn1NumericString sub_address_
    ) {
        // The constructors other than the default one skip init; any field they leave unassigned
        // keeps Java's null, which is the same state init sets.
        number = number_;
        sub_address = sub_address_;
    }

    /**
    *  Constructor with only required elements
    */
    public ExtendedNetworkAddress_e163_4_address  (
        Asn1NumericString number_
    ) {
        number = number_;
    }

    /**
    *  Constructor 
    */
    public ExtendedNetworkAddress_e163_4_address  (
        String number_,
        String sub_address_
    ) {
        // This class applies the size limits only in encode and decode, not when a value is built
        // here.
        number = new Asn1NumericString(number_);
        sub_address = new Asn1NumericString(sub_address_);
    }

    /**
    *  Constructor with only required elements
    */
    public ExtendedNetworkAddress_e163_4_address  (
        String number_
    ) {
        number = new Asn1NumericString(number_);
    }

    /**
     * Initialize members of the class.
     */
    public void init () {
        // decode calls this first, so a reused object cannot keep a sub_address from an earlier
        // decode when the new input omits it.
        number = null;
        sub_address = null;
    }

    public int getElementCount()
    {
        // Must stay in step with the index cases in getElementValue and getElementName.
        return 2;
    }

    public Object getElementValue(int index)
    {
        switch (index) {
            case 0:
                return number;
            case 1:
                return sub_address;
            default:
                return null;
        }
    }

    public String getElementName(int index)
    {
        // These names use the hyphenated spelling, while decode and encode pass sub_address with
        // an underscore to the event dispatcher.
        switch (index) {
            case 0:
                return "number";
            case 1:
                return "sub-address";
            default:
                return null;
        }
    }

    /**
     * Decodes a ExtendedNetworkAddress_e163_4_address from the specified
     * decode buffer.
     *
     * @exception com.objsys.asn1j.runtime.Asn1Exception
     * Thrown if an ASN.1 error occurs during decode.
     *
     * @exception java.io.IOException
     * Thrown if an I/O error occurs during decode.
     */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, java.io.IOException
    {
        Asn1Tag elemTag;
        // llen starts as the caller's implicitLength and is replaced by the length read from the
        // SEQUENCE header when explicit is true.
        int llen = implicitLength;
        int offset, declen;
        IntHolder elemLen = new IntHolder();

        if (explicit) {
            llen = matchTag(buffer, Asn1Tag.SEQUENCE);
        }
        init();
        // The context bounds element matching to llen bytes of content and later reports, through
        // expired, whether any are left.
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, llen);

        // Matches a context-specific constructed wrapper tagged 0 and stores its declared length
        // in elemLen; without it the required number is missing and decoding stops.
        if (context.matchElemTag((short)0x80, (short)0x20, 0, elemLen, true)) {
            offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("number", -1);
            number = new Asn1NumericString();
            // explicit is true because the wrapper carries the string's own universal tag and
            // length inside it.
            number.decode(buffer, true, elemLen.value);
            // A 16-digit or empty number decodes without error and is then rejected here.
            if (number.getLength() < 1 || number.getLength() > 15) {
                throw new Asn1ConsVioException("number.getLength()", number.getLength());
            }
            buffer.getContext().eventDispatcher.endElement("number", -1);
            // declen is what number.decode consumed, and it must equal the wrapper's length: a
            // wrapper declaring 5 bytes around a three-digit string matches, since one tag byte,
            // one length byte and three digits make 5; an elemLen of -9999 skips the comparison.
            declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999) {
                throw new Asn1InvalidLengthException();
            }
        }
        else {
            throw new Asn1MissingRequiredException(buffer, "number");
        }
        // sub_address is optional, so a missing [1] wrapper leaves it null and decoding continues.
        if (context.matchElemTag((short)0x80, (short)0x20, 1, elemLen, true)) {
            offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("sub_address", -1);
            sub_address = new Asn1NumericString();
            sub_address.decode(buffer, true, elemLen.value);
            if (sub_address.getLength() < 1 || sub_address.getLength() > 40) {
                throw new Asn1ConsVioException("sub_address.getLength()", sub_address.getLength());
            }
            buffer.getContext().eventDispatcher.endElement("sub_address", -1);
            declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999) {
                throw new Asn1InvalidLengthException();
            }
        }
        // Remaining bytes that start with a [0] or [1] tag mean a repeated or misplaced field,
        // such as a second number after sub_address, and raise Asn1SeqOrderException; other tags
        // pass with no error.
        if (!context.expired()) {
            elemTag = buffer.peekTag();
            if (elemTag.equals((short)0x80, (short)0x20, 0)) {
                throw new Asn1SeqOrderException();
            }
            if (elemTag.equals((short)0x80, (short)0x20, 1)) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    /**
     * Encode to specified encode buffer.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        // totallen sums the bytes each field writes, wrapper headers included, and becomes the
        // SEQUENCE content length.
        int totallen = 0;

        // Fields are written last to first because each tag and length header is emitted after its
        // content, once that content's size is known, so the buffer fills from the back.
        if (sub_address != null) {
            buffer.getContext().eventDispatcher.startElement("sub_address", -1);
            if (sub_address.getLength()< 1 || sub_address.getLength() > 40) {
                throw new Asn1ConsVioException("sub_address.getLength()", sub_address.getLength());
            }
            // lenpos first holds the size of the string with its own tag and length, then grows by
            // the [1] header that encodeTagAndLength writes using that size.
            int lenpos = sub_address.encode(buffer, true);
            lenpos += buffer.encodeTagAndLength((short)0x80, (short)0x20, 1, lenpos);
            totallen += lenpos;
            buffer.getContext().eventDispatcher.endElement("sub_address", -1);
        }
        if (number != null) {
            buffer.getContext().eventDispatcher.startElement("number", -1);
            if (number.getLength()< 1 || number.getLength() > 15) {
                throw new Asn1ConsVioException("number.getLength()", number.getLength());
            }
            // For number "12345" the string takes 7 bytes with its own header, the [0] wrapper
            // adds 2 for 9, and an explicit call adds a 2-byte SEQUENCE header for 11.
            int lenpos = number.encode(buffer, true);
            lenpos += buffer.encodeTagAndLength((short)0x80, (short)0x20, 0, lenpos);
            totallen += lenpos;
            buffer.getContext().eventDispatcher.endElement("number", -1);
        }
        else {
            // This throws after any sub_address bytes are already in the buffer.
            throw new Asn1MissingRequiredException("number");
        }
        // With explicit false the SEQUENCE header is left to the caller and only the content
        // length is returned.
        if (explicit) {
            return totallen +
                buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totallen);
        }
        return totallen;
    }

}
