/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Base of the runtime's encoding and decoding errors. */
public class Asn1Exception extends Exception {
    private static final long serialVersionUID = 1L;

    public Asn1Exception() {
    }

    public Asn1Exception(String message) {
        super(message);
    }

    static String at(Asn1BerDecodeBuffer buffer, String message) {
        return buffer == null ? message : message + " (at byte " + buffer.getByteCount() + ")";
    }
}
