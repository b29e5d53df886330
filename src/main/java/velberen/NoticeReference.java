/*
 * Models a BER SEQUENCE of an organization, given as DisplayText, and a noticeNumbers list; both
 * are required. decode first peeks at the organization's tag without consuming it, lets
 * DisplayText decode that element, and then requires a SEQUENCE for noticeNumbers. encode writes
 * noticeNumbers first and organization second because the encode buffer fills backward, then adds
 * the SEQUENCE header when explicit is true. Each element is bracketed by start and end events on
 * the buffer context's dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class NoticeReference extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "NoticeReference";
	}

	public DisplayText organization;
	public NoticeReference_noticeNumbers noticeNumbers;

	public NoticeReference() {
		init();
	}

	public NoticeReference(
		DisplayText
			organization_,
		NoticeReference_noticeNumbers
			noticeNumbers_) {
		organization = organization_;
		noticeNumbers = noticeNumbers_;
	}

	@Override
	public void init() {
		organization = null;
		noticeNumbers = null;
	}

	@Override
	public int getElementCount() {
		return 2;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return organization;
			case 1:
				return noticeNumbers;
		}
		return null;
	}
	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "organization";
			case 1: return "noticeNumbers";
		}
		return null;
	}

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, java.io.IOException {
		int seqLen;
		if (explicit) {
			seqLen = super.matchTag(buffer, Asn1Tag.SEQUENCE);
		} else {
			seqLen = implicitLength;
		}

		init();

		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, seqLen);
		IntHolder elemLen = new IntHolder();

		Asn1Tag tag;

		// An empty sequence body fails as a missing organization before any tag is read.
		if (context.expired())
			throw new Asn1MissingRequiredException(buffer, "organization");

		// peekTag leaves the tag in the buffer, so this test only decides whether decoding goes
		// ahead. Universal tag numbers 12, 26 and 30 are accepted, and any other tag is reported
		// as a missing organization.
		tag = buffer.peekTag();
		if (!tag.equals((short)0x0, (short)0x0, 0x0c)&&!tag.equals((short)0x0, (short)0x0, 0x1a)&&!tag.equals((short)0x0, (short)0x0, 0x1e))
			throw new Asn1MissingRequiredException(buffer, "organization");

		buffer.getContext().eventDispatcher.startElement("organization", -1);
		organization = new DisplayText();
		// DisplayText decodes with explicit set to true, so it reads the tag peeked above by
		// itself.
		organization.decode(buffer, true, elemLen.value);
		buffer.getContext().eventDispatcher.endElement("organization", -1);

		if (context.matchElemTag((short)0x00, (short)0x20, 0x10, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("noticeNumbers", -1);
			noticeNumbers = new NoticeReference_noticeNumbers();
			noticeNumbers.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("noticeNumbers", -1);
		} else
			throw new Asn1MissingRequiredException(buffer,
					"noticeNumbers");

		// Only a second element with a SEQUENCE tag left in the body counts as an order error.
		if (!context.expired()) {
			Asn1Tag nextTag = buffer.peekTag();
			if (nextTag.equals((short)0x00, (short)0x20, 0x10))
				throw new Asn1SeqOrderException();
		}

	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int totalLen = 0;
		int len;

		if (noticeNumbers != null) {
			buffer.getContext().eventDispatcher.startElement("noticeNumbers", -1);
			len = noticeNumbers.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("noticeNumbers", -1);
		} else
			throw new Asn1MissingRequiredException(
					"noticeNumbers");

		// Both fields are checked for null only here, so a NoticeReference built with nulls fails
		// when it is encoded, not when it is constructed.
		if (organization != null) {
			buffer.getContext().eventDispatcher.startElement("organization", -1);
			len = organization.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("organization", -1);
		} else
			throw new Asn1MissingRequiredException(
					"organization");

		if (explicit) {
			len =
				buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
			totalLen += len;
		}

		return totalLen;
	}
}
