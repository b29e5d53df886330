/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when a required component is missing. */
public class Asn1MissingRequiredException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1MissingRequiredException() {
        super("a required component is missing");
    }

    public Asn1MissingRequiredException(String message) {
        super(message);
    }

    public Asn1MissingRequiredException(Asn1BerDecodeBuffer buffer) {
        super(at(buffer, "a required component is missing"));
    }

    public Asn1MissingRequiredException(Asn1BerDecodeBuffer buffer, String component) {
        super(at(buffer, "the required component " + component + " is missing"));
    }
}
