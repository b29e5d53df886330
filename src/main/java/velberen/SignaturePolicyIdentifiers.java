/*
 * Holds an ASN.1 SET OF signature policy identifiers in the public elements array. decode reads
 * choices until the SET's content length is used up. encode DER-encodes each element on its own,
 * sorts those encodings, and writes them to the caller's buffer, followed by an optional SET tag.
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

public class SignaturePolicyIdentifiers extends Asn1SetOf {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "SignaturePolicyIdentifiers";
	}

	/**
	 * Must be non-null before encode; decode replaces it with a new array.
	 */
	public SignaturePolicyIdentifier[] elements;

	public SignaturePolicyIdentifiers () {
		elements = null;
	}

	public SignaturePolicyIdentifiers (int numRecords) {
		elements = new SignaturePolicyIdentifier[numRecords];
	}

	public SignaturePolicyIdentifiers (SignaturePolicyIdentifier[] elements_) {
		elements = elements_;
	}

	public Asn1Type[] getElementValues () {
		return elements;
	}

	public void decode(Asn1BerDecodeBuffer _b, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		int llen = implicitLength;

		if (explicit) {
			llen = matchTag (_b, Asn1Tag.SET);
		}

		LinkedList<SignaturePolicyIdentifier> llist = new LinkedList<SignaturePolicyIdentifier>();

		// The context tracks the SET's content length so the loop ends there; an empty SET yields
		// a zero-length array.
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(_b,llen);
		int _elemLen = 0;
		int i = 0;
		while (!context.expired()) {
			_b.getContext().eventDispatcher.startElement("elements",i++);
			SignaturePolicyIdentifier elemv = new SignaturePolicyIdentifier();
			// The length of 0 is not used, since the choice's decode reads each element's length
			// from its own tag.
			elemv.decode(_b, true, _elemLen);
			_b.getContext().eventDispatcher.endElement("elements",i);
			llist.add (elemv);
		}
		elements = new SignaturePolicyIdentifier[llist.size()];
		llist.toArray(elements);
	}

	public int encode(Asn1BerEncodeBuffer _b, boolean explicit) throws Asn1Exception {

		int _aal = 0;

		Asn1BerEncodeBuffer savedBuffer = _b;

		Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer();

		Asn1OctetString[] elems = new Asn1OctetString[elements.length];

		for (int i = elements.length-1; i >= 0; i--) {
			int len;
			derBuffer.getContext().eventDispatcher.startElement("elements["+i+"]",-1);
			len = elements[i].encode(derBuffer,true);
			_aal += len;
			derBuffer.getContext().eventDispatcher.endElement("elements["+i+"]",-1);
			// Copying out and resetting keeps each element's encoding separate for sorting.
			elems[i] = new Asn1OctetString(derBuffer.getMsgCopy());
			derBuffer.reset();
		}

		_b = savedBuffer;

		// Orders the members by their encodings, as DER requires for SET OF.
		Arrays.sort(elems);

		// Written last to first because the encode buffer grows from its end backwards, so the
		// smallest encoding ends up first.
		for (int i = elements.length-1; i >= 0; i--) {
			elems[i].encode(_b, false);
		}

		if (explicit)  { // Encode the tag & length
			// _aal so far counts only the element encodings; the SET tag and length bytes are
			// added to it.
			_aal += _b.encodeTagAndLength (Asn1Tag.SET, _aal);
		}

		return _aal;

	} // encode()

}  // CLASS END
