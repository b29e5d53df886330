package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SetOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * ASN.1: extension Request Params
 */
public class extensionRequest_SYNTAX extends Asn1SetOf
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "extensionRequest_SYNTAX"; }


    /**
     * Null after the no-argument constructor; encode reads elements.length, so this must be set
     * before encoding.
     */
    public ExtensionRequest[] elements;

    public extensionRequest_SYNTAX()
    {
        super();
        elements = null;
    }

    /**
     * Creates a new <code>extensionRequest_SYNTAX</code> instance
     * with the specified number of elements.
     */
    public extensionRequest_SYNTAX(int numRecords)
    {
        super();
        elements = new ExtensionRequest[numRecords];
    }

    /**
     * Creates a new <code>extensionRequest_SYNTAX</code> instance
     */
    public extensionRequest_SYNTAX(ExtensionRequest[] elements_)
    {
        super();
        elements = elements_;
    }

    /**
     * Returns an array of substitutable element values of type
     * ExtensionRequest.
     */
    public Asn1Type[] getElementValues()
    {
        return elements;
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
    {
        int llen;
        LinkedList<ExtensionRequest> llist;

        // With explicit, the SET tag is matched and its length read; otherwise the caller has
        // already read the tag and supplies the length.
        llen = explicit ? matchTag(buffer, Asn1Tag.SET) : implicitLength;

        llist = new LinkedList<ExtensionRequest>();

        // The context marks the loop finished once llen bytes past this point have been read.
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

        int elemLen = 0;
        int i=0;
        
        while (!_context.expired())
        {
            buffer.getContext().eventDispatcher.startElement("elements", i++);
            ExtensionRequest element = new ExtensionRequest();
            // Each element carries its own tag, so it is decoded explicitly and elemLen stays 0.
            element.decode(buffer, true, elemLen);
            buffer.getContext().eventDispatcher.endElement("elements", i);
            llist.add(element);
        }
        // Replaces any earlier elements; an empty SET leaves a zero-length array, not null.
        elements = new ExtensionRequest[llist.size()];
        llist.toArray(elements);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception 
    {
        int _aal=0;

        Asn1BerEncodeBuffer savedBuffer = buffer;
        // Each element goes into a separate DER buffer so its encoding can be captured as bytes
        // and compared.
        Asn1DerEncodeBuffer buffer1 = new Asn1DerEncodeBuffer();
        Asn1OctetString elems[] = new Asn1OctetString[elements.length];

        // Encode each SET OF element separately, in reverse order
        for (int i=elements.length-1; i>=0; i--)
        {
            buffer1.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
            int len = elements[i].encode(buffer1, true);
            _aal += len;
            buffer1.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
            // Copy the bytes before reset, because the same buffer is reused for the next element.
            elems[i] = new Asn1OctetString(buffer1.getMsgCopy());
            buffer1.reset();
        }

        // Restore the original buffer
        buffer = savedBuffer;
       
        // The elements in the SetOf need to be sorted.
	// Sort array of 'Asn1OctetString' classes
	   
	Arrays.sort(elems);
   
        // Now walk thru the encoded data in reverse order and write to the buffer.
        for (int i=elements.length -1; i>=0; i--)
        {
            // Tag-less encoding writes only the captured bytes; the buffer fills from the back, so
            // writing last-first leaves the smallest encoding first.
            elems[i].encode(buffer, false);
        }


        // _aal counts content bytes only; two elements of 10 and 12 bytes give 22, and the SET tag
        // and one length byte make 24.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);

        return _aal;
    }

}
