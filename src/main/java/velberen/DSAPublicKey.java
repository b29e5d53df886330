/*
 * Names a DSA public key type that adds nothing to the big-integer string type it extends. Its
 * constructors only forward to the parent, and encode and decode defer to the parent's behaviour,
 * so the wire form is the parent's.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

public class DSAPublicKey extends BigIntegerStr {

    private static final long serialVersionUID = 55L;
            
    public String getAsn1TypeName() {
        return "DSAPublicKey";
    }
    
    public DSAPublicKey () {
        super();
    }
    
    public DSAPublicKey (byte[] data) {
        super (data);
    }
    
    public DSAPublicKey (byte[] data, int offset, int nbytes) {
        super (data, offset, nbytes);
    }
    
    public DSAPublicKey (String value_)
        throws Asn1ValueParseException {
        super (value_);
    }
    
    /**
     * Decoding is delegated entirely, including the explicit and implicit-length handling.
     */
    public void decode
        (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, java.io.IOException {
        
        super.decode (buffer, explicit, implicitLength);
        
    }

    /**
     * Returns the parent's byte count unchanged.
     */
    public int encode
        (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception {
        int _aal = 0;
        
        int len = super.encode (buffer, explicit);
        _aal += len;
        
        return _aal;
    }
    
}
