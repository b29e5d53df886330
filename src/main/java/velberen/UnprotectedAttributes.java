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

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * UnprotectedAttributes ::= SET SIZE(1..MAX) OF Attribute
 */
public class UnprotectedAttributes
    extends Asn1SetOf
{
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName()
  {
    return ("UnprotectedAttributes");
  }

  /**
   * This is null after the no-argument constructor. encode then throws NullPointerException on
   * elements.length.
   */
  public Attribute[] elements;

  public UnprotectedAttributes()
  {
    super();
    elements = null;
  }

  public UnprotectedAttributes(int numRecords)
  {
    elements = new Attribute[numRecords];
  }

  public UnprotectedAttributes
    (Attribute[] elements_)
  {
    elements = elements_;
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
      llen = matchTag (buffer, Asn1Tag.SET);
    }

    LinkedList<Attribute> llist = new LinkedList<Attribute>();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

      // Each Attribute is decoded with explicit=true and reads its own tag and length, so this 0
      // is never used as a length.
      int elemLen = 0;

      int _i = 0;

    while (!_context.expired())
    {

      buffer.getContext().eventDispatcher.startElement("elements", _i++);

      // Decode value
      Attribute element = new Attribute();
      element.decode(buffer, true, elemLen);


      // Add value to list
      buffer.getContext().eventDispatcher.endElement("elements", _i);
      llist.add(element);
    }

    // Copy decoded elements from list to array
    this.elements = new Attribute[llist.size()];
    llist.toArray(this.elements);

      // SIZE(1..MAX) means an empty SET OF is rejected, but only after the whole content has been
      // read.
      if ((this.elements.length < 1))
      {
        throw new Asn1ConsVioException("elements.length", this.elements.length);
      }

  }

  /**
   * Each Attribute is DER-encoded on its own so the encodings can be sorted before any of them
   * reach the caller's buffer.
   */
  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
             throws Asn1Exception
  {

    int _aal = 0;


      if ((elements.length < 1))
      {
        throw new Asn1ConsVioException("elements.length", elements.length);
      }


      // Save current buffer for later use                                         //
      Asn1BerEncodeBuffer savedBuffer = buffer;

      // Create a temporary buffer                                                 //
      Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer();

      // Array to hold DER encoded components                                      //
      Asn1OctetString elems[] = new Asn1OctetString[elements.length];

      // For each component, encode using DER to temp buffer
      for(int i=elements.length-1; i>=0; i--) {
          // Events for this pass go to the temporary buffer's context, not the caller's.
          derBuffer.getContext().eventDispatcher.startElement("elements["+i+']', -1);

          // _aal is summed during this first pass. The later write of the sorted octets adds the
          // same number of bytes, so the total holds.
          int len = elements[i].encode (derBuffer, true);
          _aal += len;

          derBuffer.getContext().eventDispatcher.endElement("elements["+i+']', -1);

          // Copy the encoded component into an Asn1OctetString for sorting      //
          elems[i] = new Asn1OctetString(derBuffer.getMsgCopy());
          // Reset the temp buffer in readiness for reuse                          //
          derBuffer.reset();
      }

      // Restore the caller's buffer for encoding the sorted components         //
      buffer = savedBuffer;

      // Sort values for DER canonical ordering                                    //
      Arrays.sort(elems);

      // For each component, write the already DER encoded octets into the      //
      // supplied buffer                                                           //
      for (int i = elements.length-1;i>=0;i--) {
          // explicit=false writes only the stored octets, with no OCTET STRING tag or length.
          // Going from the last index down leaves elems[0] first in the output.
          elems[i].encode(buffer, false);
      }

      if (explicit)
      {
        // The SET header length is the sum of the separately encoded Attribute sizes.
        _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
      }

      return _aal;
  }

}
