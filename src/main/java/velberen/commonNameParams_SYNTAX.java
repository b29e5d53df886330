/*
 * Wraps X520CommonName under its own type name. Construction, decoding and encoding all delegate
 * to the parent unchanged, so only getAsn1TypeName differs.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Type;

public class commonNameParams_SYNTAX extends X520CommonName {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "commonNameParams_SYNTAX";
    }

// Constructors:


    public commonNameParams_SYNTAX() {
    }


    /**
     * Both arguments go to X520CommonName untouched; nothing here checks that choiceId_ matches
     * element_.
     */
    public commonNameParams_SYNTAX(byte choiceId_, Asn1Type element_) {
        super(choiceId_, element_);
    }


// BER Decode:

/**
 * Decodes a basic ASN.1 flavor message.
 */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException{

        // The parent does all reading, so the accepted input is the same as X520CommonName.
        super.decode(buffer, explicit, implicitLength);

}


// BER Encode ...
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

        // Returns the parent's byte count with nothing added.
        int _aal = super.encode(buffer, explicit);
        return _aal;

} // encode...

}
