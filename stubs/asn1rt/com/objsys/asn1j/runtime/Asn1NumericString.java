/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.nio.charset.Charset;

/** NumericString. */
public class Asn1NumericString extends Asn1CharString {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 18);

    public Asn1NumericString() {
        this("");
    }

    public Asn1NumericString(String value) {
        super(TAG, Charset.forName("US-ASCII"), value);
    }
}
