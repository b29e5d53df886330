/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when a SET component is present twice. */
public class Asn1SetDuplicateException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1SetDuplicateException() {
        super("a SET component is present twice");
    }

    public Asn1SetDuplicateException(String message) {
        super(message);
    }

    public Asn1SetDuplicateException(Asn1BerDecodeBuffer buffer, Asn1Tag tag) {
        super(at(buffer, "the SET holds twice the tag " + tag));
    }
}
