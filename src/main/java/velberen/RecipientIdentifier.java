/*
 * Represents a CHOICE that identifies a recipient either by issuer and serial number or by subject
 * key identifier, and BER-encodes and decodes it. The base class keeps the active alternative as a
 * choice ID plus element, set through the constructor or the two setters. decode picks the
 * alternative from the tag it reads and checks the consumed length. encode switches on the stored
 * ID.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class RecipientIdentifier extends Asn1Choice {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RecipientIdentifier";
	}

	/**
	 * Choice IDs stored in choiceID; getElemName and encode switch on them, and any other value
	 * gives UNDEFINED or an exception.
	 */
	public static final byte _ISSUERANDSERIALNUMBER = 1;
	public static final byte _SUBJECTKEYIDENTIFIER = 2;

	public RecipientIdentifier() {
	}

	public RecipientIdentifier(byte choiceId_, Asn1Type element_) {
		setElement(choiceId_, element_);
	}

	public String getElemName() {
		switch (choiceID) {
		case _ISSUERANDSERIALNUMBER:
			return "issuerAndSerialNumber";
		case _SUBJECTKEYIDENTIFIER:
			return "subjectKeyIdentifier";
		default:
			return "UNDEFINED";
		}
	}

	public void set_issuerAndSerialNumber(IssuerAndSerialNumber value) {
		setElement(_ISSUERANDSERIALNUMBER, value);
	}

	public void set_subjectKeyIdentifier(SubjectKeyIdentifier value) {
		setElement(_SUBJECTKEYIDENTIFIER, value);
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		int llen = implicitLength;
		int offset;
		Asn1Tag tag = new Asn1Tag();
		int len, choiceLen, declen;
		// The mark lets reset() step back to the tag once the header has been read.
		buffer.mark(8);
		len = buffer.decodeTagAndLength(tag);
		choiceLen = len;
		// offset is taken after the header, so declen counts only the content bytes.
		offset = buffer.getByteCount();

		if (tag.equals((short) 0, (short) 32, 16)) {
			// Rewinding lets IssuerAndSerialNumber match its own universal SEQUENCE header, since
			// it is decoded with explicit true.
			buffer.reset();

			buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber",-1);
			IssuerAndSerialNumber IssuerAndSerialNumber = new IssuerAndSerialNumber();
			IssuerAndSerialNumber.decode(buffer, true, len);
			buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber",-1);

			setElement(_ISSUERANDSERIALNUMBER, IssuerAndSerialNumber);
		} else if (tag.equals((short) 128, (short) 0, 0)) {

			buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier",-1);
			SubjectKeyIdentifier SubjectKeyIdentifier = new SubjectKeyIdentifier();
			// The context-specific primitive [0] tag replaces the key identifier's own tag, so the
			// header already read stands for it and the content is decoded implicitly with length
			// len.
			SubjectKeyIdentifier.decode(buffer, false, len);
			buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier",-1);

			setElement(_SUBJECTKEYIDENTIFIER, SubjectKeyIdentifier);
		} else
			throw new Asn1InvalidChoiceOptionException(buffer, tag);

		declen = buffer.getByteCount() - offset;

		// Unless choiceLen is -9999, the content read must equal the header length: a [0] header
		// of 20 whose content decodes in 18 bytes throws.
		if ((choiceLen != -9999) && (choiceLen != declen))
			throw new Asn1InvalidLengthException();
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

		int _aal = 0;

		switch (choiceID) {

		case _ISSUERANDSERIALNUMBER:
			IssuerAndSerialNumber IssuerAndSerialNumber = (IssuerAndSerialNumber) getElement();

			buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber",-1);
			int len = IssuerAndSerialNumber.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber",-1);

			break;

		case _SUBJECTKEYIDENTIFIER:
			SubjectKeyIdentifier SubjectKeyIdentifier = (SubjectKeyIdentifier) getElement();

			buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier",-1);
			// The key identifier is written without its own tag, then wrapped in a [0] primitive
			// header whose bytes are added to len.
			len = SubjectKeyIdentifier.encode(buffer, false);

			len += buffer.encodeTagAndLength((short) 128, (short) 0, 0, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier",-1);

			break;

		default:
			// Reached when no alternative has been set.
			throw new Asn1InvalidChoiceOptionException();
		}

		return _aal;
	}

}
