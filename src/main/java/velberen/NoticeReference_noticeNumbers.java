/*
 * Holds a BER-coded SEQUENCE OF INTEGER as a plain array of Asn1Integer values. decode reads
 * elements one after another until the enclosing length is used up, then replaces the array with
 * what it read. encode walks the same array backwards into a buffer that fills from the back, and
 * adds the SEQUENCE header last, once the content length is known.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1SeqOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.LinkedList;

/**
 * NoticeReference_noticeNumbers ::= SEQUENCE OF INTEGER
 * (the noticeNumbers component of NoticeReference)
 */
public class NoticeReference_noticeNumbers extends Asn1SeqOf
{
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName()
  {
    return "SEQUENCE OF";
  }

  public Asn1Integer[] elements;

  public NoticeReference_noticeNumbers()
  {
    elements = null;
  }

  /**
   * Slots start out null, and each must be filled before encode, which calls encode on every
   * entry.
   */
  public NoticeReference_noticeNumbers(int numRecords)
  {
    elements = new Asn1Integer[numRecords];
  }

  public NoticeReference_noticeNumbers(Asn1Integer[] elements_)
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
    int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

    LinkedList<Asn1Integer> llist = new LinkedList<Asn1Integer>();
    // The context ends the loop once llen content bytes have been consumed, so a zero length
    // yields an empty array rather than an error.
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
    int elemLen = 0;
    int i = 0;
    while (!_context.expired())
    {
      buffer.getContext().eventDispatcher.startElement("elements", i++);
      Asn1Integer element = new Asn1Integer();
      element.decode(buffer, true, elemLen);
      buffer.getContext().eventDispatcher.endElement("elements", i);
      llist.add(element);
    }

    elements = new Asn1Integer[llist.size()];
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

    // Example: two INTEGERs 1 and 2 take three bytes each, so _aal is 6 before this step; the
    // header adds two more and 8 is returned.
    if (explicit)
      _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

    return _aal;
  }
}
