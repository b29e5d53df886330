/*
 * Holds a SET OF ExtensionAttribute that must have 1 to 256 members, and converts it to and from
 * BER, writing the members in DER sorted order. decode reads members until the enclosing length
 * runs out and then checks the count. encode checks the count first, encodes each member on its
 * own to get its bytes, sorts those byte strings and writes them into the caller's buffer. The
 * elements array is the state both methods share: decode replaces it and encode reads it.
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

public class ExtensionAttributes extends Asn1SetOf {

	private static final long serialVersionUID = 55L;
	public ExtensionAttribute[] elements = null;
	  
	  public String getAsn1TypeName() { return "ExtensionAttributes"; }

	  public ExtensionAttributes () {
	    elements = null;
	  }

	  public ExtensionAttributes (int numRecords) {
	    elements = new ExtensionAttribute[numRecords];
	  }

	  public ExtensionAttributes (ExtensionAttribute[] elements_) {
	  
	    elements = elements_;
	  }

	  public Asn1Type[] getElementValues() {
	    return elements;
	  }
	  public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
	    throws Asn1Exception, java.io.IOException {
	    int llen = implicitLength;

	    if (explicit) {
	      // When explicit, the SET tag is consumed here and its length bounds the loop; otherwise
	      // the caller's implicitLength does.
	      llen = matchTag (buffer, Asn1Tag.SET);    
	    } 
	    java.util.LinkedList<ExtensionAttribute> llist =
	      new java.util.LinkedList<ExtensionAttribute>();
	    ExtensionAttribute element; 
	    Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen); 
	    int elemLen = 0;
	    for (int i = 0; !_context.expired (); i++) {
	      buffer.getContext().eventDispatcher.startElement("elements", i);
	      element = new ExtensionAttribute();
	      // Each member is decoded with its own tag, so the elemLen of 0 is never used as a
	      // length.
	      element.decode (buffer, true, elemLen);
	      buffer.getContext().eventDispatcher.endElement("elements", i+1);
	      llist.add (element);
	    } // for

	    elements = new ExtensionAttribute[llist.size()];
	    llist.toArray (elements);
	    
	    // The count is checked only after every member is read, so an empty set, or one with 257
	    // members, fails only once decoding has finished.
	    if (! (
	      elements.length >= 1 &&
	      elements.length <= 256
	      ))
	      throw new Asn1ConsVioException ("elements.length", elements.length);

	  } // decode(Asn1BerDecodeBuffer, boolean, int)

	  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

	    int _aal = 0;

	    if (! (
	      elements.length >= 1 &&
	      elements.length <= 256
	      ))
	      throw new Asn1ConsVioException ("elements.length", elements.length);

	    Asn1BerEncodeBuffer savedBuffer = buffer;
	    Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer ();
	    Asn1OctetString elems[] = new Asn1OctetString[elements.length];  
	    for (int i = elements.length - 1; i >= 0; i--) {
	      derBuffer.getContext().eventDispatcher.startElement("elements["+i+"]", -1);
	      int len = elements[i].encode(derBuffer, true);
	      _aal += len;
	      derBuffer.getContext().eventDispatcher.endElement("elements["+i+"]", -1);
	      // The copy is taken before reset so that each member keeps its own bytes for sorting.
	      elems[i] = new Asn1OctetString (derBuffer.getMsgCopy());
	      derBuffer.reset();
	    } // for
	    buffer = savedBuffer;
	    // Sorting the encoded members puts them in the order DER requires for a SET OF.
	    java.util.Arrays.sort(elems);
	    // The buffer fills back to front, as the tag written after its content shows, so writing
	    // from the last index leaves elems[0] first; false writes only the raw bytes, with no
	    // octet-string tag.
	    for (int i = elements.length - 1; i >= 0; i--) {
	      elems[i].encode(buffer, false);
	    } // for
	    if (explicit) {
	      // _aal already counts every member byte from the first pass, so only the SET header is
	      // added here.
	      _aal += buffer.encodeTagAndLength (Asn1Tag.SET, _aal);
	    }

	    return _aal;

	  } // encode(Asn1BerEncodeBuffer, boolean)

}
