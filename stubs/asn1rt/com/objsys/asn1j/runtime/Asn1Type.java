/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;
import java.io.Serializable;

/** Base of every ASN.1 type: decoding from and encoding into the BER buffers. */
public abstract class Asn1Type implements Serializable {
    private static final long serialVersionUID = 1L;

    public String getAsn1TypeName() {
        return getClass().getSimpleName();
    }

    /** Reads a tag and length, checks the tag and gives the length. */
    public int matchTag(Asn1BerDecodeBuffer buffer, Asn1Tag tag) throws Asn1Exception {
        return matchTag(buffer, tag, getAsn1TypeName());
    }

    public int matchTag(Asn1BerDecodeBuffer buffer, short tagClass, short form, int idCode) throws Asn1Exception {
        return matchTag(buffer, new Asn1Tag(tagClass, form, idCode));
    }

    static int matchTag(Asn1BerDecodeBuffer buffer, Asn1Tag expected, String what) throws Asn1Exception {
        int at = buffer.getByteCount();
        Asn1Tag tag = new Asn1Tag();
        int len = buffer.decodeTagAndLength(tag);
        if (!tag.equals(expected)) {
            throw new Asn1TagMatchFailedException(what + ": expected " + expected + ", found " + tag + " at byte " + at);
        }
        return len;
    }

    /**
     * Decodes the value; when explicit, its own tag and length come first, otherwise the
     * caller has read them and gives the length.
     */
    public abstract void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException;

    public void decode(Asn1BerDecodeBuffer buffer) throws Asn1Exception, IOException {
        decode(buffer, true, 0);
    }

    /** Encodes the value, with its tag and length when explicit; returns the number of bytes written. */
    public abstract int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception;

    public int encode(Asn1BerEncodeBuffer buffer) throws Asn1Exception {
        return encode(buffer, true);
    }

    /** Reads primitive contents of the given length (or up to the end marker). */
    static byte[] contents(Asn1BerDecodeBuffer buffer, int len) throws Asn1Exception {
        return buffer.readContents(len);
    }

    /** Writes primitive contents and, when explicit, the tag; returns the bytes written. */
    static int put(Asn1BerEncodeBuffer buffer, byte[] contents, boolean explicit, Asn1Tag tag) {
        buffer.copy(contents);
        int len = contents.length;
        return explicit ? len + buffer.encodeTagAndLength(tag, len) : len;
    }
}
