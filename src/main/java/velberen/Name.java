/*
 * Represents a BER CHOICE with a single alternative, an RDN sequence, selected by the choiceID
 * constant _RDNSEQUENCE. decode picks the alternative by reading the next tag, and encode
 * dispatches on the stored choiceID. Both announce the element to the buffer context's event
 * dispatcher.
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

public class Name extends Asn1Choice {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "Name";
	}

	public static final byte _RDNSEQUENCE = 0x01;

	@Override
	public String getElemName() {
		switch (choiceID) {
			case _RDNSEQUENCE: return "rdnSequence";
			default: return "UNDEFINED";
		}
	}

	public Name() {}

	public Name(byte choiceId_, Asn1Type element_) {
		setElement(choiceId_, element_);
	}

	/**
	 * Sets choiceID to _RDNSEQUENCE together with the value, so that encode takes its only valid
	 * branch.
	 */
	public void set_rdnSequence(RDNSequence value) {
		setElement(_RDNSEQUENCE, value);
	}

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, java.io.IOException {
		Asn1Tag tag = new Asn1Tag();
		int len;
		int choiceLen = implicitLength;
		int offset;
		// The mark lets reset rewind to the tag after it has been read to choose the alternative,
		// so that RDNSequence can match that tag itself under explicit decoding.
		buffer.mark(8);
		len = buffer.decodeTagAndLength(tag);
		choiceLen = len;
		offset = buffer.getByteCount();

		if (tag.equals((short)0x00, (short)0x20, 0x10)) {
			buffer.reset();

			buffer.getContext().eventDispatcher.startElement("rdnSequence", -1);
			RDNSequence rdnSequence = new RDNSequence();
			rdnSequence.decode(buffer, true, len);
			buffer.getContext().eventDispatcher.endElement("rdnSequence", -1);
			setElement(_RDNSEQUENCE, rdnSequence);
		} else
			throw new Asn1InvalidChoiceOptionException(
				buffer, tag);

		// The bytes consumed since the recorded offset must equal the length from the header,
		// unless that length is -9999, which skips the check.
		int declen = buffer.getByteCount() - offset;
		if (choiceLen != -9999 && choiceLen != declen)
			throw new Asn1InvalidLengthException();

		return;
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int totalLen = 0;
		int len;

		switch (choiceID) {
			case _RDNSEQUENCE:
				{
					RDNSequence rdnSequence = (RDNSequence)getElement();
					buffer.getContext().eventDispatcher.startElement("rdnSequence", -1);
					len = rdnSequence.encode(buffer, true);
					totalLen += len;
					buffer.getContext().eventDispatcher.endElement("rdnSequence", -1);
				}
				break;

			// Any choiceID other than _RDNSEQUENCE fails here instead of writing nothing.
			default:
				throw new Asn1InvalidChoiceOptionException();
		}
		return totalLen;
	}
}
