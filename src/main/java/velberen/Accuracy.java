/*
 * Holds the optional seconds, milliseconds and microseconds of an accuracy value and converts them
 * to and from BER. decode reads each field only when its tag comes next, in the fixed order
 * seconds, [0], [1], and leaves absent fields null. encode writes the present fields in reverse
 * order and then adds a SEQUENCE header when explicit is set. Both directions reject a millis or
 * micros value outside 1 to 999 with Asn1ConsVioException.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * ASN.1 type 'Accuracy' (RFC 3161, IMPLICIT TAGS)
 * <pre>
 * Accuracy ::= SEQUENCE {
 *    seconds        INTEGER              OPTIONAL,
 *    millis     [0] INTEGER  (1..999)    OPTIONAL,
 *    micros     [1] INTEGER  (1..999)    OPTIONAL  }
 * </pre>
 */
public class Accuracy extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "Accuracy";
	}

	public Asn1Integer seconds;  // optional
	public Asn1Integer millis;   // optional
	public Asn1Integer micros;   // optional

	public Accuracy() {
		init();
	}

	public Accuracy(Asn1Integer seconds_,
			Asn1Integer millis_,
			Asn1Integer micros_) {
		seconds = seconds_;
		millis = millis_;
		micros = micros_;
	}

	public void init() {
		seconds = null;
		millis = null;
		micros = null;
	}

	public int getElementCount() {
		return 3;
	}

	/**
	 * Indexes 0 to 2 follow the declaration order. An absent optional field yields null, and so
	 * does any other index.
	 */
	public Object getElementValue(int index) {
		switch (index) {
		case 0:
			return seconds;
		case 1:
			return millis;
		case 2:
			return micros;
		}
		return null;
	}

	public String getElementName(int index) {
		switch (index) {
		case 0:
			return "seconds";
		case 1:
			return "millis";
		case 2:
			return "micros";
		}
		return null;
	}

	/**
	 * With explicit set, the SEQUENCE tag is read here and its length is used. Otherwise the
	 * caller has already consumed the tag and passes the contents length as implicitLength.
	 */
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {
		int llen;
		if (explicit) {
			llen = matchTag(buffer, Asn1Tag.SEQUENCE);
		} else {
			llen = implicitLength;
		}

		// Clears all three fields first, so a reused object keeps no value from an earlier decode
		// when a field is missing from this input.
		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// seconds INTEGER OPTIONAL
		if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
			// seconds carries the universal INTEGER tag (2). It is matched with false and decoded
			// with explicit true, so Asn1Integer reads that tag itself.
			buffer.getContext().eventDispatcher.startElement("seconds", -1);
			seconds = new Asn1Integer();
			seconds.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("seconds", -1);
		}

		// millis [0] IMPLICIT INTEGER (1..999) OPTIONAL
		if (_context.matchElemTag((short)128, (short)0, 0, elemLen, true)) {
			// millis uses a primitive context tag [0]. The match is made with true and the INTEGER
			// is decoded without a tag, using elemLen.value as its length. A value of 0 or 1000
			// fails the range check.
			buffer.getContext().eventDispatcher.startElement("millis", -1);
			millis = new Asn1Integer();
			millis.decode(buffer, false, elemLen.value);
			if ((millis.value < 1) || (millis.value > 999)) {
				throw new Asn1ConsVioException("millis.value", millis.value);
			}
			buffer.getContext().eventDispatcher.endElement("millis", -1);
		}

		// micros [1] IMPLICIT INTEGER (1..999) OPTIONAL
		if (_context.matchElemTag((short)128, (short)0, 1, elemLen, true)) {
			buffer.getContext().eventDispatcher.startElement("micros", -1);
			micros = new Asn1Integer();
			micros.decode(buffer, false, elemLen.value);
			if ((micros.value < 1) || (micros.value > 999)) {
				throw new Asn1ConsVioException("micros.value", micros.value);
			}
			buffer.getContext().eventDispatcher.endElement("micros", -1);
		}

		// Fields left before the end are an order error only if they carry one of the three known
		// tags. Example: micros encoded before millis. The [0] match sees [1] and skips, micros
		// takes [1], and the leftover [0] raises Asn1SeqOrderException.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short)0, (short)0, 2) ||
					_tag.equals((short)128, (short)0, 0) ||
					_tag.equals((short)128, (short)0, 1)) {
				throw new Asn1SeqOrderException();
			}
		}
	}

	/**
	 * Returns the number of bytes written. Fields go in backwards, micros first, because each tag
	 * and length is prepended once its contents are written. With no field set and explicit true,
	 * the result is only the SEQUENCE header.
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;
		int len;

		if (micros != null) {
			buffer.getContext().eventDispatcher.startElement("micros", -1);
			if ((micros.value < 1) || (micros.value > 999)) {
				throw new Asn1ConsVioException("micros.value", micros.value);
			}
			len = micros.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)128, (short)0, 1, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("micros", -1);
		}

		if (millis != null) {
			buffer.getContext().eventDispatcher.startElement("millis", -1);
			if ((millis.value < 1) || (millis.value > 999)) {
				throw new Asn1ConsVioException("millis.value", millis.value);
			}
			len = millis.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)128, (short)0, 0, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("millis", -1);
		}

		if (seconds != null) {
			buffer.getContext().eventDispatcher.startElement("seconds", -1);
			// seconds is untagged in the sequence, so it is encoded with its own INTEGER tag
			// rather than a context tag.
			len = seconds.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("seconds", -1);
		}

		if (explicit) {
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
		return _aal;
	}
}
