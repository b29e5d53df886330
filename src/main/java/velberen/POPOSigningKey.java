/*
 * Holds a proof-of-possession signature and converts it to and from BER. decode reads the optional
 * [0] input, then the required algorithm identifier, then the BIT STRING signature, and reports
 * each field to the buffer's event dispatcher. encode writes the same fields in reverse order
 * because the encode buffer is filled from its end. decode clears every field through init before
 * reading, so one instance can be reused for several decodes.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

/**
 * POPOSigningKey ::= SEQUENCE {
 *       poposkInput           [0] POPOSigningKeyInput OPTIONAL,
 *       algorithmIdentifier   AlgorithmIdentifier,
 *       signature             BIT STRING }
 * (PKIXCRMF: IMPLICIT TAGS, so [0] replaces the SEQUENCE tag of POPOSigningKeyInput)
 */
public class POPOSigningKey extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "POPOSigningKey";
	}

	/**
	 * Null means absent. encode then writes nothing for it, and decode leaves it null when the
	 * first element is not tagged [0].
	 */
	public POPOSigningKeyInput poposkInput;  // optional
	public AlgorithmIdentifier algorithmIdentifier;
	public Asn1BitString signature;

	public POPOSigningKey() {
		init();
	}

	public POPOSigningKey(
		POPOSigningKeyInput poposkInput_,
		AlgorithmIdentifier algorithmIdentifier_,
		Asn1BitString signature_) {
		poposkInput = poposkInput_;
		algorithmIdentifier = algorithmIdentifier_;
		signature = signature_;
	}

	public POPOSigningKey(
		AlgorithmIdentifier algorithmIdentifier_,
		Asn1BitString signature_) {
		algorithmIdentifier = algorithmIdentifier_;
		signature = signature_;
	}

	@Override
	public void init() {
		poposkInput = null;
		algorithmIdentifier = null;
		signature = null;
	}

	@Override
	public int getElementCount() {
		// The count covers all three declared components, including the optional one, and matches
		// the indexes answered by getElementValue and getElementName.
		return 3;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return poposkInput;
			case 1:
				return algorithmIdentifier;
			case 2:
				return signature;
		}
		return null;
	}

	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "poposkInput";
			case 1: return "algorithmIdentifier";
			case 2: return "signature";
		}
		return null;
	}

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, java.io.IOException {
		// With explicit false, the caller has already read a tag that replaces the SEQUENCE tag,
		// and it passes in the content length.
		int seqLen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		// Clearing first means a field absent from this encoding cannot keep a value from an
		// earlier decode.
		init();

		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, seqLen);
		IntHolder elemLen = new IntHolder();

		// poposkInput: [0] IMPLICIT (-9999 marks an indefinite length)
		if (context.matchElemTag((short)0x80, (short)0x20, 0, elemLen, true)) {
			// Tag 0xA0 is context class [0] with the constructed bit. The bytes the nested decode
			// consumes are compared with the length in that header. For example, a declared length
			// of 20 with 18 bytes read throws, while an indefinite length skips the check.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("poposkInput", -1);
			poposkInput = new POPOSigningKeyInput();
			poposkInput.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("poposkInput", -1);
			int declen = buffer.getByteCount() - offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();
		}

		// Universal tag 16 with the constructed bit is SEQUENCE. If it is not found here, the
		// required field is treated as absent and decoding stops.
		if (context.matchElemTag((short)0x00, (short)0x20, 0x10, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("algorithmIdentifier", -1);
			algorithmIdentifier = new AlgorithmIdentifier();
			algorithmIdentifier.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("algorithmIdentifier", -1);
		} else
			throw new Asn1MissingRequiredException(buffer, "algorithmIdentifier");

		// Universal tag 3 is BIT STRING.
		if (context.matchElemTag((short)0x00, (short)0x00, 0x03, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("signature", -1);
			signature = new Asn1BitString();
			signature.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("signature", -1);
		} else
			throw new Asn1MissingRequiredException(buffer, "signature");

		// Leftover content with one of this type's tags, such as a second signature, is an order
		// error. Leftover content with other tags is accepted.
		if (!context.expired()) {
			Asn1Tag nextTag = buffer.peekTag();
			if (nextTag.equals((short)0x80, (short)0x20, 0) ||
				nextTag.equals((short)0x00, (short)0x20, 0x10) ||
				nextTag.equals((short)0x00, (short)0x00, 0x03))
				throw new Asn1SeqOrderException();
		}
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int totalLen = 0;
		int len;

		// The signature is written first so that, in the back-filled buffer, its bytes end up last
		// in the SEQUENCE.
		if (signature != null) {
			buffer.getContext().eventDispatcher.startElement("signature", -1);
			len = signature.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("signature", -1);
		} else
			throw new Asn1MissingRequiredException("signature");

		if (algorithmIdentifier != null) {
			buffer.getContext().eventDispatcher.startElement("algorithmIdentifier", -1);
			len = algorithmIdentifier.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("algorithmIdentifier", -1);
		} else
			throw new Asn1MissingRequiredException("algorithmIdentifier");

		if (poposkInput != null) {
			buffer.getContext().eventDispatcher.startElement("poposkInput", -1);
			// With explicit false the input's own SEQUENCE header is left out, and the [0] header
			// replaces it. With 20 content bytes the header is A0 14, so len becomes 22.
			len = poposkInput.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x20, 0, len);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("poposkInput", -1);
		}

		if (explicit) {
			// With explicit false, the enclosing type writes its own tag in front instead.
			totalLen += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
		}

		return totalLen;
	}
}
