/*
 * Stand-in: this project's replacement of the ASN1C Java runtime (com.objsys.asn1j.runtime),
 * which no registry serves. Written from what the velberen and com.telvenix.tti files call.
 */
package com.objsys.asn1j.runtime;

/** An ASN.1 tag: class, form (primitive or constructed) and number. */
public class Asn1Tag implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public static final short UNIV = 0x00;
    public static final short UNIVERSAL = UNIV;
    public static final short APPL = 0x40;
    public static final short CTXT = 0x80;
    public static final short CONTEXT = CTXT;
    public static final short PRIV = 0xC0;
    public static final short PRIM = 0x00;
    public static final short CONS = 0x20;

    public static final Asn1Tag SEQUENCE = new Asn1Tag(UNIV, CONS, 16);
    public static final Asn1Tag SET = new Asn1Tag(UNIV, CONS, 17);

    public short mClass;
    public short mForm;
    public int mIDCode;

    public Asn1Tag() {
    }

    public Asn1Tag(short tagClass, short form, int idCode) {
        mClass = tagClass;
        mForm = form;
        mIDCode = idCode;
    }

    public boolean equals(short tagClass, short form, int idCode) {
        return mClass == tagClass && mForm == form && mIDCode == idCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1Tag && equals(((Asn1Tag) o).mClass, ((Asn1Tag) o).mForm, ((Asn1Tag) o).mIDCode);
    }

    @Override
    public int hashCode() {
        return (mClass << 24) ^ (mForm << 16) ^ mIDCode;
    }

    @Override
    public String toString() {
        String c = mClass == UNIV ? "UNIVERSAL" : mClass == APPL ? "APPLICATION" : mClass == CTXT ? "CONTEXT" : "PRIVATE";
        return "[" + c + " " + mIDCode + "]" + (mForm == CONS ? " constructed" : "");
    }
}
