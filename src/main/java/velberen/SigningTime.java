/*
 * A Time value carrying its own ASN.1 type name; decoding, encoding and choice handling are all
 * inherited from Time unchanged.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Type;

/**
 * velberen.SigningTime
 */
public class SigningTime extends Time {
private static final long serialVersionUID = 55L;

    public String getAsn1TypeName () { return "SigningTime"; }

    public SigningTime () { super (); }
    public SigningTime (byte choiceId_, Asn1Type element_) 
                                   { super (choiceId_, element_); }

}
