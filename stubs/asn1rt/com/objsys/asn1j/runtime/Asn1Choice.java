/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Base of the generated CHOICE types: the alternative chosen and its value. */
public abstract class Asn1Choice extends Asn1Type {
    private static final long serialVersionUID = 1L;

    protected int choiceID;
    protected Asn1Type element;

    public int getChoiceID() {
        return choiceID;
    }

    public Asn1Type getElement() {
        return element;
    }

    public void setElement(int choiceId, Asn1Type element) {
        this.choiceID = choiceId;
        this.element = element;
    }

    /** The name of the alternative chosen. */
    public abstract String getElemName();

    @Override
    public String toString() {
        return getElemName() + ": " + element;
    }
}
