/*
 * Holds a SET OF Attribute values and converts it to and from BER. Decoding reads attributes one
 * after another until the enclosing length is used up, then requires at least one. Encoding
 * renders each attribute on its own, sorts the resulting byte strings and writes them into the
 * caller's buffer, so the output order depends on the bytes rather than on the array order.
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

public class AuthAttributes extends Asn1SetOf {
	private static final long serialVersionUID = 55L;

	/**
	 * Null after the no-argument constructor; encode reads its length directly, so it must be set
	 * before encoding.
	 */
	public Attribute[] elements;

	public String getAsn1TypeName () {
		return ("AuthAttributes");
	}

	public AuthAttributes () {
		elements = null;
	}

	public AuthAttributes (int numRecords) {
		elements = new Attribute[numRecords];
	}

	public AuthAttributes (Attribute[] elements_) {
		elements = elements_;
	}

	public Asn1Type[] getElementValues () {
		return (elements);
	}

	public void decode (Asn1BerDecodeBuffer buffer,
			boolean explicit, int implicitLength)
					throws Asn1Exception, IOException {
		int llen;
		if (explicit)
			llen = matchTag (buffer, Asn1Tag.SET);
		else
			llen = implicitLength;

		// The element count is unknown until the context length is consumed, so a list collects
		// them and is copied into an exact-size array afterwards.
		LinkedList<Attribute> llist = new LinkedList<Attribute> ();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
		int _i = 0, elemLen = 0;
		for ( ; ! _context.expired (); _i++) {
			buffer.getContext().eventDispatcher.startElement ("elements", _i);
			Attribute element = new Attribute ();
			// With explicit true each Attribute matches its own tag and length, so elemLen stays
			// 0.
			element.decode (buffer, true, elemLen);
			buffer.getContext().eventDispatcher.endElement ("elements", _i + 1);
			llist.add (element);
		} // for
		elements = new Attribute[llist.size ()];
		llist.toArray (elements);

		if (elements.length < 1)
			throw new Asn1ConsVioException ("elements.length", elements.length);
	} // decode

	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;

		if (elements.length < 1)
			throw new Asn1ConsVioException ("elements.length", elements.length);

		// Save original buffer reference
		Asn1BerEncodeBuffer savedBuffer = buffer;
		Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer ();

		Asn1OctetString[] elems = new Asn1OctetString[elements.length];
		for (int _i = elements.length - 1; _i >= 0; _i--) {
			derBuffer.getContext().eventDispatcher.startElement ("elements[" +
					_i + "]", -1);
			// Each element goes alone into the scratch DER buffer, so getMsgCopy returns exactly
			// its bytes; the reset clears it for the next element.
			int len = elements[_i].encode (derBuffer, true);
			_aal += len;
			derBuffer.getContext().eventDispatcher.endElement ("elements[" +
					_i + "]", -1);
			elems[_i] = new Asn1OctetString (derBuffer.getMsgCopy ());

			// Reset sub-encoders
			derBuffer.reset ();
		}

		// Reset global buffer
		buffer = savedBuffer;

		// Sort elements in ascending order
		Arrays.sort (elems);

		for (int _i = elements.length - 1; _i >= 0; _i--) {
			// With explicit false only the stored bytes are written, which are already complete
			// tagged attributes; _aal already counts them from the first loop.
			elems[_i].encode (buffer, false);
		}

		if (explicit) { 
			_aal += buffer.encodeTagAndLength (Asn1Tag.SET, _aal);
		}

		return (_aal);
	} // encode

} // AuthAttributes
