/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when a value not in the ENUMERATED. */
public class Asn1InvalidEnumException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1InvalidEnumException() {
        super("a value not in the ENUMERATED");
    }

    public Asn1InvalidEnumException(String message) {
        super(message);
    }

    public Asn1InvalidEnumException(long value) {
        super("the value " + value + " is not in the ENUMERATED");
    }
}
