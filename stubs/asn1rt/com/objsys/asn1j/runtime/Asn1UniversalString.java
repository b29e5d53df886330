/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.nio.charset.Charset;

/** UniversalString, four bytes a character. */
public class Asn1UniversalString extends Asn1CharString {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 28);

    public Asn1UniversalString() {
        this("");
    }

    public Asn1UniversalString(String value) {
        super(TAG, Charset.forName("UTF-32BE"), value);
    }
}
