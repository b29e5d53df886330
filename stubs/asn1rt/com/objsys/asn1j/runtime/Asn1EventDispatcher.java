/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/**
 * Told of the start and end of every component the generated code encodes or decodes. ASN1C
 * passes these on to the event handlers a caller registers; this project registers none.
 */
public class Asn1EventDispatcher {
    public void startElement(String name, int index) {
    }

    public void endElement(String name, int index) {
    }
}
