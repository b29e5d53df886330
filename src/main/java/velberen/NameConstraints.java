/*
 * Models a BER SEQUENCE of two optional subtree lists, each carried under its own context-specific
 * constructed tag: [0] for permitted subtrees and [1] for excluded subtrees. decode reads the tags
 * in that order and passes each list's contents to GeneralSubtrees with the length taken from the
 * tag, then checks how many bytes were consumed. encode writes the excluded list first and the
 * permitted list second, adding each tag after its contents, because the encode buffer fills
 * backward. Both fields may be null, which gives an empty sequence.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class NameConstraints extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "NameConstraints";
	}

	public GeneralSubtrees permittedSubtrees;
	public GeneralSubtrees excludedSubtrees;

	public NameConstraints() {
		init();
	}

	public NameConstraints(
		GeneralSubtrees
			permittedSubtrees_,
		GeneralSubtrees
			excludedSubtrees_) {
		permittedSubtrees = permittedSubtrees_;
		excludedSubtrees = excludedSubtrees_;
	}

	@Override
	public void init() {
		permittedSubtrees = null;
		excludedSubtrees = null;
	}

	@Override
	public int getElementCount() {
		return 2;
	}

	@Override
	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return permittedSubtrees;
			case 1:
				return excludedSubtrees;
		}
		return null;
	}
	@Override
	public String getElementName(int index) {
		switch (index) {
			case 0: return "permittedSubtrees";
			case 1: return "excludedSubtrees";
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

		// Class 0x80 with form 0x20 is a context-specific constructed tag, and number 0 marks
		// permittedSubtrees; GeneralSubtrees then reads only the contents, which is why it decodes
		// with explicit set to false.
		if (context.matchElemTag((short)0x80, (short)0x20, 0x00, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("permittedSubtrees", -1);
			permittedSubtrees = new GeneralSubtrees();
			permittedSubtrees.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("permittedSubtrees", -1);
			// The list must use exactly the length given by its tag, unless that length is -9999,
			// which skips the check.
			int declen = buffer.getByteCount() - offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();
		}

		// Same steps as above under tag number 1; an absent tag leaves the field null from init.
		if (context.matchElemTag((short)0x80, (short)0x20, 0x01, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("excludedSubtrees", -1);
			excludedSubtrees = new GeneralSubtrees();
			excludedSubtrees.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("excludedSubtrees", -1);
			int declen = buffer.getByteCount() - offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();
		}

		if (!context.expired()) {
			Asn1Tag nextTag = buffer.peekTag();
			if (nextTag.equals((short)0x80, (short)0x20, 0x00) || nextTag.equals((short)0x80, (short)0x20, 0x01))
				throw new Asn1SeqOrderException();
		}

	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int totalLen = 0;
		int len;

		if (excludedSubtrees != null) {
			buffer.getContext().eventDispatcher.startElement("excludedSubtrees", -1);
			len = excludedSubtrees.encode(buffer, false);
			// The tag and length are added after the contents because len, the size of the
			// contents, must be known first; the size of the header is then folded into len.
			len += buffer.encodeTagAndLength((short)0x80, (short)0x20, 0x01, len);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("excludedSubtrees", -1);
		}

		if (permittedSubtrees != null) {
			buffer.getContext().eventDispatcher.startElement("permittedSubtrees", -1);
			len = permittedSubtrees.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x20, 0x00, len);
			totalLen += len;
			buffer.getContext().eventDispatcher.endElement("permittedSubtrees", -1);
		}

		// With both fields null and explicit set to true, totalLen is 0, so the result is only the
		// SEQUENCE header for an empty body, which is two bytes.
		if (explicit) {
			len =
				buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totalLen);
			totalLen += len;
		}

		return totalLen;
	}
}
