/*
 * Holds one to six PrintableString lines, each of 1..30 characters, as a BER SEQUENCE OF. decode
 * collects elements into a list until the enclosing length runs out, then copies them into the
 * elements array and checks the count. encode checks the same limits and writes the elements from
 * last to first, followed by the optional SEQUENCE header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1SeqOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.LinkedList;

/**
 * UnformattedPostalAddress_printable_address ::= SEQUENCE SIZE(1..6) OF PrintableString(SIZE(1..30))
 */
public class UnformattedPostalAddress_printable_address
    extends Asn1SeqOf
{
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName()
  {
    return ("SEQUENCE OF");
  }

  public Asn1PrintableString[] elements;

  public UnformattedPostalAddress_printable_address()
  {
    super();
    elements = null;
  }

  /**
   * Allocates numRecords null slots; every slot must be filled before encode, which reads each
   * element's length.
   */
  public UnformattedPostalAddress_printable_address(int numRecords)
  {
    elements = new Asn1PrintableString[numRecords];
  }

  public UnformattedPostalAddress_printable_address
    (Asn1PrintableString[] elements_)
  {
    elements = elements_;
  }

  /**
   * Reports the array size; elements is null after the no-argument constructor until decode or a
   * caller sets it.
   */
  public int getLength()
  {
    return elements.length;
  }

  public Asn1Type[] getElementValues()
  {
    return elements;
  }

  public void decode(Asn1BerDecodeBuffer buffer,
                     boolean explicit, int implicitLength)
              throws Asn1Exception, IOException
  {

    int llen = implicitLength;
    if (explicit)
    {
      llen = matchTag (buffer, Asn1Tag.SEQUENCE);
    }

    LinkedList<Asn1PrintableString> llist = new LinkedList<Asn1PrintableString>();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

      // elemLen 0 is passed with explicit true, so each element takes its length from its own tag
      // and length octets.
      int elemLen = 0;

      int _i = 0;

    while (!_context.expired())
    {

      buffer.getContext().eventDispatcher.startElement("elements", _i++);

      // Decode value
      Asn1PrintableString element = new Asn1PrintableString();
      element.decode(buffer, true, elemLen);

          // A line outside 1..30 characters fails as soon as it is decoded, before any later
          // element is read.
          if ((element.getLength() < 1) || (element.getLength() > 30))
          {
            throw new Asn1ConsVioException("element.getLength()", element.getLength());
          }

      // Add value to list
      buffer.getContext().eventDispatcher.endElement("elements", _i);
      llist.add(element);
    }

    // Copy decoded elements from list to array
    this.elements = new Asn1PrintableString[llist.size()];
    llist.toArray(this.elements);

      // The count is only checked once every element is read: seven valid lines decode fully and
      // then throw with length 7, and an empty SEQUENCE throws with 0.
      if (((this.elements.length < 1) || (this.elements.length > 6)))
      {
        throw new Asn1ConsVioException("elements.length", this.elements.length);
      }

  }

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
             throws Asn1Exception
  {
    int _aal = 0;

      if ((elements.length < 1) || (elements.length > 6))
      {
      throw new Asn1ConsVioException("elements.length", elements.length);
      }

    // Encode elements in reverse order
    for (int i = (elements.length - 1); i >= 0; i--)
    {
        // The loop runs backwards because the buffer fills from the end, so elements[0] ends up
        // first in the output.
        buffer.getContext().eventDispatcher.startElement("elements[" + i + ']', -1);

        if ((elements[i].getLength() < 1)
            || (elements[i].getLength() > 30))
        {
          throw new Asn1ConsVioException ("elements[i].getLength()", elements[i].getLength ());
        }

      int len = elements[i].encode(buffer, true);
      _aal += len;

        buffer.getContext().eventDispatcher.endElement("elements[" + i + ']', -1);
    }

    if (explicit)
    {
      // The SEQUENCE header is written after the contents because its length must cover the bytes
      // already counted in _aal.
      _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
    }

    return _aal;
  }

}
