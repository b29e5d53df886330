/*
 * An ASN.1 INTEGER under the type name SubsequentMessage, with named constants 0 and 1 for its two
 * known values; the constructors do not restrict the number.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

/**
 * velberen.SubsequentMessage
 */
public class SubsequentMessage extends Asn1Integer {
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() { return "SubsequentMessage"; }

    public SubsequentMessage() { }
    public SubsequentMessage(long value_) { super (value_); }

    public final static int encrCert = 0;
    public final static int challengeResp = 1;
}
