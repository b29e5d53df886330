/*
 * Holds a SET OF SignerInfo as a plain array and converts it to and from BER. decode collects
 * elements until the enclosing length is used up. encode DER-encodes each element on its own,
 * sorts the encodings, and writes them into the caller's buffer in sorted order.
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

import java.util.Arrays;
import java.util.LinkedList;

public class SignerInfos
    extends Asn1SetOf
{
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() { return "SignerInfos"; }

    public SignerInfo[] elements;

    public SignerInfos () { elements = null; }

    public SignerInfos (int numRecords) { elements = new SignerInfo [numRecords]; }

    public SignerInfos (SignerInfo[] elements_)
    {
        this.elements = elements_;
    }

    public Asn1Type[] getElementValues() { return elements; }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
        throws Asn1Exception, java.io.IOException {
            int llen = explicit ? matchTag(buffer, Asn1Tag.SET) : implicitLength;

    	int i;
    	LinkedList<SignerInfo> llist = new LinkedList<SignerInfo>();
    	Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
    	// The reset llen is only a placeholder: each SignerInfo is decoded with explicit true, and
    	// in that case SignerInfo.decode ignores implicitLength and reads its own SEQUENCE header.
    	llen = 0;
    	for (i = 0; !_context.expired(); i++)
    	{
    	    buffer.getContext().eventDispatcher.startElement("elements",i);
    		SignerInfo element = new SignerInfo ();

    		element.decode(buffer,true,llen);

    		buffer.getContext().eventDispatcher.endElement("elements",i+1);
    	    llist.add(element);
    	}
    	
    	// An empty SET yields a zero-length array, not null.
    	this.elements = new SignerInfo[llist.size()];
    	llist.toArray(this.elements);
    }

    public int encode(Asn1BerEncodeBuffer buffer,
                      boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0, len=0;

        Asn1BerEncodeBuffer savedBuffer = buffer;
        Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer();
        // Each element's full TLV is kept apart, so the set can be reordered before anything
        // reaches the caller's buffer.
        Asn1OctetString[] elems = new Asn1OctetString[elements.length];
        for (int i = elements.length - 1; i >= 0; i--) {
            derBuffer.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
            len = elements[i].encode(derBuffer, true);
            _aal += len;
            derBuffer.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
            // getMsgCopy takes this element's bytes and reset then clears the scratch buffer, so
            // each copy holds exactly one SignerInfo.
            elems[i] = new Asn1OctetString(derBuffer.getMsgCopy());
            derBuffer.reset();
        }
        buffer = savedBuffer;
        // DER orders SET OF elements by their encodings
        Arrays.sort(elems);
        // Going backwards suits a buffer filled from its end: with sorted entries A then B, B is
        // written first and A lands in front, so the output reads A B.
        for (int i = elements.length - 1; i >= 0; i--) {
            elems[i].encode(buffer, false); // TLV was already created
        }

        // _aal was summed in the first loop; the copies written afterwards have the same byte
        // counts, so it still measures the sorted content.
        if (explicit)
            _aal += buffer.encodeTagAndLength
                    (Asn1Tag.SET, _aal);

        return _aal;
    }
    
}
