/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** UTCTime. */
public class Asn1UTCTime extends Asn1Time {
    private static final long serialVersionUID = 1L;
    public static final Asn1Tag TAG = new Asn1Tag(Asn1Tag.UNIV, Asn1Tag.PRIM, 23);

    public Asn1UTCTime() {
        this(false);
    }

    /** With DER rules, as the generated code decodes a time. */
    public Asn1UTCTime(boolean useDerRules) {
        super(TAG, "", useDerRules);
    }

    public Asn1UTCTime(String value) {
        super(TAG, value, false);
    }

    @Override
    protected int secondIndex() {
        return 10;
    }
}
