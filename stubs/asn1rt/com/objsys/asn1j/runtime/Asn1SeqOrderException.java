/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when a SEQUENCE component is out of order. */
public class Asn1SeqOrderException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1SeqOrderException() {
        super("a SEQUENCE component is out of order");
    }

    public Asn1SeqOrderException(String message) {
        super(message);
    }
}
