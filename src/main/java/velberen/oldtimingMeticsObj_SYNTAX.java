package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

/**
 * Adds no fields and no checks of its own. Every value and every coding rule comes from
 * TimingMetrics, so this type differs only in the name it reports.
 */
public class oldtimingMeticsObj_SYNTAX extends TimingMetrics {

    /**
     * Every class here uses 55. Changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 55L;

    
    /**
     * The name is a string literal, not taken from getClass, so it must be edited by hand if the
     * class is renamed.
     */
    public String getAsn1TypeName() {
        return "oldtimingMeticsObj_SYNTAX";
    }


    /**
     * Constructor
     */
    public oldtimingMeticsObj_SYNTAX()  {
    }


    /**
     * Constructor that accepts initial values for the SEQUENCE fields.
     */
    public oldtimingMeticsObj_SYNTAX(
        BigTime ntpTime_,
        BigTime offset_,
        BigTime delay_,
        BigTime expiration_,
        _SetOfLeapData leapEvent_)
    {
        super(
            ntpTime_,
            offset_,
            delay_,
            expiration_,
            leapEvent_);
    }

    /**
     * Constructor that accepts initial values for the required SEQUENCE fields.
     */
    public oldtimingMeticsObj_SYNTAX(
        BigTime ntpTime_,
        BigTime offset_,
        BigTime delay_,
        BigTime expiration_)
    {
        // leapEvent_ is the one field this form does not take, so it keeps whatever default the
        // superclass gives it.
        super(
            ntpTime_,
            offset_,
            delay_,
            expiration_);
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

        // The count from the superclass encode is returned unchanged. Nothing is written here.
        _aal = super.encode(buffer, explicit);
        return _aal;
    }
}
