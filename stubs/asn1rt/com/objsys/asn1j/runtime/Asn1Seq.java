/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Base of the generated SEQUENCE types; they decode and encode their components themselves. */
public abstract class Asn1Seq extends Asn1Type {
    private static final long serialVersionUID = 1L;

    /** Sets every component to not present. */
    public void init() {
    }

    public int getElementCount() {
        return 0;
    }

    public Object getElementValue(int index) {
        return null;
    }

    public String getElementName(int index) {
        return null;
    }
}
