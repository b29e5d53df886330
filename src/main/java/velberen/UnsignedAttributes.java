/*
 * Holds a non-empty set of attributes and converts it to and from a SET OF. decode reads elements
 * until the content length is used up and rejects an empty result. encode first encodes every
 * attribute into its own DER buffer and sorts the resulting byte strings. It then copies the
 * sorted strings into the caller's buffer, so the set comes out in DER order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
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
 * ASN.1 type 'UnsignedAttributes' (RFC 5652)
 * <pre>
 * UnsignedAttributes ::= SET SIZE (1..MAX) OF Attribute
 * </pre>
 * Each Attribute { attrType, attrValues SET OF AttributeValue } is held, as in
 * SignedAttributes, as an AttributeTypeAndValue: <code>value.value</code> is the
 * whole encoding of the SET OF values, whatever their type.
 */
public class UnsignedAttributes extends Asn1SetOf {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "UnsignedAttributes";
	}

	public AttributeTypeAndValue[] elements;

	public UnsignedAttributes() {
		super();
		elements = null;
	}

	public UnsignedAttributes(int numRecords) {
		super();
		elements = new AttributeTypeAndValue[numRecords];
	}

	public UnsignedAttributes(AttributeTypeAndValue[] elements_) {
		super();
		elements = elements_;
	}

	public Asn1Type[] getElementValues() {
		return elements;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		// With explicit false, the caller has already read the tag and passes in the content
		// length.
		int llen = implicitLength;
		if (explicit) {
			llen = matchTag(buffer, Asn1Tag.SET);
		}

		LinkedList<AttributeTypeAndValue> llist = new LinkedList<AttributeTypeAndValue>();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		int elemLen = 0;
		int i = 0;

		while (!_context.expired()) {
			buffer.getContext().eventDispatcher.startElement("elements", i++);
			AttributeTypeAndValue element = new AttributeTypeAndValue();
			element.decode(buffer, true, elemLen);
			buffer.getContext().eventDispatcher.endElement("elements", i);
			llist.add(element);
		}

		elements = new AttributeTypeAndValue[llist.size()];
		llist.toArray(elements);

		// An empty SET, 31 00, is rejected here under SIZE (1..MAX).
		if (elements.length < 1) {
			throw new Asn1ConsVioException("elements.length", elements.length);
		}
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;

		if (elements.length < 1) {
			throw new Asn1ConsVioException("elements.length", elements.length);
		}

		Asn1BerEncodeBuffer savedBuffer = buffer;
		Asn1DerEncodeBuffer buffer1 = new Asn1DerEncodeBuffer();
		Asn1OctetString[] elems = new Asn1OctetString[elements.length];

		// Encode every element on its own
		for (int i = elements.length - 1; i >= 0; i--) {
			buffer1.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
			int len = elements[i].encode(buffer1, true);
			// The total adds each attribute's length. Sorting only reorders those bytes, so the
			// sum stays the content length for the SET header.
			_aal += len;
			buffer1.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
			// getMsgCopy takes the bytes of this one attribute, and reset empties the scratch
			// buffer. As a result, each entry of elems holds exactly one complete encoding.
			elems[i] = new Asn1OctetString(buffer1.getMsgCopy());
			buffer1.reset();
		}

		// DER requires the SET OF elements in the order of their encodings
		buffer = savedBuffer;
		Arrays.sort(elems);

		for (int i = elements.length - 1; i >= 0; i--) {
			// Explicit false copies the raw bytes with no OCTET STRING header. Writing from the
			// last entry to the first into the back-filled buffer leaves the lowest-sorting
			// encoding first.
			elems[i].encode(buffer, false);
		}

		if (explicit) {
			_aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
		}
		return _aal;
	}
}
