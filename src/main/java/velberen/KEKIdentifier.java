/*
 * Models a BER SEQUENCE with universal tags: a required key identifier octet string, then an
 * optional generalized time, then an optional attribute SEQUENCE. decode reads the three in that
 * order from a bounded context. It fails when the key identifier is missing or when one of the
 * three known tags follows the last field read. encode writes the fields back to front and rejects
 * a null key identifier. The constructors accept either wrapped values or raw bytes plus a time
 * string.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class KEKIdentifier extends Asn1Seq {
	
	private static final long serialVersionUID = 55;
	public com.objsys.asn1j.runtime.Asn1OctetString keyIdentifier;
	public com.objsys.asn1j.runtime.Asn1GeneralizedTime date;
	public velberen.OtherKeyAttribute other;

	public String getAsn1TypeName() {
		return "KEKIdentifier";
	}
	public KEKIdentifier() {
		super();
		init();
	}
	public KEKIdentifier(
			com.objsys.asn1j.runtime.Asn1OctetString _keyIdentifier,
			com.objsys.asn1j.runtime.Asn1GeneralizedTime _date,
			velberen.OtherKeyAttribute _other) {
		super();
		this.keyIdentifier = _keyIdentifier;
		this.date = _date;
		this.other = _other;
	}

	/**
	 * Leaves date and other null, so encode writes only the key identifier.
	 */
	public KEKIdentifier(
			com.objsys.asn1j.runtime.Asn1OctetString _keyIdentifier) {
		super();
		this.keyIdentifier = _keyIdentifier;
	}

	public KEKIdentifier(
			byte[]  _keyIdentifier,
			String  _date,
			velberen.OtherKeyAttribute _other) {
		super();
		this.keyIdentifier = new Asn1OctetString(_keyIdentifier);
		// The date is always built from the string here, while other may be passed as null to
		// leave it out.
		this.date = new Asn1GeneralizedTime(_date);
		this.other = _other;
	}

	public KEKIdentifier(
			byte[]  _keyIdentifier) {
		super();
		this.keyIdentifier = new Asn1OctetString(_keyIdentifier);
	}


	public void init() {
		keyIdentifier = null;
		date = null;
		other = null;
	}

	public int getElementCount() {
		return 3;
	}

	public Object getElementValue(int index) {
		switch (index) {
			case 0: return keyIdentifier;
			case 1: return date;
			case 2: return other;
			default: return null;
		}
	}

	public String getElementName(int index) {
		switch (index) {
			case 0: return "keyIdentifier";
			case 1: return "date";
			case 2: return "other";
			default: return null;
		}
	}

	public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitLen)
			throws Asn1Exception, IOException {
		int len;
		if (explicit)
			len = matchTag(buf, Asn1Tag.SEQUENCE);
		else
			len = implicitLen;
		// Resetting first means optional fields absent from this input end up null rather than
		// keeping values from an earlier decode.
		init();
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buf, len);
		IntHolder lenHolder = new IntHolder();

		// keyIdentifier: OCTET STRING()
		boolean keyIdentifier_present = false;
		// The universal primitive tag 4 is OCTET STRING, and without it at the start the whole
		// sequence is rejected.
		if (context.matchElemTag((short) 0, (short) 0, 4, lenHolder, false))
			keyIdentifier_present = true;
		if (!keyIdentifier_present)
			throw new Asn1MissingRequiredException(buf,"keyIdentifier");
		buf.getContext().eventDispatcher.startElement("keyIdentifier", -1);
		keyIdentifier = new com.objsys.asn1j.runtime.Asn1OctetString();
		keyIdentifier.decode(buf, true, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("keyIdentifier", -1);

		// date: GeneralizedTime()
		boolean date_present = false;
		// Tag 24 is GeneralizedTime; when it is absent, date stays null and the next check tries
		// the attribute's SEQUENCE tag.
		if (context.matchElemTag((short) 0, (short) 0, 24, lenHolder, false))
			date_present = true;
		if (date_present) {
		buf.getContext().eventDispatcher.startElement("date", -1);
			date = new com.objsys.asn1j.runtime.Asn1GeneralizedTime(true);
			date.decode(buf, true, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("date", -1);
		}

		// other: OtherKeyAttribute()
		boolean other_present = false;
		// The tag (universal, constructed, 16) is a SEQUENCE, the only form the attribute is
		// accepted in here.
		if (context.matchElemTag((short) 0, (short) 32, 16, lenHolder, false))
			other_present = true;
		if (other_present) {
		buf.getContext().eventDispatcher.startElement("other", -1);
			other = new velberen.OtherKeyAttribute();
			other.decode(buf, true, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("other", -1);
		}
		// If bytes remain, an OCTET STRING, GeneralizedTime or SEQUENCE tag there means a field
		// was repeated or out of order, so decoding fails. Other tags pass without error.
		if (! context.expired()) {
			Asn1Tag nextTag = buf.peekTag();
			if (nextTag.equals((short) 0, (short) 0, 4))
				throw new Asn1SeqOrderException();
			if (nextTag.equals((short) 0, (short) 0, 24))
				throw new Asn1SeqOrderException();
			if (nextTag.equals((short) 0, (short) 32, 16))
				throw new Asn1SeqOrderException();
		}
	}

	public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
			throws Asn1Exception {
		// Fields are written from last to first because the buffer fills from the end. As a
		// result, the null check for the required key identifier runs after the optional fields
		// have been placed.
		int size_, totalSize_ = 0;

		// other: OtherKeyAttribute()
		if (other != null) {
		buf.getContext().eventDispatcher.startElement("other", -1);
			size_ = other.encode(buf, true);
			totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("other", -1);
		}

		// date: GeneralizedTime()
		if (date != null) {
		buf.getContext().eventDispatcher.startElement("date", -1);
			size_ = date.encode(buf, true);
			totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("date", -1);
		}

		// keyIdentifier: OCTET STRING()
		if (keyIdentifier == null)
			throw new Asn1MissingRequiredException("keyIdentifier");
		buf.getContext().eventDispatcher.startElement("keyIdentifier", -1);
		size_ = keyIdentifier.encode(buf, true);
		totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("keyIdentifier", -1);

		if (explicit) {
			// Example: a 16-byte identifier takes 18 bytes with its tag and length, and with no
			// optional fields the two-byte SEQUENCE header makes the result 20.
			totalSize_ += buf.encodeTagAndLength(Asn1Tag.SEQUENCE, totalSize_);
		}
		return totalSize_;
	}
}
