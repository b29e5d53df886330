/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** OCTET STRING; comparable as DER orders the encodings in a SET OF. */
public class Asn1OctetString extends Asn1Type implements Comparable<Asn1OctetString> {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 4);

    public byte[] value;

    public Asn1OctetString() {
        value = new byte[0];
    }

    public Asn1OctetString(byte[] data) {
        value = data;
    }

    public Asn1OctetString(byte[] data, int offset, int nbytes) {
        value = new byte[nbytes];
        System.arraycopy(data, offset, value, 0, nbytes);
    }

    /** From hexadecimal digits, bare or written as 'ABCD'H. */
    public Asn1OctetString(String hex) throws Asn1ValueParseException {
        String s = hex.trim();
        if (s.startsWith("'") && s.toUpperCase().endsWith("'H")) {
            s = s.substring(1, s.length() - 2);
        }
        if (s.length() % 2 != 0) {
            s = s + "0";
        }
        value = new byte[s.length() / 2];
        for (int i = 0; i < value.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new Asn1ValueParseException("not hexadecimal: " + hex);
            }
            value[i] = (byte) ((hi << 4) | lo);
        }
    }

    public int getLength() {
        return value.length;
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int len = explicit ? matchTag(buffer, TAG) : implicitLength;
        value = contents(buffer, len);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        return put(buffer, value, explicit, TAG);
    }

    /** Unsigned byte by byte; a prefix comes first. */
    @Override
    public int compareTo(Asn1OctetString other) {
        int n = Math.min(value.length, other.value.length);
        for (int i = 0; i < n; i++) {
            int d = (value[i] & 0xFF) - (other.value[i] & 0xFF);
            if (d != 0) {
                return d;
            }
        }
        return value.length - other.value.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1OctetString && java.util.Arrays.equals(value, ((Asn1OctetString) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
