/*
 * Gives an attribute certificate the type name Warrant while keeping its structure and coding,
 * because decode and encode pass their work straight to AttributeCertificate.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class Warrant extends AttributeCertificate {
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "Warrant";
    }


    public Warrant() { 
    }
          

    public Warrant(AttributeCertificateInfo acinfo_, AlgorithmIdentifier signatureAlgorithm_, Asn1BitString signatureValue_) {
        super(acinfo_, signatureAlgorithm_, signatureValue_);
    }


    
    

    public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int elmLen) throws Asn1Exception, IOException {
        super.decode (buffer, explicit, elmLen);

    } 


    
    

    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int encodeLength = 0;
        // The returned count is exactly the superclass's, including any header it writes when
        // explicit is true; nothing is added or checked here.
        int totlen = super.encode (buffer, explicit);

        encodeLength += totlen;
        return encodeLength;

    } 
}
