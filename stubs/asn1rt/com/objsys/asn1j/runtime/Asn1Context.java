/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** The state an encode or decode buffer shares with the types it serves. */
public class Asn1Context {
    public final Asn1EventDispatcher eventDispatcher = new Asn1EventDispatcher();
}
