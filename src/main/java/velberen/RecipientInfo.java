/*
 * Represents a CHOICE among three kinds of recipient information, ktri, kari and kekri, with BER
 * encoding and decoding. The base class holds the active choice ID and element, set by the
 * constructor or a setter. decode reads one tag and length, chooses the alternative from the tag,
 * and checks that the content consumed equals the header length. encode switches on the stored ID
 * and adds the context-specific header for the tagged alternatives.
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

public class RecipientInfo extends Asn1Choice {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RecipientInfo";
	}

	/**
	 * ktri is recognised by a universal SEQUENCE tag, kari by context-specific constructed [1] and
	 * kekri by [2]; getElemName and encode switch on these IDs.
	 */
	public static final byte _KTRI = 1;
	public static final byte _KARI = 2;
	public static final byte _KEKRI = 3;

	public RecipientInfo() {
	}

	public RecipientInfo(byte choiceId_, Asn1Type element_) {
		setElement(choiceId_, element_);
	}

	public String getElemName() {
		switch (choiceID) {
		case _KTRI:
			return "ktri";
		case _KARI:
			return "kari";
		case _KEKRI:
			return "kekri";
		default:
			return "UNDEFINED";
		}
	}

	public void set_ktri(KeyTransRecipientInfo value) {
		setElement(_KTRI, value);
	}

	public void set_kari(KeyAgreeRecipientInfo value) {
		setElement(_KARI, value);
	}

	public void set_kekri(KEKRecipientInfo value) {
		setElement(_KEKRI, value);
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		int llen = implicitLength;
		int offset;
		Asn1Tag tag = new Asn1Tag();
		int len, choiceLen, declen;
		// mark lets reset() return to the tag so the ktri branch can reread the header.
		buffer.mark(8);
		len = buffer.decodeTagAndLength(tag);
		choiceLen = len;
		// Measured after the header, so declen covers content only.
		offset = buffer.getByteCount();

		if (tag.equals((short) 0, (short) 32, 16)) {
			// KeyTransRecipientInfo is decoded with explicit true and reads its own SEQUENCE
			// header after the rewind.
			buffer.reset();

			buffer.getContext().eventDispatcher.startElement("ktri",-1);
			KeyTransRecipientInfo KeyTransRecipientInfo = new KeyTransRecipientInfo();
			KeyTransRecipientInfo.decode(buffer, true, len);
			buffer.getContext().eventDispatcher.endElement("ktri",-1);

			setElement(_KTRI, KeyTransRecipientInfo);
		} else if (tag.equals((short) 128, (short) 32, 1)) {

			buffer.getContext().eventDispatcher.startElement("kari",-1);
			KeyAgreeRecipientInfo KeyAgreeRecipientInfo = new KeyAgreeRecipientInfo();
			// The [1] header already read replaces the SEQUENCE tag, so kari is decoded implicitly
			// with the header length len; kekri does the same under [2].
			KeyAgreeRecipientInfo.decode(buffer, false, len);
			buffer.getContext().eventDispatcher.endElement("kari",-1);

			setElement(_KARI, KeyAgreeRecipientInfo);
		} else if (tag.equals((short) 128, (short) 32, 2)) {

			buffer.getContext().eventDispatcher.startElement("kekri",-1);
			KEKRecipientInfo KEKRecipientInfo = new KEKRecipientInfo();
			KEKRecipientInfo.decode(buffer, false, len);
			buffer.getContext().eventDispatcher.endElement("kekri",-1);

			setElement(_KEKRI, KEKRecipientInfo);
		} else
			throw new Asn1InvalidChoiceOptionException(buffer, tag);

		declen = buffer.getByteCount() - offset;

		// The -9999 value skips the check; otherwise a [2] header of 40 passes only if exactly 40
		// content bytes were decoded.
		if ((choiceLen != -9999) && (choiceLen != declen))
			throw new Asn1InvalidLengthException();
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

		int _aal = 0;

		switch (choiceID) {

		case _KTRI:
			KeyTransRecipientInfo KeyTransRecipientInfo = (KeyTransRecipientInfo) getElement();

			buffer.getContext().eventDispatcher.startElement("ktri",-1);
			int len = KeyTransRecipientInfo.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("ktri",-1);

			break;

		case _KARI:
			KeyAgreeRecipientInfo KeyAgreeRecipientInfo = (KeyAgreeRecipientInfo) getElement();

			buffer.getContext().eventDispatcher.startElement("kari",-1);
			// kari content is written without its own tag, then the [1] constructed header is put
			// before it and its size added to len.
			len = KeyAgreeRecipientInfo.encode(buffer, false);

			len += buffer.encodeTagAndLength((short) 128, (short) 32, 1, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("kari",-1);

			break;

		case _KEKRI:
			KEKRecipientInfo KEKRecipientInfo = (KEKRecipientInfo) getElement();

			buffer.getContext().eventDispatcher.startElement("kekri",-1);
			len = KEKRecipientInfo.encode(buffer, false);

			len += buffer.encodeTagAndLength((short) 128, (short) 32, 2, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("kekri",-1);

			break;

		default:
			// Reached when no alternative has been set.
			throw new Asn1InvalidChoiceOptionException();
		}

		return _aal;
	}

}
