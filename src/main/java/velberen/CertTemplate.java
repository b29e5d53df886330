/*
 * Converts a ten-field ASN.1 SEQUENCE to and from BER. Every field is optional and carries its own
 * context-specific tag, [0] to [9]. The public fields hold the values: decode clears them with
 * init and then fills each field whose tag appears, and encode writes each non-null field and
 * skips the null ones. getElementCount, getElementValue and getElementName expose the same ten
 * fields by positions 0 to 9, which match the tag numbers, so generic code can walk the structure
 * by index. In both directions, each field is wrapped in start and end events sent to the buffer
 * context's event dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

  public class CertTemplate extends Asn1Seq {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() { return "CertTemplate"; }

  


    /**
     * A null field means the element is absent. The declaration order here sets both the accessor
     * positions 0 to 9 and the tag numbers [0] to [9] used by decode and encode.
     */
    public Version version;
    public Asn1Integer serialNumber;
    public AlgorithmIdentifier signingAlg;
    public Name issuer;
    public OptionalValidity validity;
    public Name subject;
    public SubjectPublicKeyInfo publicKey;
    public UniqueIdentifier issuerUID;
    public UniqueIdentifier subjectUID;
    public Extensions extensions;

    /**
     * Class constructor.
     */
    public CertTemplate() {
      // With every field null, a fresh instance holds no elements, and encode writes only the
      // outer header, when explicit, around empty content.
      init();
    }

    /**
     * Class constructor requiring all fields.
     */
    public CertTemplate(
        Version version_,
        Asn1Integer serialNumber_,
        AlgorithmIdentifier signingAlg_,
        Name issuer_,
        OptionalValidity validity_,
        Name subject_,
        SubjectPublicKeyInfo publicKey_,
        UniqueIdentifier issuerUID_,
        UniqueIdentifier subjectUID_,
        Extensions extensions_) {
      // References are stored as given, and any argument may be null to leave that element absent.
      version = version_;
      serialNumber = serialNumber_;
      signingAlg = signingAlg_;
      issuer = issuer_;
      validity = validity_;
      subject = subject_;
      publicKey = publicKey_;
      issuerUID = issuerUID_;
      subjectUID = subjectUID_;
      extensions = extensions_;
    }

    /**
     * Class constructor taking primitive values for version and serialNumber.
     */
    public CertTemplate(
        long version_,
        long serialNumber_,
        AlgorithmIdentifier signingAlg_,
        Name issuer_,
        OptionalValidity validity_,
        Name subject_,
        SubjectPublicKeyInfo publicKey_,
        UniqueIdentifier issuerUID_,
        UniqueIdentifier subjectUID_,
        Extensions extensions_) {
      // The two long values are wrapped in new objects, so version and serialNumber are never null
      // after this constructor, while the other arguments are stored as given.
      version = new Version(version_);
      serialNumber = new Asn1Integer(serialNumber_);
      signingAlg = signingAlg_;
      issuer = issuer_;
      validity = validity_;
      subject = subject_;
      publicKey = publicKey_;
      issuerUID = issuerUID_;
      subjectUID = subjectUID_;
      extensions = extensions_;
    }

    /**
     * Initialize class fields.
     */
    public void init() {
      // decode calls this first, so values left from an earlier decode into the same object do not
      // survive when the new input omits them.
      version = null;
      serialNumber = null;
      signingAlg = null;
      issuer = null;
      validity = null;
      subject = null;
      publicKey = null;
      issuerUID = null;
      subjectUID = null;
      extensions = null;
    }

    public int getElementCount() {
      // The fixed count of 10 must stay in step with the switch cases in getElementValue and
      // getElementName.
      return 10;
    }

    public Object getElementValue(int elemNo) {
      switch (elemNo) {
        case 0:
          return version;
        case 1:
          return serialNumber;
        case 2:
          return signingAlg;
        case 3:
          return issuer;
        case 4:
          return validity;
        case 5:
          return subject;
        case 6:
          return publicKey;
        case 7:
          return issuerUID;
        case 8:
          return subjectUID;
        case 9:
          return extensions;
      }
      // An index outside 0 to 9 also gives null, so a caller cannot tell it apart from an absent
      // field at a valid index.
      return null;
    }

    public String getElementName(int elemNo) {
      switch (elemNo) {
        case 0:
          return "version";
        case 1:
          return "serialNumber";
        case 2:
          return "signingAlg";
        case 3:
          return "issuer";
        case 4:
          return "validity";
        case 5:
          return "subject";
        case 6:
          return "publicKey";
        case 7:
          return "issuerUID";
        case 8:
          return "subjectUID";
        case 9:
          return "extensions";
      }
      // Returns null for any index outside 0 to 9.
      return null;
    }

    public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitLen)
        throws Asn1Exception, IOException {
      // With explicit set, the universal SEQUENCE tag is read here and its length becomes the
      // content length. Otherwise the caller has already handled the tag and passes the content
      // length in implicitLen.
      int llen = explicit ? matchTag(buf, Asn1Tag.SEQUENCE) : implicitLen;
      init();
      // The context bounds matching to llen bytes of content, and expired later reports whether
      // that content has been fully used.
      Asn1BerDecodeContext dcontext = new Asn1BerDecodeContext(buf, llen);
      IntHolder declen = new IntHolder();
      // Class 0x80 is context-specific, 0x00 is primitive and 0 is the tag number. If the next tag
      // is not [0], version stays null and the next check tries [1]. Each check looks forward only
      // once, so fields may be skipped but must arrive in ascending tag order.
      if (dcontext.matchElemTag((short) 0x80, (short) 0x00, 0, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("version", -1);
        version = new Version();
        // The field is decoded with explicit false, so the version decoder reads only content and
        // takes its length from declen.value, the length read with the [0] tag.
        version.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("version", -1);
        int endPos = buf.getByteCount();
        // Bytes actually consumed are compared with the declared length. For example, declen.value
        // 3 with 2 bytes consumed throws. The check is skipped when declen.value is -9999.
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      if (dcontext.matchElemTag((short) 0x80, (short) 0x00, 1, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("serialNumber", -1);
        serialNumber = new Asn1Integer();
        serialNumber.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("serialNumber", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      // Flag 0x20 marks a constructed encoding, required here for [2] and for every later field
      // matched with it.
      if (dcontext.matchElemTag((short) 0x80, (short) 0x20, 2, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("signingAlg", -1);
        signingAlg = new AlgorithmIdentifier();
        signingAlg.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("signingAlg", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      if (dcontext.matchElemTag((short) 0x80, (short) 0x20, 3, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("issuer", -1);
        issuer = new Name();
        // Name is decoded with explicit true, so its own tag and length are read inside the [3]
        // wrapper. The consumed-byte count compared below includes that inner header.
        issuer.decode(buf, true, declen.value);
        buf.getContext().eventDispatcher.endElement("issuer", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      if (dcontext.matchElemTag((short) 0x80, (short) 0x20, 4, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("validity", -1);
        validity = new OptionalValidity();
        // validity, like signingAlg, publicKey and extensions, is decoded with explicit false, so
        // its content sits directly under the context tag.
        validity.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("validity", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      if (dcontext.matchElemTag((short) 0x80, (short) 0x20, 5, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("subject", -1);
        subject = new Name();
        subject.decode(buf, true, declen.value);
        buf.getContext().eventDispatcher.endElement("subject", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      if (dcontext.matchElemTag((short) 0x80, (short) 0x20, 6, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("publicKey", -1);
        publicKey = new SubjectPublicKeyInfo();
        publicKey.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("publicKey", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      // issuerUID and subjectUID are matched as primitive [7] and [8], unlike the constructed tags
      // used for [2] to [6] and [9].
      if (dcontext.matchElemTag((short) 0x80, (short) 0x00, 7, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("issuerUID", -1);
        issuerUID = new UniqueIdentifier();
        issuerUID.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("issuerUID", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      if (dcontext.matchElemTag((short) 0x80, (short) 0x00, 8, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("subjectUID", -1);
        subjectUID = new UniqueIdentifier();
        subjectUID.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("subjectUID", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      if (dcontext.matchElemTag((short) 0x80, (short) 0x20, 9, declen, true)) {
        int startPos = buf.getByteCount();
        buf.getContext().eventDispatcher.startElement("extensions", -1);
        extensions = new Extensions();
        extensions.decode(buf, false, declen.value);
        buf.getContext().eventDispatcher.endElement("extensions", -1);
        int endPos = buf.getByteCount();
        int totlen = endPos - startPos;
        if ((totlen != declen.value) && (declen.value != -9999))
          throw new Asn1InvalidLengthException();
      }
      // If content remains after the ten checks and the next tag is a constructed context tag [0]
      // to [9], a field came out of order, for example [6] before [5], and a sequence-order error
      // is thrown.
      if (!dcontext.expired()) {
        Asn1Tag thisTag = buf.peekTag();
        if (thisTag.equals((short) 0x80, (short) 0x20, 0) || thisTag.equals((short) 0x80, (short) 0x20, 1) || thisTag.equals((short) 0x80, (short) 0x20, 2) || thisTag.equals((short) 0x80, (short) 0x20, 3) || thisTag.equals((short) 0x80, (short) 0x20, 4) || thisTag.equals((short) 0x80, (short) 0x20, 5) || thisTag.equals((short) 0x80, (short) 0x20, 6) || thisTag.equals((short) 0x80, (short) 0x20, 7) || thisTag.equals((short) 0x80, (short) 0x20, 8) || thisTag.equals((short) 0x80, (short) 0x20, 9)) 
          throw new Asn1SeqOrderException();
      }
    }

    /**
     * Returns the number of bytes written, including the outer SEQUENCE header when explicit is
     * set.
     */
    public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
        throws Asn1Exception {
      int totlen = 0;
      int seqlen;
      // Each tag and length is written after its content, and fields go from [9] back to [0], so
      // the buffer is filled from the back and the finished bytes read in ascending tag order. For
      // example, a field with 5 content bytes adds 5 plus a 2-byte short-form tag and length, so 7
      // goes to totlen.
      if (extensions != null) {
        buf.getContext().eventDispatcher.startElement("extensions", -1);
        seqlen = extensions.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x20, (int) 9, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("extensions", -1);
      }
      if (subjectUID != null) {
        buf.getContext().eventDispatcher.startElement("subjectUID", -1);
        seqlen = subjectUID.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x00, (int) 8, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("subjectUID", -1);
      }
      if (issuerUID != null) {
        buf.getContext().eventDispatcher.startElement("issuerUID", -1);
        seqlen = issuerUID.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x00, (int) 7, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("issuerUID", -1);
      }
      if (publicKey != null) {
        buf.getContext().eventDispatcher.startElement("publicKey", -1);
        seqlen = publicKey.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x20, (int) 6, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("publicKey", -1);
      }
      if (subject != null) {
        buf.getContext().eventDispatcher.startElement("subject", -1);
        // subject is encoded with explicit true, matching decode, so Name writes its own tag
        // inside the [5] wrapper. issuer below does the same inside [3].
        seqlen = subject.encode(buf, true);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x20, (int) 5, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("subject", -1);
      }
      if (validity != null) {
        buf.getContext().eventDispatcher.startElement("validity", -1);
        // validity is encoded with explicit false, so only its content goes under [4], the mirror
        // of the implicit decode.
        seqlen = validity.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x20, (int) 4, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("validity", -1);
      }
      if (issuer != null) {
        buf.getContext().eventDispatcher.startElement("issuer", -1);
        seqlen = issuer.encode(buf, true);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x20, (int) 3, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("issuer", -1);
      }
      if (signingAlg != null) {
        buf.getContext().eventDispatcher.startElement("signingAlg", -1);
        seqlen = signingAlg.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x20, (int) 2, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("signingAlg", -1);
      }
      if (serialNumber != null) {
        buf.getContext().eventDispatcher.startElement("serialNumber", -1);
        seqlen = serialNumber.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x00, (int) 1, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("serialNumber", -1);
      }
      if (version != null) {
        buf.getContext().eventDispatcher.startElement("version", -1);
        seqlen = version.encode(buf, false);
        seqlen += buf.encodeTagAndLength((short) 0x80, (short) 0x00, (int) 0, seqlen);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("version", -1);
      }
      // The SEQUENCE header is added only when explicit is set. An implicit caller writes its own
      // tag using the returned content length.
      if (explicit)
        totlen += buf.encodeTagAndLength(Asn1Tag.SEQUENCE, totlen);
      return totlen;
    }
  }
