/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when the decoded length does not match the length given. */
public class Asn1InvalidLengthException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1InvalidLengthException() {
        super("the decoded length does not match the length given");
    }

    public Asn1InvalidLengthException(String message) {
        super(message);
    }
}
