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
 * 
 * ASN.1 SEQUENCE class "OtherHashAlgAndValue".
 * <pre>
 * ASN1 Type Specification:
 * OtherHashAlgAndValue ::= SEQUENCE { hashAlgorithm AlgorithmIdentifier, hashValue OtherHashValue }
 * </pre>
 **/

public class OtherHashAlgAndValue extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "OtherHashAlgAndValue";
	}

	/** Default constructor. */
	public OtherHashAlgAndValue() {
		init();
	}

	/** Initializing constructor */
	public OtherHashAlgAndValue(
		AlgorithmIdentifier hashAlgorithm_,
		OtherHashValue hashValue_
	) {
		hashAlgorithm = hashAlgorithm_;
		hashValue = hashValue_;
	}

	/** Simplified initializing constructor */
	public OtherHashAlgAndValue(
		AlgorithmIdentifier hashAlgorithm_,
		byte[] hashValue_
	) {
		hashAlgorithm = hashAlgorithm_;
		// The raw hash bytes are wrapped as an OCTET STRING. For example, a 32-byte hash encodes
		// to 34 bytes with a one-byte tag and a one-byte length.
		hashValue = new OtherHashValue(hashValue_);
	}

	/**
	 * Both fields are left null, so encode fails until hashAlgorithm and hashValue are both set.
	 */
	public void init() {
		hashAlgorithm = null;
		hashValue = null;
	}
	public AlgorithmIdentifier hashAlgorithm; 	// Required element
	public OtherHashValue hashValue;	// Required element

	public int getElementCount() {
		return 2;
	}
	public Object getElementValue(int index) {
		switch (index) {
		case 0:	return hashAlgorithm;
		case 1:	return hashValue;
		default:
			return null;
		}
	}
	public String getElementName(int index) {
		switch (index) {
		case 0:	return "hashAlgorithm";
		case 1:	return "hashValue";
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


		// hashAlgorithm must come first, as a constructed SEQUENCE. Otherwise decoding stops with
		// a missing-element error.
		if (_context.matchElemTag(Asn1Tag.UNIVERSAL, (short)32, 0x10, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("hashAlgorithm", -1);
			hashAlgorithm = new AlgorithmIdentifier();
			hashAlgorithm.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("hashAlgorithm", -1);
		} else // required element presence check
			throw new Asn1MissingRequiredException(buffer, "hashAlgorithm");


		// hashValue must follow as a primitive OCTET STRING. A constructed OCTET STRING does not
		// match this tag.
		if (_context.matchElemTag(Asn1Tag.UNIVERSAL, (short)0, 0x04, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("hashValue", -1);
			hashValue = new OtherHashValue();
			hashValue.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("hashValue", -1);
		} else // required element presence check
			throw new Asn1MissingRequiredException(buffer, "hashValue");

		// If content remains after both elements and it starts with either of their tags, it is
		// reported as an order error.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals(Asn1Tag.UNIVERSAL, (short)32, 0x10) ||
			_tag.equals(Asn1Tag.UNIVERSAL, (short)0, 0x04))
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



		// hashValue is encoded before hashAlgorithm because the buffer fills from the end. Either
		// field being null throws.
		if (hashValue != null) {
			buffer.getContext().eventDispatcher.startElement("hashValue", -1);
			len = hashValue.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("hashValue", -1);
		} else	// required element validation
			throw new Asn1MissingRequiredException("hashValue");


		if (hashAlgorithm != null) {
			buffer.getContext().eventDispatcher.startElement("hashAlgorithm", -1);
			len = hashAlgorithm.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("hashAlgorithm", -1);
		} else	// required element validation
			throw new Asn1MissingRequiredException("hashAlgorithm");


		// If explicit tagging was specified add appropriate tag
		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}
}
