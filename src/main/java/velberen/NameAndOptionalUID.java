/*
 * Models a BER SEQUENCE that holds a required distinguished name and an optional unique
 * identifier, converted to and from BER through the ASN.1 runtime. decode reads dn and then reads
 * uid if it is present. encode writes uid first and dn second because the encode buffer fills
 * backward, then adds the SEQUENCE header when explicit is true. Each element that is present is
 * bracketed by start and end events on the buffer context's dispatcher.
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

public class NameAndOptionalUID extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "NameAndOptionalUID";
	}

	public DistinguishedName dn;
	public UniqueIdentifier uid;

	public NameAndOptionalUID() {
		init();
	}

	public NameAndOptionalUID(
		DistinguishedName
			dn_,
		UniqueIdentifier
			uid_) {
		dn = dn_;
		uid = uid_;
	}

	/**
	 * Leaves uid null, so encode omits it.
	 */
	public NameAndOptionalUID(
		DistinguishedName
			dn_) {
		dn = dn_;
	}

	@Override
	public void init() {
		dn = null;
		uid = null;
	}

	@Override
	public int getElementCount() {
		return 2;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return dn;
			case 1:
				return uid;
		}
		return null;
	}
	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "dn";
			case 1: return "uid";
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

		// dn is required and must appear under a constructed SEQUENCE tag; otherwise decoding
		// stops with a missing-element error.
		if (context.matchElemTag((short)0x00, (short)0x20, 0x10, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("dn", -1);
			dn = new DistinguishedName();
			dn.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("dn", -1);
		} else
			throw new Asn1MissingRequiredException(buffer,
					"dn");

		// uid is optional: if the next element does not carry universal tag number 3, uid stays
		// null from init and decoding moves on.
		if (context.matchElemTag((short)0x00, (short)0x00, 0x03, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("uid", -1);
			uid = new UniqueIdentifier();
			uid.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("uid", -1);
		}

		// Only a leftover element whose tag matches dn or uid counts as an order error; other
		// trailing tags pass this check.
		if (!context.expired()) {
			Asn1Tag nextTag = buffer.peekTag();
			if (nextTag.equals((short)0x00, (short)0x20, 0x10) || nextTag.equals((short)0x00, (short)0x00, 0x03))
				throw new Asn1SeqOrderException();
		}

	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int totalLen = 0;
		int len;

		// A null uid is simply skipped, while a null dn throws below, so dn is the only element
		// that encode enforces.
		if (uid != null) {
			buffer.getContext().eventDispatcher.startElement("uid", -1);
			len = uid.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("uid", -1);
		}

		if (dn != null) {
			buffer.getContext().eventDispatcher.startElement("dn", -1);
			len = dn.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("dn", -1);
		} else
			throw new Asn1MissingRequiredException(
					"dn");

		if (explicit) {
			len =
				buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
			totalLen += len;
		}

		return totalLen;
	}
}
