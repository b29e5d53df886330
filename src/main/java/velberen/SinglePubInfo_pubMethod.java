/*
 * An ASN.1 INTEGER holding a publication method, with named constants 0 to 3 for the known
 * methods; the constructors accept any long, so other values are not rejected.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

/**
 * velberen.SinglePubInfo_pubMethod
 */
public class SinglePubInfo_pubMethod extends Asn1Integer {
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() { return "INTEGER"; }

    public SinglePubInfo_pubMethod() { }
    public SinglePubInfo_pubMethod(long value_) { super (value_); }

    public final static int dontCare = 0;
    public final static int x500 = 1;
    public final static int web = 2;
    public final static int ldap = 3;
}
