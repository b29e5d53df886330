/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when a constraint is violated. */
public class Asn1ConsVioException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1ConsVioException() {
        super("a constraint is violated");
    }

    public Asn1ConsVioException(String message) {
        super(message);
    }

    public Asn1ConsVioException(String name, long value) {
        super("the constraint on " + name + " is violated by " + value);
    }
}
