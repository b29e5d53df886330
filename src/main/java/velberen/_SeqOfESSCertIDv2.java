/*
 * Holds the SEQUENCE OF ESSCertIDv2 values as an array that decode fills from a BER buffer and
 * encode writes back in order. Each ESSCertIDv2 reads and writes its own tag, so this class
 * handles only the outer SEQUENCE tag and length and the loop over elements.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1SeqOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.LinkedList;

/**
 * ASN.1 type '_SeqOfESSCertIDv2'
 * <pre>
 * SEQUENCE OF ESSCertIDv2 (SigningCertificateV2.certs, RFC 5035)
 * </pre>
 */
public class _SeqOfESSCertIDv2 extends Asn1SeqOf {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "SEQUENCE OF";
	}

	public ESSCertIDv2[] elements;

	public _SeqOfESSCertIDv2() {
		super();
		elements = null;
	}

	public _SeqOfESSCertIDv2(int numRecords) {
		super();
		elements = new ESSCertIDv2[numRecords];
	}

	public _SeqOfESSCertIDv2(ESSCertIDv2[] elements_) {
		super();
		// Keeps the caller's array itself, not a copy, so later changes the caller makes to it
		// show up here.
		elements = elements_;
	}

	public Asn1Type[] getElementValues() {
		// The ESSCertIDv2[] is returned as Asn1Type[]; storing any other Asn1Type into it throws
		// ArrayStoreException.
		return elements;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		int llen = implicitLength;
		if (explicit) {
			llen = matchTag(buffer, Asn1Tag.SEQUENCE);
		}

		LinkedList<ESSCertIDv2> llist = new LinkedList<ESSCertIDv2>();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		int elemLen = 0;
		int i = 0;

		while (!_context.expired()) {
			buffer.getContext().eventDispatcher.startElement("elements", i++);
			ESSCertIDv2 element = new ESSCertIDv2();
			element.decode(buffer, true, elemLen);
			buffer.getContext().eventDispatcher.endElement("elements", i);
			llist.add(element);
		}

		// Content with no elements yields a zero-length array rather than null.
		elements = new ESSCertIDv2[llist.size()];
		llist.toArray(elements);
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;

		// SEQUENCE OF keeps its order: encode the last element first
		for (int i = elements.length - 1; i >= 0; i--) {
			buffer.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
			int len = elements[i].encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
		}

		if (explicit) {
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
		// With explicit false, only the content bytes are counted and the caller writes the tag.
		return _aal;
	}
}
