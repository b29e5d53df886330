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

/**
 * 
 * ASN.1 Choice class "OriginatorIdentifierOrKey".
 * <pre>
 * ASN1 Type Specification:
 * OriginatorIdentifierOrKey ::= CHOICE { issuerAndSerialNumber IssuerAndSerialNumber, subjectKeyIdentifier [0] IMPLICIT SubjectKeyIdentifier, originatorKey [1] IMPLICIT OriginatorPublicKey }
 * </pre>
 **/
public class OriginatorIdentifierOrKey extends Asn1Choice {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "OriginatorIdentifierOrKey";
	}

	/** Identifier for 'issuerAndSerialNumber' element */
	public static final byte _ISSUERANDSERIALNUMBER = 1;
	/** Identifier for 'subjectKeyIdentifier' element */
	public static final byte _SUBJECTKEYIDENTIFIER = 2;
	/** Identifier for 'originatorKey' element */
	public static final byte _ORIGINATORKEY = 3;

	/** Default constructor. */
	public OriginatorIdentifierOrKey() { }

	/** Initializing constructor */
	public OriginatorIdentifierOrKey(byte choiceId_, Asn1Type element_) {
		// element_ must be of the class that matches choiceId_, because encode casts getElement()
		// to that class.
		setElement(choiceId_, element_);
	}

	public String getElemName() {
		// choiceID holds one of the three identifiers once setElement has run. Any other value,
		// including no selection, reports "UNDEFINED".
		switch (choiceID) {
		case _ISSUERANDSERIALNUMBER:
			return "issuerAndSerialNumber";
		case _SUBJECTKEYIDENTIFIER:
			return "subjectKeyIdentifier";
		case _ORIGINATORKEY:
			return "originatorKey";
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

	public void set_originatorKey(OriginatorPublicKey value) {
		setElement(_ORIGINATORKEY, value);
	}


	/**
	 * Decode method for parsing contained elements.
	 * @param buffer Decode buffer
	 * @param explicit a boolean indicating if a containing tag includes this Asn1Type
	 * @param implicitLength an int representing the length when a tag is implied
	 * @throws Asn1Exception if invalid ASN1
	 * @throws IOException for I/O error
	 */
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		int llen = implicitLength;
		Asn1Tag tag = new Asn1Tag();

		// The position is marked before the header is read, so the untagged SEQUENCE option can
		// re-read its own tag and length after reset.
		buffer.mark(8);

		int len = buffer.decodeTagAndLength(tag);

		int choiceLen = len;
		int offset = buffer.getByteCount();

		// Only the universal constructed SEQUENCE tag selects issuerAndSerialNumber, because that
		// option carries no context tag of its own.
		if (tag.equals(Asn1Tag.UNIVERSAL, (short)32, 0x10)) {
			buffer.reset(); // reset to re-get identifier and length

			buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber", -1);
			IssuerAndSerialNumber issuerAndSerialNumber = new IssuerAndSerialNumber();
			issuerAndSerialNumber.decode(buffer, true, len);
			buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber", -1);

			setElement(_ISSUERANDSERIALNUMBER, issuerAndSerialNumber);
		}
		else if (tag.equals(Asn1Tag.CONTEXT, (short)0, 0x00)) {

			// Option [0] is matched in primitive form only. Its header is already consumed, so the
			// element is decoded with explicit false and the length just read.
			buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier", -1);
			SubjectKeyIdentifier subjectKeyIdentifier = new SubjectKeyIdentifier();
			subjectKeyIdentifier.decode(buffer, false, len);
			buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier", -1);

			setElement(_SUBJECTKEYIDENTIFIER, subjectKeyIdentifier);
		}
		else if (tag.equals(Asn1Tag.CONTEXT, (short)32, 0x01)) {

			// Option [1] is matched in constructed form only, because its implicit tag stands in
			// for the OriginatorPublicKey SEQUENCE tag.
			buffer.getContext().eventDispatcher.startElement("originatorKey", -1);
			OriginatorPublicKey originatorKey = new OriginatorPublicKey();
			originatorKey.decode(buffer, false, len);
			buffer.getContext().eventDispatcher.endElement("originatorKey", -1);

			setElement(_ORIGINATORKEY, originatorKey);
		}
		else
			throw new Asn1InvalidChoiceOptionException(buffer, tag);

		// Validate decode length (-9999 marks an indefinite length)
		int declen = buffer.getByteCount() - offset;
		// Both values count only the content bytes that follow the header read at offset. A
		// mismatch means the chosen element used more or fewer bytes than the header declared.
		if ((choiceLen != -9999) && (choiceLen != declen))
			throw new Asn1InvalidLengthException();
	}
	/**
	 * Encode method for elements in the set.
	 * @param buffer Encode buffer
	 * @param explicit a boolean indicating if a containing tag includes this Asn1Type
	 * @return encoded length
	 * @throws Asn1Exception if value is invalid ASN1
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int len;
		int _aal = 0;

		// The choice writes no tag of its own and never reads explicit. Each option supplies its
		// own tag.
		switch (choiceID) {

		case _ISSUERANDSERIALNUMBER:
			IssuerAndSerialNumber issuerAndSerialNumber = (IssuerAndSerialNumber)getElement();
			buffer.getContext().eventDispatcher.startElement("issuerAndSerialNumber", -1);
			len = issuerAndSerialNumber.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("issuerAndSerialNumber", -1);
			break;

		case _SUBJECTKEYIDENTIFIER:
			SubjectKeyIdentifier subjectKeyIdentifier = (SubjectKeyIdentifier)getElement();
			buffer.getContext().eventDispatcher.startElement("subjectKeyIdentifier", -1);
			len = subjectKeyIdentifier.encode(buffer, false);
			// The buffer fills from the end, so the header is added after the content and covers
			// len bytes. For example, 20 content bytes under a one-byte tag and a short-form
			// length become 22.
			len += buffer.encodeTagAndLength(Asn1Tag.CONTEXT, (short)0, 0x00, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("subjectKeyIdentifier", -1);
			break;

		case _ORIGINATORKEY:
			OriginatorPublicKey originatorKey = (OriginatorPublicKey)getElement();
			buffer.getContext().eventDispatcher.startElement("originatorKey", -1);
			len = originatorKey.encode(buffer, false);
			len += buffer.encodeTagAndLength(Asn1Tag.CONTEXT, (short)32, 0x01, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("originatorKey", -1);
			break;

		default:
			// Reached when no option has been set.
			throw new Asn1InvalidChoiceOptionException();
		}
		return _aal;
	}
}
