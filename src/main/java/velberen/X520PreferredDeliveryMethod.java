/*
 * Holds a SEQUENCE OF delivery-method values as an array of element objects. decode replaces the
 * elements array with what it reads from a BER buffer, and encode writes the array back in the
 * same order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1SeqOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.LinkedList;

/**
 * X520PreferredDeliveryMethod ::= SEQUENCE OF INTEGER {
 *     any-delivery-method (0), mhs-delivery (1), physical-delivery (2),
 *     telex-delivery (3), teletex-delivery (4), g3-facsimile-delivery (5),
 *     g4-facsimile-delivery (6), ia5-terminal-delivery (7), videotex-delivery (8),
 *     telephone-delivery (9) }
 */
public class X520PreferredDeliveryMethod extends Asn1SeqOf
{
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName()
  {
    return "X520PreferredDeliveryMethod";
  }

  public X520PreferredDeliveryMethod_element[] elements;

  public X520PreferredDeliveryMethod()
  {
    // The array is left null, so elements must be assigned or decoded before encode, which reads
    // elements.length.
    elements = null;
  }

  public X520PreferredDeliveryMethod(int numRecords)
  {
    elements = new X520PreferredDeliveryMethod_element[numRecords];
  }

  public X520PreferredDeliveryMethod(X520PreferredDeliveryMethod_element[] elements_)
  {
    elements = elements_;
  }

  public Asn1Type[] getElementValues()
  {
    return elements;
  }

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, IOException
  {
    // With explicit true, matchTag consumes the SEQUENCE tag and length and yields the content
    // length; otherwise the caller has already read the tag and passes that length in.
    int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

    LinkedList<X520PreferredDeliveryMethod_element> llist = new LinkedList<X520PreferredDeliveryMethod_element>();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
    int elemLen = 0;
    int i = 0;
    // The element count isn't known ahead, so elements are decoded into a list until the context
    // has used up the content length, then copied into an exact-size array.
    while (!_context.expired())
    {
      buffer.getContext().eventDispatcher.startElement("elements", i++);
      X520PreferredDeliveryMethod_element element = new X520PreferredDeliveryMethod_element();
      element.decode(buffer, true, elemLen);
      buffer.getContext().eventDispatcher.endElement("elements", i);
      llist.add(element);
    }

    elements = new X520PreferredDeliveryMethod_element[llist.size()];
    llist.toArray(elements);
  }

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception
  {
    int _aal = 0;

    // Elements are written last first
    for (int i = elements.length - 1; i >= 0; i--)
    {
      buffer.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
      int len = elements[i].encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
    }

    // The tag and length come last because the buffer fills backwards and the length is only known
    // now: elements of 5 and 7 bytes give _aal 12, and the bytes 0x30 0x0C raise it to 14.
    if (explicit)
      _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

    return _aal;
  }
}
