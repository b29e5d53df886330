/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

import java.io.IOException;

/** Decodes a value from a buffer; generated ENUMERATED types offer one as DECODER. */
public interface Asn1BerDecoder {
    Asn1Type decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException;
}
