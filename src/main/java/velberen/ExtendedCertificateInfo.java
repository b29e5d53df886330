/*
 * Holds the unsigned body of an extended certificate (a version number, a certificate and a set of
 * attributes, all required) and converts it to and from BER. decode matches INTEGER, SEQUENCE and
 * SET tags in that order within the sequence's length and hands each field to its own decode.
 * encode emits the fields in reverse and can wrap them in a SEQUENCE header. Both directions
 * reject a null or missing field with Asn1MissingRequiredException, and the index methods list the
 * fields 0 to 2 in sequence order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class ExtendedCertificateInfo extends Asn1Seq {
  private static final long serialVersionUID = 55L;
  public CMSVersion version;
  public Certificate certificate;
  public UnauthAttributes attributes;

  public String getAsn1TypeName() {
    return "ExtendedCertificateInfo";
  }
  public ExtendedCertificateInfo() {
    init();
  }
  public ExtendedCertificateInfo
  (
    CMSVersion version_,
    Certificate certificate_,
    UnauthAttributes attributes_
  )
  {
    this.version = version_;
    this.certificate = certificate_;
    this.attributes = attributes_;
  }
  /**
   * Wraps the raw version number in a new CMSVersion. Passing null for certificate or attributes
   * leaves an object that encode rejects.
   */
  public ExtendedCertificateInfo
  (
    long version_,
    Certificate certificate_,
    UnauthAttributes attributes_
  )
  {
    this.version = new CMSVersion(version_);
    this.certificate = certificate_;
    this.attributes = attributes_;
  }
  /**
   * Called at the start of decode, so fields from an earlier decode of the same instance never
   * survive into a new one.
   */
  public void init() {
    this.version = null;
    this.certificate = null;
    this.attributes = null;
  }

  public int getElementCount() {
    return 3;
  }

  public Object getElementValue(int elemIndex) {
    switch (elemIndex) {
      case 0:
        return version;
      case 1:
        return certificate;
      case 2:
        return attributes;
      default:
        return null;
    }
  }

  public String getElementName(int elemIndex) {
    switch (elemIndex) {
      case 0:
        return "version";
      case 1:
        return "certificate";
      case 2:
        return "attributes";
      default:
        return null;
    }
  }

  public void decode
  (
    Asn1BerDecodeBuffer __b,
    boolean __explicit,
    int __tlvByteCount
  )
    throws Asn1Exception, IOException
  {
    int decodedByteCount;

    if (__explicit) {
      decodedByteCount = matchTag(__b, Asn1Tag.SEQUENCE);
    } else {
      decodedByteCount = __tlvByteCount;
    }
    init();
    Asn1BerDecodeContext context =
      new Asn1BerDecodeContext(__b, decodedByteCount);
    IntHolder lenHolder = new IntHolder();
    // Tags are checked by class, form and number. 0/0/2 is a universal primitive INTEGER, 0/32/16
    // a constructed SEQUENCE and 0/32/17 a constructed SET. All three fields are decoded with
    // explicit=true, so each type reads its own tag.
    if (context.matchElemTag
                ((short) 0, (short) 0, 2,
                  lenHolder, false)) {
      __b.getContext().eventDispatcher.startElement("version", -1);
      version = new CMSVersion();
      version.decode(__b, true, lenHolder.value);
      __b.getContext().eventDispatcher.endElement("version", -1);

      if (context.matchElemTag
                  ((short) 0, (short) 32, 16,
                    lenHolder, false)) {
        __b.getContext().eventDispatcher.startElement("certificate", -1);
        certificate = new Certificate();
        certificate.decode(__b, true, lenHolder.value);
        __b.getContext().eventDispatcher.endElement("certificate", -1);

        // The attributes SET is required: if the sequence ends after the certificate, decode
        // throws instead of leaving attributes null.
        if (context.matchElemTag
                    ((short) 0, (short) 32, 17,
                      lenHolder, false)) {
          __b.getContext().eventDispatcher.startElement("attributes", -1);
          attributes = new UnauthAttributes();
          attributes.decode(__b, true, lenHolder.value);
          __b.getContext().eventDispatcher.endElement("attributes", -1);

        } else {
          throw new Asn1MissingRequiredException(__b, "attributes");
        }

      } else {
        throw new Asn1MissingRequiredException(__b, "certificate");
      }

    } else {
      throw new Asn1MissingRequiredException(__b, "version");
    }

    // Only tags of the three known fields count as an order error; leftover bytes with any other
    // tag pass without being read.
    if (!context.expired()) {
      Asn1Tag tag = __b.peekTag();
      if (tag.equals((short) 0, (short) 0, 2) ||
        tag.equals((short) 0, (short) 32, 16) ||
        tag.equals((short) 0, (short) 32, 17)) {
        throw new Asn1SeqOrderException();
      }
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
    int i0;

    // Emitted first because encode works backward from the last field. The returned counts add up,
    // so a 3-byte version, an 800-byte certificate and 50 bytes of attributes give 853 before any
    // outer header.
    if (attributes != null) {
      __b.getContext().eventDispatcher.startElement("attributes", -1);
      i0 = attributes.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("attributes", -1);

    } else {
      throw new Asn1MissingRequiredException("attributes");
    }

    if (certificate != null) {
      __b.getContext().eventDispatcher.startElement("certificate", -1);
      i0 = certificate.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("certificate", -1);

    } else {
      throw new Asn1MissingRequiredException("certificate");
    }

    if (version != null) {
      __b.getContext().eventDispatcher.startElement("version", -1);
      i0 = version.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("version", -1);

    } else {
      throw new Asn1MissingRequiredException("version");
    }

    // Adds the outer SEQUENCE tag and length only when explicit; the returned count then includes
    // that header.
    if (__explicit) {
      encodedByteCount +=
          __b.encodeTagAndLength(Asn1Tag.SEQUENCE, encodedByteCount);
    }

    return encodedByteCount;
  }

}
