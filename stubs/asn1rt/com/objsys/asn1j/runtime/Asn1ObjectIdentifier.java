/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** OBJECT IDENTIFIER, held as its arcs. */
public class Asn1ObjectIdentifier extends Asn1Type {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 6);

    public int[] value;

    public Asn1ObjectIdentifier() {
    }

    public Asn1ObjectIdentifier(int[] value) {
        this.value = value;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int len = explicit ? matchTag(buffer, TAG) : implicitLength;
        byte[] b = contents(buffer, len);
        java.util.List<Integer> arcs = new java.util.ArrayList<Integer>();
        long v = 0;
        for (int i = 0; i < b.length; i++) {
            v = (v << 7) | (b[i] & 0x7F);
            if ((b[i] & 0x80) != 0) {
                if (i == b.length - 1 || v > Integer.MAX_VALUE >> 7) {
                    throw new Asn1InvalidLengthException("a malformed OBJECT IDENTIFIER");
                }
                continue;
            }
            if (arcs.isEmpty()) {
                int first = (int) Math.min(v / 40, 2);
                arcs.add(first);
                v -= 40L * first;
            }
            arcs.add((int) v);
            v = 0;
        }
        if (arcs.isEmpty()) {
            throw new Asn1InvalidLengthException("an empty OBJECT IDENTIFIER");
        }
        value = new int[arcs.size()];
        for (int i = 0; i < value.length; i++) {
            value[i] = arcs.get(i);
        }
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        if (value == null || value.length < 2) {
            throw new Asn1ValueParseException("an OBJECT IDENTIFIER has two arcs at least");
        }
        int len = 0;
        for (int i = value.length - 1; i >= 1; i--) {
            long arc = i == 1 ? 40L * value[0] + value[1] : value[i];
            buffer.copy((byte) (arc & 0x7F));
            len++;
            for (arc >>>= 7; arc != 0; arc >>>= 7) {
                buffer.copy((byte) (0x80 | (arc & 0x7F)));
                len++;
            }
        }
        return explicit ? len + buffer.encodeTagAndLength(TAG, len) : len;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1ObjectIdentifier && java.util.Arrays.equals(value, ((Asn1ObjectIdentifier) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; value != null && i < value.length; i++) {
            sb.append(i == 0 ? "" : ".").append(value[i]);
        }
        return sb.toString();
    }
}
