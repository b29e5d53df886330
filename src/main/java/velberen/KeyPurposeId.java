/*
 * Wraps an object identifier under its own ASN.1 type name; the int array constructor takes the
 * identifier's arcs.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class KeyPurposeId extends Asn1ObjectIdentifier {
    private static final long serialVersionUID = 55L;

    public KeyPurposeId() {
        super();
    }

    public KeyPurposeId(int[] value_) {
        super(value_);
    }

	public String getAsn1TypeName() {
        return("KeyPurposeId");
    }

}
