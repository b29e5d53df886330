/*
 * Holds one of two alternatives, a plain certificate or an extended certificate, and converts the
 * chosen one to and from BER. decode reads the next tag and length to pick the alternative. A
 * universal SEQUENCE selects the certificate, a context-specific constructed [0] selects the
 * extended one, and any other tag is rejected. encode dispatches on the stored choice id and, for
 * the extended option, writes the [0] header around the sequence it encodes implicitly.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class ExtendedCertificateOrCertificate extends Asn1Choice {
  private static final long serialVersionUID = 55L;
  /**
   * Choice ids stored by setElement; encode and getElemName switch on them.
   */
  public static final byte _CERTIFICATE= 1;
  public static final byte _EXTENDEDCERTIFICATE= 2;

  public String getAsn1TypeName() {
    return "ExtendedCertificateOrCertificate";
  }
  public ExtendedCertificateOrCertificate() {}
  public ExtendedCertificateOrCertificate(byte choiceId_, Asn1Type element_) {
    setElement(choiceId_, element_);
  }
  /**
   * Returns "UNDEFINED" when no alternative has been set.
   */
  public String getElemName() {
    String elemName = "UNDEFINED";
    switch (choiceID) {
      case _CERTIFICATE:
        elemName = "certificate";
        break;
      case _EXTENDEDCERTIFICATE:
        elemName = "extendedCertificate";
        break;
    }
    return elemName;
  }

  public void set_certificate(Certificate certificate) {
    setElement(_CERTIFICATE, certificate);
  }

  public void set_extendedCertificate(ExtendedCertificate extendedCertificate) {
    setElement(_EXTENDEDCERTIFICATE, extendedCertificate);
  }

  public void decode
  (
    Asn1BerDecodeBuffer __b,
    boolean __explicit,
    int __tlvByteCount
  )
    throws Asn1Exception, IOException
  {
    int decodedByteCount = __tlvByteCount;
    int elemLen;

    Asn1Tag tag = new Asn1Tag();
    // Marks the position so the header read next can be re-read after reset; up to 8 bytes may be
    // read before the mark is lost.
    __b.mark(8);
    elemLen = __b.decodeTagAndLength(tag);
    int len = elemLen;
    // Byte position just after the header, used as the starting point for the length check at the
    // end.
    decodedByteCount = __b.getByteCount();

    if (tag.equals((short) 0, (short) 32, 16)) {
      // Rewinds to the tag, because Certificate decodes with explicit=true and matches the
      // SEQUENCE tag itself.
      __b.reset();
      __b.getContext().eventDispatcher.startElement("certificate", -1);
      Certificate certificate = new Certificate();
      certificate.decode(__b, true, len);
      __b.getContext().eventDispatcher.endElement("certificate", -1);
      setElement(_CERTIFICATE, certificate);
    } else if (tag.equals((short) 128, (short) 32, 0)) {
      // The [0] header has already been consumed, so ExtendedCertificate decodes implicitly using
      // the length taken from it.
      __b.getContext().eventDispatcher.startElement("extendedCertificate", -1);
      ExtendedCertificate extendedCertificate = new ExtendedCertificate();
      extendedCertificate.decode(__b, false, len);
      __b.getContext().eventDispatcher.endElement("extendedCertificate", -1);
      setElement(_EXTENDEDCERTIFICATE, extendedCertificate);
    } else {
      throw new Asn1InvalidChoiceOptionException(__b, tag);
    }

    // Compares the bytes consumed since the header with the length the header declared, unless
    // that length is -9999.
    decodedByteCount = __b.getByteCount() - decodedByteCount;
    if (len != -9999 && len != decodedByteCount) {
      throw new Asn1InvalidLengthException();
    }
  }

  public int encode
  (
    Asn1BerEncodeBuffer __b,
    boolean __explicit
  )
    throws Asn1Exception
  {
    int encodedByteCount = 0;
    switch (choiceID) {
      case _CERTIFICATE:
        {
          Certificate certificate = (Certificate)getElement();
          __b.getContext().eventDispatcher.startElement("certificate", -1);
          int i0 = certificate.encode(__b, true);
          encodedByteCount += i0;
          __b.getContext().eventDispatcher.endElement("certificate", -1);
        }
        break;
      // ExtendedCertificate is encoded without its own SEQUENCE tag, and the [0] constructed
      // header is added after it, sized by i0. For example, 400 content bytes plus one tag byte
      // and three length bytes return 404.
      case _EXTENDEDCERTIFICATE:
        {
          ExtendedCertificate extendedCertificate = (ExtendedCertificate)getElement();
          __b.getContext().eventDispatcher.startElement("extendedCertificate", -1);
          int i0 = extendedCertificate.encode(__b, false);
          i0 += __b.encodeTagAndLength((short) 128, (short) 32, 0, i0);
          encodedByteCount += i0;
          __b.getContext().eventDispatcher.endElement("extendedCertificate", -1);
        }
        break;
      // Reached when no alternative was set, for example after the no-argument constructor.
      default:
        throw new Asn1InvalidChoiceOptionException();
    }
    return encodedByteCount;
  }
}
