/*
 * A PDSParameter with its own ASN.1 type name; decode and encode pass straight through to the base
 * class, so its BER form is exactly that of PDSParameter.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1T61String;

import java.io.IOException;

/**
 * velberen.StreetAddress
 */
public class StreetAddress extends PDSParameter {
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName () { return "StreetAddress"; }

    public StreetAddress () { super (); }
    /**
     * Takes the printable and teletex values either as runtime string objects or, in the next
     * constructor, as plain Java strings, and hands both to the base class.
     */
    public StreetAddress (Asn1PrintableString printable_string_,
                          Asn1T61String teletex_string_) 
                                   { super (printable_string_,
                                            teletex_string_); }
    public StreetAddress (String printable_string_, String teletex_string_) 
    { super (printable_string_, teletex_string_); }

    public void decode (Asn1BerDecodeBuffer buffer, boolean explicit,
                    int implicitLength) 
        throws Asn1Exception, IOException {
        super.decode (buffer, explicit, implicitLength);
    }

    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit) 
                                                throws Asn1Exception {
        int encodedLength = super.encode (buffer, explicit);
        return encodedLength;
    }

}
