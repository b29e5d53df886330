/*
 * An ASN.1 OCTET STRING named SignatureValue; each constructor hands its arguments to the
 * octet-string base.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

public class SignatureValue extends Asn1OctetString {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "SignatureValue";
	}

	public SignatureValue () {

	}

	public SignatureValue(byte value_[]) {
		super (value_);
	}

	public SignatureValue(byte value_[], int offset, int nbytes) {
		super (value_, offset, nbytes);
	}

	/**
	 * Text that cannot be parsed as an octet value raises Asn1ValueParseException.
	 */
	public SignatureValue (String value_)
			throws Asn1ValueParseException {
		super (value_);
	}

}  // CLASS END
