/*
 * Holds a SET OF Attribute values as an array, requiring at least one element, and converts it to
 * and from BER. decode reads Attribute values one after another until the length-bounded context
 * is used up, then copies them into the array. encode builds each element's DER bytes on its own
 * and sorts those byte strings. It then writes them into the caller's buffer in sorted order, so
 * the set's contents follow the DER ordering of encodings.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SetOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

public class UnauthAttributes extends Asn1SetOf {

    public String getAsn1TypeName() {
        return "UnauthAttributes";
    }

    /**
     * Array order is the decode order; encode does not change it, since it sorts copies of the
     * encoded bytes.
     */
    public Attribute []elements;

    private static final long serialVersionUID = 55L;

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    /** Default constructor - leaves the element array unset. */
    public UnauthAttributes() {
        this.elements = null;
    }

    /** Constructor with initialization of bounded parts. */
    public UnauthAttributes(int numRecords) {
        // Slots start null and must all be filled before encode, which calls encode on each one.
        this.elements = new Attribute[numRecords];
    }

    /** Constructor - takes the given element array. */
    public UnauthAttributes(Attribute []elements_) {
        this.elements = elements_;
    }

    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    public Asn1Type[] getElementValues() {
        return (Asn1Type[])elements;
    }

    //-------------------------------------
    // BER Decode
    //-------------------------------------


    /** BER decode of this UnauthAttributes */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        
        int llen = 0;
        // The universal SET tag is read here when explicit; otherwise implicitLength is the
        // content length already read by the caller.
        if (explicit) // Check tag and decode length?
            llen = matchTag(buffer, Asn1Tag.SET);
        else llen = implicitLength;

        // A list is used because the element count is not known until the bounded content runs
        // out.
        LinkedList<Attribute> llist = new LinkedList<Attribute>();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        int elemLen = 0;
        
        int i = 0;
        while(!_context.expired()) { // decode repeatedly    
            buffer.getContext().eventDispatcher.startElement("elements",i++);
            Attribute element = new Attribute();
            // elemLen stays 0, but with explicit set each Attribute reads its own tag and length,
            // so that value plays no part.
            element.decode(buffer, true, elemLen);
            buffer.getContext().eventDispatcher.endElement("elements",i);
            llist.add(element);
        }

        // An empty SET decodes to a zero-length array and is rejected just below, after the array
        // has been replaced.
        this.elements =  new Attribute[llist.size()];
        llist.toArray(this.elements);

        if (this.elements.length < 1) {
            throw new Asn1ConsVioException("elements.length", elements.length);
        }
    }

    //-------------------------------------
    // BER Encode
    //-------------------------------------

    /** BER encode of this UnauthAttributes */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        
        int _aal = 0; // accumulated length

        // The size rule is checked before anything is written, so an empty set leaves the buffer
        // untouched.
        if (elements.length < 1) {
            throw new Asn1ConsVioException("elements.length", elements.length);
        }
        
        Asn1BerEncodeBuffer savedBuffer;
        savedBuffer = buffer;
        // A separate DER buffer is used so each element's bytes can be captured whole for sorting;
        // reset() empties it for the next element.
        Asn1DerEncodeBuffer buffer1 = new Asn1DerEncodeBuffer();
        Asn1OctetString []elems = new Asn1OctetString[elements.length];
        for(int i = elements.length -1; i >= 0 ; i--) {
            buffer1.getContext().eventDispatcher.startElement("elements"+"["+i+"]",-1);
                  
            int len = elements[i].encode(buffer1, true);
            // _aal sums the element lengths here because the bytes later copied into the real
            // buffer are exactly these encodings.
            _aal += len;
            
            buffer1.getContext().eventDispatcher.endElement("elements"+"["+i+"]",-1);
            
            elems[i] = new Asn1OctetString(buffer1.getMsgCopy());
            buffer1.reset(); 
        }

        buffer = savedBuffer;
        // DER requires SET OF elements in sorted order of their encodings
        Arrays.sort(elems);
        // encode(buffer, false) writes only the raw bytes, with no OCTET STRING header. Since each
        // write goes in front of the previous one, writing from the last index down leaves the
        // sorted order: if elems is [A, B, C], C is written, then B, then A, giving A B C.
        for(int i = elements.length -1; i >= 0 ; i--) {
            elems[i].encode(buffer, false);
        }

        // The SET header's length is the summed element lengths, which equals the bytes just
        // written.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
        
        return (_aal);
    }

}
