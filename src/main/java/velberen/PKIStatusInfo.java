/*
 * Holds a status integer with an optional free-text list and an optional bit string of failure
 * flags. decode reads the three components in fixed order, matching each optional one by its
 * universal tag, and then reports any of the three tags still left as out of order. encode writes
 * them in reverse so they land in declared order in a buffer filled from the back, and requires
 * only status.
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

import java.io.IOException;

/**
 * ASN.1 type 'PKIStatusInfo' (RFC 3161)
 * <pre>
 * PKIStatusInfo ::= SEQUENCE {
 *    status        PKIStatus,                  -- INTEGER
 *    statusString  PKIFreeText     OPTIONAL,   -- SEQUENCE SIZE (1..MAX) OF UTF8String
 *    failInfo      PKIFailureInfo  OPTIONAL }  -- BIT STRING
 * </pre>
 */
public class PKIStatusInfo extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "PKIStatusInfo";
	}

	public Asn1Integer status;
	public PKIFreeText statusString;  // optional
	public Asn1BitString failInfo;    // optional

	public PKIStatusInfo() {
		init();
	}

	public PKIStatusInfo(Asn1Integer status_,
			PKIFreeText statusString_,
			Asn1BitString failInfo_) {
		status = status_;
		statusString = statusString_;
		failInfo = failInfo_;
	}

	/**
	 * Leaves both optional components null, so encode writes status alone.
	 */
	public PKIStatusInfo(Asn1Integer status_) {
		status = status_;
	}

	/**
	 * The long is wrapped in an Asn1Integer; the optional arguments may be null to omit them.
	 */
	public PKIStatusInfo(long status_,
			PKIFreeText statusString_,
			Asn1BitString failInfo_) {
		status = new Asn1Integer(status_);
		statusString = statusString_;
		failInfo = failInfo_;
	}

	public PKIStatusInfo(long status_) {
		status = new Asn1Integer(status_);
	}

	public void init() {
		status = null;
		statusString = null;
		failInfo = null;
	}

	public int getElementCount() {
		return 3;
	}

	public Object getElementValue(int index) {
		switch (index) {
		case 0:
			return status;
		case 1:
			return statusString;
		case 2:
			return failInfo;
		}
		return null;
	}

	public String getElementName(int index) {
		switch (index) {
		case 0:
			return "status";
		case 1:
			return "statusString";
		case 2:
			return "failInfo";
		}
		return null;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {
		int llen;
		if (explicit) {
			llen = matchTag(buffer, Asn1Tag.SEQUENCE);
		} else {
			llen = implicitLength;
		}

		// Resetting all three fields keeps optional values from a previous decode from leaking
		// into this one.
		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// status PKIStatus
		if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("status", -1);
			status = new Asn1Integer();
			status.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("status", -1);
		} else {
			throw new Asn1MissingRequiredException(buffer, "status");
		}

		// statusString PKIFreeText OPTIONAL
		if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("statusString", -1);
			statusString = new PKIFreeText();
			statusString.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("statusString", -1);
		}

		// failInfo PKIFailureInfo OPTIONAL
		if (_context.matchElemTag((short)0, (short)0, 3, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("failInfo", -1);
			failInfo = new Asn1BitString();
			failInfo.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("failInfo", -1);
		}

		// Example: status, then a BIT STRING, then a SEQUENCE: the BIT STRING fills failInfo, the
		// SEQUENCE is left over and matches tag 16, so Asn1SeqOrderException is raised.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short)0, (short)0, 2) ||
					_tag.equals((short)0, (short)32, 16) ||
					_tag.equals((short)0, (short)0, 3)) {
				throw new Asn1SeqOrderException();
			}
		}
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;
		int len;

		if (failInfo != null) {
			buffer.getContext().eventDispatcher.startElement("failInfo", -1);
			len = failInfo.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("failInfo", -1);
		}

		if (statusString != null) {
			buffer.getContext().eventDispatcher.startElement("statusString", -1);
			len = statusString.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("statusString", -1);
		}

		// status is checked last, so when it is null the optional components are already in the
		// buffer when the exception is thrown.
		if (status != null) {
			buffer.getContext().eventDispatcher.startElement("status", -1);
			len = status.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("status", -1);
		} else {
			throw new Asn1MissingRequiredException("status");
		}

		// Example: status 0 alone encodes to three bytes, and the SEQUENCE header makes the result
		// 5.
		if (explicit) {
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
		return _aal;
	}
}
