/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.nio.charset.Charset;

/** TeletexString (T61String), each byte read as one character. */
public class Asn1T61String extends Asn1CharString {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 20);

    public Asn1T61String() {
        this("");
    }

    public Asn1T61String(String value) {
        super(TAG, Charset.forName("ISO-8859-1"), value);
    }
}
