/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Base of the character string types: the text in value, coded in the type's character set. */
public abstract class Asn1CharString extends Asn1Type {
    private static final long serialVersionUID = 1L;

    public String value;
    private final transient Asn1Tag tag;
    private final transient Charset charset;

    protected Asn1CharString(Asn1Tag tag, Charset charset, String value) {
        this.tag = tag;
        this.charset = charset;
        this.value = value == null ? "" : value;
    }

    protected Asn1CharString(Asn1Tag tag, String value) {
        this(tag, StandardCharsets.ISO_8859_1, value);
    }

    /** The number of characters. */
    public int getLength() {
        return value.length();
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int len = explicit ? matchTag(buffer, tag) : implicitLength;
        value = new String(contents(buffer, len), charset);
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        return put(buffer, value.getBytes(charset), explicit, tag);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((Asn1CharString) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
