/*
 * Pairs a certificate validity verdict with the signer kind it was checked under; both values are
 * fixed at construction.
 */
package com.telvenix.tti;

/**
 * The result of a validity test. 
 */
class CheckCertificateResult {
	private final boolean m_isValid;
	private final SignerKind m_kind;
	
	protected CheckCertificateResult(boolean isValid, SignerKind kind) {
		m_isValid = isValid;
		m_kind = kind;
	}
	
	public SignerKind getKind(){ return m_kind;}
	public boolean isValid(){ return m_isValid;}

}
