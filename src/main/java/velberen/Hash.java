package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

/**
 * ASN.1 type 'Hash' (RFC 2634 / RFC 5035)
 * <pre>
 * Hash ::= OCTET STRING
 * </pre>
 */
public class Hash extends Asn1OctetString {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "Hash";
	}

	/** Default constructor */
	public Hash() {
		super();
	}

	/** Copy constructor */
	public Hash(byte[] data) {
		super(data);
	}

	/** Constructor using subset of input */
	public Hash(byte[] data, int offset, int nbytes) {
		super(data, offset, nbytes);
	}

	/** Constructor taking a String of hexadecimal digits */
	public Hash(String value_) throws Asn1ValueParseException {
		super(value_);
	}
}
