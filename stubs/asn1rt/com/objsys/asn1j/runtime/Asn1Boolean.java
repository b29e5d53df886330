/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** BOOLEAN; DER writes true as 0xFF. */
public class Asn1Boolean extends Asn1Type {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 1);

    public boolean value;

    public Asn1Boolean() {
    }

    public Asn1Boolean(boolean value) {
        this.value = value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int len = explicit ? matchTag(buffer, TAG) : implicitLength;
        byte[] b = contents(buffer, len);
        if (b.length != 1) {
            throw new Asn1InvalidLengthException("a BOOLEAN of " + b.length + " bytes");
        }
        value = b[0] != 0;
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        return put(buffer, new byte[] {(byte) (value ? 0xFF : 0)}, explicit, TAG);
    }

    /** Whether the value is {@code v}; DEFAULT components equal to their default are not encoded. */
    public boolean equals(boolean v) {
        return value == v;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1Boolean && ((Asn1Boolean) o).value == value;
    }

    @Override
    public int hashCode() {
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return Boolean.toString(value);
    }
}
