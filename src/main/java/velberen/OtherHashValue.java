package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

/**
 * 
 * ASN.1 Primitive Value class "OtherHashValue".
 * <pre>
 * ASN1 Type Specification:
 * OtherHashValue ::= OCTET STRING
 * </pre>
 **/
public class OtherHashValue extends Asn1OctetString {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "OtherHashValue";
	}

	/** Default constructor */
	public OtherHashValue() {
		super();
	}
	/** Copy constructor */
	public OtherHashValue(byte [] data) {
		super(data);
	}
	/** Constructor using subset of input */
	public OtherHashValue(byte [] data, int offset, int nbytes) {
		// Keeps nbytes bytes starting at offset. For example, offset 4 and nbytes 20 keep bytes 4
		// through 23.
		super(data, offset, nbytes);
	}
	/** Constructor taking a String */
	public OtherHashValue(String value_) throws Asn1ValueParseException {
		// Throws Asn1ValueParseException when the string cannot be parsed as a value.
		super(value_);
	}
}
