/*
 * Gives the AttributeCertificate structure its own ASN.1 type name. Decoding and encoding come
 * unchanged from the parent, and each constructor passes its arguments straight up.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BitString;

/**
 * ASN.1 type 'CertifiedAttributes' (RFC 5126)
 * <pre>
 * CertifiedAttributes ::= AttributeCertificate
 * </pre>
 */
public class CertifiedAttributes extends AttributeCertificate {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "CertifiedAttributes";
	}

	public CertifiedAttributes() {
		super();
	}

	public CertifiedAttributes(AttributeCertificateInfo acinfo_,
			AlgorithmIdentifier signatureAlgorithm_,
			Asn1BitString signatureValue_) {
		super(acinfo_, signatureAlgorithm_, signatureValue_);
	}
}
