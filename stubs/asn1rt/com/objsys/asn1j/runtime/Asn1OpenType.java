/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** An open type (ANY): the whole encoding of one value, tag and length included, kept as bytes. */
public class Asn1OpenType extends Asn1OctetString {
    private static final long serialVersionUID = 1L;

    public Asn1OpenType() {
    }

    public Asn1OpenType(byte[] data) {
        super(data);
    }

    @Override
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        value = buffer.readElement();
    }

    @Override
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        buffer.copy(value);
        return value.length;
    }
}
