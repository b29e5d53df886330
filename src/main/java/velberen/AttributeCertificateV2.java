/*
 * Gives AttributeCertificate its own ASN.1 type name; the constructors pass the certificate info,
 * signature algorithm and signature bits straight to the parent class.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BitString;

/**
 * Класс, реализующий AttributeCertificateV2.
 */
public class AttributeCertificateV2 extends AttributeCertificate
{
    
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName()
    {
        return "AttributeCertificateV2";
    }

    public AttributeCertificateV2()
    {
    }

    public AttributeCertificateV2(AttributeCertificateInfo acinfo_, AlgorithmIdentifier signatureAlgorithm_, Asn1BitString signatureValue_)
    {
        super(acinfo_, signatureAlgorithm_, signatureValue_);
    }
}
