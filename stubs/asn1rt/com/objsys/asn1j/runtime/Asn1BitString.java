/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** BIT STRING: the bits in value, most significant first, and their count. */
public class Asn1BitString extends Asn1Type {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 3);

    public int numbits;
    public byte[] value;
    /** Named bit lists set this: DER leaves out their trailing zero bits. */
    protected transient boolean trimZeroBits;

    public Asn1BitString() {
        value = new byte[0];
    }

    public Asn1BitString(int numbits, byte[] data) {
        this.numbits = numbits;
        this.value = data;
    }

    public Asn1BitString(boolean[] bits) {
        this(0, new byte[0]);
        for (int i = bits.length - 1; i >= 0; i--) {
            set(i, bits[i]);
        }
    }

    public Asn1BitString(java.util.BitSet bits) {
        this(0, new byte[0]);
        for (int i = bits.length() - 1; i >= 0; i--) {
            set(i, bits.get(i));
        }
    }

    /** From a literal: binary as '0101'B, hexadecimal as 'A0'H. */
    public Asn1BitString(String literal) throws Asn1ValueParseException {
        this(0, new byte[0]);
        String s = literal.trim();
        int radix = s.toUpperCase().endsWith("'H") ? 16 : 2;
        if (s.startsWith("'") && s.length() >= 3 && s.charAt(s.length() - 2) == '\'') {
            s = s.substring(1, s.length() - 2);
        }
        int bitsPerDigit = radix == 16 ? 4 : 1;
        for (int i = s.length() - 1; i >= 0; i--) {
            int d = Character.digit(s.charAt(i), radix);
            if (d < 0) {
                throw new Asn1ValueParseException("not a bit string literal: " + literal);
            }
            for (int b = 0; b < bitsPerDigit; b++) {
                set(i * bitsPerDigit + b, (d & (1 << (bitsPerDigit - 1 - b))) != 0);
            }
        }
    }

    /** The number of bits. */
    public int getLength() {
        return numbits;
    }

    public boolean isSet(int bit) {
        return bit < numbits && (value[bit / 8] & (0x80 >> (bit % 8))) != 0;
    }

    public void set(int bit, boolean on) {
        if (bit >= numbits) {
            byte[] grown = new byte[(bit + 8) / 8];
            System.arraycopy(value, 0, grown, 0, Math.min(value.length, grown.length));
            value = grown;
            numbits = bit + 1;
        }
        if (on) {
            value[bit / 8] |= (0x80 >> (bit % 8));
        } else {
            value[bit / 8] &= ~(0x80 >> (bit % 8));
        }
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int len = explicit ? matchTag(buffer, TAG) : implicitLength;
        byte[] b = contents(buffer, len);
        if (b.length == 0 || (b[0] & 0xFF) > 7 || (b.length == 1 && b[0] != 0)) {
            throw new Asn1InvalidLengthException("a malformed BIT STRING");
        }
        value = new byte[b.length - 1];
        System.arraycopy(b, 1, value, 0, value.length);
        numbits = value.length * 8 - (b[0] & 0xFF);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int numbits = this.numbits;
        while (trimZeroBits && numbits > 0 && !isSet(numbits - 1)) {
            numbits--;
        }
        int n = (numbits + 7) / 8;
        byte[] b = new byte[n + 1];
        b[0] = (byte) (n * 8 - numbits);
        System.arraycopy(value, 0, b, 1, Math.min(n, value.length));
        if (n > 0 && numbits % 8 != 0) {
            b[n] &= (byte) (0xFF << (8 - numbits % 8)); // unused bits are zero in DER
        }
        return put(buffer, b, explicit, TAG);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbits; i++) {
            sb.append(isSet(i) ? '1' : '0');
        }
        return "'" + sb + "'B";
    }
}
