/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.util.HashSet;
import java.util.Set;

/** Walks the components of one constructed value, from its first byte to the end of its length. */
public class Asn1BerDecodeContext {
    private final Asn1BerDecodeBuffer buffer;
    private final int start;
    private final int length;
    private boolean ended;
    private final Set<Asn1Tag> decodedTags = new HashSet<Asn1Tag>();

    public Asn1BerDecodeContext(Asn1BerDecodeBuffer buffer, int length) {
        this.buffer = buffer;
        this.start = buffer.getByteCount();
        this.length = length;
    }

    /** Whether every component has been read; for an indefinite length, reads the end marker. */
    public boolean expired() {
        if (ended) {
            return true;
        }
        if (length == Asn1BerDecodeBuffer.INDEFLEN) {
            ended = buffer.matchEOC() || buffer.atEnd();
        } else {
            ended = buffer.getByteCount() - start >= length;
        }
        return ended;
    }

    /**
     * Whether the next component has the given tag; its length goes into {@code elemLen}.
     * With {@code advance} the tag and length are read, else the buffer stays before the tag.
     */
    public boolean matchElemTag(short tagClass, short form, int idCode, IntHolder elemLen, boolean advance)
            throws Asn1Exception {
        if (expired()) {
            return false;
        }
        int saved = buffer.getByteCount();
        Asn1Tag tag = new Asn1Tag();
        int len = buffer.decodeTagAndLength(tag);
        if (!tag.equals(tagClass, form, idCode)) {
            buffer.setByteCount(saved);
            return false;
        }
        elemLen.value = len;
        if (!advance) {
            buffer.setByteCount(saved);
        }
        return true;
    }

    public boolean hasDecoded(Asn1Tag tag) {
        return decodedTags.contains(tag);
    }

    public void addTag(Asn1Tag tag) {
        decodedTags.add(new Asn1Tag(tag.mClass, tag.mForm, tag.mIDCode));
    }
}
