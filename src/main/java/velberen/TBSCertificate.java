/*
 * Holds the ten fields of a to-be-signed certificate body and converts them to and from BER as one
 * SEQUENCE. Six fields are required and carry their own universal tags. Four are optional and sit
 * under context tags [0] to [3]: version, issuerUniqueID, subjectUniqueID and extensions. decode
 * reads the fields in declaration order after resetting everything through init. encode writes
 * them in reverse order and returns the byte count. getElementValue and getElementName expose the
 * same fields by index for the runtime's generic handling.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class TBSCertificate extends Asn1Seq {
  
  private static final long serialVersionUID = 55L;
  
  /**
   * Stays 0 after the no-argument and six-argument constructors, and after a decode whose input
   * has no [0] element; encode leaves it out whenever it equals 0.
   */
  public Version version;
  public CertificateSerialNumber serialNumber;
  public AlgorithmIdentifier signature;
  public Name issuer;
  public Validity validity;
  public Name subject;
  public SubjectPublicKeyInfo subjectPublicKeyInfo;
  /**
   * This field, subjectUniqueID and extensions are optional: null means encode omits the element,
   * or that decode found no element for it.
   */
  public UniqueIdentifier issuerUniqueID;
  public UniqueIdentifier subjectUniqueID;
  public Extensions extensions;
  
  public String getAsn1TypeName() {
    return "TBSCertificate";
  }
  
  public TBSCertificate () {
    init ();
  }
  
  /**
   * Stores every reference as given with no null checks; a null required field only shows up
   * later, when encode throws Asn1MissingRequiredException for it.
   */
  public TBSCertificate (Version version_, CertificateSerialNumber serialNumber_,
                         AlgorithmIdentifier signature_, Name issuer_,
                         Validity validity_, Name subject_,
                         SubjectPublicKeyInfo subjectPublicKeyInfo_,
                         UniqueIdentifier issuerUniqueID_,
                         UniqueIdentifier subjectUniqueID_,
                         Extensions extensions_) {
    version = version_;
    serialNumber = serialNumber_;
    signature = signature_;
    issuer = issuer_;
    validity = validity_;
    subject = subject_;
    subjectPublicKeyInfo = subjectPublicKeyInfo_;
    issuerUniqueID = issuerUniqueID_;
    subjectUniqueID = subjectUniqueID_;
    extensions = extensions_;
  }

  /**
   * Sets version to 0 and leaves the three optional fields null, so encode writes none of the four
   * optional elements.
   */
  public TBSCertificate (CertificateSerialNumber serialNumber_,
                         AlgorithmIdentifier signature_,
                         Name issuer_, Validity validity_,
                         Name subject_, SubjectPublicKeyInfo subjectPublicKeyInfo_) {
    version = new Version(0L);
    serialNumber = serialNumber_;
    signature = signature_;
    issuer = issuer_;
    validity = validity_;
    subject = subject_;
    subjectPublicKeyInfo = subjectPublicKeyInfo_;
  }

  /**
   * Same as the ten-argument constructor, except that Version is built from a long and the
   * serial-number bytes are wrapped in a CertificateSerialNumber.
   */
  public TBSCertificate (long version_, byte[] serialNumber_,
                         AlgorithmIdentifier signature_, Name issuer_,
                         Validity validity_, Name subject_,
                         SubjectPublicKeyInfo subjectPublicKeyInfo_,
                         UniqueIdentifier issuerUniqueID_,
                         UniqueIdentifier subjectUniqueID_, Extensions extensions_) {
    version = new Version(version_);
    serialNumber = new CertificateSerialNumber(serialNumber_);
    signature = signature_;
    issuer = issuer_;
    validity = validity_;
    subject = subject_;
    subjectPublicKeyInfo = subjectPublicKeyInfo_;
    issuerUniqueID = issuerUniqueID_;
    subjectUniqueID = subjectUniqueID_;
    extensions = extensions_;
  }

  /**
   * Byte-array form of the six-argument constructor: version 0, optional fields null.
   */
  public TBSCertificate (byte[] serialNumber_,
                         AlgorithmIdentifier signature_, Name issuer_, Validity validity_,
                         Name subject_, SubjectPublicKeyInfo subjectPublicKeyInfo_) {
    version = new Version(0L);
    serialNumber = new CertificateSerialNumber(serialNumber_);
    signature = signature_;
    issuer = issuer_;
    validity = validity_;
    subject = subject_;
    subjectPublicKeyInfo = subjectPublicKeyInfo_;
  }

  /**
   * version gets a fresh Version of 0 rather than null, which makes 0 the value of an absent [0]
   * element.
   */
  public void init () {
      version = new Version(0L);
    serialNumber = null;
    signature = null;
    issuer = null;
    validity = null;
    subject = null;
    subjectPublicKeyInfo = null;
    issuerUniqueID = null;
    subjectUniqueID = null;
    extensions = null;
  }
  
  /**
   * Must match getElementValue and getElementName, which map indexes 0 to 9 to the fields in
   * declaration order and return null for any other index.
   */
  public int getElementCount () {
    return 10;
  }
  
  public java.lang.Object getElementValue (int index) {
    switch (index) {
    case 0:
      return version;
    case 1:
      return serialNumber;
    case 2:
      return signature;
    case 3:
      return issuer;
    case 4:
      return validity;
    case 5:
      return subject;
    case 6:
      return subjectPublicKeyInfo;
    case 7:
      return issuerUniqueID;
    case 8:
      return subjectUniqueID;
    case 9:
      return extensions;
    }
    return null;
  }
  
  public String getElementName (int index) {
    switch (index) {
    case 0:
      return "version";
    case 1:
      return "serialNumber";
    case 2:
      return "signature";
    case 3:
      return "issuer";
    case 4:
      return "validity";
    case 5:
      return "subject";
    case 6:
      return "subjectPublicKeyInfo";
    case 7:
      return "issuerUniqueID";
    case 8:
      return "subjectUniqueID";
    case 9:
      return "extensions";
    }
    return null;
  }
  
  /**
   * With explicit true, the outer SEQUENCE tag is consumed and its length used; otherwise the
   * caller has already read the tag and passes the content length in implicitLength. A required
   * field missing at its position raises Asn1MissingRequiredException. An optional field is read
   * only when the next tag matches it.
   */
  public void decode (Asn1BerDecodeBuffer buffer, boolean explicit,
    int implicitLength)
    throws Asn1Exception, IOException {

    int llen = 0;
    Asn1BerDecodeContext _context;
    IntHolder elemLen = new IntHolder ();
    
    if (explicit) {
      llen = matchTag (buffer, Asn1Tag.SEQUENCE);
    }
    else {
      llen = implicitLength;
    }
    
    // Clearing first stops fields from an earlier decode on this object from surviving when the
    // new input lacks them.
    init ();
    
    // The context limits matching to llen content bytes; expired() below reports whether they have
    // all been read.
    _context = new Asn1BerDecodeContext (buffer, llen);
    
    // Context-specific constructed tag [0]. The Version inside it is decoded with its own tag, so
    // explicit is true.
    if (_context.matchElemTag ((short)0x80, (short)0x20, 0, elemLen, true)) {
      int offset = buffer.getByteCount ();
      buffer.getContext().eventDispatcher.startElement ("version", -1);
      version = new Version ();
      version.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("version", -1);
      {
        // The bytes consumed after the [0] header must equal the length that header declared. For
        // example, a header length of 3 requires the inner Version to use exactly 3 bytes. The
        // check is skipped when elemLen.value is -9999.
        int declen = buffer.getByteCount () - offset;
        if (declen != elemLen.value && elemLen.value != -9999) {
          throw new Asn1InvalidLengthException ();
        }
      }
    }
    
    // Universal primitive tag 2, the BER INTEGER tag.
    if (_context.matchElemTag ((short)0, (short)0, 2, elemLen, false)) {
      buffer.getContext().eventDispatcher.startElement ("serialNumber", -1);
      serialNumber = new CertificateSerialNumber ();
      serialNumber.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("serialNumber", -1);
    }
    else {
      throw new Asn1MissingRequiredException (buffer, "serialNumber");
    }
    
    // Universal constructed tag 16, SEQUENCE. signature, issuer, validity, subject and
    // subjectPublicKeyInfo all match this same tag, so only their position tells them apart and
    // they must arrive in this order.
    if (_context.matchElemTag ((short)0, (short)0x20, 16, elemLen, false)) {
      buffer.getContext().eventDispatcher.startElement ("signature", -1);
      signature = new AlgorithmIdentifier ();
      signature.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("signature", -1);
    }
    else {
      throw new Asn1MissingRequiredException (buffer, "signature");
    }
    
    if (_context.matchElemTag ((short)0, (short)0x20, 16, elemLen, false)) {
      buffer.getContext().eventDispatcher.startElement ("issuer", -1);
      issuer = new Name ();
      issuer.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("issuer", -1);
    }
    else {
      throw new Asn1MissingRequiredException (buffer, "issuer");
    }
    
    if (_context.matchElemTag ((short)0, (short)0x20, 16, elemLen, false)) {
      buffer.getContext().eventDispatcher.startElement ("validity", -1);
      validity = new Validity ();
      validity.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("validity", -1);
    }
    else {
      throw new Asn1MissingRequiredException (buffer, "validity");
    }
    
    if (_context.matchElemTag ((short)0, (short)0x20, 16, elemLen, false)) {
      buffer.getContext().eventDispatcher.startElement ("subject", -1);
      subject = new Name ();
      subject.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("subject", -1);
    }
    else {
      throw new Asn1MissingRequiredException (buffer, "subject");
    }
    
    if (_context.matchElemTag ((short)0, (short)0x20, 16, elemLen, false)) {
      buffer.getContext().eventDispatcher.startElement ("subjectPublicKeyInfo", -1);
      subjectPublicKeyInfo = new SubjectPublicKeyInfo ();
      subjectPublicKeyInfo.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("subjectPublicKeyInfo", -1);
    }
    else {
      throw new Asn1MissingRequiredException (buffer, "subjectPublicKeyInfo");
    }
    
    // Context primitive tag [1]. The value is decoded with explicit false, so the [1] tag replaces
    // the UniqueIdentifier's own tag instead of wrapping it.
    if (_context.matchElemTag ((short)0x80, (short)0, 1, elemLen, true)) {
      int offset = buffer.getByteCount ();
      buffer.getContext().eventDispatcher.startElement ("issuerUniqueID", -1);
      issuerUniqueID = new UniqueIdentifier ();
      issuerUniqueID.decode (buffer, false, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("issuerUniqueID", -1);
      {
        int declen = buffer.getByteCount () - offset;
        if (declen != elemLen.value && elemLen.value != -9999) {
          throw new Asn1InvalidLengthException ();
        }
      }
    }
    
    // Same implicit tagging as issuerUniqueID, under context tag [2].
    if (_context.matchElemTag ((short)0x80, (short)0, 2, elemLen, true)) {
      int offset = buffer.getByteCount ();
      buffer.getContext().eventDispatcher.startElement ("subjectUniqueID", -1);
      subjectUniqueID = new UniqueIdentifier ();
      subjectUniqueID.decode (buffer, false, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("subjectUniqueID", -1);
      {
        int declen = buffer.getByteCount () - offset;
        if (declen != elemLen.value && elemLen.value != -9999) {
          throw new Asn1InvalidLengthException ();
        }
      }
    }
    
    // Context constructed tag [3] wraps a complete Extensions encoding, which is decoded with its
    // own tag.
    if (_context.matchElemTag ((short)0x80, (short)0x20, 3, elemLen, true)) {
      int offset = buffer.getByteCount ();
      buffer.getContext().eventDispatcher.startElement ("extensions", -1);
      extensions = new Extensions ();
      extensions.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement ("extensions", -1);
      {
        int declen = buffer.getByteCount () - offset;
        if (declen != elemLen.value && elemLen.value != -9999) {
          throw new Asn1InvalidLengthException ();
        }
      }
    }
    
    // If bytes remain and the next tag is one this sequence handles, an element came out of order
    // or was repeated. Any other tag is left unread and decode returns normally.
    if (!_context.expired ()) {
      Asn1Tag _tag = buffer.peekTag ();
      if (_tag.equals ((short)0x80, (short)0x20, 0) ||
        _tag.equals ((short)0, (short)0, 2) ||
        _tag.equals ((short)0, (short)0x20, 16) ||
        _tag.equals ((short)0x80, (short)0, 1) ||
        _tag.equals ((short)0x80, (short)0, 2) ||
        _tag.equals ((short)0x80, (short)0x20, 3)) {
        throw new Asn1SeqOrderException ();
      }
    }
  }
  
  /**
   * Returns the total number of bytes written. Fields go from last to first, and each tag and
   * length is written after the content it covers, which suits a buffer filled from the end toward
   * the front. With explicit false, the caller writes the SEQUENCE header.
   */
  public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
    throws Asn1Exception {
    
    int _aal = 0;

    // Example: for a 20-byte Extensions encoding, the [3] header adds one tag byte and one length
    // byte (a BER length under 128 takes one byte), so len becomes 22.
    if (extensions != null) {
      int len;
      buffer.getContext().eventDispatcher.startElement ("extensions", -1);
      len = extensions.encode (buffer, true);
      len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 3, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("extensions", -1);
    }
    
    if (subjectUniqueID != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("subjectUniqueID", -1);
      // Encoded with explicit false to match decode; the [2] tag written next takes the place of
      // the type's own tag.
      len = subjectUniqueID.encode (buffer, false);
      len += buffer.encodeTagAndLength ((short)0x80, (short)0, 2, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("subjectUniqueID", -1);
    }
    
    if (issuerUniqueID != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("issuerUniqueID", -1);
      len = issuerUniqueID.encode (buffer, false);
      len += buffer.encodeTagAndLength ((short)0x80, (short)0, 1, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("issuerUniqueID", -1);
    }
    
    // Required fields are written with their own universal tags and no context wrapper. A null one
    // ends encode with an exception.
    if (subjectPublicKeyInfo != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("subjectPublicKeyInfo", -1);
      len = subjectPublicKeyInfo.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("subjectPublicKeyInfo", -1);      
    }
    else {
      throw new Asn1MissingRequiredException ("subjectPublicKeyInfo");
    }
    
    if (subject != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("subject", -1);      
      len = subject.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("subject", -1);      
    }
    else {
      throw new Asn1MissingRequiredException ("subject");
    }
    
    if (validity != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("validity", -1);      
      len = validity.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("validity", -1);      
    }
    else {
      throw new Asn1MissingRequiredException ("validity");
    }
    
    if (issuer != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("issuer", -1);      
      len = issuer.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("issuer", -1);      
    }
    else {
      throw new Asn1MissingRequiredException ("issuer");
    }
    
    if (signature != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("signature", -1);      
      len = signature.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("signature", -1);      
    }
    else {
      throw new Asn1MissingRequiredException ("signature");
    }
    
    if (serialNumber != null) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("serialNumber", -1);      
      len = serialNumber.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("serialNumber", -1);      
    }
    else {
      throw new Asn1MissingRequiredException ("serialNumber");
    }
    
    // "version" defaults to 0 and is only encoded, with an explicit tag, when it differs
    if ((version != null) && !version.equals (0L)) {
      
      int len;
      buffer.getContext().eventDispatcher.startElement ("version", -1);      
      len = version.encode (buffer, true);
      // The [0] header's length covers the complete Version encoding, tag included, so decode can
      // check it against the bytes it consumed.
      len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 0, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement ("version", -1);      
    }
    
    if (explicit) {
      // The SEQUENCE length is _aal, the sum of all element encodings, each with its own header;
      // the outer header's size is then added to the returned total.
      _aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
    }
    
    return _aal;
  }
}
