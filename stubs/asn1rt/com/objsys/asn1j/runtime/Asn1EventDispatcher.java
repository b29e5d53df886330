/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/**
 * Told of the start and end of every component the generated code encodes or decodes.
 * It keeps the path of the components being worked on, so that an error can say where it arose.
 */
public class Asn1EventDispatcher {
    private final java.util.ArrayDeque<String> path = new java.util.ArrayDeque<String>();

    public void startElement(String name, int index) {
        path.addLast(index < 0 ? name : name + "[" + index + "]");
    }

    public void endElement(String name, int index) {
        if (!path.isEmpty()) {
            path.removeLast();
        }
    }

    /** The components now open, outermost first, joined with dots. */
    public String getPath() {
        return String.join(".", path);
    }
}
