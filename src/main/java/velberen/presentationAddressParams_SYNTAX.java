package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;

import java.io.IOException;

/**
 * SEQUENCE of three selectors and nAddresses. Every field is held by X520PresentationAddress, and
 * this class only renames the type.
 */
public class presentationAddressParams_SYNTAX extends X520PresentationAddress {
    
    private static final long serialVersionUID = 55L;

    
    public String getAsn1TypeName() {
        return "presentationAddressParams_SYNTAX";
    }


    /**
     * Constructor
     */
    public presentationAddressParams_SYNTAX()  {
    }


    /**
     * Constructor that accepts initial values for the SEQUENCE fields.
     */
    public presentationAddressParams_SYNTAX(
        Asn1OctetString pSelector_,
        Asn1OctetString sSelector_,
        Asn1OctetString tSelector_,
        X520PresentationAddress_nAddresses nAddresses_)
    {
        // All four fields are passed as objects. Any of the three selectors may be given here,
        // while nAddresses_ is taken in every constructor.
        super(
            pSelector_,
            sSelector_,
            tSelector_,
            nAddresses_);
    }

    /**
     * Constructor that accepts initial values for the required SEQUENCE fields.
     */
    public presentationAddressParams_SYNTAX(
        X520PresentationAddress_nAddresses nAddresses_)
    {
        // Only nAddresses_ is taken, so pSelector, sSelector and tSelector are left unset by this
        // form.
        super(
            nAddresses_);
    }

    /**
     * Constructor that accepts initial values for the SEQUENCE fields
     * composed of primitive types.
     */
    public presentationAddressParams_SYNTAX(
        byte[] pSelector_,
        byte[] sSelector_,
        byte[] tSelector_,
        X520PresentationAddress_nAddresses nAddresses_)
    {
        // Byte-array form: the superclass gets raw octets for the selectors instead of
        // Asn1OctetString objects. The field order matches the object form.
        super(
            pSelector_,
            sSelector_,
            tSelector_,
            nAddresses_);
    }

    /**
     * Decode BER, with implicit or explicit tagging.
     */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength) throws Asn1Exception, IOException 
    {
        super.decode (buffer, explicit, implicitLength);
    }

    /**
     * BER encode, with implicit or explicit tagging.
     */
    public int encode(Asn1BerEncodeBuffer buffer,
                      boolean explicit)
        throws Asn1Exception {
        int _aal;

        // The byte count is the superclass result, returned unchanged.
        _aal = super.encode(buffer, explicit);
        return _aal;
    }
}
