/*
 * Holds a SET OF object identifiers in the elements array. decode collects elements until the
 * set's length is used up, then copies them into a new array. encode first encodes each identifier
 * on its own, sorts those encodings, and then writes them in sorted order behind a single SET
 * header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SetOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

public class AttrContentType extends Asn1SetOf {
  public String getAsn1TypeName() { return "AttrContentType"; }

    /**
     * elements stays null until decode runs or the caller assigns it.
     */
    public AttrContentType() { 
      elements = null;
    }
    public AttrContentType(int numRecords) { elements = new Asn1ObjectIdentifier[numRecords]; }
    
  public  Asn1ObjectIdentifier[] elements;

  public  AttrContentType(Asn1ObjectIdentifier[] elements_) { elements = elements_; }

  public Asn1Type[] getElementValues() { return elements; }

    private static final long serialVersionUID = 55L;
  public void decode(Asn1BerDecodeBuffer aBuffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
  {
    int llen = explicit ? matchTag(aBuffer, Asn1Tag.SET) : implicitLength, elemLen = 0;
    LinkedList<Asn1ObjectIdentifier> llist = new LinkedList<Asn1ObjectIdentifier>();

    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(aBuffer, llen);

    int _count = 0;
    // An empty set leaves the list empty, so elements becomes a zero-length array rather than
    // null.
    while (!_context.expired()) {
          aBuffer.getContext().eventDispatcher.startElement("elements", _count++);
          Asn1ObjectIdentifier element = new Asn1ObjectIdentifier();
          element.decode(aBuffer, true, elemLen);
          aBuffer.getContext().eventDispatcher.endElement("elements", _count);
          llist.add(element);
    }
    elements = new Asn1ObjectIdentifier[llist.size()];
    llist.toArray(elements);
  }

  public int encode(Asn1BerEncodeBuffer aBuffer, boolean explicit) throws Asn1Exception
  {
    int _aal = 0;

    Asn1BerEncodeBuffer savedBuffer = aBuffer;
    Asn1DerEncodeBuffer buffer = new Asn1DerEncodeBuffer();
    Asn1OctetString[] elems = new Asn1OctetString[elements.length];
    // Each identifier goes through a separate DER buffer, and the copy taken before reset keeps
    // that identifier's complete encoding for sorting.
    for (int i = elements.length - 1; i >= 0; i--) {
      buffer.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
      int len = elements[i].encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
      elems[i] = new Asn1OctetString(buffer.getMsgCopy());
      buffer.reset();
    }
    aBuffer = savedBuffer;
    // DER requires SET OF elements in sorted order of their encodings
    Arrays.sort(elems);
    // Writing the sorted encodings from last to first into the backward-filling buffer puts the
    // smallest encoding first in the output.
    for (int i = elements.length - 1; i >= 0; i--) {
    elems[i].encode(aBuffer, false);
    }

    // _aal is the sum of the element encodings from the first loop; the sorted copies have the
    // same total length, so the SET header still matches the contents.
    if (explicit) {
      _aal += aBuffer.encodeTagAndLength(Asn1Tag.SET, _aal);    
    }
    return _aal;
  }
}
