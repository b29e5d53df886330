/*
 * Holds an ASN.1 SET OF SigningCertificateV2 and converts it to and from BER bytes. decode reads
 * elements until the set's length is used up and stores them in the public elements array. encode
 * DER-encodes each element on its own, sorts those encodings and writes them into the caller's
 * buffer. It then adds the SET tag and length when explicit is true.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SetOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * velberen.SigningCertificateV2s
 */
public class SigningCertificateV2s extends Asn1SetOf {
private static final long serialVersionUID = 55L;

    /**
     * encode reads this array's length directly, so it must be non-null; an empty array gives an
     * empty set.
     */
    public SigningCertificateV2[] elements;

    public String getAsn1TypeName () { return "SigningCertificateV2s"; }

    public SigningCertificateV2s () { elements = null; }
    public SigningCertificateV2s (int numRecords)
                             { elements = new SigningCertificateV2[numRecords]; }
    public SigningCertificateV2s (SigningCertificateV2[] elements_) 
                             { elements = elements_; }

    public Asn1Type[] getElementValues () { return (elements); }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                     int implicitLength) throws Asn1Exception, IOException {

        int llen = explicit ? matchTag (buffer, Asn1Tag.SET) : implicitLength;
        LinkedList<SigningCertificateV2> llist = new LinkedList<SigningCertificateV2>();
        Asn1BerDecodeContext context = new Asn1BerDecodeContext (buffer, llen);
        int i;

        // The loop ends when the decode context has consumed exactly the length read above, so a
        // zero-length set yields an empty array rather than null.
        for (i = 0; !context.expired(); i++) {
            buffer.getContext().eventDispatcher.startElement ("elements", i);
            SigningCertificateV2 element = new SigningCertificateV2();
            element.decode (buffer, true, 0);
            buffer.getContext().eventDispatcher.endElement ("elements", i+1);
            llist.add (element);
        }

        elements = new SigningCertificateV2[llist.size()];
        llist.toArray (elements);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
														throws Asn1Exception {
        int encodedLength = 0;
        Asn1BerEncodeBuffer savedBuffer = buffer;
        Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer();
        Asn1OctetString[] elems = new Asn1OctetString[elements.length];
        int i;

        for (i = elements.length - 1; i >= 0; i--) {
            derBuffer.getContext().eventDispatcher.startElement ("elements[" + i + "]", -1);
            int len = elements[i].encode (derBuffer, true);
            encodedLength += len;
            derBuffer.getContext().eventDispatcher.endElement ("elements[" + i + "]", -1);
            // Each element has the scratch buffer to itself, so its complete encoding can be
            // copied out and compared with the others; the buffer is then reset for the next
            // element.
            elems[i] = new Asn1OctetString (derBuffer.getMsgCopy());
            derBuffer.reset();
        }

        buffer = savedBuffer;
        // DER orders the members of a SET OF by their encodings, and sorting the wrapped byte
        // strings gives that order.
        Arrays.sort (elems);

        // The buffer fills from the end, so writing the sorted encodings from last to first leaves
        // them in ascending order in the output; false writes the bytes without an octet-string
        // tag.
        for (i = elements.length - 1; i >= 0; i--) {
            elems[i].encode (buffer, false);
        }

        if (explicit) {
            encodedLength += buffer.encodeTagAndLength (Asn1Tag.SET, encodedLength);
        }

        return encodedLength;
    }

}
