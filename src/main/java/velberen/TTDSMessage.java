/*
 * Holds a nine-element ASN.1 SEQUENCE and converts it to and from BER. Five elements (version,
 * originator, time, icontext, alarmID) are required, and four (severity, destination, data,
 * certificates) are optional and stay null when absent. decode clears the fields with init, then
 * reads the elements strictly in declaration order by their universal tags. encode walks the same
 * fields backwards and then prefixes the SEQUENCE header. getElementCount, getElementValue and
 * getElementName expose the fields by index 0 to 8 in that same order. Each element is bracketed
 * by start and end events on the buffer context's dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class TTDSMessage extends Asn1Seq {

	private static final long serialVersionUID = 0x37L;

	@Override
	public String getAsn1TypeName() { return "TTDSMessage"; }

	public TTDSMessage() { init(); }

	/**
	 * Sets all nine fields as given. Unlike the no-argument constructor it does not call init, and
	 * a null passed for any optional field just leaves that element out when encoding.
	 */
	public TTDSMessage(Version version_, Name originator_, Asn1GeneralizedTime time_, Asn1Integer icontext_, Asn1Integer alarmID_, Asn1Integer severity_, Name destination_, Asn1OctetString data_, CertificateSet certificates_) {
		this.version = version_;
		this.originator = originator_;
		this.time = time_;
		this.icontext = icontext_;
		this.alarmID = alarmID_;
		this.severity = severity_;
		this.destination = destination_;
		this.data = data_;
		this.certificates = certificates_;
	}

	/**
	 * Required-only form: the four optional fields keep Java's default null, so encode omits them.
	 */
	public TTDSMessage(Version version_, Name originator_, Asn1GeneralizedTime time_, Asn1Integer icontext_, Asn1Integer alarmID_) {
		this.version = version_;
		this.originator = originator_;
		this.time = time_;
		this.icontext = icontext_;
		this.alarmID = alarmID_;
	}

	/**
	 * Wraps plain Java values in runtime types. time_ is passed as text to Asn1GeneralizedTime and
	 * data_ becomes the octet string content, while originator, destination and certificates are
	 * stored as passed.
	 */
	public TTDSMessage(long version_, Name originator_, String time_, long icontext_, long alarmID_, long severity_, Name destination_, byte[] data_, CertificateSet certificates_) {
		this.version = new Version(version_);
		this.originator = originator_;
		this.time = new Asn1GeneralizedTime(time_);
		this.icontext = new Asn1Integer(icontext_);
		this.alarmID = new Asn1Integer(alarmID_);
		this.severity = new Asn1Integer(severity_);
		this.destination = destination_;
		this.data = new Asn1OctetString(data_);
		this.certificates = certificates_;
	}

	public TTDSMessage(long version_, Name originator_, String time_, long icontext_, long alarmID_) {
		this.version = new Version(version_);
		this.originator = originator_;
		this.time = new Asn1GeneralizedTime(time_);
		this.icontext = new Asn1Integer(icontext_);
		this.alarmID = new Asn1Integer(alarmID_);
	}

	public Version					version;
	public Name							originator;
	public Asn1GeneralizedTime	time;
	public Asn1Integer				icontext;
	public Asn1Integer				alarmID;
	public Asn1Integer				severity;
	public Name							destination;
	public Asn1OctetString			data;
	public CertificateSet			certificates;

	@Override
	public void init() {
		// decode calls this before reading, so an instance reused for a second message does not
		// keep optional values that the new input lacks.
		this.version = null;
		this.originator = null;
		this.time = null;
		this.icontext = null;
		this.alarmID = null;
		this.severity = null;
		this.destination = null;
		this.data = null;
		this.certificates = null;
	}

	@Override
	public int getElementCount() { return 9; }

	@Override
	public Object getElementValue(int idx) {
		// Indexes follow the sequence order and match names1; any index outside 0 to 8 yields
		// null.
		switch (idx) {
		case 0: return version;
		case 1: return originator;
		case 2: return time;
		case 3: return icontext;
		case 4: return alarmID;
		case 5: return severity;
		case 6: return destination;
		case 7: return data;
		case 8: return certificates;
		}
		return null;
	}

	static final String[] names1 = { "version", "originator", "time", "icontext", "alarmID", "severity", "destination", "data", "certificates", };

	@Override
	public String getElementName(int idx) { return (idx >= 0 && idx < names1.length) ? names1[idx] : null; }

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		// Match and decode TYPE tag and length
		int llen = explicit ? this.matchTag(buffer, Asn1Tag.SEQUENCE): implicitLength;

		// Init for decoding
		init();

		// The context limits reading to the llen bytes of sequence content, so matchElemTag and
		// expired can tell where the sequence ends.
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// Tags are matched as class, form and number. Class 0 is universal, form 0 is primitive
		// and form 32 is constructed, so 2 is INTEGER, 16 is SEQUENCE, 24 is GeneralizedTime, 4 is
		// OCTET STRING and 17 is SET. If a required element's tag is not next,
		// Asn1MissingRequiredException is thrown naming that element.
		if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("version", -1);
			this.version = new Version();
			// explicit is passed as true so the child reads its own tag and length.
			this.version.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("version", -1);

			if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("originator", -1);
				this.originator = new Name();
				this.originator.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("originator", -1);

				if (_context.matchElemTag((short) 0, (short) 0, 24, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("time", -1);
					this.time = new Asn1GeneralizedTime(true);
					this.time.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("time", -1);

					if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("icontext", -1);
						this.icontext = new Asn1Integer();
						this.icontext.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("icontext", -1);

						// version, icontext and alarmID all carry the INTEGER tag, so only their
						// position tells them apart.
						if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("alarmID", -1);
							this.alarmID = new Asn1Integer();
							this.alarmID.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("alarmID", -1);

							// Optional elements
							if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
// An INTEGER right after alarmID is taken as severity. Each optional element is tried once, in
// order, and skipped if its tag is not next.
buffer.getContext().eventDispatcher.startElement("severity", -1);
								this.severity = new Asn1Integer();
								this.severity.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("severity", -1);
							}

							if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("destination", -1);
								this.destination = new Name();
								this.destination.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("destination", -1);
							}

							if (_context.matchElemTag((short) 0, (short) 0, 4, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("data", -1);
								this.data = new Asn1OctetString();
								this.data.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("data", -1);
							}

							if (_context.matchElemTag((short) 0, (short) 32, 17, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("certificates", -1);
								this.certificates = new CertificateSet();
								this.certificates.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("certificates", -1);
							}

							// Leftover content with one of these tags means elements are out of
							// order. Example: version, originator, time, icontext, alarmID, data,
							// then another INTEGER. After data, the certificates check does not
							// match the INTEGER, so this test finds it and throws
							// Asn1SeqOrderException.
							if(!_context.expired()) {
								Asn1Tag _tag = buffer.peekTag();
								if(_tag.equals((short) 0, (short) 0, 2) ||
										_tag.equals((short) 0, (short) 0, 24) ||
										_tag.equals((short) 0, (short) 0, 4) ||
										_tag.equals((short) 0, (short) 32, 17))
									throw new Asn1SeqOrderException();
							} // if (!_context.expired())

							return;
						} else
							throw new Asn1MissingRequiredException(buffer, "alarmID");
					} else
						throw new Asn1MissingRequiredException(buffer, "icontext");
				} else
					throw new Asn1MissingRequiredException(buffer, "time");
			} else
				throw new Asn1MissingRequiredException(buffer, "originator");
		} else
			throw new Asn1MissingRequiredException(buffer, "version");
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		// _aal accumulates the total encoded length; _tlen is the length of the element just
		// written.
		int _aal, _tlen;
		_aal = 0;

		// Fields are encoded last to first, so the optional elements are written before any
		// required one is checked. The header goes on last, once the content length is known.
		if (this.certificates != null) {
buffer.getContext().eventDispatcher.startElement("certificates", -1);
			_tlen = this.certificates.encode(buffer, true);
			_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("certificates", -1);
		}
		if (this.data != null) {
buffer.getContext().eventDispatcher.startElement("data", -1);
			_tlen = this.data.encode(buffer, true);
			_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("data", -1);
		}
		if (this.destination != null) {
buffer.getContext().eventDispatcher.startElement("destination", -1);
			_tlen = this.destination.encode(buffer, true);
			_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("destination", -1);
		}
		if (this.severity != null) {
buffer.getContext().eventDispatcher.startElement("severity", -1);
			_tlen = this.severity.encode(buffer, true);
			_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("severity", -1);
		}
		// The required checks nest, so alarmID is checked first and version last. With all five
		// required fields null, the exception names alarmID.
		if (this.alarmID != null) {
buffer.getContext().eventDispatcher.startElement("alarmID", -1);
			_tlen = this.alarmID.encode(buffer, true);
			_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("alarmID", -1);
			if (this.icontext != null) {
buffer.getContext().eventDispatcher.startElement("icontext", -1);
				_tlen = this.icontext.encode(buffer, true);
				_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("icontext", -1);
				if (this.time != null) {
buffer.getContext().eventDispatcher.startElement("time", -1);
					_tlen = this.time.encode(buffer, true);
					_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("time", -1);
					if (this.originator != null) {
buffer.getContext().eventDispatcher.startElement("originator", -1);
						_tlen = this.originator.encode(buffer, true);
						_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("originator", -1);
						if (this.version != null) {
buffer.getContext().eventDispatcher.startElement("version", -1);
							_tlen = this.version.encode(buffer, true);
							_aal += _tlen;
buffer.getContext().eventDispatcher.endElement("version", -1);
						} else
							throw new Asn1MissingRequiredException("version");
					} else
						throw new Asn1MissingRequiredException("originator");
				} else
					throw new Asn1MissingRequiredException("time");
			} else
				throw new Asn1MissingRequiredException("icontext");
		} else
			throw new Asn1MissingRequiredException("alarmID");
		// When explicit is false only the content is written and its length returned. Otherwise
		// the SEQUENCE tag and length bytes are added to the count.
		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}
}
