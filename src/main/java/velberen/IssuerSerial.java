/*
 * Models a BER SEQUENCE of two required fields: an issuer name set followed by a certificate
 * serial number. decode reads them in schema order from a bounded context. It fails if either
 * field is missing, or if one of their tags turns up again after both have been read. encode
 * writes them in reverse order and then adds the SEQUENCE header when explicit is set. The index
 * accessors expose the same two fields to generic walkers of the runtime.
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

public class IssuerSerial extends Asn1Seq {
	
	private static final long serialVersionUID = 55;
	public velberen.GeneralNames issuer;
	public velberen.CertificateSerialNumber serialNumber;

	public String getAsn1TypeName() {
		return "IssuerSerial";
	}
	public IssuerSerial() {
		super();
		init();
	}
	public IssuerSerial(
			velberen.GeneralNames _issuer,
			velberen.CertificateSerialNumber _serialNumber) {
		super();
		this.issuer = _issuer;
		this.serialNumber = _serialNumber;
	}
	public IssuerSerial(
			velberen.GeneralNames _issuer,
			byte[] _serialNumber) {
		super();
		this.issuer = _issuer;
		this.serialNumber = new CertificateSerialNumber(_serialNumber);
	}

	public void init() {
		issuer = null;
		serialNumber = null;
	}

	public int getElementCount() {
		return 2;
	}

	/**
	 * Indexes 0 and 1 follow the order of the fields in the encoding, and any other index gives
	 * null rather than an exception.
	 */
	public Object getElementValue(int index) {
		switch (index) {
			case 0: return issuer;
			case 1: return serialNumber;
			default: return null;
		}
	}

	public String getElementName(int index) {
		switch (index) {
			case 0: return "issuer";
			case 1: return "serialNumber";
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
		// Resetting before reading means no value from an earlier decode of this object survives a
		// failed read.
		init();
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buf, len);
		IntHolder lenHolder = new IntHolder();

		// issuer: GeneralNames()
		boolean issuer_present = false;
		// The tag (universal, constructed, 16) is a SEQUENCE, and issuer must come first in the
		// content, otherwise decoding stops with a missing-element error.
		if (context.matchElemTag((short) 0, (short) 32, 16, lenHolder, false))
			issuer_present = true;
		if (!issuer_present)
			throw new Asn1MissingRequiredException(buf,"issuer");
		buf.getContext().eventDispatcher.startElement("issuer", -1);
		issuer = new velberen.GeneralNames();
		issuer.decode(buf, true, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("issuer", -1);

		// serialNumber: CertificateSerialNumber()
		boolean serialNumber_present = false;
		// The tag (universal, primitive, 2) is an INTEGER, the serial number's tag.
		if (context.matchElemTag((short) 0, (short) 0, 2, lenHolder, false))
			serialNumber_present = true;
		if (!serialNumber_present)
			throw new Asn1MissingRequiredException(buf,"serialNumber");
		buf.getContext().eventDispatcher.startElement("serialNumber", -1);
		serialNumber = new velberen.CertificateSerialNumber();
		serialNumber.decode(buf, true, lenHolder.value);
		buf.getContext().eventDispatcher.endElement("serialNumber", -1);
		// If bytes remain, a SEQUENCE or INTEGER tag there means a field was repeated or out of
		// order, while any other tag is left unread without error.
		if (! context.expired()) {
			Asn1Tag nextTag = buf.peekTag();
			if (nextTag.equals((short) 0, (short) 32, 16))
				throw new Asn1SeqOrderException();
			if (nextTag.equals((short) 0, (short) 0, 2))
				throw new Asn1SeqOrderException();
		}
	}

	public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
			throws Asn1Exception {
		// BER puts the tag and length before the content, yet here the content is written first,
		// so the buffer fills from the end: fields go last to first and the outer header goes
		// after them.
		int size_, totalSize_ = 0;

		// serialNumber: CertificateSerialNumber()
		if (serialNumber == null)
			throw new Asn1MissingRequiredException("serialNumber");
		buf.getContext().eventDispatcher.startElement("serialNumber", -1);
		size_ = serialNumber.encode(buf, true);
		totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("serialNumber", -1);

		// issuer: GeneralNames()
		if (issuer == null)
			throw new Asn1MissingRequiredException("issuer");
		buf.getContext().eventDispatcher.startElement("issuer", -1);
		size_ = issuer.encode(buf, true);
		totalSize_ += size_;
		buf.getContext().eventDispatcher.endElement("issuer", -1);

		if (explicit) {
			// Example: a 20-byte issuer and a 3-byte serial give totalSize_ 23, and the two-byte
			// header for length 23 makes the result 25.
			totalSize_ += buf.encodeTagAndLength(Asn1Tag.SEQUENCE, totalSize_);
		}
		return totalSize_;
	}
}
