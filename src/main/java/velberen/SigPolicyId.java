/*
 * An object identifier type that differs from its parent only in the type name it reports. The int
 * array constructor hands the arcs to the parent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class SigPolicyId extends Asn1ObjectIdentifier {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() 
    {
        return "SigPolicyId";
    }

    public SigPolicyId()
    { }

    public SigPolicyId(int[] value_)
    {
        super(value_);
    }

}
