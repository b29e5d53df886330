package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * 
 * ASN.1 SEQUENCE class "OtherCertificateFormat".
 * <pre>
 * ASN1 Type Specification:
 * OtherCertificateFormat ::= SEQUENCE { otherCertFormat OBJECT IDENTIFIER,otherCert ANY DEFINED BY otherCertFormat }
 * </pre>
 **/

public class OtherCertificateFormat extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "OtherCertificateFormat";
	}

	/** Default constructor. */
	public OtherCertificateFormat() {
		init();
	}

	/** Initializing constructor */
	public OtherCertificateFormat(
		Asn1ObjectIdentifier otherCertFormat_,
		Asn1OpenType otherCert_
	) {
		otherCertFormat = otherCertFormat_;
		otherCert = otherCert_;
	}

	/** Simplified initializing constructor */
	public OtherCertificateFormat(
		int[] otherCertFormat_,
		Asn1OpenType otherCert_
	) {
		// Builds the identifier from its arcs; for example {1, 2, 3} gives 1.2.3.
		otherCertFormat = new Asn1ObjectIdentifier(otherCertFormat_);
		otherCert = otherCert_;
	}

	public void init() {
		otherCertFormat = null;
		otherCert = null;
	}
	/**
	 * If either field is null, encode throws Asn1MissingRequiredException.
	 */
	public Asn1ObjectIdentifier otherCertFormat; 	// Required element
	public Asn1OpenType otherCert;	// Required element

	public int getElementCount() {
		return 2;
	}
	public Object getElementValue(int index) {
		switch (index) {
		case 0:	return otherCertFormat;
		case 1:	return otherCert;
		default:
			return null;
		}
	}
	public String getElementName(int index) {
		switch (index) {
		case 0:	return "otherCertFormat";
		case 1:	return "otherCert";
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
		int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;


		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();


		// otherCertFormat must come first, as a primitive OBJECT IDENTIFIER.
		if (_context.matchElemTag(Asn1Tag.UNIVERSAL, (short)0, 0x06, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("otherCertFormat", -1);
			otherCertFormat = new Asn1ObjectIdentifier();
			otherCertFormat.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("otherCertFormat", -1);
		} else // required element presence check
			throw new Asn1MissingRequiredException(buffer, "otherCertFormat");


		// otherCert has no fixed tag, so whatever is left in the content is taken as this element.
		// It is decoded with explicit true, so it reads its own tag and length.
		if (!_context.expired()) {
			buffer.getContext().eventDispatcher.startElement("otherCert", -1);
			otherCert = new Asn1OpenType();
			otherCert.decode(buffer, true, 0);
			buffer.getContext().eventDispatcher.endElement("otherCert", -1);
		} else // required element presence check
			throw new Asn1MissingRequiredException(buffer);

		// After otherCert, only a second OBJECT IDENTIFIER tag is treated as out of order.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals(Asn1Tag.UNIVERSAL, (short)0, 0x06))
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



		// otherCert is encoded first so that it lands after otherCertFormat in the output. A null
		// field throws.
		if (otherCert != null) {
			buffer.getContext().eventDispatcher.startElement("otherCert", -1);
			len = otherCert.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("otherCert", -1);
		} else	// required element validation
			throw new Asn1MissingRequiredException("otherCert");


		if (otherCertFormat != null) {
			buffer.getContext().eventDispatcher.startElement("otherCertFormat", -1);
			len = otherCertFormat.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("otherCertFormat", -1);
		} else	// required element validation
			throw new Asn1MissingRequiredException("otherCertFormat");


		// If explicit tagging was specified add appropriate tag
		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}
}
