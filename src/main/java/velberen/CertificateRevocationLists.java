/*
 * A SET OF revocation lists, held in the public elements array. decode reads CertificateList
 * values until the set's length is used up. encode writes each element into its own DER buffer,
 * sorts the resulting byte strings and emits them in that order, then adds the SET header when
 * asked.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * ASN.1 type 'CertificateRevocationLists'
 */
public class CertificateRevocationLists extends com.objsys.asn1j.runtime.Asn1SetOf {
private static final long serialVersionUID = 0x37L;
    /**
     * Null after the no-argument constructor. encode needs this array and each of its entries to
     * be non-null.
     */
    public velberen.CertificateList[] elements;

    public String getAsn1TypeName() {
        return "CertificateRevocationLists";
    }

    public CertificateRevocationLists() {
        elements = null;
    }

    /**
     * Creates size null slots that the caller must fill before encoding.
     */
    public CertificateRevocationLists(int size) {
        elements = new velberen.CertificateList[size];
    }

    public CertificateRevocationLists(velberen.CertificateList[] value) {
        elements = value;
    }

    public Asn1Type[] getElementValues() {
        return elements;
    }

    /**
     * With explicit true, the SET tag is read and its length used; otherwise implLen is taken as
     * the content length.
     */
    public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implLen)
            throws Asn1Exception, java.io.IOException {
        int setLen = implLen;

        if (explicit) {
            setLen = matchTag(buf, Asn1Tag.SET);
        }

        // Elements collect in a list, since their count is only known once the set is used up.
        java.util.LinkedList v = new java.util.LinkedList();

        Asn1BerDecodeContext setBuf = new Asn1BerDecodeContext(buf, setLen);

        int elemLen = 0;
        int idx = 0;

        // Each element decodes with explicit=true and reads its own SEQUENCE header, so elemLen
        // stays 0. An empty set yields a zero-length array.
        while (setBuf.expired() == false) {
            buf.getContext().eventDispatcher.startElement("elements", idx++);
            velberen.CertificateList element = new velberen.CertificateList();
            element.decode(buf, true, elemLen);
            buf.getContext().eventDispatcher.endElement("elements", idx);
            v.add(element);
        }

        elements = new velberen.CertificateList[v.size()];
        v.toArray(elements);
    }

    public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
            throws Asn1Exception {
        int len = 0;

        Asn1BerEncodeBuffer temp = buf;

        Asn1DerEncodeBuffer encBuf = new Asn1DerEncodeBuffer();

        Asn1OctetString[] octets = new Asn1OctetString[elements.length];

        // Each element is encoded alone into encBuf, copied out as an octet string, and the buffer
        // is reset for the next one. len sums these sizes.
        for (int i = elements.length-1; i >= 0; i--) {
            buf = encBuf;
            buf.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
            len += elements[i].encode(buf, true);
            buf.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
            octets[i] = new Asn1OctetString(buf.getMsgCopy());
            buf.reset();
        }

        buf = temp;

        // Sorting puts the encodings in the order Asn1OctetString compares them, regardless of
        // their order in the array.
        java.util.Arrays.sort(octets);

        // Writing the last sorted entry first onto a back-filling buffer leaves the first sorted
        // entry first in the output; for example, sorted A, B, C are written C, B, A and read A,
        // B, C. false writes the raw bytes with no OCTET STRING header.
        for (int i = elements.length-1; i >= 0; i--)
            octets[i].encode(buf, false);

        // At this point len equals the total size of all element encodings.
        if (explicit) {
            len += buf.encodeTagAndLength(Asn1Tag.SET, len);
        }

        return len;
    }
}
