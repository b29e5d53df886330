/*
 * Holds the six fields of a CMS-style signed-data SEQUENCE and converts them to and from BER.
 * decode reads the fields front to back, each required one inside the success branch of the
 * previous match, so the first missing one raises a missing-required exception naming it. encode
 * writes them in reverse order, signerInfos first and version last, and then puts the SEQUENCE tag
 * in front, because the encode buffer grows toward the front. The two optional fields,
 * certificates and crls, carry implicit context tags [0] and [1] and are left null when absent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Tag;

/** ASN.1 Sequence
  */
public class SignedData extends com.objsys.asn1j.runtime.Asn1Seq {

  private static final long serialVersionUID = 0x37L;

  public String getAsn1TypeName() { return "SignedData"; }

  // Declare data variables
  public CMSVersion                   version;
  public DigestAlgorithmIdentifiers   digestAlgorithms;
  public EncapsulatedContentInfo      encapContentInfo;
  /**
   * Null means absent: encode skips it, and decode leaves it null unless a constructed [0] tag
   * follows encapContentInfo.
   */
  public CertificateSet               certificates;   // implicit [0] optional
  /**
   * Handled like certificates, but with tag [1].
   */
  public CertificateRevocationLists   crls;           // implicit [1] optional
  public SignerInfos                  signerInfos;

  // Constructors
  public SignedData() {
    init();
  }

  public SignedData(CMSVersion version_, DigestAlgorithmIdentifiers digestAlgorithms_,
      EncapsulatedContentInfo encapContentInfo_, CertificateSet certificates_,
      CertificateRevocationLists crls_,
      SignerInfos signerInfos_) {
    version = version_;
    digestAlgorithms = digestAlgorithms_;
    encapContentInfo = encapContentInfo_;
    certificates = certificates_;
    crls = crls_;
    signerInfos = signerInfos_;
  } 

  /**
   * Leaves certificates and crls at their default null, so encode omits both.
   */
  public SignedData(CMSVersion version_, DigestAlgorithmIdentifiers digestAlgorithms_,
      EncapsulatedContentInfo encapContentInfo_,
      SignerInfos signerInfos_) {
    version = version_;
    digestAlgorithms = digestAlgorithms_;
    encapContentInfo = encapContentInfo_;
    signerInfos = signerInfos_;
  } 

  /**
   * Wraps the number in a new CMSVersion and otherwise matches the object-typed constructor.
   */
  public SignedData(long version_, DigestAlgorithmIdentifiers digestAlgorithms_,
      EncapsulatedContentInfo encapContentInfo_, CertificateSet certificates_,
      CertificateRevocationLists crls_,
      SignerInfos signerInfos_) {
    version = new CMSVersion(version_);
    digestAlgorithms = digestAlgorithms_;
    encapContentInfo = encapContentInfo_;
    certificates = certificates_;
    crls = crls_;
    signerInfos = signerInfos_;
  } 

  public SignedData(long version_, DigestAlgorithmIdentifiers digestAlgorithms_,
      EncapsulatedContentInfo encapContentInfo_,
      SignerInfos signerInfos_) {
    version = new CMSVersion(version_);
    digestAlgorithms = digestAlgorithms_;
    encapContentInfo = encapContentInfo_;
    signerInfos = signerInfos_;
  } 

  /**
   * decode calls this first, so no field from an earlier decode survives into a new one.
   */
  public void init() {
    version = null;
    digestAlgorithms = null;
    encapContentInfo = null;
    certificates = null;
    crls = null;
    signerInfos = null;
  }

  public int     getElementCount() {return 6;}
  /**
   * Indexes 0 to 5 follow the field order on the wire. Any other index returns null here and in
   * getElementName.
   */
  public Object  getElementValue(int elemNum) {

    switch (elemNum) {
      case 0: return version;
      case 1: return digestAlgorithms;
      case 2: return encapContentInfo;
      case 3: return certificates;
      case 4: return crls;
      case 5: return signerInfos;
    }
    return null;
  }

