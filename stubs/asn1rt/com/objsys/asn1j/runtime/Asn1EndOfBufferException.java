/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Thrown when the end of the buffer is reached. */
public class Asn1EndOfBufferException extends Asn1Exception {
    private static final long serialVersionUID = 1L;

    public Asn1EndOfBufferException() {
        super("the end of the buffer is reached");
    }

    public Asn1EndOfBufferException(String message) {
        super(message);
    }
}
