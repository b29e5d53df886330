/*
 * Pairs a type string and a value string, both T61 strings, as a two-element SEQUENCE with BER
 * decode and encode. The type must hold 1 to 8 characters and the value 1 to 128; each decode and
 * each encode checks this and throws Asn1ConsVioException on a violation. Both elements carry the
 * same universal tag 20, so decode assigns them by position only. encode writes value and then
 * type before adding the SEQUENCE header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1T61String;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class TeletexDomainDefinedAttribute extends Asn1Seq {

	private static final long serialVersionUID = 0x37L;

	@Override
	public String getAsn1TypeName() { return "TeletexDomainDefinedAttribute"; }

	public TeletexDomainDefinedAttribute() { init(); }

	/**
	 * Neither value constructor checks lengths; the limits are enforced only in decode and encode.
	 */
	public TeletexDomainDefinedAttribute(Asn1T61String type_, Asn1T61String value_) {
		this.type = type_;
		this.value = value_;
	}

	public TeletexDomainDefinedAttribute(String type_, String value_) {
		this.type = new Asn1T61String(type_);
		this.value = new Asn1T61String(value_);
	}

	public Asn1T61String	type;
	public Asn1T61String	value;

	@Override
	public void init() {
		this.type = null;
		this.value = null;
	}

	@Override
	public int getElementCount() { return 2; }

	@Override
	public Object getElementValue(int idx) {
		switch (idx) {
		case 0: return type;
		case 1: return value;
		}
		return null;
	}

	static final String[] names1 = { "type", "value", };

	@Override
	public String getElementName(int idx) { return (idx >= 0 && idx < names1.length) ? names1[idx] : null; }

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		// Match and decode TYPE tag and length
		int llen = explicit ? this.matchTag(buffer, Asn1Tag.SEQUENCE): implicitLength;

		// Init for decoding
		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// Tag 20 is the universal T61String tag; the first such element is taken as type.
		if (_context.matchElemTag((short) 0, (short) 0, 20, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("type", -1);
			this.type = new Asn1T61String();
			this.type.decode(buffer, true, elemLen.value);
// Each length is checked right after its element is read, so a nine-character type fails before
// value is examined.
if(!(this.type.getLength() >= 1 && this.type.getLength() <= 8))
	throw new Asn1ConsVioException("type.getLength()", this.type.getLength());
buffer.getContext().eventDispatcher.endElement("type", -1);

			if (_context.matchElemTag((short) 0, (short) 0, 20, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("value", -1);
				this.value = new Asn1T61String();
				this.value.decode(buffer, true, elemLen.value);
if(!(this.value.getLength() >= 1 && this.value.getLength() <= 128))
	throw new Asn1ConsVioException("value.getLength()", this.value.getLength());
buffer.getContext().eventDispatcher.endElement("value", -1);

				// A third T61String left in the sequence is rejected as out of order rather than
				// ignored.
				if(!_context.expired()) {
					Asn1Tag _tag = buffer.peekTag();
					if(_tag.equals((short) 0, (short) 0, 20))
						throw new Asn1SeqOrderException();
				} // if (!_context.expired())

				return;
			} else
				throw new Asn1MissingRequiredException(buffer, "value");
		} else
			throw new Asn1MissingRequiredException(buffer, "type");
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int _aal, _tlen;
		_aal = 0;

		// Encoding runs backwards, so value is checked and written first. If type is null and
		// value has 5 characters, value is written and then the exception names type.
		if (this.value != null) {
buffer.getContext().eventDispatcher.startElement("value", -1);
if(!(value.getLength() >= 1 && value.getLength() <= 128))
	throw new Asn1ConsVioException("value.getLength()", this.value.getLength());
			_tlen = this.value.encode(buffer, true);
			_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("value", -1);
			if (this.type != null) {
buffer.getContext().eventDispatcher.startElement("type", -1);
if(!(type.getLength() >= 1 && type.getLength() <= 8))
	throw new Asn1ConsVioException("type.getLength()", this.type.getLength());
				_tlen = this.type.encode(buffer, true);
				_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("type", -1);
			} else
				throw new Asn1MissingRequiredException("type");
		} else
			throw new Asn1MissingRequiredException("value");
		// The SEQUENCE header is prefixed only when explicit, over the combined length of both
		// elements.
		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}
}
