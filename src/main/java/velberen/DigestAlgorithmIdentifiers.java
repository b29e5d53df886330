/*
 * Holds an unordered set of digest algorithm identifiers in a public array. Decode reads elements
 * until the set's length runs out, collecting them in a list first because the count is not known
 * in advance. Encode first encodes each element alone to DER, then sorts those encodings as byte
 * strings and writes them in sorted order. This gives the canonical SET OF ordering whatever order
 * the array holds.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

public class DigestAlgorithmIdentifiers extends com.objsys.asn1j.runtime.Asn1SetOf {

    private static final long serialVersionUID = 55L;
            
    public String getAsn1TypeName() {
        return "DigestAlgorithmIdentifiers";
    }
    
    /**
     * Null after the no-argument constructor; encode reads elements.length, so it must be set
     * before encoding.
     */
    public DigestAlgorithmIdentifier[] elements;
    
    public DigestAlgorithmIdentifiers () {
        elements = null;
    }
    
    /**
     * Slots start as null and must each be filled before encoding.
     */
    public DigestAlgorithmIdentifiers (int numRecords) {
        elements = new DigestAlgorithmIdentifier[numRecords];
    }
    
    public DigestAlgorithmIdentifiers (DigestAlgorithmIdentifier[] elements_) {
        elements = elements_;
    }
    
    public Asn1Type[] getElementValues () {
        return elements;
    }
    
    public void decode
        (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, java.io.IOException {
        
        int llen = explicit ?
                   matchTag (buffer, Asn1Tag.SET) : implicitLength;
                   
        java.util.LinkedList<DigestAlgorithmIdentifier> llist = new java.util.LinkedList<DigestAlgorithmIdentifier>();
        com.objsys.asn1j.runtime.Asn1BerDecodeContext _context =
        new com.objsys.asn1j.runtime.Asn1BerDecodeContext (buffer, llen);
        
        int len=0;
        // The loop stops when the decode context reports that the set's content length is used up,
        // so an empty set gives a zero-length array.
        for (int i=0; ! _context.expired(); ) {buffer.getContext().eventDispatcher. startElement (  "elements", i++);
        DigestAlgorithmIdentifier element = new DigestAlgorithmIdentifier();
            element.decode (buffer, true, len);
            
            buffer.getContext().eventDispatcher. endElement (  "elements", i);
            llist.add (element);
            
        }
        
        // Replaces any previous array with a freshly sized one holding the elements in wire order.
        elements = new DigestAlgorithmIdentifier[llist.size()];
        llist.toArray (elements);
    }
    
    public int encode
        (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception {
        int _aal = 0;
        Asn1BerEncodeBuffer savedBuffer = buffer;
        
        // Each element is encoded into this scratch buffer on its own, so its complete encoding
        // can be copied out and compared with the others.
        Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer ();
        Asn1OctetString[] elems = new Asn1OctetString [elements.length];
        
        // Encode each element separately to array of
        // octet strings
        for (int i=elements.length-1; i>=0; i--) {
            derBuffer.getContext().eventDispatcher. startElement (  "elements[" + i + "]", -1);
        int len = elements[i].encode (derBuffer, true);
            _aal += len;
            
            derBuffer.getContext().eventDispatcher. endElement (  "elements[" + i + "]", -1);
            // The copied bytes hold the element's full encoding, tag included; the buffer is then
            // reset so the next element starts empty.
            elems[i] = new Asn1OctetString (derBuffer.getMsgCopy());
            derBuffer.reset();
        }
        
        // Sort array of octet strings
        buffer = savedBuffer;
        // Sorting the encoded forms, rather than the element objects, orders them by their bytes.
        java.util.Arrays.sort (elems);
        
        // Encode each element
        for (int i=elements.length-1; i>=0; i--) {
            // Writing with explicit false emits only the stored bytes, so each element appears
            // exactly as it was encoded. The reverse loop suits a buffer filled from the end,
            // leaving the smallest encoding first.
            elems[i].encode (buffer, false);
            
        }
        
        // _aal already totals the element encodings, which equals the set's content length used
        // here.
        if (explicit)
            _aal += buffer.encodeTagAndLength (Asn1Tag.SET, _aal);
            
        
        return _aal;
    }
    
}
