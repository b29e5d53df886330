/*
 * Holds an OBJECT IDENTIFIER with an optional value of any type attached to it. decode requires
 * the identifier first, takes whatever single element follows as an opaque open-type value, and
 * rejects a second identifier after it as out of order. encode writes the optional value before
 * the identifier because the buffer fills from the back, so the identifier still comes first in
 * the output.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * OtherKeyAttribute ::= SEQUENCE {
 *       keyAttrId  OBJECT IDENTIFIER,
 *       keyAttr    ANY DEFINED BY keyAttrId OPTIONAL }
 */
public class OtherKeyAttribute extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "OtherKeyAttribute";
	}

	public Asn1ObjectIdentifier keyAttrId;
	public Asn1OpenType keyAttr;  // optional

	public OtherKeyAttribute() {
		init();
	}

	public OtherKeyAttribute(Asn1ObjectIdentifier keyAttrId_, Asn1OpenType keyAttr_) {
		keyAttrId = keyAttrId_;
		keyAttr = keyAttr_;
	}

	/**
	 * keyAttr stays null here, so encode leaves it out.
	 */
	public OtherKeyAttribute(Asn1ObjectIdentifier keyAttrId_) {
		keyAttrId = keyAttrId_;
	}

	public OtherKeyAttribute(int[] keyAttrId_, Asn1OpenType keyAttr_) {
		keyAttrId = new Asn1ObjectIdentifier(keyAttrId_);
		keyAttr = keyAttr_;
	}

	public OtherKeyAttribute(int[] keyAttrId_) {
		keyAttrId = new Asn1ObjectIdentifier(keyAttrId_);
	}

	public void init() {
		keyAttrId = null;
		keyAttr = null;
	}

	public int getElementCount() {
		return 2;
	}

	public Object getElementValue(int index) {
		switch (index) {
			case 0: return keyAttrId;
			case 1: return keyAttr;
			default: return null;
		}
	}

	public String getElementName(int index) {
		switch (index) {
			case 0: return "keyAttrId";
			case 1: return "keyAttr";
			default: return null;
		}
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {
		int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		// Clearing first means a keyAttr from an earlier decode does not survive when the new
		// input has none.
		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// Universal tag 6 is OBJECT IDENTIFIER; anything else in first position raises
		// Asn1MissingRequiredException.
		if (_context.matchElemTag((short) 0, (short) 0, 6, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("keyAttrId", -1);
			keyAttrId = new Asn1ObjectIdentifier();
			keyAttrId.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("keyAttrId", -1);
		} else
			throw new Asn1MissingRequiredException(buffer, "keyAttrId");

		if (!_context.expired()) {
			buffer.getContext().eventDispatcher.startElement("keyAttr", -1);
			keyAttr = new Asn1OpenType();
			// Any tag is accepted here; the open type reads one whole element, header included, so
			// no length is passed in.
			keyAttr.decode(buffer, true, 0);
			buffer.getContext().eventDispatcher.endElement("keyAttr", -1);
		}

		// Example: an OID, then a SET, then another OID: the SET becomes keyAttr and the second
		// OID raises Asn1SeqOrderException.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short) 0, (short) 0, 6))
				throw new Asn1SeqOrderException();
		}
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int _aal = 0;

		if (keyAttr != null) {
			buffer.getContext().eventDispatcher.startElement("keyAttr", -1);
			int len = keyAttr.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("keyAttr", -1);
		}

		// The required check runs after keyAttr has been written, so when keyAttrId is null the
		// buffer already holds keyAttr's bytes as the exception is thrown.
		if (keyAttrId != null) {
			buffer.getContext().eventDispatcher.startElement("keyAttrId", -1);
			int len = keyAttrId.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("keyAttrId", -1);
		} else
			throw new Asn1MissingRequiredException("keyAttrId");

		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

		return _aal;
	}
}
