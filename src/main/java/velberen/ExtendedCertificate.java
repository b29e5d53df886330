/*
 * Holds a signed extended certificate as three required fields (the certificate info, the
 * signature algorithm and the signature) and converts it to and from BER. decode matches them
 * strictly in that order, each through its own type's decode, and throws
 * Asn1MissingRequiredException naming the first one that is absent. encode writes them last to
 * first, signature first, and adds the SEQUENCE header only when explicit tagging is requested.
 * The index methods expose the fields as 0 to 2 in sequence order.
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

public class ExtendedCertificate extends Asn1Seq {
  private static final long serialVersionUID = 55L;
  public ExtendedCertificateInfo extendedCertificateInfo;
  public SignatureAlgorithmIdentifier signatureAlgorithm;
  public Signature signature;

  public String getAsn1TypeName() {
    return "ExtendedCertificate";
  }
  /**
   * Leaves every field null; each one must be set before encode, or encode throws.
   */
  public ExtendedCertificate() {
    init();
  }
  public ExtendedCertificate
  (
    ExtendedCertificateInfo extendedCertificateInfo_,
    SignatureAlgorithmIdentifier signatureAlgorithm_,
    Signature signature_
  )
  {
    this.extendedCertificateInfo = extendedCertificateInfo_;
    this.signatureAlgorithm = signatureAlgorithm_;
    this.signature = signature_;
  }
  public void init() {
    this.extendedCertificateInfo = null;
    this.signatureAlgorithm = null;
    this.signature = null;
  }

  public int getElementCount() {
    return 3;
  }

  public Object getElementValue(int elemIndex) {
    switch (elemIndex) {
      case 0:
        return extendedCertificateInfo;
      case 1:
        return signatureAlgorithm;
      case 2:
        return signature;
      default:
        return null;
    }
  }

  public String getElementName(int elemIndex) {
    switch (elemIndex) {
      case 0:
        return "extendedCertificateInfo";
      case 1:
        return "signatureAlgorithm";
      case 2:
        return "signature";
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

    // When explicit, the SEQUENCE tag is matched here. When implicit, as in
    // ExtendedCertificateOrCertificate's [0] option, the caller has already read the tag and
    // passes the content length.
    if (__explicit) {
      decodedByteCount = matchTag(__b, Asn1Tag.SEQUENCE);
    } else {
      decodedByteCount = __tlvByteCount;
    }
    init();
    Asn1BerDecodeContext context =
      new Asn1BerDecodeContext(__b, decodedByteCount);
    IntHolder lenHolder = new IntHolder();
    // The first two fields share universal constructed tag 16 (SEQUENCE), so they are told apart
    // only by position: the first match is the info and the second is the algorithm.
    if (context.matchElemTag
                ((short) 0, (short) 32, 16,
                  lenHolder, false)) {
      __b.getContext().eventDispatcher.startElement("extendedCertificateInfo", -1);
      extendedCertificateInfo = new ExtendedCertificateInfo();
      extendedCertificateInfo.decode(__b, true, lenHolder.value);
      __b.getContext().eventDispatcher.endElement("extendedCertificateInfo", -1);

      if (context.matchElemTag
                  ((short) 0, (short) 32, 16,
                    lenHolder, false)) {
        __b.getContext().eventDispatcher.startElement("signatureAlgorithm", -1);
        signatureAlgorithm = new SignatureAlgorithmIdentifier();
        signatureAlgorithm.decode(__b, true, lenHolder.value);
        __b.getContext().eventDispatcher.endElement("signatureAlgorithm", -1);

        // Universal primitive tag 3 (BIT STRING) marks the signature, the last required field.
        if (context.matchElemTag
                    ((short) 0, (short) 0, 3,
                      lenHolder, false)) {
          __b.getContext().eventDispatcher.startElement("signature", -1);
          signature = new Signature();
          signature.decode(__b, true, lenHolder.value);
          __b.getContext().eventDispatcher.endElement("signature", -1);

        } else {
          throw new Asn1MissingRequiredException(__b, "signature");
        }

      } else {
        throw new Asn1MissingRequiredException(__b, "signatureAlgorithm");
      }

    } else {
      throw new Asn1MissingRequiredException(__b, "extendedCertificateInfo");
    }

    // A leftover SEQUENCE or BIT STRING tag within the sequence bounds means an extra or misplaced
    // field and raises Asn1SeqOrderException; other tags are ignored.
    if (!context.expired()) {
      Asn1Tag tag = __b.peekTag();
      if (tag.equals((short) 0, (short) 32, 16) ||
        tag.equals((short) 0, (short) 0, 3)) {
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

    // Elements are emitted in reverse of sequence order, so each element's size is known before
    // the bytes placed ahead of it. encodedByteCount sums the three sizes, for example 40 + 15 +
    // 500 = 555 content bytes.
    if (signature != null) {
      __b.getContext().eventDispatcher.startElement("signature", -1);
      i0 = signature.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("signature", -1);

    } else {
      throw new Asn1MissingRequiredException("signature");
    }

    if (signatureAlgorithm != null) {
      __b.getContext().eventDispatcher.startElement("signatureAlgorithm", -1);
      i0 = signatureAlgorithm.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("signatureAlgorithm", -1);

    } else {
      throw new Asn1MissingRequiredException("signatureAlgorithm");
    }

    if (extendedCertificateInfo != null) {
      __b.getContext().eventDispatcher.startElement("extendedCertificateInfo", -1);
      i0 = extendedCertificateInfo.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("extendedCertificateInfo", -1);

    } else {
      throw new Asn1MissingRequiredException("extendedCertificateInfo");
    }

    // With 555 content bytes, the SEQUENCE header is one tag byte plus three length bytes, giving
    // 559. With explicit false, the caller adds its own tag, as the choice type does with [0].
    if (__explicit) {
      encodedByteCount +=
          __b.encodeTagAndLength(Asn1Tag.SEQUENCE, encodedByteCount);
    }

    return encodedByteCount;
  }

}
