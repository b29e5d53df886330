/*
 * Holds an unordered set of Attribute elements as an ASN.1 SET OF. decode reads Attribute elements
 * until the SET contents are used up. encode writes each element's DER bytes separately, sorts the
 * encodings and emits them in sorted order, as DER requires for SET OF.
 */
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
 * Класс, реализующий Attributes.
 */
public class Attributes extends Asn1SetOf
{
    
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName()
    {
        return "Attributes";
    }

    /**
     * elements stays null until decode runs or the caller sets it; encode reads elements.length,
     * so it needs the array set first.
     */
    public Attributes()
    {
        elements = null;
    }

    /**
     * Allocates numRecords empty slots, and each slot must hold an Attribute before encode is
     * called.
     */
    public Attributes(int numRecords)
    {
        elements = new Attribute[numRecords];
    }

    public Attributes(Attribute[] elements_)
    {
        elements = elements_;
    }

    public Asn1Type[] getElementValues()
    { return elements; }

    public void decode(Asn1BerDecodeBuffer buffer,  boolean explicit, int implicitLength) throws Asn1Exception, IOException

    {
        // In explicit mode the SET tag is consumed here; otherwise implicitLength is the length
        // the caller has already read.
        int llen = explicit ? matchTag(buffer, Asn1Tag.SET) : implicitLength;
        LinkedList<Attribute> llist = new LinkedList<Attribute>();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

        int elemLen = 0;
        Attribute element = null;
        int i = 0;
        // Collects elements in a list because their count is known only once the context expires;
        // an empty SET gives a zero-length array.
        while (! _context.expired())
        {
             buffer.getContext().eventDispatcher.startElement("elements", i++);
            element = new Attribute();
            // elemLen stays 0 because each Attribute is decoded with explicit true and reads its
            // own tag and length.
            element.decode(buffer, true, elemLen);
            buffer.getContext().eventDispatcher.endElement("elements", i);
            llist.add(element);
        }
        
        elements = new Attribute[llist.size()];
        llist.toArray(elements);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        int _aal = 0, len = 0;
        Asn1BerEncodeBuffer savedBuffer = buffer;
        // Each element is encoded alone into this DER buffer, copied out, and the buffer is then
        // reset, so each copy holds exactly one element's bytes.
        Asn1DerEncodeBuffer sortBuffer = new Asn1DerEncodeBuffer();
        Asn1OctetString[] elems = new Asn1OctetString[elements.length];
        
        // Encode each element separately so the DER encodings can be sorted
        for (int i = elements.length - 1; i >= 0; i--) {
            sortBuffer.getContext().eventDispatcher.startElement(
                "elements[" + i + "]", -1);
            len = elements[i].encode(sortBuffer,true);
            _aal += len;
            sortBuffer.getContext().eventDispatcher.endElement(
                "elements[" + i + "]", -1);
            
            elems[i] = new Asn1OctetString(sortBuffer.getMsgCopy());
            sortBuffer.reset();
        }
        buffer = savedBuffer;
        // Sorting the encoded copies by the octet strings' own comparison gives the DER SET OF
        // order, whatever the order of the elements array.
        Arrays.sort(elems);
        
        // Writes in reverse because the buffer fills from its end, so elems[0] appears first.
        // encode with false emits only the stored bytes, whose total was already added to _aal
        // above.
        for (int i = elements.length - 1; i >= 0; i--) {
             elems[i].encode(buffer, false);
        }
        // For example, three elements of 10, 12 and 8 bytes make _aal 30, and the SET tag plus a
        // one-byte length bring the result to 32.
        if (explicit) {
            _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
        }
        return _aal;
    }
    
     public Attribute[] elements;
}
