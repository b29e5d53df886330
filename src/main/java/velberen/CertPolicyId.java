/*
 * Names a certificate policy as an ASN.1 object identifier, built empty or from an array of arc
 * values; all encoding is inherited.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class CertPolicyId extends Asn1ObjectIdentifier
{
    private static final long serialVersionUID = 55;

    @Override
    public String getAsn1TypeName() { return "CertPolicyId"; }

    public CertPolicyId() {}

    public CertPolicyId(int[] value_)
    {
        super(value_);
    }
}
