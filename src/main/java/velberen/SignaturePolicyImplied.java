/*
 * An ASN.1 NULL type that adds only its reported type name.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Null;

public class SignaturePolicyImplied extends Asn1Null {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "SignaturePolicyImplied";
	}

}  // CLASS END
