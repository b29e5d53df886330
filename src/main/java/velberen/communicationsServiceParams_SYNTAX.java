/*
 * Gives X520CommunicationsService its own type name and delegates everything else to it.
 * Construction and both codec methods forward their arguments unchanged.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

public class communicationsServiceParams_SYNTAX extends X520CommunicationsService {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "communicationsServiceParams_SYNTAX";
    }

// Constructors:


    public communicationsServiceParams_SYNTAX() {
    }


    /**
     * value_ reaches the parent untouched; no checks or copies are made here.
     */
    public communicationsServiceParams_SYNTAX(int[] value_) {
        super(value_);
    }


// BER Decode:

/**
 * Decodes a basic ASN.1 flavor message.
 */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException{

        // All reading is done by X520CommunicationsService, so the decoded form is identical.
        super.decode(buffer, explicit, implicitLength);

}


// BER Encode ...
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

        // The parent's count is returned unchanged, since nothing is written here.
        int _aal = super.encode(buffer, explicit);
        return _aal;

} // encode...

}
