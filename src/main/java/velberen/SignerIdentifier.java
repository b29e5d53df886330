/*
 * Identifies a signer either by an issuer-and-serial-number SEQUENCE or by a subject key
 * identifier under implicit context tag [0], and converts the chosen form to and from BER. decode
 * reads one tag and length to choose. For the SEQUENCE it rewinds and lets IssuerAndSerialNumber
 * read that header itself, and for [0] it hands the length to SubjectKeyIdentifier with explicit
 * off. encode mirrors this and adds the [0] header itself only for the key identifier.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

/** ASN.1 Choice
  */
public class SignerIdentifier extends com.objsys.asn1j.runtime.Asn1Choice {

  private static final long serialVersionUID = 0x37L;

  public String getAsn1TypeName() { return "SignerIdentifier"; }

  /**
   * Choice numbers used by setElement, getElemName and the encode switch.
   */
  public static final byte _ISSUERANDSERIALNUMBER = 1;
  public static final byte _SUBJECTKEYIDENTIFIER = 2;

  // Constructors
  public SignerIdentifier() {}

  public SignerIdentifier(byte choiceId_, Asn1Type element_) {
    setElement(choiceId_, element_);
  } 

  /* Method to retrieve name of current element. */
  public String getElemName() {
    switch (choiceID) {
      case 1:
          return "issuerAndSerialNumber";
      case 2:
          return "subjectKeyIdentifier";
      default:
          return "UNDEFINED";
    }
  }

  public void set_issuerAndSerialNumber(IssuerAndSerialNumber value) {
    setElement(1, value);
  }

  public void set_subjectKeyIdentifier(SubjectKeyIdentifier value) {
    setElement(2, value);
  }

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException {
    int llen = implicitLength;

    // The following is needed for tag and length when decoding.
    Asn1Tag _tag = new Asn1Tag();

    // Mark buffer
    buffer.mark(8); 

    // Reads the header that selects the option. The mark(8) above lets buffer.reset() rewind over
    // it.
    int len = buffer.decodeTagAndLength(_tag);
    int _llen = len;

    // Mark position, so we can validate element length
    int offset = buffer.getByteCount();

    // A constructed universal SEQUENCE header selects issuerAndSerialNumber.
    if (_tag.equals((short)0, (short)32, 16)) {
      buffer.reset();   // put back tag and length; decode the sequence encoding
  
      buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber", -1);
      IssuerAndSerialNumber issuerAndSerialNumber = new IssuerAndSerialNumber();
      // With explicit true, the SEQUENCE decode reads the header that reset put back.
      issuerAndSerialNumber.decode(buffer, true, len);
      buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber", -1);
      setElement(_ISSUERANDSERIALNUMBER, issuerAndSerialNumber);
    }
    else if (_tag.equals((short)128, (short)0, 0)) {

      buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier", -1);
      SubjectKeyIdentifier subjectKeyIdentifier = new SubjectKeyIdentifier();
      // The [0] header replaces the identifier's own tag, so only the content is decoded, using
      // the length read from that header.
      subjectKeyIdentifier.decode(buffer, false, len);
      buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier", -1);
      setElement(_SUBJECTKEYIDENTIFIER, subjectKeyIdentifier);
    }
    else
      throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException(buffer, _tag);

    // Now validate element length
    int declen = buffer.getByteCount() - offset;
    // Same length check as the other types, skipped when the header length is -9999.
    if (_llen != -9999 && _llen != declen)
      throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();

  }

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception {

    int _aal = 0;   // accumulated length

    switch (choiceID) {
      case _ISSUERANDSERIALNUMBER: {
        IssuerAndSerialNumber issuerAndSerialNumber = (IssuerAndSerialNumber)getElement();
        buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber", -1);
        int len = issuerAndSerialNumber.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber", -1);
        break;
      }
      case _SUBJECTKEYIDENTIFIER: {
        SubjectKeyIdentifier subjectKeyIdentifier = (SubjectKeyIdentifier)getElement();
        buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier", -1);
        // explicit is false, so only the content is written. The next line puts a primitive [0]
        // header (class 128, no constructed bit) in front. For example, 20 content bytes get one
        // tag byte and one length byte, so len becomes 22.
        int len = subjectKeyIdentifier.encode(buffer, false);
        len += buffer.encodeTagAndLength((short)128, (short)0, 0, len);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier", -1);
        break;
      }

      default:
        // Thrown when choiceID is neither option.
        throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException();
    }

    return _aal;
  }

}
