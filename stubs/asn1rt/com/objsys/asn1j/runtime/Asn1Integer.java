/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** INTEGER, held as a long. */
public class Asn1Integer extends Asn1Type {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 2);

    public long value;

    public Asn1Integer() {
    }

    public Asn1Integer(long value) {
        this.value = value;
    }

    static long decodeLong(byte[] bytes) throws Asn1Exception {
        if (bytes.length == 0 || bytes.length > 8) {
            throw new Asn1InvalidLengthException("an INTEGER of " + bytes.length + " bytes");
        }
        long v = bytes[0]; // sign-extended
        for (int i = 1; i < bytes.length; i++) {
            v = (v << 8) | (bytes[i] & 0xFF);
        }
        return v;
    }

    /** The shortest two's complement bytes of v. */
    static byte[] encodeLong(long v) {
        int n = 1;
        while (n < 8 && (v >> (8 * n - 1)) != 0 && (v >> (8 * n - 1)) != -1) {
            n++;
        }
        byte[] out = new byte[n];
        for (int i = n - 1; i >= 0; i--, v >>= 8) {
            out[i] = (byte) v;
        }
        return out;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int len = explicit ? matchTag(buffer, TAG) : implicitLength;
        value = decodeLong(contents(buffer, len));
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        return put(buffer, encodeLong(value), explicit, TAG);
    }

    /** Whether the value is {@code v}; DEFAULT components equal to their default are not encoded. */
    public boolean equals(long v) {
        return value == v;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1Integer && ((Asn1Integer) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
