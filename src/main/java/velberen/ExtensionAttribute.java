/*
 * Encodes and decodes, in BER, a SEQUENCE of two required fields, each inside its own
 * context-specific constructed tag: [0] an INTEGER type limited to 0 through 256 and [1] an OCTET
 * STRING value. decode clears the fields through init and reads [0] then [1]. It checks the range
 * and that each wrapper's declared length matches what the inner element consumed, then rejects a
 * leftover [0] or [1]. encode checks the same range and writes value before type because the
 * buffer fills from the back. The index methods map 0 and 1 to the two fields.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class ExtensionAttribute extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    /**
     * Must lie in 0 to 256 inclusive; both decode and encode enforce this with
     * Asn1ConsVioException.
     */
    public Asn1Integer extension_attribute_type;    // mandatory

    /**
     * No size limit is applied to these bytes.
     */
    public Asn1OctetString extension_attribute_value;    // mandatory

    public String getAsn1TypeName() {
        return "ExtensionAttribute";
    }

    /**
     * Default constructor
     */
    public ExtensionAttribute () {
        init();
    }

    /**
    *  Constructor 
    */
    public ExtensionAttribute  (
        Asn1Integer extension_attribute_type_,
        Asn1OctetString extension_attribute_value_
    ) {
        // Neither field constructor calls init, but each assigns both fields.
        extension_attribute_type = extension_attribute_type_;
        extension_attribute_value = extension_attribute_value_;
    }

    /**
    *  Constructor 
    */
    public ExtensionAttribute  (
        long extension_attribute_type_,
        byte[] extension_attribute_value_
    ) {
        // The long is wrapped without a range check; a value such as 300 is accepted here and
        // rejected only when encode runs.
        extension_attribute_type = new Asn1Integer(extension_attribute_type_);
        extension_attribute_value = new Asn1OctetString(extension_attribute_value_);
    }

    /**
     * Initialize members of the class.
     */
    public void init () {
        // decode calls this before matching, so a failed decode leaves null in any field it had
        // not yet read.
        extension_attribute_type = null;
        extension_attribute_value = null;
    }

    public int getElementCount()
    {
        // Must stay in step with the two index cases in getElementValue and getElementName.
        return 2;
    }

    public Object getElementValue(int index)
    {
        switch (index) {
            case 0:
                return extension_attribute_type;
            case 1:
                return extension_attribute_value;
            default:
                return null;
        }
    }

    public String getElementName(int index)
    {
        // These names use hyphens, while decode and encode give the event dispatcher the
        // underscored spelling.
        switch (index) {
            case 0:
                return "extension-attribute-type";
            case 1:
                return "extension-attribute-value";
            default:
                return null;
        }
    }

    /**
     * Decodes a ExtensionAttribute from the specified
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
        // llen is implicitLength unless explicit is true, in which case it comes from the SEQUENCE
        // header.
        int llen = implicitLength;
        int offset, declen;
        IntHolder elemLen = new IntHolder();

        if (explicit) {
            llen = matchTag(buffer, Asn1Tag.SEQUENCE);
        }
        init();
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, llen);

        // [0] must come first; without a context-specific constructed wrapper tagged 0, decoding
        // stops with Asn1MissingRequiredException.
        if (context.matchElemTag((short)0x80, (short)0x20, 0, elemLen, true)) {
            offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("extension_attribute_type", -1);
            extension_attribute_type = new Asn1Integer();
            // explicit is true because the wrapper holds the INTEGER's own universal tag and
            // length.
            extension_attribute_type.decode(buffer, true, elemLen.value);
            // For example 256 passes, while 257 or -1 raise Asn1ConsVioException after the integer
            // has been read.
            if (extension_attribute_type.value < 0 || extension_attribute_type.value > 256) {
                throw new Asn1ConsVioException("extension_attribute_type.value", extension_attribute_type.value);
            }
            buffer.getContext().eventDispatcher.endElement("extension_attribute_type", -1);
            // declen is what the inner INTEGER consumed and must equal the wrapper's length unless
            // elemLen is -9999: a wrapper declaring 3 bytes around a one-byte INTEGER matches,
            // counting tag, length and value.
            declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999) {
                throw new Asn1InvalidLengthException();
            }
        }
        else {
            throw new Asn1MissingRequiredException(buffer, "extension_attribute_type");
        }
        // The value is required too and, unlike the type, has no range or size check.
        if (context.matchElemTag((short)0x80, (short)0x20, 1, elemLen, true)) {
            offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("extension_attribute_value", -1);
            extension_attribute_value = new Asn1OctetString();
            extension_attribute_value.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("extension_attribute_value", -1);
            declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999) {
                throw new Asn1InvalidLengthException();
            }
        }
        else {
            throw new Asn1MissingRequiredException(buffer, "extension_attribute_value");
        }
        // A leftover [0] or [1] tag after both fields, such as a repeated type, raises
        // Asn1SeqOrderException; other tags pass with no error.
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
        // totallen sums both wrapped fields, headers included, and becomes the SEQUENCE content
        // length.
        int totallen = 0;

        // The value is written before the type because each header follows its content and the
        // buffer fills from the back.
        if (extension_attribute_value != null) {
            buffer.getContext().eventDispatcher.startElement("extension_attribute_value", -1);
            int lenpos = extension_attribute_value.encode(buffer, true);
            // The [1] header is sized by lenpos, the string's full encoded length; an empty byte
            // array gives 2 inner bytes and 4 in all.
            lenpos += buffer.encodeTagAndLength((short)0x80, (short)0x20, 1, lenpos);
            totallen += lenpos;
            buffer.getContext().eventDispatcher.endElement("extension_attribute_value", -1);
        }
        else {
            throw new Asn1MissingRequiredException("extension_attribute_value");
        }
        if (extension_attribute_type != null) {
            buffer.getContext().eventDispatcher.startElement("extension_attribute_type", -1);
            // The range is checked before any integer bytes are written, though by then the value
            // field is already in the buffer.
            if (extension_attribute_type.value < 0 || extension_attribute_type.value > 256) {
                throw new Asn1ConsVioException("extension_attribute_type.value", extension_attribute_type.value);
            }
            int lenpos = extension_attribute_type.encode(buffer, true);
            // Type 5 encodes as 3 bytes, for tag, length and one content byte, and the [0] header
            // brings it to 5; type 256 needs two content bytes, giving 4 and then 6.
            lenpos += buffer.encodeTagAndLength((short)0x80, (short)0x20, 0, lenpos);
            totallen += lenpos;
            buffer.getContext().eventDispatcher.endElement("extension_attribute_type", -1);
        }
        else {
            throw new Asn1MissingRequiredException("extension_attribute_type");
        }
        // With explicit true a SEQUENCE header sized by totallen is added and counted in the
        // returned length.
        if (explicit) {
            return totallen +
                buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totallen);
        }
        return totallen;
    }

}
