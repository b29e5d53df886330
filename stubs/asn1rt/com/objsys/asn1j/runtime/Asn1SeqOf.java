/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Base of the generated SEQUENCE OF types; they hold their elements in an array of their own. */
public abstract class Asn1SeqOf extends Asn1Type {
    private static final long serialVersionUID = 1L;

    public Asn1Type[] getElementValues() {
        return null;
    }
}
