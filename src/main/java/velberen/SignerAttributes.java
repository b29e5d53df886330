/*
 * A SET OF SignerAttribute held in a plain array. decode collects elements until the set's length
 * runs out. encode writes each element into its own DER buffer, sorts the resulting byte strings,
 * and writes them into the caller's buffer in sorted order, giving the ascending order DER
 * requires for SET OF.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.LinkedList;

/** ASN.1 Set Of
  */
public class SignerAttributes extends com.objsys.asn1j.runtime.Asn1SetOf {

  private static final long serialVersionUID = 0x37L;

  public String getAsn1TypeName() { return "SignerAttributes"; }

  // Declare data variables
  public SignerAttribute elements[];

  // Constructors
  public SignerAttributes() { elements = null; }

  public SignerAttributes(int numRecords) {
    elements = new SignerAttribute[numRecords];
  }

  public SignerAttributes(SignerAttribute[] arr) { 
    elements = arr;
  }

  public Asn1Type[] getElementValues() {
    return elements;
  }

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException {

    int llen = (explicit) ? matchTag(buffer, Asn1Tag.SET) : 
                  implicitLength;

    int     elemLen = 0;
    LinkedList<SignerAttribute> llist = new LinkedList<SignerAttribute>();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

    for (int i = 0; !_context.expired(); i++)  {
      buffer.getContext().eventDispatcher.startElement("elements", i);
      SignerAttribute element = new SignerAttribute();
      // Each element matches its own tag because explicit is true, so the zero passed in is not
      // used as its length.
      element.decode(buffer, true, elemLen);
      buffer.getContext().eventDispatcher.endElement("elements", i + 1);
      llist.add(element);
    }

    // An empty set yields a zero-length array, not null.
    elements = new SignerAttribute[llist.size()];
    llist.toArray(elements);
  }

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception {
    int _aal = 0;   // accumulated length

    // Encode each element into DER buffer
    Asn1BerEncodeBuffer savedBuffer = buffer;
    Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer();
    // Holds one saved encoding per element. getMsgCopy takes the bytes before reset clears the DER
    // buffer for the next element.
    Asn1OctetString[] elems = new Asn1OctetString[elements.length];

    for (int i = elements.length - 1; i >= 0; i--)  {
      derBuffer.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
      int len = elements[i].encode(derBuffer, true);
      _aal += len;
      derBuffer.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);

      // Save encoded element
      elems[i] = new Asn1OctetString(derBuffer.getMsgCopy());

      // Reset buffer
      derBuffer.reset();
    }

    // Sort the elements
    buffer = savedBuffer;
    // Orders the saved encodings using Asn1OctetString's comparison, so the output order comes
    // from the encoded bytes rather than from array positions.
    java.util.Arrays.sort(elems);

    // Encode the elements
    for (int i = elements.length - 1; i >= 0; i--)  {
      // Written from last to first because the buffer fills from the end, which leaves elems[0]
      // first in the output. With explicit false, only the raw bytes are written, with no OCTET
      // STRING header.
      elems[i].encode(buffer, false);
    }
    if (explicit) {
      _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
    }
    return _aal;
  }

}
