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

import java.io.IOException;

/**
 * 
 * ASN.1 SEQUENCE class "OriginatorInfo".
 * <pre>
 * ASN1 Type Specification:
 * OriginatorInfo ::= SEQUENCE { certs [0] IMPLICIT CertificateSet OPTIONAL, crls [1] IMPLICIT CertificateRevocationLists OPTIONAL }
 * </pre>
 **/

public class OriginatorInfo extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "OriginatorInfo";
	}

	/** Default constructor. */
	public OriginatorInfo() {
		init();
	}

	/** Initializing constructor */
	public OriginatorInfo(
	CertificateSet certs_,
	CertificateRevocationLists crls_
	) {
		certs = certs_;
		crls = crls_;
	}

	public void init() {
		certs = null;
		crls = null;
	}
	public CertificateSet certs;
	public CertificateRevocationLists crls;

	public int getElementCount() {
		return 2;
	}
	public Object getElementValue(int index) {
		switch (index) {
		case 0:	return certs;
		case 1:	return crls;
		default:
			return null;
		}
	}
	public String getElementName(int index) {
		switch (index) {
		case 0:	return "certs";
		case 1:	return "crls";
		default:
			return null;
		}
	}

	/**
	 * Decode method for parsing contained elements.
	 * @param buffer Decode buffer
	 * @param explicit a boolean indicating if a containing tag includes this Asn1Type
	 * @param implicitLength an int representing the length when a tag is implied
	 * @throws Asn1Exception if invalid ASN1
	 * @throws IOException for I/O error
	 */
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		// With explicit false, the caller has already read the header and passes its length in
		// implicitLength.
		int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;


		// Clearing both fields stops a reused object from keeping certs or crls from an earlier
		// decode when they are absent now.
		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();


		// Both elements are optional, so a missing tag just leaves the field null.
		if (_context.matchElemTag(Asn1Tag.CONTEXT, (short)32, 0x00, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("certs", -1);
			certs = new CertificateSet();
			certs.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("certs", -1);

			// Validate decode length (-9999 marks an indefinite length)
			int declen = buffer.getByteCount() - offset;
			if ((declen != elemLen.value) && (elemLen.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		if (_context.matchElemTag(Asn1Tag.CONTEXT, (short)32, 0x01, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("crls", -1);
			crls = new CertificateRevocationLists();
			crls.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("crls", -1);

			// Validate decode length (-9999 marks an indefinite length)
			int declen = buffer.getByteCount() - offset;
			if ((declen != elemLen.value) && (elemLen.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		// If content remains and the next tag is [0] or [1], an element either came twice or crls
		// came before certs.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals(Asn1Tag.CONTEXT, (short)32, 0x00) || 
			_tag.equals(Asn1Tag.CONTEXT, (short)32, 0x01))
			throw new Asn1SeqOrderException();
		}
	}
	/**
	 * Encode method for elements in the set.
	 * @param buffer Encode buffer
	 * @param explicit a boolean indicating if a containing tag includes this Asn1Type
	 * @return encoded length
	 * @throws Asn1Exception if value is invalid ASN1
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int len;
		int _aal = 0;



		// Elements are encoded last to first because the buffer grows toward the front. Encoding
		// crls first makes certs come first in the output.
		if (crls != null) {
			buffer.getContext().eventDispatcher.startElement("crls", -1);
			len = crls.encode(buffer, false);
			len += buffer.encodeTagAndLength(Asn1Tag.CONTEXT, (short)32, 0x01, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("crls", -1);
		}


		// A null field is left out. With both fields null the content is empty, and with explicit
		// set only a SEQUENCE header with length zero is written.
		if (certs != null) {
			buffer.getContext().eventDispatcher.startElement("certs", -1);
			len = certs.encode(buffer, false);
			len += buffer.encodeTagAndLength(Asn1Tag.CONTEXT, (short)32, 0x00, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("certs", -1);
		}


		// If explicit tagging was specified add appropriate tag
		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}
}
