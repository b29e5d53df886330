/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** Base of the time types: the time as its text, e.g. 20261210212140Z or 261210212140Z. */
public abstract class Asn1Time extends Asn1CharString {
    private static final long serialVersionUID = 1L;

    protected final boolean derRules;

    protected Asn1Time(Asn1Tag tag, String value, boolean derRules) {
        super(tag, java.nio.charset.StandardCharsets.US_ASCII, value);
        this.derRules = derRules;
    }

    /** Where the seconds stand in the text. */
    protected abstract int secondIndex();

    private boolean hasSeconds() {
        int i = secondIndex();
        return value.length() >= i + 2 && Character.isDigit(value.charAt(i)) && Character.isDigit(value.charAt(i + 1));
    }

    /** The seconds, 0 where the text has none. */
    public int getSecond() {
        int i = secondIndex();
        return hasSeconds() ? Integer.parseInt(value.substring(i, i + 2)) : 0;
    }

    /** Writes the seconds into the text, adding them after the minutes where it had none. */
    public void setSecond(int second) throws Asn1Exception {
        if (second < 0 || second > 60) {
            throw new Asn1ConsVioException("second", second);
        }
        int i = secondIndex();
        if (value.length() < i) {
            throw new Asn1ValueParseException("no minutes in the time " + value);
        }
        String ss = String.format("%02d", second);
        value = value.substring(0, i) + ss + value.substring(hasSeconds() ? i + 2 : i);
    }
}
