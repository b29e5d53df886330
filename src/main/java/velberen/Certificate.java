/*
 * Converts a three-element ASN.1 SEQUENCE of a TBSCertificate, an AlgorithmIdentifier and a BIT
 * STRING signature to and from BER, with all three required. decode matches them in order by
 * universal tags, SEQUENCE twice and then BIT STRING, and throws a missing-required error on the
 * first one absent. encode throws likewise for a null field, and the accessors expose the three
 * fields by positions 0 to 2.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

  public class Certificate extends Asn1Seq {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() { return "Certificate"; }

  


    /**
     * These three fields must all be non-null for encode to succeed, and a successful decode
     * always sets all three.
     */
    public TBSCertificate tbsCertificate;
    public AlgorithmIdentifier signatureAlgorithm;
    public Asn1BitString signature;

    /**
     * Class constructor.
     */
    public Certificate() {
      init();
    }

    /**
     * Class constructor requiring all fields.
     */
    public Certificate(
        TBSCertificate tbsCertificate_,
        AlgorithmIdentifier signatureAlgorithm_,
        Asn1BitString signature_) {
      tbsCertificate = tbsCertificate_;
      signatureAlgorithm = signatureAlgorithm_;
      signature = signature_;
    }

    /**
     * Initialize class fields.
     */
    public void init() {
      tbsCertificate = null;
      signatureAlgorithm = null;
      signature = null;
    }

    public int getElementCount() {
      return 3;
    }

    public Object getElementValue(int elemNo) {
      switch (elemNo) {
        case 0:
          return tbsCertificate;
        case 1:
          return signatureAlgorithm;
        case 2:
          return signature;
      }
      return null;
    }

    public String getElementName(int elemNo) {
      switch (elemNo) {
        case 0:
          return "tbsCertificate";
        case 1:
          return "signatureAlgorithm";
        case 2:
          return "signature";
      }
      return null;
    }

    public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitLen)
        throws Asn1Exception, IOException {
      // With explicit set, the SEQUENCE tag is read here. Otherwise implicitLen gives the content
      // length.
      int llen = explicit ? matchTag(buf, Asn1Tag.SEQUENCE) : implicitLen;
      init();
      Asn1BerDecodeContext dcontext = new Asn1BerDecodeContext(buf, llen);
      IntHolder declen = new IntHolder();
      // Class 0x0 is universal and 0x20 is constructed, so tag 16 is a constructed SEQUENCE. The
      // first two elements share this tag, so only their position tells them apart.
      if (dcontext.matchElemTag((short) 0x0, (short) 0x20, 16, declen, false)) {
        buf.getContext().eventDispatcher.startElement("tbsCertificate", -1);
        tbsCertificate = new TBSCertificate();
        tbsCertificate.decode(buf, true, declen.value);
        buf.getContext().eventDispatcher.endElement("tbsCertificate", -1);
      }
      else 
        throw new Asn1MissingRequiredException(buf, "tbsCertificate");
      if (dcontext.matchElemTag((short) 0x0, (short) 0x20, 16, declen, false)) {
        buf.getContext().eventDispatcher.startElement("signatureAlgorithm", -1);
        signatureAlgorithm = new AlgorithmIdentifier();
        signatureAlgorithm.decode(buf, true, declen.value);
        buf.getContext().eventDispatcher.endElement("signatureAlgorithm", -1);
      }
      else 
        throw new Asn1MissingRequiredException(buf, "signatureAlgorithm");
      // Universal tag 3 with the primitive flag is a BIT STRING.
      if (dcontext.matchElemTag((short) 0x0, (short) 0x0, 3, declen, false)) {
        buf.getContext().eventDispatcher.startElement("signature", -1);
        signature = new Asn1BitString();
        signature.decode(buf, true, declen.value);
        buf.getContext().eventDispatcher.endElement("signature", -1);
      }
      else 
        throw new Asn1MissingRequiredException(buf, "signature");
      // A SEQUENCE or BIT STRING tag still left in the content after the signature means an extra
      // or misplaced element, and a sequence-order error is thrown.
      if (!dcontext.expired()) {
        Asn1Tag thisTag = buf.peekTag();
        if (thisTag.equals((short) 0x0, (short) 0x20, 16) || thisTag.equals((short) 0x0, (short) 0x0, 3)) 
          throw new Asn1SeqOrderException();
      }
    }

    /**
     * Elements are written from last to first, each with its own tag because explicit is true,
     * since the buffer fills from the back. A null field throws only after the elements later in
     * the sequence have already been written to the buffer.
     */
    public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
        throws Asn1Exception {
      int totlen = 0;
      int seqlen;
      if (signature != null) {
        buf.getContext().eventDispatcher.startElement("signature", -1);
        seqlen = signature.encode(buf, true);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("signature", -1);
      }
      else 
        throw new Asn1MissingRequiredException("signature");
      if (signatureAlgorithm != null) {
        buf.getContext().eventDispatcher.startElement("signatureAlgorithm", -1);
        seqlen = signatureAlgorithm.encode(buf, true);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("signatureAlgorithm", -1);
      }
      else 
        throw new Asn1MissingRequiredException("signatureAlgorithm");
      if (tbsCertificate != null) {
        buf.getContext().eventDispatcher.startElement("tbsCertificate", -1);
        seqlen = tbsCertificate.encode(buf, true);
        totlen += seqlen;
        buf.getContext().eventDispatcher.endElement("tbsCertificate", -1);
      }
      else 
        throw new Asn1MissingRequiredException("tbsCertificate");
      // The outer header is added only when explicit is set. The return value counts every byte
      // written.
      if (explicit)
        totlen += buf.encodeTagAndLength(Asn1Tag.SEQUENCE, totlen);
      return totlen;
    }
  }
