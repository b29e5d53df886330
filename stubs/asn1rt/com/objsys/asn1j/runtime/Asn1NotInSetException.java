/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when a tag not in the SET. */
public class Asn1NotInSetException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1NotInSetException() {
        super("a tag not in the SET");
    }

    public Asn1NotInSetException(String message) {
        super(message);
    }

    public Asn1NotInSetException(Asn1BerDecodeBuffer buffer, Asn1Tag tag) {
        super(at(buffer, "the SET holds no component with the tag " + tag));
    }
}
