/*
 * Holds a signed revocation list in three parts: the to-be-signed body, the signature algorithm
 * and the signature bits. It converts them to and from a BER SEQUENCE. decode reads the three
 * parts in order, each required. encode writes them in reverse order onto a buffer that fills from
 * the end, adding the SEQUENCE header last. getElementCount, getElementValue and getElementName
 * expose the fields by index 0 to 2, in wire order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;

/**
 * ASN.1 type 'CertificateList'
 */
public class CertificateList extends com.objsys.asn1j.runtime.Asn1Seq {
private static final long serialVersionUID = 0x37L;
/**
 * The three public fields may be set directly, and any of them may be null; encode throws
 * Asn1MissingRequiredException for the first null it meets.
 */
public TBSCertList tbsCertList;
public AlgorithmIdentifier signatureAlgorithm;
public com.objsys.asn1j.runtime.Asn1BitString signature;

    public String getAsn1TypeName() {
        return "CertificateList";
    }

    public CertificateList() {
        init();
    }

    /**
     * Stores the three references as given without checks, so a null only surfaces when encode
     * runs.
     */
    public CertificateList(
        TBSCertList tbsCertList_value,
        AlgorithmIdentifier signatureAlgorithm_value,
        com.objsys.asn1j.runtime.Asn1BitString signature_value) {
        tbsCertList = tbsCertList_value;
        signatureAlgorithm = signatureAlgorithm_value;
        signature = signature_value;
    }

    public void init() {
        tbsCertList = null;
        signatureAlgorithm = null;
        signature = null;
    }

    public int getElementCount() {
        return 3;
    }

    /**
     * Indexes outside 0 to 2 return null, and getElementName below does the same.
     */
    public Object getElementValue(int which) {
        Object value;

        switch (which) {

        case 0:
            value = tbsCertList;
            break;

        case 1:
            value = signatureAlgorithm;
            break;

        case 2:
            value = signature;
            break;

        default:
            value = null;
        }

        return value;
    }

    public String getElementName(int which) {
        String name;

        switch (which) {

        case 0:
            name = "tbsCertList";
            break;

        case 1:
            name = "signatureAlgorithm";
            break;

        case 2:
            name = "signature";
            break;

        default:
            name = null;
        }

        return name;
    }

    /**
     * With explicit false, implLen must already be the SEQUENCE content length. With explicit
     * true, it is ignored and the length comes from the SEQUENCE tag matched here.
     */
    public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implLen)
            throws Asn1Exception, java.io.IOException {
        int seqLen = implLen;

        if (explicit) {
            seqLen = matchTag(buf, Asn1Tag.SEQUENCE);
        }

        // Clearing the fields first means a decode that throws partway leaves nulls, not values
        // from an earlier decode, in the fields it did not reach.
        init();
        // seqBuf limits matching to seqLen bytes, so expired() below reports the end of this
        // SEQUENCE.
        Asn1BerDecodeContext seqBuf = new Asn1BerDecodeContext(buf, seqLen);

        com.objsys.asn1j.runtime.IntHolder elemLen = new com.objsys.asn1j.runtime.IntHolder();
        // The tags must appear in this order: SEQUENCE, SEQUENCE, then primitive BIT STRING
        // (universal 3). A missing or misplaced one throws Asn1MissingRequiredException naming
        // that field.
        if (seqBuf.matchElemTag((short)0, (short)32, 16, elemLen, false)) {
            buf.getContext().eventDispatcher.startElement("tbsCertList", -1);
            tbsCertList = new TBSCertList();
            tbsCertList.decode(buf, true, elemLen.value);
            buf.getContext().eventDispatcher.endElement("tbsCertList", -1);
        }
        else
            throw new Asn1MissingRequiredException(buf, "tbsCertList");

        if (seqBuf.matchElemTag((short)0, (short)32, 16, elemLen, false)) {
            buf.getContext().eventDispatcher.startElement("signatureAlgorithm", -1);
            signatureAlgorithm = new AlgorithmIdentifier();
            signatureAlgorithm.decode(buf, true, elemLen.value);
            buf.getContext().eventDispatcher.endElement("signatureAlgorithm", -1);
        }
        else
            throw new Asn1MissingRequiredException(buf, "signatureAlgorithm");

        if (seqBuf.matchElemTag((short)0, (short)0, 3, elemLen, false)) {
            buf.getContext().eventDispatcher.startElement("signature", -1);
            signature = new com.objsys.asn1j.runtime.Asn1BitString();
            signature.decode(buf, true, elemLen.value);
            buf.getContext().eventDispatcher.endElement("signature", -1);
        }
        else
            throw new Asn1MissingRequiredException(buf, "signature");

        // Bytes left after the three elements are tolerated unless the next tag is a SEQUENCE or a
        // BIT STRING, which throws Asn1SeqOrderException. Any other tag is left unread.
        if (seqBuf.expired() == false) {
            Asn1Tag tmpTag = buf.peekTag();

            if (tmpTag.equals((short)0, (short)32, 16) ||
                tmpTag.equals((short)0, (short)0, 3))
                throw new Asn1SeqOrderException();
        }
    }

    /**
     * Returns the bytes written, which include the SEQUENCE header only when explicit is true.
     */
    public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
            throws Asn1Exception {
        int sublen, len = 0;

        // signature is written first because the buffer fills from the back, so it ends up last in
        // the output.
        if (signature != null) {
            buf.getContext().eventDispatcher.startElement("signature", -1);
            sublen = signature.encode(buf, true);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("signature", -1);
        }
        else
            throw new Asn1MissingRequiredException("signature");

        if (signatureAlgorithm != null) {
            buf.getContext().eventDispatcher.startElement("signatureAlgorithm", -1);
            sublen = signatureAlgorithm.encode(buf, true);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("signatureAlgorithm", -1);
        }
        else
            throw new Asn1MissingRequiredException("signatureAlgorithm");

        if (tbsCertList != null) {
            buf.getContext().eventDispatcher.startElement("tbsCertList", -1);
            sublen = tbsCertList.encode(buf, true);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("tbsCertList", -1);
        }
        else
            throw new Asn1MissingRequiredException("tbsCertList");

        // The header is written after the content because its length field needs len, the sum of
        // the three element encodings.
        if (explicit) {
            len += buf.encodeTagAndLength(Asn1Tag.SEQUENCE, len);
        }

        return len;
    }
}
