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
 * SET OF
 *
 */
public class _SetOfAttributeTypeAndValue extends Asn1SetOf {

//	---------------------------------------------------
// Class attributes
//	---------------------------------------------------

	private static final long serialVersionUID = 55;

//	---------------------------------------------------
// Set or Sequence Of elements
//	---------------------------------------------------

	public AttributeTypeAndValue elements[];

	public String getAsn1TypeName() {
		return "SET OF";
	} // getAsn1TypeName()

//	---------------------------------------------------
// Constructor methods
//	---------------------------------------------------

	public _SetOfAttributeTypeAndValue() {
		// elements must be assigned before encode, which reads elements.length.
		elements = null;
	} // _SetOfAttributeTypeAndValue()

	/**
	 * Specify the number of elements to create
	 *
	 * @param numRecords Dimension of the Array to instantiate
	 */
	public _SetOfAttributeTypeAndValue(int numRecords) {
		// Slots start null, and every slot must be filled before encode.
		elements = new AttributeTypeAndValue[numRecords];
	} // _SetOfAttributeTypeAndValue()

	public _SetOfAttributeTypeAndValue(AttributeTypeAndValue[] elements_) {
		// Keeps the caller's array itself, so later changes to it affect this set.
		elements = elements_;
	}


//	---------------------------------------------------
// Non-constructor methods
//	---------------------------------------------------

	public Asn1Type[] getElementValues() {
		return elements;
	}

	/**
	 * Decodes a _SetOfAttributeTypeAndValue
	 *
	 * @param buffer   BER decode buffer
	 * @param explicit Whether the SET tag and length are to be decoded
	 * @throws Asn1Exception
	 * @throws IOException
	 */
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {
		int llen;

		if (explicit)
			llen = matchTag(buffer, Asn1Tag.SET);
		else
			llen = implicitLength;

		LinkedList<AttributeTypeAndValue> llist = new LinkedList<>();
		// Bounds the loop to llen bytes of SET contents.
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		int i = 0;
		int elemLen = 0;


		while (!_context.expired()) {
			buffer.getContext().eventDispatcher.startElement("elements", i++);
			AttributeTypeAndValue element = new AttributeTypeAndValue();
			// elemLen stays 0 because explicit is true, so each element reads its own tag and
			// length.
			element.decode(buffer, true, elemLen);
			buffer.getContext().eventDispatcher.endElement("elements", i);

			llist.add(element);
		} // while
		// An empty SET yields a zero-length array, not null.
		elements = new AttributeTypeAndValue[llist.size()];
		llist.toArray(elements);

	} // decode()


	/**
	 * Encodes a SetOfAttributeTypeAndValue
	 *
	 * @param buffer   BER encode buffer
	 * @param explicit Whether tagged and lengthed
	 * @throws Asn1Exception
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal, len;
		_aal = 0;

		Asn1BerEncodeBuffer savedBuffer = buffer;

		// Each element is DER-encoded on its own so the finished byte strings can be sorted.
		Asn1DerEncodeBuffer buffer1 = new Asn1DerEncodeBuffer();
		Asn1OctetString elems[] = new Asn1OctetString[elements.length];
		int i;
		for (i = elements.length - 1; i >= 0; --i) {
			buffer1.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
			len = elements[i].encode(buffer1, true);
			_aal += len;
			buffer1.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
			// Copies this element's bytes, then clears the buffer so the next element starts
			// empty.
			elems[i] = new Asn1OctetString(buffer1.getMsgCopy());
			buffer1.reset();
		}

		// _aal already holds the total of all element lengths from the loop above.
		buffer = savedBuffer;
		// DER requires the SET OF components in sorted order
		Arrays.sort(elems);

		for (i = elements.length - 1; i >= 0; --i) {
			// false writes the stored bytes without an OCTET STRING header. The return value is
			// not added because these bytes were already counted.
			elems[i].encode(buffer, false);
		}
		// The SET tag and length are added only when explicit, with the length equal to the summed
		// element bytes.
		if (explicit) _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);

		return _aal;
	} // encode()


} // class _SetOfAttributeTypeAndValue
