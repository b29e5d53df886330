/*
 * Holds an ASN.1 SET OF SignaturePolicyIdentifier in the public elements array; decode replaces
 * that array and encode reads it. Decoding reads one element after another until the SET's content
 * length is used up, and reports each element to the buffer's event dispatcher. Encoding writes
 * each element into a separate DER buffer and sorts the captured encodings. It then writes them
 * last to first into the caller's buffer, which is filled backward, and adds the SET tag and
 * length only when _explicit is set.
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
 * ASN.1 Type signaturePolicyIdentifierAttrParams_SYNTAX
 */
public class signaturePolicyIdentifierAttrParams_SYNTAX extends Asn1SetOf {

	private static final long serialVersionUID = 55L;

	/**
	 * Null after the no-argument constructor and filled with null slots by the int constructor;
	 * encode reads elements.length and calls encode on every slot, so the array and each slot must
	 * be set first.
	 */
	public SignaturePolicyIdentifier[] elements;

	public String getAsn1TypeName() {
		return "signaturePolicyIdentifierAttrParams_SYNTAX";
	}

	public signaturePolicyIdentifierAttrParams_SYNTAX() {
		super();		
		this.elements = null;	
	}

	public signaturePolicyIdentifierAttrParams_SYNTAX(int elements) {
		super();		
		this.elements = new SignaturePolicyIdentifier[elements];
	}

	/**
	 * Stores the caller's array reference directly, so later changes to that array show up here.
	 */
	public signaturePolicyIdentifierAttrParams_SYNTAX(SignaturePolicyIdentifier[] elements_) {
		elements = elements_;
	}

	/**
	 * Returns the same array object, not a copy.
	 */
	public Asn1Type[] getElementValues() {
		SignaturePolicyIdentifier[] sequenceOfElements = elements;
		return sequenceOfElements;
	}

	public void decode(Asn1BerDecodeBuffer _buf, boolean _explicit, int _len)
			throws Asn1Exception, IOException {

		int _totlen, _seqlen;

		// matchTag consumes the SET tag and returns its content length; with an implicit tag, the
		// caller has already read it and supplies _len.
		if (_explicit) {
			_totlen = matchTag(_buf, Asn1Tag.SET);
		}
		else {
			_totlen = _len;
		}

		int _xcnt = 0;
		LinkedList _tmpList = new LinkedList();

		// The context marks where the SET content ends, and expired() turns true once that many
		// bytes have been consumed, which ends the loop.
		Asn1BerDecodeContext _lcxt = 
			new Asn1BerDecodeContext(_buf, _totlen);
		
		// Each element is decoded with explicit true, so it reads its own tag and length, and
		// _seqlen is passed as 0.
		_seqlen = 0;
		while (!_lcxt.expired()) {

			// The start event gets the index before the increment and the end event gets the index
			// after it; for the first element that is 0 and then 1.
			_buf.getContext().eventDispatcher.startElement("elements", _xcnt++);
			SignaturePolicyIdentifier element = 
				new SignaturePolicyIdentifier();
			element.decode(_buf, true, _seqlen);
			
			_buf.getContext().eventDispatcher.endElement("elements", _xcnt);
			
			_tmpList.add(element);
		}

		// An empty SET gives a zero-length array rather than null.
		elements = new SignaturePolicyIdentifier[_tmpList.size()];
		_tmpList.toArray(elements);

	}

	public int encode(Asn1BerEncodeBuffer _buf, boolean _explicit)
			throws Asn1Exception {

		int i, _enclen1 = 0;
		Asn1BerEncodeBuffer _sbuf;

		_sbuf = _buf;
		
		// A separate DER buffer lets each element's bytes be captured on their own so they can be
		// compared and sorted.
		Asn1DerEncodeBuffer _datBuf = new Asn1DerEncodeBuffer();
		Asn1OctetString _datArray[] = new Asn1OctetString[elements.length];
		
		for (i = elements.length-1 ; i >= 0; i--) {
			_datBuf.getContext().eventDispatcher.startElement("elements[" + i + 
					"]", -1);
			int _seqlen1 = elements[i].encode(_datBuf, true);
			_enclen1 += _seqlen1;
			
			_datBuf.getContext().eventDispatcher.endElement("elements[" + i + 
					"]", -1);
			// The bytes are copied out and the buffer is reset, so the next element's encoding
			// starts empty.
			_datArray[i] = new Asn1OctetString(_datBuf.getMsgCopy());
			_datBuf.reset();
		}
		
		_buf = _sbuf;
		// DER requires SET OF components in ascending order of their encodings, and this sort puts
		// the captured bytes in that order.
		Arrays.sort(_datArray);
		// lengths were already counted while encoding into _datBuf
		for (i = elements.length-1 ; i >= 0; i--) {
			// With false, only the raw element bytes are written and no octet-string tag is added;
			// the return value is not added, since _enclen1 already holds these bytes, for example
			// 5 + 7 = 12 for two elements.
			_datArray[i].encode(_buf, false);
		}
		
		// For 12 content bytes the short-form SET tag and length add 2 bytes, so 14 is returned.
		if (_explicit) {
			_enclen1 += _buf.encodeTagAndLength(Asn1Tag.SET, _enclen1);
		}

		return _enclen1;
	}
}
