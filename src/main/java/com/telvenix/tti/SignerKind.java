/*
 * Names the two signer-certificate identifier forms; toString gives display text, so ESSCERTIDV2
 * prints "ESSCertIDv2".
 */
package com.telvenix.tti;

public enum SignerKind {
	ESSCERTID	("ESSCertID"),
	ESSCERTIDV2	("ESSCertIDv2");

	private final String m_displayName;

	SignerKind(String displayName){ m_displayName = displayName; }
	public String toString() { return m_displayName; };
}
