/*
 * An object identifier type that changes only the reported type name. Its int array constructor
 * passes the identifier arcs unchanged to the parent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class SigPolicyQualifierId extends Asn1ObjectIdentifier {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() 
    {
        return "SigPolicyQualifierId";
    }

    public SigPolicyQualifierId()
    { }

    public SigPolicyQualifierId(int[] value_)
    {
        super(value_);
    }

}
