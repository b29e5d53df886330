/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when a value that cannot be parsed. */
public class Asn1ValueParseException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1ValueParseException() {
        super("a value that cannot be parsed");
    }

    public Asn1ValueParseException(String message) {
        super(message);
    }
}
