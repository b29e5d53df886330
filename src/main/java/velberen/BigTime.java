/*
 * Codes a SEQUENCE of two required byte strings, major and fractionalSeconds, followed by an
 * optional Asn1Integer sign. All three carry the INTEGER tag, so only their position tells them
 * apart. decode nests its matches, so each field is looked for only after the one before it was
 * read, and a missing required field raises Asn1MissingRequiredException with its name. encode
 * writes sign, fractionalSeconds and then major, and throws the same exception when a required
 * field is null.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class BigTime extends Asn1Seq {

	private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() {
		return "BigTime";
	}

	public BigIntegerStr major;
	public BigIntegerStr fractionalSeconds;
	public Asn1Integer sign;


	public BigTime() {
		init();
	}

	public BigTime( BigIntegerStr major_, BigIntegerStr fractionalSeconds_, Asn1Integer sign_
	) {
		major = major_;
		fractionalSeconds = fractionalSeconds_;
		sign = sign_;
	}

	/**
	 * sign is left null, so encode writes no sign.
	 */
	public BigTime( BigIntegerStr major_, BigIntegerStr fractionalSeconds_) {
		major = major_;
		fractionalSeconds = fractionalSeconds_;
	}

	/**
	 * sign_ is always wrapped, so an object built this way always encodes a sign.
	 */
	public BigTime( byte[] major_, byte[] fractionalSeconds_, long sign_
	) {
		major = new BigIntegerStr(major_);
		fractionalSeconds = new BigIntegerStr(fractionalSeconds_);
		sign = new Asn1Integer(sign_);
	}

	public BigTime( byte[] major_, byte[] fractionalSeconds_) {
		major = new BigIntegerStr(major_);
		fractionalSeconds = new BigIntegerStr(fractionalSeconds_);
	}

	/**
	 * Called at the start of decode, so a sign from an earlier decode does not survive input that
	 * has none.
	 */
	public void init() {
		this.major=null;
		this.fractionalSeconds=null;
		this.sign=null;
	}

	public int getElementCount() {
		return 3;
	}

	public Object getElementValue(int i) {
		Object value = null;
		switch(i) {
			case 0:
				value = major;
				break;
			case 1:
				value = fractionalSeconds;
				break;
			case 2:
				value = sign;
				break;
		}
		return value;
	}

	public String getElementName(int i) {
		String name = null;
		switch(i) {
			case 0:
				name = "major";
				break;
			case 1:
				name = "fractionalSeconds";
				break;
			case 2:
				name = "sign";
				break;
		}
		return name;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, java.io.IOException {

		int llen = (explicit) ? matchTag(buffer, Asn1Tag.SEQUENCE): implicitLength;
		init();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();
		// major must be the first element and carry the INTEGER tag; otherwise the final else
		// reports it as missing.
		if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
			// decode major
			buffer.getContext().eventDispatcher.startElement("major", -1);
			major = new BigIntegerStr();
			major.decode(buffer,true,elemLen.value);
			buffer.getContext().eventDispatcher.endElement("major", -1);

			// Since only order tells the fields apart, the second INTEGER-tagged element is taken
			// as fractionalSeconds.
			if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
				// decode fractionalSeconds
				buffer.getContext().eventDispatcher.startElement("fractionalSeconds", -1);
				fractionalSeconds = new BigIntegerStr();
				fractionalSeconds.decode(buffer,true,elemLen.value);
				buffer.getContext().eventDispatcher.endElement("fractionalSeconds", -1);

				// A third INTEGER-tagged element is the sign; if there is none, sign stays null
				// from init.
				if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
					// decode sign
					buffer.getContext().eventDispatcher.startElement("sign", -1);
					sign = new Asn1Integer();
					sign.decode(buffer,true,elemLen.value);
					buffer.getContext().eventDispatcher.endElement("sign", -1);

				}
				// A fourth INTEGER-tagged element fails with Asn1SeqOrderException; remaining
				// content with any other tag is not checked.
				if (!_context.expired()) {
					Asn1Tag _tag = buffer.peekTag();
					if (_tag.equals((short)0, (short)0, 2))
						throw new Asn1SeqOrderException();
				}

			} else throw new Asn1MissingRequiredException(buffer,"fractionalSeconds");

		} else throw new Asn1MissingRequiredException(buffer,"major");
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {

		int _aal = 0;
		// encode sign
		if (sign != null) {
			// sign is encoded first because each length is written after its content, so in the
			// output bytes it follows the other two fields.
			buffer.getContext().eventDispatcher.startElement("sign", -1);
			int len = sign.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("sign", -1);
		}
		// encode fractionalSeconds
		if (fractionalSeconds == null) {
			// A null fractionalSeconds stops encoding here, after any sign bytes have already been
			// written.
			throw new Asn1MissingRequiredException
				("fractionalSeconds");
		}
		buffer.getContext().eventDispatcher.startElement("fractionalSeconds", -1);
		int len = fractionalSeconds.encode(buffer, true);
		_aal += len;
		buffer.getContext().eventDispatcher.endElement("fractionalSeconds", -1);
		// encode major
		if (major == null) {
			throw new Asn1MissingRequiredException
				("major");
		}
		buffer.getContext().eventDispatcher.startElement("major", -1);
		len = major.encode(buffer, true);
		_aal += len;
		buffer.getContext().eventDispatcher.endElement("major", -1);
		// _aal now counts all three elements; for example, three one-byte values at 3 bytes each
		// give 9, and explicit adds a 2-byte SEQUENCE header for 11.
		if (explicit) _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}

}
