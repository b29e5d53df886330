/*
 * Holds a name subtree, made of a required GeneralName base plus optional minimum and maximum
 * distances, and converts it to and from BER. minimum starts at its default 0 after init and after
 * the one-argument constructor. decode overwrites it only when [0] is present, and encode leaves
 * it out when it is 0. decode takes the fields in the order base, [0], [1]; encode writes them in
 * reverse, since the buffer fills from the back.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

/**
 * GeneralSubtree ::= SEQUENCE {
 *      base                    GeneralName,
 *      minimum         [0]     BaseDistance DEFAULT 0,
 *      maximum         [1]     BaseDistance OPTIONAL }
 * (PKIX1Implicit88: the tags [0] and [1] are implicit)
 */
public class GeneralSubtree extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "GeneralSubtree";
	}

	/**
	 * Required. decode throws Asn1MissingRequiredException if no GeneralName tag comes first, and
	 * encode throws it when the field is null.
	 */
	public GeneralName base;
	public BaseDistance minimum;  // default 0
	public BaseDistance maximum;  // optional

	/**
	 * Every component is initialized to <b>null</b>, except <code>minimum</code>,
	 * which gets its default value 0.
	 */
	public GeneralSubtree() {
		init();
	}

	public GeneralSubtree(
		GeneralName base_,
		BaseDistance minimum_,
		BaseDistance maximum_) {
		base = base_;
		minimum = minimum_;
		maximum = maximum_;
	}

	public GeneralSubtree(
		GeneralName base_) {
		// maximum keeps its null field default, so it is not encoded.
		base = base_;
		minimum = new BaseDistance(0);
	}

	@Override
	public void init() {
		base = null;
		// A new BaseDistance(0) rather than null, so an input without [0] still reads back the
		// default distance.
		minimum = new BaseDistance(0);
		maximum = null;
	}

	@Override
	public int getElementCount() {
		return 3;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return base;
			case 1:
				return minimum;
			case 2:
				return maximum;
		}
		return null;
	}

	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "base";
			case 1: return "minimum";
			case 2: return "maximum";
		}
		return null;
	}

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, java.io.IOException {
		int seqLen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		init();

		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, seqLen);
		IntHolder elemLen = new IntHolder();

		// base: an untagged CHOICE, one of the GeneralName tags
		if (!context.expired()) {
			// base is an untagged CHOICE with no single tag to match, so the next tag is compared
			// with the context tags [0] to [8]. Those tags are constructed for 0, 3, 4 and 5 and
			// primitive for the others. The tag is only peeked, so GeneralName reads it itself.
			Asn1Tag tag = buffer.peekTag();
			if (tag.equals((short) 128, (short) 32, 0) ||
				tag.equals((short) 128, (short)  0, 1) ||
				tag.equals((short) 128, (short)  0, 2) ||
				tag.equals((short) 128, (short) 32, 3) ||
				tag.equals((short) 128, (short) 32, 4) ||
				tag.equals((short) 128, (short) 32, 5) ||
				tag.equals((short) 128, (short)  0, 6) ||
				tag.equals((short) 128, (short)  0, 7) ||
				tag.equals((short) 128, (short)  0, 8)) {
				buffer.getContext().eventDispatcher.startElement("base", -1);
				base = new GeneralName();
				base.decode(buffer, true, elemLen.value);
				buffer.getContext().eventDispatcher.endElement("base", -1);
			} else
				throw new Asn1MissingRequiredException(buffer, "base");
		} else
			throw new Asn1MissingRequiredException(buffer, "base");

		// minimum: [0] IMPLICIT (-9999 marks an indefinite length)
		if (context.matchElemTag((short)0x80, (short)0x00, 0, elemLen, true)) {
			// minimum's [0] is primitive, while base's [0] alternative is constructed, so the form
			// keeps them apart. The match consumes the header, and the distance is read as an
			// implicit value of elemLen bytes.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("minimum", -1);
			minimum = new BaseDistance();
			minimum.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("minimum", -1);
			int declen = buffer.getByteCount() - offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();
		}

		// maximum: [1] IMPLICIT
		if (context.matchElemTag((short)0x80, (short)0x00, 1, elemLen, true)) {
			// Same handling as minimum, with the primitive tag [1].
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("maximum", -1);
			maximum = new BaseDistance();
			maximum.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("maximum", -1);
			int declen = buffer.getByteCount() - offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();
		}

		// A [0] or [1] still present after the optional fields means they came out of order.
		// Example: maximum before minimum. The [0] match fails, [1] takes maximum, and the
		// leftover [0] raises Asn1SeqOrderException.
		if (!context.expired()) {
			Asn1Tag nextTag = buffer.peekTag();
			if (nextTag.equals((short)0x80, (short)0x00, 0) || nextTag.equals((short)0x80, (short)0x00, 1))
				throw new Asn1SeqOrderException();
		}
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		// Returns the bytes written. Example: a subtree with minimum 0 and no maximum encodes only
		// the base plus the SEQUENCE header, while minimum 2 adds a [0] element ahead of the
		// base's bytes in the result.
		int totalLen = 0;
		int len;

		if (maximum != null) {
			buffer.getContext().eventDispatcher.startElement("maximum", -1);
			len = maximum.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x00, 1, len);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("maximum", -1);
		}

		// DER leaves out a value equal to the default
		if (minimum != null && minimum.value != 0) {
			buffer.getContext().eventDispatcher.startElement("minimum", -1);
			len = minimum.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x00, 0, len);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("minimum", -1);
		}

		// base is written last because it comes first in the sequence. It uses the alternative's
		// own context tag, with no wrapper.
		if (base != null) {
			buffer.getContext().eventDispatcher.startElement("base", -1);
			len = base.encode(buffer, true);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("base", -1);
		} else
			throw new Asn1MissingRequiredException("base");

		if (explicit) {
			totalLen += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
		}

		return totalLen;
	}
}
