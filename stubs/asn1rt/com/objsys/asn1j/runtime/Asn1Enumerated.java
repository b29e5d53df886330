/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** ENUMERATED, held as an int. */
public class Asn1Enumerated extends Asn1Type {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 10);

    public int value;

    public Asn1Enumerated() {
    }

    public Asn1Enumerated(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int len = explicit ? matchTag(buffer, TAG) : implicitLength;
        value = (int) Asn1Integer.decodeLong(contents(buffer, len));
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        return put(buffer, Asn1Integer.encodeLong(value), explicit, TAG);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1Enumerated && ((Asn1Enumerated) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
