package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;

import java.io.IOException;

/**
 * SEQUENCE of nAddress and profiles. Both fields and their coding come from
 * X520ProtocolInformation.
 */
public class protocolInformationParams_SYNTAX extends X520ProtocolInformation {
    
    private static final long serialVersionUID = 55L;

    
    public String getAsn1TypeName() {
        return "protocolInformationParams_SYNTAX";
    }


    /**
     * Constructor
     */
    public protocolInformationParams_SYNTAX()  {
    }


    /**
     * Constructor that accepts initial values for the SEQUENCE fields.
     */
    public protocolInformationParams_SYNTAX(
        Asn1OctetString nAddress_,
        X520ProtocolInformation_profiles profiles_)
    {
        // No constructor here omits profiles_, so every non-default form needs both fields.
        super(
            nAddress_,
            profiles_);
    }

    /**
     * Constructor that accepts initial values for the SEQUENCE fields
     * composed of primitive types.
     */
    public protocolInformationParams_SYNTAX(
        byte[] nAddress_,
        X520ProtocolInformation_profiles profiles_)
    {
        // Same two fields as the form above, but nAddress_ is given as raw bytes rather than an
        // Asn1OctetString.
        super(
            nAddress_,
            profiles_);
    }

    /**
     * Decode BER, with implicit or explicit tagging.
     */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength) throws Asn1Exception, IOException 
    {
        // Decoding is left wholly to the superclass. explicit and implicitLength reach it
        // unchanged.
        super.decode (buffer, explicit, implicitLength);
    }

    /**
     * BER encode, with implicit or explicit tagging.
     */
    public int encode(Asn1BerEncodeBuffer buffer,
                      boolean explicit)
        throws Asn1Exception {
        int _aal;

        _aal = super.encode(buffer, explicit);
        return _aal;
    }
}
