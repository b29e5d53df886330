/*
 * Represents a SET OF RecipientInfo entries with BER decoding and DER-ordered encoding. decode
 * reads entries until the set's content is used up and stores them in elements, so an empty set
 * gives a zero-length array. encode encodes each entry separately, sorts the resulting encodings
 * and writes them in sorted order. It then adds the SET header when explicit.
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

public class RecipientInfos extends Asn1SetOf {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RecipientInfos";
	}

	public RecipientInfo elements[];

	public RecipientInfos() {
		elements = null;
	}

	public RecipientInfos(int numRecords) {
		elements = new RecipientInfo[numRecords];
	}

	public RecipientInfos(RecipientInfo[] elements_) {
		elements = elements_;
	}

	public Asn1Type[] getElementValues() {
		return elements;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		// When explicit, matchTag consumes the universal SET header and returns its content
		// length.
		int llen = explicit ? matchTag(buffer, Asn1Tag.SET) : implicitLength;

		LinkedList<RecipientInfo> llist = new LinkedList<RecipientInfo>();
		Asn1BerDecodeContext _context;
		RecipientInfo element;
		int elemLen = 0;
		int i = 0;

		_context = new Asn1BerDecodeContext(buffer, llen);

		while (!_context.expired()) {

			buffer.getContext().eventDispatcher.startElement("elements",i++);

			element = new RecipientInfo();

			element.decode(buffer, true, elemLen);

			buffer.getContext().eventDispatcher.endElement("elements",i);

			llist.add(element);
		}

		// The list is copied into an array sized to the number of entries read.
		elements = new RecipientInfo[llist.size()];
		llist.toArray(elements);
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

		Asn1BerEncodeBuffer savedBuffer = buffer;
		int _aal = 0;

		Asn1DerEncodeBuffer buffer1 = new Asn1DerEncodeBuffer();
		// elements must be non-null here; each entry is encoded alone into a fresh DER buffer and
		// kept as raw bytes for sorting.
		Asn1OctetString[] elems = new Asn1OctetString[elements.length];

		for (int i = elements.length - 1; i >= 0; i--) {
			buffer1.getContext().eventDispatcher.startElement("elements["+i+"]",-1);

			int len = elements[i].encode(buffer1, true);

			_aal += len;
			buffer1.getContext().eventDispatcher.endElement("elements["+i+"]",-1);

			elems[i] = new Asn1OctetString(buffer1.getMsgCopy());
			// Resetting empties buffer1 so the next entry's copy holds only its own bytes.
			buffer1.reset();
		}

		buffer = savedBuffer;
		// DER requires SET OF components in ascending order of their encodings; sorting the copied
		// bytes does that.
		Arrays.sort(elems);

		// Writing from the last sorted element to the first leaves them ascending in a buffer
		// filled from its end; _aal already counts these bytes from the first pass.
		for (int i = elements.length - 1; i >= 0; i--) {
			elems[i].encode(buffer, false);
		}

		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);

		return _aal;
	}

}