  public String  getElementName(int elemNum) {
    switch (elemNum) {
      case 0: return "version";
      case 1: return "digestAlgorithms";
      case 2: return "encapContentInfo";
      case 3: return "certificates";
      case 4: return "crls";
      case 5: return "signerInfos";
    }
    return null;
  }

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException {

    // With explicit set, this reads the outer SEQUENCE tag and uses its length. Otherwise the
    // caller has already consumed the tag and passes the length in.
    int llen = (explicit) ? matchTag(buffer, Asn1Tag.SEQUENCE) : 
                  implicitLength;

    init();
    // The context limits the reads that follow to llen bytes, so expired() can tell when the
    // sequence ends.
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

    com.objsys.asn1j.runtime.IntHolder elemLen = 
      new com.objsys.asn1j.runtime.IntHolder();

    // Universal primitive tag 2 is INTEGER. elemLen receives the element length, and the field's
    // own decode matches its tag again because explicit is true.
    if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
      buffer.getContext().eventDispatcher.startElement("version", -1);
      version = new CMSVersion();
      version.decode(buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("version", -1);

      // Tag 17 with the constructed bit (32) is SET; tag 16 with that bit is SEQUENCE.
      if (_context.matchElemTag((short)0, (short)32, 17, elemLen, false)) {

        buffer.getContext().eventDispatcher.startElement("digestAlgorithms", -1);
        digestAlgorithms = new DigestAlgorithmIdentifiers();
        digestAlgorithms.decode(buffer, true, elemLen.value);
        buffer.getContext().eventDispatcher.endElement("digestAlgorithms", -1);

        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false)) {

          buffer.getContext().eventDispatcher.startElement("encapContentInfo", -1);
          encapContentInfo = new EncapsulatedContentInfo();
          encapContentInfo.decode(buffer, true, elemLen.value);
          buffer.getContext().eventDispatcher.endElement("encapContentInfo", -1);

          // Class 128 is context-specific. The fifth argument is true here but false for the
          // required fields, which marks the optional elements.
          if (_context.matchElemTag((short)128, (short)32, 0, elemLen, true)) {
            // Mark position so can validate element length 
            int offset = buffer.getByteCount();

            buffer.getContext().eventDispatcher.startElement("certificates", -1);
            certificates = new CertificateSet();
            // explicit is false because the [0] tag replaces CertificateSet's own tag, so the
            // length from the [0] header is passed in instead.
            certificates.decode(buffer, false, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("certificates", -1);

            // Now validate element length
            int declen = buffer.getByteCount() - offset;
            // Compares bytes consumed against the declared length. For example, a header declaring
            // 300 bytes followed by a decode that read 296 throws. A declared length of -9999
            // skips the check.
            if (declen != elemLen.value && elemLen.value != -9999)
              throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();
          }

          if (_context.matchElemTag((short)128, (short)32, 1, elemLen, true)) {
            // Mark position so can validate element length 
            int offset = buffer.getByteCount();

            buffer.getContext().eventDispatcher.startElement("crls", -1);
            crls = new CertificateRevocationLists();
            crls.decode(buffer, false, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("crls", -1);

            // Now validate element length
            int declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999)
              throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();
          }

          // Reached whether or not the optional elements were present, since their if blocks have
          // no else.
          if (_context.matchElemTag((short)0, (short)32, 17, elemLen, false)) {

            buffer.getContext().eventDispatcher.startElement("signerInfos", -1);
            signerInfos = new SignerInfos();
            signerInfos.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("signerInfos", -1);
          } 
          else
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer, "signerInfos");
        } 
        else
          throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer, "encapContentInfo");
      } 
      else
        throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer, "digestAlgorithms");
    } 
    else
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer, "version");

    // If bytes are left and the next tag belongs to an earlier field, that field came out of
    // order. Any other tag is left unread.
    if (!_context.expired()) {
      Asn1Tag _tag = buffer.peekTag();

      if ( _tag.equals((short)0, (short)0, 2) || 
         _tag.equals((short)0, (short)32, 17) || 
         _tag.equals((short)0, (short)32, 16) || 
         _tag.equals((short)128, (short)32, 0) || 
         _tag.equals((short)128, (short)32, 1) )
        throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
    }
  }  

  /**
   * Returns the total bytes written, which includes the SEQUENCE header only when explicit is
   * true.
   */
  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception {

    int     _aal = 0;

    // Encoded first because the buffer fills from the end. A null required field raises a
    // missing-required exception before the fields after it are written.
    if (signerInfos != null) {
      buffer.getContext().eventDispatcher.startElement("signerInfos", -1);
      int len = signerInfos.encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("signerInfos", -1);
    }
    else
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("signerInfos");

    if (crls != null) {
      buffer.getContext().eventDispatcher.startElement("crls", -1);
      int len = crls.encode(buffer, false);
      // Puts the [1] constructed header in front of the content just written. For 300 content
      // bytes that is one tag byte and three long-form length bytes, so len becomes 304.
      len += buffer.encodeTagAndLength((short)128, (short)32, 1, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("crls", -1);
    }

    if (certificates != null) {
      buffer.getContext().eventDispatcher.startElement("certificates", -1);
      int len = certificates.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)32, 0, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("certificates", -1);
    }

    if (encapContentInfo != null) {
      buffer.getContext().eventDispatcher.startElement("encapContentInfo", -1);
      int len = encapContentInfo.encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("encapContentInfo", -1);
    }
    else
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("encapContentInfo");

    if (digestAlgorithms != null) {
      buffer.getContext().eventDispatcher.startElement("digestAlgorithms", -1);
      int len = digestAlgorithms.encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("digestAlgorithms", -1);
    }
    else
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("digestAlgorithms");

    if (version != null) {
      buffer.getContext().eventDispatcher.startElement("version", -1);
      int len = version.encode(buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("version", -1);
    }
    else
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("version");

    // At this point _aal covers every field's bytes, so it is the length written into the SEQUENCE
    // header.
    if (explicit) {
      _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
    }
    return _aal;
  }

}
