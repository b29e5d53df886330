/*
 * Identifies a certificate by its issuer name and serial number, and converts the pair to and from
 * BER. decode requires the issuer SEQUENCE followed by the serial INTEGER and throws
 * Asn1MissingRequiredException for either one that is missing. encode throws the same exception
 * for a null field and writes serialNumber before issuer, since the buffer fills from the back.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * ASN.1 type 'IssuerAndSerialNumber' (RFC 5652)
 * <pre>
 * IssuerAndSerialNumber ::= SEQUENCE {
 *    issuer Name,
 *    serialNumber CertificateSerialNumber }
 * </pre>
 */
public class IssuerAndSerialNumber extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "IssuerAndSerialNumber";
	}

	public Name issuer;
	public CertificateSerialNumber serialNumber;

	public IssuerAndSerialNumber() {
		init();
	}

	public IssuerAndSerialNumber(Name issuer_,
			CertificateSerialNumber serialNumber_) {
		issuer = issuer_;
		serialNumber = serialNumber_;
	}

	/**
	 * Wraps serial bytes held as a byte array in a CertificateSerialNumber.
	 */
	public IssuerAndSerialNumber(Name issuer_,
			byte[] serialNumber_) {
		issuer = issuer_;
		serialNumber = new CertificateSerialNumber(serialNumber_);
	}

	public void init() {
		issuer = null;
		serialNumber = null;
	}

	public int getElementCount() {
		return 2;
	}

	public Object getElementValue(int index) {
		switch (index) {
		case 0:
			return issuer;
		case 1:
			return serialNumber;
		}
		return null;
	}

	public String getElementName(int index) {
		switch (index) {
		case 0:
			return "issuer";
		case 1:
			return "serialNumber";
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

		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// issuer Name (a CHOICE whose only alternative is a SEQUENCE)
		if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false)) {
			// Name is matched by the universal constructed SEQUENCE tag (16). The match only
			// peeks, so Name's decode reads that tag itself with explicit true.
			buffer.getContext().eventDispatcher.startElement("issuer", -1);
			issuer = new Name();
			issuer.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("issuer", -1);
		} else {
			throw new Asn1MissingRequiredException(buffer, "issuer");
		}

		// serialNumber CertificateSerialNumber
		if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
			// The serial number carries the universal INTEGER tag (2) and is likewise read by its
			// own decode.
			buffer.getContext().eventDispatcher.startElement("serialNumber", -1);
			serialNumber = new CertificateSerialNumber();
			serialNumber.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("serialNumber", -1);
		} else {
			throw new Asn1MissingRequiredException(buffer, "serialNumber");
		}

		// After both fields, only a repeated issuer tag or serialNumber tag is an order error;
		// other trailing tags raise nothing here. Example: two INTEGERs after the Name. The first
		// becomes serialNumber and the second raises Asn1SeqOrderException.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short)0, (short)32, 16) ||
					_tag.equals((short)0, (short)0, 2)) {
				throw new Asn1SeqOrderException();
			}
		}
	}

	/**
	 * Returns the total bytes written, including the SEQUENCE header when explicit is set.
	 * Components are prepended, so the serial number is encoded before the issuer.
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;
		int len;

		if (serialNumber != null) {
			buffer.getContext().eventDispatcher.startElement("serialNumber", -1);
			len = serialNumber.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("serialNumber", -1);
		} else {
			throw new Asn1MissingRequiredException("serialNumber");
		}

		if (issuer != null) {
			buffer.getContext().eventDispatcher.startElement("issuer", -1);
			len = issuer.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("issuer", -1);
		} else {
			throw new Asn1MissingRequiredException("issuer");
		}

		if (explicit) {
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
		return _aal;
	}
}
