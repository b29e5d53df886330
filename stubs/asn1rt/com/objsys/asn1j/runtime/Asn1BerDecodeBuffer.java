/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Reads BER (and so DER) encodings: tags, lengths and contents, front to back. */
public class Asn1BerDecodeBuffer {
    /** The length decodeTagAndLength gives for an indefinite length. */
    public static final int INDEFLEN = -9999;

    private final byte[] data;
    private int pos;
    private int markPos;
    private final Asn1Context context = new Asn1Context();

    public Asn1BerDecodeBuffer(byte[] data) {
        this.data = data;
    }

    public Asn1Context getContext() {
        return context;
    }

    /** The number of bytes read so far. */
    public int getByteCount() {
        return pos;
    }

    void setByteCount(int byteCount) {
        pos = byteCount;
    }

    public void mark(int readLimit) {
        markPos = pos;
    }

    public void reset() {
        pos = markPos;
    }

    boolean atEnd() {
        return pos >= data.length;
    }

    public int read() throws Asn1Exception {
        if (pos >= data.length) {
            throw new Asn1EndOfBufferException();
        }
        return data[pos++] & 0xFF;
    }

    byte[] readBytes(int len) throws Asn1Exception {
        if (len < 0 || len > data.length - pos) {
            throw new Asn1EndOfBufferException();
        }
        byte[] out = new byte[len];
        System.arraycopy(data, pos, out, 0, len);
        pos += len;
        return out;
    }

    public int decodeTag(Asn1Tag tag) throws Asn1Exception {
        int b = read();
        tag.mClass = (short) (b & 0xC0);
        tag.mForm = (short) (b & 0x20);
        int id = b & 0x1F;
        if (id == 0x1F) {
            id = 0;
            do {
                b = read();
                id = (id << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
        }
        tag.mIDCode = id;
        return id;
    }

    public int decodeLength() throws Asn1Exception {
        int b = read();
        if (b < 0x80) {
            return b;
        }
        if (b == 0x80) {
            return INDEFLEN;
        }
        int n = b & 0x7F;
        if (n > 4) {
            throw new Asn1InvalidLengthException("a length of " + n + " octets");
        }
        int len = 0;
        for (int i = 0; i < n; i++) {
            len = (len << 8) | read();
        }
        if (len < 0 || len > data.length - pos) {
            throw new Asn1EndOfBufferException("a length of " + len + " runs past the end of the data");
        }
        return len;
    }

    /** Reads a tag into {@code tag} and the length after it; INDEFLEN for an indefinite length. */
    public int decodeTagAndLength(Asn1Tag tag) throws Asn1Exception {
        decodeTag(tag);
        return decodeLength();
    }

    /** The next tag, left unread. */
    public Asn1Tag peekTag() throws Asn1Exception {
        int saved = pos;
        Asn1Tag tag = new Asn1Tag();
        try {
            decodeTag(tag);
        } finally {
            pos = saved;
        }
        return tag;
    }

    /** Whether the next two bytes are an end-of-contents marker; they are read if so. */
    boolean matchEOC() {
        if (pos + 1 < data.length && data[pos] == 0 && data[pos + 1] == 0) {
            pos += 2;
            return true;
        }
        return false;
    }

    /** Reads contents of the given length, or up to the end-of-contents marker for INDEFLEN. */
    byte[] readContents(int len) throws Asn1Exception {
        if (len != INDEFLEN) {
            return readBytes(len);
        }
        int start = pos;
        while (!matchEOC()) {
            skipElement();
        }
        byte[] out = new byte[pos - 2 - start];
        System.arraycopy(data, start, out, 0, out.length);
        return out;
    }

    /** Reads one whole tag, length and contents and gives their bytes. */
    byte[] readElement() throws Asn1Exception {
        int start = pos;
        skipElement();
        byte[] out = new byte[pos - start];
        System.arraycopy(data, start, out, 0, out.length);
        return out;
    }

    private void skipElement() throws Asn1Exception {
        int len = decodeTagAndLength(new Asn1Tag());
        readContents(len);
    }

    /** Decodes an ENUMERATED value, under its universal tag when explicit. */
    public int decodeEnumValue(boolean explicit, int implicitLength) throws Asn1Exception {
        return decodeEnumValue(new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 10), explicit, implicitLength);
    }

    public int decodeEnumValue(Asn1Tag tag, boolean explicit, int implicitLength) throws Asn1Exception {
        int len = explicit ? Asn1Type.matchTag(this, tag, "ENUMERATED") : implicitLength;
        return (int) Asn1Integer.decodeLong(readBytes(len));
    }
}
