/*
 * Pairs an attribute type identifier with a value of any ASN.1 type as a two-field SEQUENCE, and
 * converts it to and from BER. decode requires an OBJECT IDENTIFIER followed by one more element
 * of any tag, which it keeps as an open type. encode writes value and then type, back to front,
 * and optionally adds the SEQUENCE header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * Класс, реализующий AttributeTypeAndValue.
 */
public class AttributeTypeAndValue extends Asn1Seq
{
    
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName()
    {
        return "AttributeTypeAndValue";
    }

    /**
     * Leaves both fields null through init, for decode or for later assignment.
     */
    public AttributeTypeAndValue()
    {
        init();
    }

    public AttributeTypeAndValue(AttributeType type_, Asn1OpenType value_)
    {
        type = type_;
        value = value_;
    }

    /**
     * Builds the AttributeType from raw arc numbers; the value is stored as given.
     */
    public AttributeTypeAndValue(int[] type_, Asn1OpenType value_)
    {
        type = new AttributeType(type_);
        value = value_;
    }

    /**
     * Called at the start of decode, so earlier values are not kept once a new decode begins.
     */
    public void init()
    {
        type = null;
        value = null;
    }

    public int getElementCount()
    { return 2; }

    /**
     * Index 0 is type and index 1 is value; any other index gives null.
     */
    public Object getElementValue(int index)
    {
        switch (index) {
            case 0: return type;
            case 1: return value;
        }
        return null;
    }

    public String getElementName(int index)
    {
        switch (index) {
            case 0: return "type";
            case 1: return "value";
        }
        return null;
    }

    public void decode(Asn1BerDecodeBuffer buffer,  boolean explicit, int implicitLength) throws Asn1Exception, IOException

    {
        // With explicit true, the outer SEQUENCE tag is consumed here; otherwise implicitLength is
        // the length the caller has already read.
        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
                // Initialize data members
        init();
                Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();
        // Decode Element 1 (type)
        if (_context.matchElemTag((short)0, (short)0, 6, elemLen, false))
        {
             // Tag 6 is the universal OBJECT IDENTIFIER; if it is missing, decoding stops with
             // Asn1MissingRequiredException.
             buffer.getContext().eventDispatcher.startElement("type", -1);
            type = new AttributeType();
            type.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("type", -1);
        }
        else
            {
                throw new Asn1MissingRequiredException(buffer,
                    "type");
            }
        // Decode Element 2 (value)
        if (! _context.expired())
        {
             // Any remaining element is accepted as the value whatever its tag, because
             // Asn1OpenType keeps the next encoded element as it is rather than interpreting it.
             buffer.getContext().eventDispatcher.startElement("value", -1);
            value = new Asn1OpenType();
            value.decode(buffer, true, 0);
            buffer.getContext().eventDispatcher.endElement("value", -1);
        }
        else
            {
                // Reached when the SEQUENCE ends right after type, for example a pair with no
                // value.
                throw new Asn1MissingRequiredException(buffer);
            }
        // See if there is an unexpected element in the input message
        if (! _context.expired())
        {
            // A second OBJECT IDENTIFIER after the value is reported as out of order; other
            // trailing tags are not checked here.
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short)0, (short)0, 6))
            {
                throw new Asn1SeqOrderException();
            }
        }

    }

    /**
     * Writes value before type because the buffer grows from its end, so type comes first in the
     * output; a null in either field throws Asn1MissingRequiredException. For example, a 5-byte
     * type and a 10-byte value return 15, or 17 when explicit adds the two-byte SEQUENCE header.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        int _aal = 0, len = 0;
    
        {
            // Encode Element 2 (value)
    if (value != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "value", -1); 
        len = value.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "value", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("value");
    }

    // Encode Element 1 (type)
    if (type != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "type", -1); 
        len = type.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "type", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("type");
    }
            if (explicit)
                _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        }

        return _aal;
    }
    
    
    public AttributeType type;
    public Asn1OpenType value;
}
