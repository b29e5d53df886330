/*
 * Models a BER SEQUENCE of five optional fields, context-tagged [0] through [4], in which the
 * three booleans default to false. init sets those defaults, and decode reads each tag in
 * ascending order, replacing only the fields it finds. encode writes from [4] down to [0] and
 * skips null fields and booleans equal to false, so a default value encodes as an empty SEQUENCE.
 * Field [0] wraps the name's own complete encoding in an outer constructed tag. The other four
 * fields replace their universal tag with the context tag.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class IssuingDistributionPoint extends Asn1Seq {
	
	private static final long serialVersionUID = 55;
	public velberen.DistributionPointName distributionPoint;
	public com.objsys.asn1j.runtime.Asn1Boolean onlyContainsUserCerts;
	public com.objsys.asn1j.runtime.Asn1Boolean onlyContainsCACerts;
	public velberen.ReasonFlags onlySomeReasons;
	public com.objsys.asn1j.runtime.Asn1Boolean indirectCRL;

	public String getAsn1TypeName() {
		return "IssuingDistributionPoint";
	}
	public IssuingDistributionPoint() {
		super();
		init();
	}
	/**
	 * Any argument may be null, and encode skips null fields, so a null boolean behaves like false
	 * on the wire.
	 */
	public IssuingDistributionPoint(
			velberen.DistributionPointName _distributionPoint,
			com.objsys.asn1j.runtime.Asn1Boolean _onlyContainsUserCerts,
			com.objsys.asn1j.runtime.Asn1Boolean _onlyContainsCACerts,
			velberen.ReasonFlags _onlySomeReasons,
			com.objsys.asn1j.runtime.Asn1Boolean _indirectCRL) {
		super();
		this.distributionPoint = _distributionPoint;
		this.onlyContainsUserCerts = _onlyContainsUserCerts;
		this.onlyContainsCACerts = _onlyContainsCACerts;
		this.onlySomeReasons = _onlySomeReasons;
		this.indirectCRL = _indirectCRL;
	}

	public IssuingDistributionPoint(
			velberen.DistributionPointName _distributionPoint,
			boolean  _onlyContainsUserCerts,
			boolean  _onlyContainsCACerts,
			velberen.ReasonFlags _onlySomeReasons,
			boolean  _indirectCRL) {
		super();
		this.distributionPoint = _distributionPoint;
		// This overload always creates all three boolean objects, so each is present in memory
		// even when false, and encode still leaves out the false ones.
		this.onlyContainsUserCerts = new Asn1Boolean(_onlyContainsUserCerts);
		this.onlyContainsCACerts = new Asn1Boolean(_onlyContainsCACerts);
		this.onlySomeReasons = _onlySomeReasons;
		this.indirectCRL = new Asn1Boolean(_indirectCRL);
	}


	public void init() {
		distributionPoint = null;
		// Absent booleans decode as false because decode calls this first and only overwrites
		// fields whose tag it finds.
		onlyContainsUserCerts = new Asn1Boolean(false);
		onlyContainsCACerts = new Asn1Boolean(false);
		onlySomeReasons = null;
		indirectCRL = new Asn1Boolean(false);
	}

	public int getElementCount() {
		return 5;
	}

	public Object getElementValue(int index) {
		switch (index) {
			case 0: return distributionPoint;
			case 1: return onlyContainsUserCerts;
			case 2: return onlyContainsCACerts;
			case 3: return onlySomeReasons;
			case 4: return indirectCRL;
			default: return null;
		}
	}

	public String getElementName(int index) {
		switch (index) {
			case 0: return "distributionPoint";
			case 1: return "onlyContainsUserCerts";
			case 2: return "onlyContainsCACerts";
			case 3: return "onlySomeReasons";
			case 4: return "indirectCRL";
			default: return null;
		}
	}

	public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitLen)
			throws Asn1Exception, IOException {
		int len;
		if (explicit)
			len = matchTag(buf, Asn1Tag.SEQUENCE);
		else
			len = implicitLen;
		init();
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buf, len);
		IntHolder lenHolder = new IntHolder();
		// len_ records the buffer's byte count before each field, so the bytes a field consumed
		// can be compared with the length its context tag declared.
		int len_;

		// distributionPoint: DistributionPointName[0]

		boolean distributionPoint_present = false;
		// Tag [0] is constructed (form 32) because it wraps the name's full encoding, tag
		// included, which is why the name is decoded with explicit set to true.
		if (context.matchElemTag((short) 128, (short) 32, 0, lenHolder, true))
			distributionPoint_present = true;
		if (distributionPoint_present) {
		len_ = buf.getByteCount();
		buf.getContext().eventDispatcher.startElement("distributionPoint", -1);
			distributionPoint = new velberen.DistributionPointName();
			distributionPoint.decode(buf, true, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("distributionPoint", -1);
			int lensize = buf.getByteCount() - len_;
			// A mismatch between the bytes consumed and the declared length throws, but the check
			// is skipped when the length holder holds -9999. Example: [1] declares length 1, the
			// boolean reads its one content byte, lensize is 1, and decoding goes on.
			if ((lensize != lenHolder.value) && (lenHolder.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		// onlyContainsUserCerts: BOOLEAN[1]

		boolean onlyContainsUserCerts_present = false;
		// Tags [1], [2] and [4] are primitive context tags that stand in place of the BOOLEAN tag,
		// so the value is decoded with explicit false using the length taken from the context tag.
		if (context.matchElemTag((short) 128, (short) 0, 1, lenHolder, true))
			onlyContainsUserCerts_present = true;
		if (onlyContainsUserCerts_present) {
		len_ = buf.getByteCount();
		buf.getContext().eventDispatcher.startElement("onlyContainsUserCerts", -1);
			onlyContainsUserCerts = new Asn1Boolean();
			onlyContainsUserCerts.decode(buf, false, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("onlyContainsUserCerts", -1);
			int lensize = buf.getByteCount() - len_;
			if ((lensize != lenHolder.value) && (lenHolder.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		// onlyContainsCACerts: BOOLEAN[2]

		boolean onlyContainsCACerts_present = false;
		if (context.matchElemTag((short) 128, (short) 0, 2, lenHolder, true))
			onlyContainsCACerts_present = true;
		if (onlyContainsCACerts_present) {
		len_ = buf.getByteCount();
		buf.getContext().eventDispatcher.startElement("onlyContainsCACerts", -1);
			onlyContainsCACerts = new Asn1Boolean();
			onlyContainsCACerts.decode(buf, false, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("onlyContainsCACerts", -1);
			int lensize = buf.getByteCount() - len_;
			if ((lensize != lenHolder.value) && (lenHolder.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		// onlySomeReasons: ReasonFlags[3]

		boolean onlySomeReasons_present = false;
		// ReasonFlags is tagged the same way: the primitive [3] tag replaces its own tag, so
		// decode reads only the content.
		if (context.matchElemTag((short) 128, (short) 0, 3, lenHolder, true))
			onlySomeReasons_present = true;
		if (onlySomeReasons_present) {
		len_ = buf.getByteCount();
		buf.getContext().eventDispatcher.startElement("onlySomeReasons", -1);
			onlySomeReasons = new velberen.ReasonFlags();
			onlySomeReasons.decode(buf, false, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("onlySomeReasons", -1);
			int lensize = buf.getByteCount() - len_;
			if ((lensize != lenHolder.value) && (lenHolder.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		// indirectCRL: BOOLEAN[4]

		boolean indirectCRL_present = false;
		if (context.matchElemTag((short) 128, (short) 0, 4, lenHolder, true))
			indirectCRL_present = true;
		if (indirectCRL_present) {
		len_ = buf.getByteCount();
		buf.getContext().eventDispatcher.startElement("indirectCRL", -1);
			indirectCRL = new Asn1Boolean();
			indirectCRL.decode(buf, false, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("indirectCRL", -1);
			int lensize = buf.getByteCount() - len_;
			if ((lensize != lenHolder.value) && (lenHolder.value != -9999))
				throw new Asn1InvalidLengthException();
		}
		// If bytes remain, a tag from [0] through [4] there means a field appeared twice or after
		// a higher-numbered one, and it raises an order error. Tags outside this set are not
		// examined.
		if (! context.expired()) {
			Asn1Tag nextTag = buf.peekTag();
			if (nextTag.equals((short) 128, (short) 32, 0))
				throw new Asn1SeqOrderException();
			if (nextTag.equals((short) 128, (short) 0, 1))
				throw new Asn1SeqOrderException();
			if (nextTag.equals((short) 128, (short) 0, 2))
				throw new Asn1SeqOrderException();
			if (nextTag.equals((short) 128, (short) 0, 3))
				throw new Asn1SeqOrderException();
			if (nextTag.equals((short) 128, (short) 0, 4))
				throw new Asn1SeqOrderException();
		}
	}

	public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
			throws Asn1Exception {
		// Fields go from [4] down to [0] because the buffer fills from the end, so the bytes
		// written last come first in the output.
		int size_, totalSize_ = 0;

		// indirectCRL: BOOLEAN[4]
		if ((indirectCRL != null) && (! indirectCRL.equals(false))) {
		buf.getContext().eventDispatcher.startElement("indirectCRL", -1);
			size_ = indirectCRL.encode(buf, false);
			// The context tag and length go in after the content because the length is the content
			// size just returned. Example: a one-byte boolean gets a one-byte [4] tag and a
			// one-byte length, so size_ becomes 3.
			size_ += buf.encodeTagAndLength((short) 128, (short) 0, 4, size_);
			totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("indirectCRL", -1);
		}

		// onlySomeReasons: ReasonFlags[3]
		if (onlySomeReasons != null) {
		buf.getContext().eventDispatcher.startElement("onlySomeReasons", -1);
			// Encoded without its universal tag, so [3] is the only tag on the wire, mirroring the
			// decode side.
			size_ = onlySomeReasons.encode(buf, false);
			size_ += buf.encodeTagAndLength((short) 128, (short) 0, 3, size_);
			totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("onlySomeReasons", -1);
		}

		// onlyContainsCACerts: BOOLEAN[2]
		if ((onlyContainsCACerts != null) && (! onlyContainsCACerts.equals(false))) {
		buf.getContext().eventDispatcher.startElement("onlyContainsCACerts", -1);
			size_ = onlyContainsCACerts.encode(buf, false);
			size_ += buf.encodeTagAndLength((short) 128, (short) 0, 2, size_);
			totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("onlyContainsCACerts", -1);
		}

		// onlyContainsUserCerts: BOOLEAN[1]
		if ((onlyContainsUserCerts != null) && (! onlyContainsUserCerts.equals(false))) {
		buf.getContext().eventDispatcher.startElement("onlyContainsUserCerts", -1);
			size_ = onlyContainsUserCerts.encode(buf, false);
			size_ += buf.encodeTagAndLength((short) 128, (short) 0, 1, size_);
			totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("onlyContainsUserCerts", -1);
		}

		// distributionPoint: DistributionPointName[0]
		if (distributionPoint != null) {
		buf.getContext().eventDispatcher.startElement("distributionPoint", -1);
			// Unlike the other fields, the name is encoded with its own tag and then wrapped in a
			// constructed [0] whose length covers the whole inner encoding.
			size_ = distributionPoint.encode(buf, true);
			size_ += buf.encodeTagAndLength((short) 128, (short) 32, 0, size_);
			totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("distributionPoint", -1);
		}

		if (explicit) {
			// With only indirectCRL true, totalSize_ is 3 before this line and the header adds 2,
			// so 5 is returned. With every field at its default, the body is 0 and the result is
			// just the two-byte header.
			totalSize_ += buf.encodeTagAndLength(Asn1Tag.SEQUENCE, totalSize_);
		}
		return totalSize_;
	}
}
