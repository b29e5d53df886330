package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * 
 * ASN.1 SEQUENCE class "OriginatorPublicKey".
 * <pre>
 * ASN1 Type Specification:
 * OriginatorPublicKey ::= SEQUENCE { algorithm AlgorithmIdentifier, publicKey BIT STRING }
 * </pre>
 **/

public class OriginatorPublicKey extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "OriginatorPublicKey";
	}

	/** Default constructor. */
	public OriginatorPublicKey() {
		init();
	}

	/** Initializing constructor */
	public OriginatorPublicKey(
		AlgorithmIdentifier algorithm_,
		Asn1BitString publicKey_
	) {
		algorithm = algorithm_;
		publicKey = publicKey_;
	}

	/**
	 * Both fields are left null, which encode rejects, so an object built with the default
	 * constructor must be filled in before encoding.
	 */
	public void init() {
		algorithm = null;
		publicKey = null;
	}
	public AlgorithmIdentifier algorithm;
	public Asn1BitString publicKey;

	public int getElementCount() {
		return 2;
	}
	public Object getElementValue(int index) {
		switch (index) {
		case 0:	return algorithm;
		case 1:	return publicKey;
		default:
			return null;
		}
	}
	public String getElementName(int index) {
		switch (index) {
		case 0:	return "algorithm";
		case 1:	return "publicKey";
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


		// Both elements are required and must come in this order: a SEQUENCE for algorithm, then a
		// primitive BIT STRING.
		if (_context.matchElemTag(Asn1Tag.UNIVERSAL, (short)32, 0x10, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("algorithm", -1);
			algorithm = new AlgorithmIdentifier();
			algorithm.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("algorithm", -1);
		} else // required element presence check
			throw new Asn1MissingRequiredException(buffer, "algorithm");


		if (_context.matchElemTag(Asn1Tag.UNIVERSAL, (short)0, 0x03, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("publicKey", -1);
			publicKey = new Asn1BitString();
			publicKey.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("publicKey", -1);
		} else // required element presence check
			throw new Asn1MissingRequiredException(buffer, "publicKey");

		// If content remains after both elements and its tag repeats one of theirs, it is reported
		// as an order error.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals(Asn1Tag.UNIVERSAL, (short)32, 0x10) ||
			_tag.equals(Asn1Tag.UNIVERSAL, (short)0, 0x03))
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



		// publicKey is encoded first so that it ends up after algorithm in the output. A null
		// field throws instead of producing a partial sequence.
		if (publicKey != null) {
			buffer.getContext().eventDispatcher.startElement("publicKey", -1);
			len = publicKey.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("publicKey", -1);
		} else	// required element validation
			throw new Asn1MissingRequiredException("publicKey");


		if (algorithm != null) {
			buffer.getContext().eventDispatcher.startElement("algorithm", -1);
			len = algorithm.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("algorithm", -1);
		} else	// required element validation
			throw new Asn1MissingRequiredException("algorithm");


		// If explicit tagging was specified add appropriate tag
		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}
}
