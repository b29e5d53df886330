/*
 * Holds a SET OF octet strings that must contain at least one element, and is carried under the
 * context tag [3] around a universal SET. decode gathers the elements until the enclosing length
 * is used up. encode DER-encodes each element separately, sorts the encodings and writes them in
 * sorted order, followed by the SET and [3] headers.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.Arrays;
import java.util.LinkedList;

public class X520PresentationAddress_nAddresses extends com.objsys.asn1j.runtime.Asn1SetOf
{
  private static final long serialVersionUID = 55L;
  public Asn1OctetString[] elements;

  /**
   * Constructed context-specific tag [3], matched by decode when explicit and written outermost by
   * encode when explicit.
   */
  public static final Asn1Tag TAG = new Asn1Tag ((short)128, (short)32, 3);
  public String getAsn1TypeName() {
    return "SET OF";
  }

  public  X520PresentationAddress_nAddresses () {
    elements = null;
  }
  public X520PresentationAddress_nAddresses (int numRecords) {
    elements = new Asn1OctetString[ numRecords];
  }
  public X520PresentationAddress_nAddresses (Asn1OctetString[] elements_) {
    elements = elements_;
  }
  public Asn1Type[] getElementValues() {
    return elements;
  }
  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) 
   throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
    int llen = explicit ? matchTag (buffer, TAG) : implicitLength;
    llen = matchTag (buffer, Asn1Tag.SET);
    // The element count is unknown until the context expires, so elements are collected in a list
    // and then copied into an array of exact size.
    LinkedList<Asn1OctetString> llist = new LinkedList<>();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
    int elemLen = 0; int i = 0;
    while (!_context.expired()) {
      buffer.getContext().eventDispatcher.startElement("elements",i++ );
      Asn1OctetString element  = new Asn1OctetString ();
      // Each element reads its own OCTET STRING tag and length, so the length passed in is unused
      // input.
      element.decode (buffer, true, elemLen);
      buffer.getContext().eventDispatcher.endElement("elements",i);
      llist.add (element);
    }
    elements = new Asn1OctetString[llist.size()];
    llist.toArray(elements);
    // An empty set is rejected here, and encode applies the same check before writing.
    if (elements.length<1)
      throw new Asn1ConsVioException ("elements.length", elements.length);
  }
  public int encode ( Asn1BerEncodeBuffer buffer, boolean explicit)
   throws com.objsys.asn1j.runtime.Asn1Exception {
    int _aal = 0;
    int len;
    if (elements.length<1)
      throw new Asn1ConsVioException ("elements.length", elements.length);
    Asn1BerEncodeBuffer savedBuffer = buffer;
    // Each element is encoded alone into a fresh DER buffer, its complete bytes are copied out,
    // and the buffer is reset for the next element.
    buffer =  new Asn1DerEncodeBuffer();
    Asn1OctetString[] elems = new Asn1OctetString[elements.length];
    for (int i = elements.length-1; i >= 0; i--) {
      buffer.getContext().eventDispatcher.startElement("elements[" + i + "]",-1 );
      len = elements[i].encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("elements[" + i + "]",-1);
      elems[i] = new Asn1OctetString(((Asn1DerEncodeBuffer)buffer).getMsgCopy());
      (buffer).reset();
    }
    /* set buffer pointer to standard buffer */
    buffer = savedBuffer;
    // The copies are sorted by their encoded bytes. Writing them last to first into the
    // back-to-front buffer leaves them in ascending order in the output, regardless of the array's
    // order.
    Arrays.sort(elems);
    for (int i = elements.length-1; i >= 0; i--) {
      // explicit false writes the stored bytes as they are, because they already include each
      // element's tag and length. _aal already counted them in the first loop.
      elems[i].encode(buffer,false);
    }
    // The SET header is always written, and the [3] tag is added outside it only when explicit.
    _aal += buffer.encodeTagAndLength(Asn1Tag.SET,_aal);
    if (explicit) _aal += buffer.encodeTagAndLength(TAG,_aal);
    return _aal;
  }
}
/* end class X520PresentationAddress_nAddresses */
