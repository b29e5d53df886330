/*
 * Holds encoded certificate bytes together with the signer kind they were found under; both fields
 * are fixed once built.
 */
package com.telvenix.tti;

class EncodedCertificateResult {

	/**
	 * Shared instance whose bytes and kind are both null, so callers must check either getter for
	 * null.
	 */
	public static final EncodedCertificateResult empty = new EncodedCertificateResult(null, null);
	
	private final byte[] m_encodedCert;
	private final SignerKind m_kind;
	
	public EncodedCertificateResult(byte[] encodedCert, SignerKind kind) {
		m_encodedCert = encodedCert;
		m_kind = kind;
	}

	public byte[] getEncodedCert(){ return m_encodedCert; }
	public SignerKind getKind(){ return m_kind; }
}
