/*
 * Holds an algorithm identifier paired with a BIT STRING value, both required. decode takes them
 * strictly in that order, failing when either is absent and when either tag repeats afterwards.
 * encode writes value before algId so that, with the buffer filled from the back, algId comes
 * first, then adds the SEQUENCE header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

/**
 * PKMACValue ::= SEQUENCE {
 *       algId  AlgorithmIdentifier,
 *       value  BIT STRING }
 */
public class PKMACValue extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "PKMACValue";
	}

	public AlgorithmIdentifier algId;
	public Asn1BitString value;

	public PKMACValue() {
		init();
	}

	/**
	 * Neither argument is checked here; a null one only fails later in encode.
	 */
	public PKMACValue(
		AlgorithmIdentifier algId_,
		Asn1BitString value_) {
		algId = algId_;
		value = value_;
	}

	@Override
	public void init() {
		algId = null;
		value = null;
	}

	@Override
	public int getElementCount() {
		return 2;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return algId;
			case 1:
				return value;
		}
		return null;
	}

	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "algId";
			case 1: return "value";
		}
		return null;
	}

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, java.io.IOException {
		int seqLen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		init();

		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, seqLen);
		IntHolder elemLen = new IntHolder();

		// 0x20 marks constructed form and 0x10 is SEQUENCE, the outer tag expected for algId.
		if (context.matchElemTag((short)0x00, (short)0x20, 0x10, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("algId", -1);
			algId = new AlgorithmIdentifier();
			algId.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("algId", -1);
		} else
			throw new Asn1MissingRequiredException(buffer, "algId");

		// 0x03 is BIT STRING; if the input ends after algId, or something else follows it,
		// Asn1MissingRequiredException names value.
		if (context.matchElemTag((short)0x00, (short)0x00, 0x03, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("value", -1);
			value = new Asn1BitString();
			value.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("value", -1);
		} else
			throw new Asn1MissingRequiredException(buffer, "value");

		// Example: algId, value, then a second BIT STRING triggers Asn1SeqOrderException.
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

		// A null value throws before anything is written, while a null algId is found only after
		// value is already in the buffer.
		if (value != null) {
			buffer.getContext().eventDispatcher.startElement("value", -1);
			len = value.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("value", -1);
		} else
			throw new Asn1MissingRequiredException("value");

		if (algId != null) {
			buffer.getContext().eventDispatcher.startElement("algId", -1);
			len = algId.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("algId", -1);
		} else
			throw new Asn1MissingRequiredException("algId");

		// totalLen covers both components, so the header carries their combined length; without
		// explicit the caller adds its own tag, as POPOPrivKey does for its [3] alternative.
		if (explicit) {
			totalLen += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
		}

		return totalLen;
	}
}
