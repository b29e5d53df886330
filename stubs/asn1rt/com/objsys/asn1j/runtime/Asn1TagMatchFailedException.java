/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when an unexpected tag. */
public class Asn1TagMatchFailedException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1TagMatchFailedException() {
        super("an unexpected tag");
    }

    public Asn1TagMatchFailedException(String message) {
        super(message);
    }
}
