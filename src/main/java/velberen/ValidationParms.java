/*
 * Holds a seed BIT STRING and a counter INTEGER and converts the pair to and from a BER SEQUENCE.
 * decode requires both fields, seed first, and throws as soon as one is missing. encode writes the
 * counter and then the seed into a back-filled buffer, so the seed comes first in the output.
 * decode clears both fields through init before reading.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

/**
 * ValidationParms ::= SEQUENCE {
 *       seed             BIT STRING,
 *       pgenCounter      INTEGER }
 */
public class ValidationParms extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "ValidationParms";
	}

	public Asn1BitString seed;
	public Asn1Integer pgenCounter;

	public ValidationParms() {
		init();
	}

	public ValidationParms(
		Asn1BitString seed_,
		Asn1Integer pgenCounter_) {
		seed = seed_;
		pgenCounter = pgenCounter_;
	}

	/**
	 * Wraps a plain long counter in an Asn1Integer.
	 */
	public ValidationParms(
		Asn1BitString seed_,
		long pgenCounter_) {
		seed = seed_;
		pgenCounter = new Asn1Integer(pgenCounter_);
	}

	@Override
	public void init() {
		seed = null;
		pgenCounter = null;
	}

	@Override
	public int getElementCount() {
		// Both components are required, and the count matches the two indexes answered by
		// getElementValue and getElementName.
		return 2;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return seed;
			case 1:
				return pgenCounter;
		}
		return null;
	}

	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "seed";
			case 1: return "pgenCounter";
		}
		return null;
	}

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, java.io.IOException {
		// With explicit false, the caller has already consumed a replacing tag and passes in the
		// content length.
		int seqLen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		init();

		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, seqLen);
		IntHolder elemLen = new IntHolder();

		// Universal tag 3 is BIT STRING. If the first element has another tag, such as an INTEGER
		// placed first, decoding stops with a missing-seed error.
		if (context.matchElemTag((short)0x00, (short)0x00, 0x03, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("seed", -1);
			seed = new Asn1BitString();
			seed.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("seed", -1);
		} else
			throw new Asn1MissingRequiredException(buffer, "seed");

		// Universal tag 2 is INTEGER.
		if (context.matchElemTag((short)0x00, (short)0x00, 0x02, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("pgenCounter", -1);
			pgenCounter = new Asn1Integer();
			pgenCounter.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("pgenCounter", -1);
		} else
			throw new Asn1MissingRequiredException(buffer, "pgenCounter");

		// A second BIT STRING or INTEGER left in the content is reported as an order error. Other
		// leftover tags are not checked.
		if (!context.expired()) {
			Asn1Tag nextTag = buffer.peekTag();
			if (nextTag.equals((short)0x00, (short)0x00, 0x03) || nextTag.equals((short)0x00, (short)0x00, 0x02))
				throw new Asn1SeqOrderException();
		}
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int totalLen = 0;
		int len;

		// The counter goes in first because the buffer fills from its end. A null counter or seed
		// stops encoding with an exception.
		if (pgenCounter != null) {
			buffer.getContext().eventDispatcher.startElement("pgenCounter", -1);
			len = pgenCounter.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("pgenCounter", -1);
		} else
			throw new Asn1MissingRequiredException("pgenCounter");

		if (seed != null) {
			buffer.getContext().eventDispatcher.startElement("seed", -1);
			len = seed.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("seed", -1);
		} else
			throw new Asn1MissingRequiredException("seed");

		if (explicit) {
			// For example, a 3-byte seed encoding and a 3-byte counter encoding give 6 content
			// bytes and a 30 06 header, so the method returns 8.
			totalLen += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
		}

		return totalLen;
	}
}
