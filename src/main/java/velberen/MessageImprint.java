/*
 * Models a BER SEQUENCE of two required parts, a hash algorithm identifier and an octet string,
 * and converts it to and from BER through the ASN.1 runtime. decode reads the parts in declared
 * order and fails if either one is missing. encode writes them in reverse order and then the
 * SEQUENCE header, because the encode buffer fills from its end. Both directions bracket each part
 * with start and end calls on the buffer context's event dispatcher. getElementCount,
 * getElementValue and getElementName expose the two parts to generic runtime code by index 0 and
 * 1.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class MessageImprint extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "MessageImprint";
	}

	public AlgorithmIdentifier hashAlgorithm;
	public Asn1OctetString hashedMessage;

	public MessageImprint() {
		init();
	}

	/**
	 * Stores the given objects as they are; a null is accepted here and only rejected when encode
	 * runs.
	 */
	public MessageImprint(
		AlgorithmIdentifier
			hashAlgorithm_,
		Asn1OctetString
			hashedMessage_) {
		hashAlgorithm = hashAlgorithm_;
		hashedMessage = hashedMessage_;
	}

	/**
	 * Wraps the raw bytes in a new Asn1OctetString, so callers need not build one themselves.
	 */
	public MessageImprint(
		AlgorithmIdentifier
			hashAlgorithm_,
		byte [] hashedMessage_) {
		hashAlgorithm = hashAlgorithm_;
		hashedMessage = new Asn1OctetString(hashedMessage_);
	}

	@Override
	public void init() {
		hashAlgorithm = null;
		hashedMessage = null;
	}

	@Override
	public int getElementCount() {
		return 2;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return hashAlgorithm;
			case 1:
				return hashedMessage;
		}
		return null;
	}
	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "hashAlgorithm";
			case 1: return "hashedMessage";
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

		// Clearing both fields first means that no value from an earlier use of this object
		// survives into the new decode.
		init();

		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, seqLen);
		IntHolder elemLen = new IntHolder();

		// The hash algorithm must come first, under a constructed SEQUENCE tag; anything else in
		// that place aborts with a missing-element error.
		if (context.matchElemTag((short)0x00, (short)0x20, 0x10, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("hashAlgorithm", -1);
			hashAlgorithm = new AlgorithmIdentifier();
			hashAlgorithm.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("hashAlgorithm", -1);
		} else
			throw new Asn1MissingRequiredException(buffer,
					"hashAlgorithm");

		if (context.matchElemTag((short)0x00, (short)0x00, 0x04, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("hashedMessage", -1);
			hashedMessage = new Asn1OctetString();
			hashedMessage.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("hashedMessage", -1);
		} else
			throw new Asn1MissingRequiredException(buffer,
					"hashedMessage");

		// Bytes left inside the sequence are rejected only when they start with one of the two
		// element tags, which marks a repeated or misordered element.
		if (!context.expired()) {
			Asn1Tag nextTag = buffer.peekTag();
			if (nextTag.equals((short)0x00, (short)0x20, 0x10) || nextTag.equals((short)0x00, (short)0x00, 0x04))
				throw new Asn1SeqOrderException();
		}

	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int totalLen = 0;
		int len;

		// hashedMessage is written before hashAlgorithm because the buffer grows backward, so the
		// final byte order is the algorithm first and then the octet string.
		if (hashedMessage != null) {
			buffer.getContext().eventDispatcher.startElement("hashedMessage", -1);
			len = hashedMessage.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("hashedMessage", -1);
		} else
			throw new Asn1MissingRequiredException(
					"hashedMessage");

		if (hashAlgorithm != null) {
			buffer.getContext().eventDispatcher.startElement("hashAlgorithm", -1);
			len = hashAlgorithm.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("hashAlgorithm", -1);
		} else
			throw new Asn1MissingRequiredException(
					"hashAlgorithm");

		if (explicit) {
			len =
				buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
			totalLen += len;
		}

		return totalLen;
	}
}
