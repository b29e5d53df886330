/*
 * Represents a SEQUENCE that identifies a recipient key by a required subject key identifier, an
 * optional date and an optional other attribute, and BER-encodes and decodes it. decode clears the
 * fields and reads subjectKeyIdentifier. It then takes date and other only if their tags come next
 * in that order, and rejects a known tag left over after them. encode writes other, date and
 * subjectKeyIdentifier in reverse order, skipping null optional fields, and adds the SEQUENCE
 * header when explicit.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class RecipientKeyIdentifier extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RecipientKeyIdentifier";
	}

	public SubjectKeyIdentifier subjectKeyIdentifier;
	public Asn1GeneralizedTime date;
	public OtherKeyAttribute other;

	public RecipientKeyIdentifier() {
		init();
	}

	public RecipientKeyIdentifier(SubjectKeyIdentifier subjectKeyIdentifier_, Asn1GeneralizedTime date_, OtherKeyAttribute other_) {
		subjectKeyIdentifier = subjectKeyIdentifier_;
		date = date_;
		other = other_;
	}

	/**
	 * Leaves date and other null, so both are omitted on encode.
	 */
	public RecipientKeyIdentifier(SubjectKeyIdentifier subjectKeyIdentifier_) {
		subjectKeyIdentifier = subjectKeyIdentifier_;
	}

	/**
	 * Wraps raw key identifier bytes and a time string in their ASN.1 types; other may be null to
	 * omit it.
	 */
	public RecipientKeyIdentifier(byte[] subjectKeyIdentifier_, String date_, OtherKeyAttribute other_) {
		subjectKeyIdentifier = new SubjectKeyIdentifier(subjectKeyIdentifier_);
		date = new Asn1GeneralizedTime(date_);
		other = other_;
	}
	
	public RecipientKeyIdentifier(byte[] subjectKeyIdentifier_) {
		subjectKeyIdentifier = new SubjectKeyIdentifier(subjectKeyIdentifier_);
	}

	public void init() {
		subjectKeyIdentifier = null;
		date = null;
		other = null;
	}

	public int getElementCount() {
		return 3;
	}

	public Object getElementValue(int index) {

		switch (index) {
		case 0:
			return subjectKeyIdentifier;

		case 1:
			return date;

		case 2:
			return other;

		default:
			return null;
		}
	}

	public String getElementName(int index) {

		switch (index) {
		case 0:
			return "subjectKeyIdentifier";

		case 1:
			return "date";

		case 2:
			return "other";

		default:
			return null;
		}
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		Asn1BerDecodeContext _context;
		int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		init();

		_context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// subjectKeyIdentifier must be the first element, a universal primitive OCTET STRING (tag
		// 4); otherwise the whole decode fails as missing.
		if (_context.matchElemTag((short) 0, (short) 0, 4, elemLen, false)) {

			buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier",-1);

			subjectKeyIdentifier = new SubjectKeyIdentifier();

			subjectKeyIdentifier.decode(buffer, true, elemLen.value);

			buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier",-1);

			// date is optional and only taken when a GeneralizedTime tag (24) comes next;
			// otherwise it stays null from init.
			if (_context.matchElemTag((short) 0, (short) 0, 24, elemLen, false)) {

				buffer.getContext().eventDispatcher.startElement("date",-1);

				date = new Asn1GeneralizedTime(true);

				date.decode(buffer, true, elemLen.value);

				buffer.getContext().eventDispatcher.endElement("date",-1);
			}

			// other is optional and recognised by a universal constructed SEQUENCE tag.
			if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {

				buffer.getContext().eventDispatcher.startElement("other",-1);

				other = new OtherKeyAttribute();

				other.decode(buffer, true, elemLen.value);

				buffer.getContext().eventDispatcher.endElement("other",-1);

			}
			// A leftover element with a known tag is out of order
			if (!_context.expired()) {
				// Example: with identifier, other, then date, the date check fails, other is read,
				// and the remaining tag 24 raises Asn1SeqOrderException. A second identifier fails
				// the same way, while an unknown tag is left unread.
				Asn1Tag _tag = buffer.peekTag();
				if (_tag.equals((short) 0, (short) 0, 4) || _tag.equals((short) 0, (short) 0, 24)
						|| _tag.equals((short) 0, (short) 32, 16)) {
					throw new Asn1SeqOrderException();
				}
			}

		} else
			throw new Asn1MissingRequiredException(buffer, "subjectKeyIdentifier");
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

		int _aal = 0;

		if (other != null) {

			buffer.getContext().eventDispatcher.startElement("other",-1);

			int len = other.encode(buffer, true);

			_aal += len;

			buffer.getContext().eventDispatcher.endElement("other",-1);

		}

		if (date != null) {

			buffer.getContext().eventDispatcher.startElement("date",-1);

			int len = date.encode(buffer, true);

			_aal += len;

			buffer.getContext().eventDispatcher.endElement("date",-1);

		}

		// Only subjectKeyIdentifier is required on encode; optional fields that are null are left
		// out.
		if (subjectKeyIdentifier != null) {

			buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier",-1);

			int len = subjectKeyIdentifier.encode(buffer, true);

			_aal += len;

			buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier",-1);

		} else
			throw new Asn1MissingRequiredException("subjectKeyIdentifier");

		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

		return _aal;
	}

}
