/*
 * Holds the SEQUENCE OF PolicyInformation values as an array. decode reads the array from a BER
 * buffer and encode writes it back in the same order, with each PolicyInformation handling its own
 * tag.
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
 * ASN.1 type '_SeqOfPolicyInformation'
 * <pre>
 * SEQUENCE OF PolicyInformation (SigningCertificate[V2].policies)
 * </pre>
 */
public class _SeqOfPolicyInformation extends Asn1SeqOf {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "SEQUENCE OF";
	}

	public PolicyInformation[] elements;

	public _SeqOfPolicyInformation() {
		super();
		elements = null;
	}

	public _SeqOfPolicyInformation(int numRecords) {
		super();
		// The slots start null, and each must be set before encode, which calls encode on every
		// slot.
		elements = new PolicyInformation[numRecords];
	}

	public _SeqOfPolicyInformation(PolicyInformation[] elements_) {
		super();
		elements = elements_;
	}

	public Asn1Type[] getElementValues() {
		return elements;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		int llen = implicitLength;
		if (explicit) {
			// Only an explicit call reads the SEQUENCE tag here; implicitLength is then replaced
			// by the length that matchTag returns.
			llen = matchTag(buffer, Asn1Tag.SEQUENCE);
		}

		LinkedList<PolicyInformation> llist = new LinkedList<PolicyInformation>();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		int elemLen = 0;
		int i = 0;

		while (!_context.expired()) {
			buffer.getContext().eventDispatcher.startElement("elements", i++);
			PolicyInformation element = new PolicyInformation();
			// Passing true makes each PolicyInformation match its own tag, so the 0 in elemLen
			// needs no real length.
			element.decode(buffer, true, elemLen);
			buffer.getContext().eventDispatcher.endElement("elements", i);
			llist.add(element);
		}

		// Any earlier elements array is replaced, not appended to.
		elements = new PolicyInformation[llist.size()];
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
			// This is written after the contents because the total _aal is needed for the length.
			// For example, 200 content bytes need the long-form length 0x81 0xC8, so the tag and
			// length add 3 bytes and the method returns 203.
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
		return _aal;
	}
}
