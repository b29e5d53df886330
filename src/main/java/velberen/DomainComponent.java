/*
 * An IA5String that differs from its base type only in the name getAsn1TypeName reports; the
 * string constructor passes its value to the parent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1IA5String;

public class DomainComponent extends Asn1IA5String {

    private static final long serialVersionUID = 55L;

    @Override
    public String getAsn1TypeName() {
        return "DomainComponent";
    }

    public DomainComponent() {
        super();
    }

    public DomainComponent(String value_) {
        super(value_);
    }
}
