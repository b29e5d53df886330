/*
 * Holds a non-empty list of PolicyQualifierInfo values and converts it to and from a BER SEQUENCE
 * OF. decode collects elements until the content length is used up and then copies them into the
 * array. encode writes the elements back to front and adds the SEQUENCE header only when explicit
 * is set. Both directions reject an empty list.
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
 * PolicyInformation_policyQualifiers ::= SEQUENCE SIZE (1..MAX) OF PolicyQualifierInfo
 * (the policyQualifiers component of PolicyInformation)
 */
public class PolicyInformation_policyQualifiers extends Asn1SeqOf
{
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName()
  {
    return "SEQUENCE OF";
  }

  /**
   * Null until a constructor or decode sets it. encode needs it set, with at least one element.
   */
  public PolicyQualifierInfo[] elements;

  public PolicyInformation_policyQualifiers()
  {
    elements = null;
  }

  public PolicyInformation_policyQualifiers(int numRecords)
  {
    elements = new PolicyQualifierInfo[numRecords];
  }

  public PolicyInformation_policyQualifiers(PolicyQualifierInfo[] elements_)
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

    LinkedList<PolicyQualifierInfo> llist = new LinkedList<PolicyQualifierInfo>();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
    int elemLen = 0;
    int i = 0;
    // The loop ends once the content length, taken from the header or from the caller, is
    // consumed. Each element is decoded with explicit set, so it starts at its own tag.
    while (!_context.expired())
    {
      buffer.getContext().eventDispatcher.startElement("elements", i++);
      PolicyQualifierInfo element = new PolicyQualifierInfo();
      element.decode(buffer, true, elemLen);
      buffer.getContext().eventDispatcher.endElement("elements", i);
      llist.add(element);
    }

    elements = new PolicyQualifierInfo[llist.size()];
    llist.toArray(elements);

    // Checked after the loop so that an empty SEQUENCE, 30 00, is rejected under SIZE (1..MAX).
    if (elements.length < 1)
      throw new Asn1ConsVioException("elements.length", elements.length);
  }

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception
  {
    int _aal = 0;

    if (elements.length < 1)
      throw new Asn1ConsVioException("elements.length", elements.length);

    // Elements are written last first
    for (int i = elements.length - 1; i >= 0; i--)
    {
      buffer.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
      // Encoding index n-1 first into the back-filled buffer leaves element 0 first in the output.
      int len = elements[i].encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
    }

    // The header length is the sum of the element lengths gathered in the loop.
    if (explicit)
      _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

    return _aal;
  }
}
