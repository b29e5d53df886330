/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when no CHOICE alternative matches. */
public class Asn1InvalidChoiceOptionException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1InvalidChoiceOptionException() {
        super("no CHOICE alternative matches");
    }

    public Asn1InvalidChoiceOptionException(String message) {
        super(message);
    }

    public Asn1InvalidChoiceOptionException(Asn1BerDecodeBuffer buffer, Asn1Tag tag) {
        super(at(buffer, "no CHOICE alternative has the tag " + tag));
    }
}
