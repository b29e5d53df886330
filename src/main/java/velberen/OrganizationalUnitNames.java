/*
 * Holds a SEQUENCE OF OrganizationalUnitName limited to between one and four entries, kept as a
 * public array. decode collects elements until the enclosing length runs out and only then checks
 * the count. encode checks the count before writing anything, then writes the entries in reverse
 * so that, with the buffer filling from the back, they come out in order ahead of the SEQUENCE
 * header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1SeqOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.LinkedList;

/**
 * OrganizationalUnitNames ::= SEQUENCE SIZE (1..ub-organizational-units) OF OrganizationalUnitName
 * ub-organizational-units INTEGER ::= 4
 */
public class OrganizationalUnitNames extends Asn1SeqOf
{
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName()
  {
    return "OrganizationalUnitNames";
  }

  public OrganizationalUnitName[] elements;

  public OrganizationalUnitNames()
  {
    // encode reads elements.length, so an array must be assigned before encoding an object built
    // this way.
    elements = null;
  }

  public OrganizationalUnitNames(int numRecords)
  {
    // Entries start null and must each be filled before encode, which calls encode on every slot.
    elements = new OrganizationalUnitName[numRecords];
  }

  public OrganizationalUnitNames(OrganizationalUnitName[] elements_)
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

    LinkedList<OrganizationalUnitName> llist = new LinkedList<OrganizationalUnitName>();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
    int elemLen = 0;
    int i = 0;
    while (!_context.expired())
    {
      buffer.getContext().eventDispatcher.startElement("elements", i++);
      OrganizationalUnitName element = new OrganizationalUnitName();
      element.decode(buffer, true, elemLen);
      buffer.getContext().eventDispatcher.endElement("elements", i);
      llist.add(element);
    }

    elements = new OrganizationalUnitName[llist.size()];
    llist.toArray(elements);

    // The count is checked after all entries are read, so a SEQUENCE of five entries is decoded
    // fully and then rejected, and an empty one fails here too; elements already holds the
    // rejected array when the exception is thrown.
    if (elements.length < 1 || elements.length > 4)
      throw new Asn1ConsVioException("elements.length", elements.length);
  }

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception
  {
    int _aal = 0;

    // Checking before the loop leaves the buffer untouched when the count is 0 or above 4.
    if (elements.length < 1 || elements.length > 4)
      throw new Asn1ConsVioException("elements.length", elements.length);

    // Elements are written last first
    for (int i = elements.length - 1; i >= 0; i--)
    {
      buffer.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
      int len = elements[i].encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
    }

    if (explicit)
      _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

    return _aal;
  }
}
