/*
 * Holds one of two attribute sets, claimed under context tag [0] or certified under [1], and
 * converts it to and from BER with explicit tagging, where the outer context tag wraps the inner
 * type's full encoding. decode reads the outer tag to pick the option and lets the chosen type
 * read its own inner tag. encode writes the inner encoding and then the outer tag in front of it.
 * The choice number stored by setElement drives both getElemName and encode.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

/** ASN.1 Choice
  */
public class SignerAttribute_element extends com.objsys.asn1j.runtime.Asn1Choice {

  private static final long serialVersionUID = 0x37L;

  public String getAsn1TypeName() { return "CHOICE"; }

  /**
   * Choice numbers 1 and 2 match the literals used by the setters and getElemName.
   */
  public static final byte _CLAIMEDATTRIBUTES = 1;
  public static final byte _CERTIFIEDATTRIBUTES = 2;

  // Constructors
  public SignerAttribute_element() {}

  public SignerAttribute_element(byte choiceId_, Asn1Type element_) {
    setElement(choiceId_, element_);
  } 

  /* Method to retrieve name of current element. */
  public String getElemName() {
    switch (choiceID) {
      case 1:
          return "claimedAttributes";
      case 2:
          return "certifiedAttributes";
      default:
          return "UNDEFINED";
    }
  }

  public void set_claimedAttributes(ClaimedAttributes value) {
    setElement(1, value);
  }

  public void set_certifiedAttributes(CertifiedAttributes value) {
    setElement(2, value);
  }

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException {
    int llen = implicitLength;

    // The following is needed for tag and length when decoding.
    Asn1Tag _tag = new Asn1Tag();

    // Mark buffer
    buffer.mark(8); 

    // Reads the outer [0] or [1] header, whose length covers the inner element's tag, length and
    // content.
    int len = buffer.decodeTagAndLength(_tag);
    int _llen = len;

    // Mark position, so we can validate element length
    int offset = buffer.getByteCount();

    if (_tag.equals((short)128, (short)32, 0)) {

      buffer.getContext().eventDispatcher.startElement("claimedAttributes", -1);
      ClaimedAttributes claimedAttributes = new ClaimedAttributes();
      // With explicit true, ClaimedAttributes matches its own tag inside the [0] wrapper.
      claimedAttributes.decode(buffer, true, len);
      buffer.getContext().eventDispatcher.endElement("claimedAttributes", -1);
      setElement(_CLAIMEDATTRIBUTES, claimedAttributes);
    }
    else if (_tag.equals((short)128, (short)32, 1)) {

      buffer.getContext().eventDispatcher.startElement("certifiedAttributes", -1);
      CertifiedAttributes certifiedAttributes = new CertifiedAttributes();
      certifiedAttributes.decode(buffer, true, len);
      buffer.getContext().eventDispatcher.endElement("certifiedAttributes", -1);
      setElement(_CERTIFIEDATTRIBUTES, certifiedAttributes);
    }
    else
      throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException(buffer, _tag);

    // Now validate element length
    int declen = buffer.getByteCount() - offset;
    // Rejects an outer length that disagrees with what the inner decode consumed, unless the outer
    // length is -9999.
    if (_llen != -9999 && _llen != declen)
      throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();

  }

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception {

    int _aal = 0;   // accumulated length

    switch (choiceID) {
      case _CLAIMEDATTRIBUTES: {
        ClaimedAttributes claimedAttributes = (ClaimedAttributes)getElement();
        buffer.getContext().eventDispatcher.startElement("claimedAttributes", -1);
        int len = claimedAttributes.encode(buffer, true);
        // The outer header goes in after the content because the buffer grows toward the front.
        // len then spans both header and content.
        len += buffer.encodeTagAndLength((short)128, (short)32, 0, len);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement("claimedAttributes", -1);
        break;
      }
      case _CERTIFIEDATTRIBUTES: {
        CertifiedAttributes certifiedAttributes = (CertifiedAttributes)getElement();
        buffer.getContext().eventDispatcher.startElement("certifiedAttributes", -1);
        int len = certifiedAttributes.encode(buffer, true);
        len += buffer.encodeTagAndLength((short)128, (short)32, 1, len);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement("certifiedAttributes", -1);
        break;
      }

      default:
        // Reached when choiceID is neither 1 nor 2.
        throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException();
    }

    return _aal;
  }

}
