/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/**
 * Collects an encoding back to front: the generated encode methods write the last component
 * first and their header last, so the buffer grows from its end towards its start.
 */
public class Asn1BerEncodeBuffer {
    private byte[] data;
    /** Index of the first byte written; data[start..] is the message. */
    private int start;
    private final Asn1Context context = new Asn1Context();

    public Asn1BerEncodeBuffer() {
        this(1024);
    }

    public Asn1BerEncodeBuffer(int initialSize) {
        data = new byte[Math.max(initialSize, 16)];
        start = data.length;
    }

    public Asn1Context getContext() {
        return context;
    }

    private void ensure(int n) {
        if (start >= n) {
            return;
        }
        int used = data.length - start;
        int size = Math.max(data.length * 2, used + n + 16);
        byte[] grown = new byte[size];
        System.arraycopy(data, start, grown, size - used, used);
        data = grown;
        start = size - used;
    }

    public void copy(byte b) {
        ensure(1);
        data[--start] = b;
    }

    public void copy(byte[] bytes) {
        copy(bytes, 0, bytes.length);
    }

    public void copy(byte[] bytes, int offset, int len) {
        ensure(len);
        start -= len;
        System.arraycopy(bytes, offset, data, start, len);
    }

    /** Writes a definite length in its shortest form; returns the number of bytes written. */
    public int encodeLength(int len) {
        if (len < 0x80) {
            copy((byte) len);
            return 1;
        }
        int n = 0;
        for (int v = len; v != 0; v >>>= 8) {
            copy((byte) v);
            n++;
        }
        copy((byte) (0x80 | n));
        return n + 1;
    }

    public int encodeTag(Asn1Tag tag) {
        int first = tag.mClass | tag.mForm;
        if (tag.mIDCode < 0x1F) {
            copy((byte) (first | tag.mIDCode));
            return 1;
        }
        int n = 0;
        int id = tag.mIDCode;
        copy((byte) (id & 0x7F));
        n++;
        for (id >>>= 7; id != 0; id >>>= 7) {
            copy((byte) (0x80 | (id & 0x7F)));
            n++;
        }
        copy((byte) (first | 0x1F));
        return n + 1;
    }

    /** Writes the header of a value of {@code len} bytes already written; returns the header's size. */
    public int encodeTagAndLength(Asn1Tag tag, int len) {
        int n = encodeLength(len);
        return n + encodeTag(tag);
    }

    public int encodeTagAndLength(short tagClass, short form, int idCode, int len) {
        return encodeTagAndLength(new Asn1Tag(tagClass, form, idCode), len);
    }

    public byte[] getMsgCopy() {
        byte[] out = new byte[data.length - start];
        System.arraycopy(data, start, out, 0, out.length);
        return out;
    }

    public void reset() {
        start = data.length;
    }
}
