/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/**
 * An encode buffer for DER. The generated code gives DER itself (definite lengths in their
 * shortest form, SET OF elements sorted), so this buffer writes as its parent does.
 */
public class Asn1DerEncodeBuffer extends Asn1BerEncodeBuffer {
    public Asn1DerEncodeBuffer() {
        super();
    }
}
