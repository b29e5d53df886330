/*
 * Gives the name "Digest" to an octet string holding raw bytes. Every constructor hands its bytes,
 * byte slice or value string straight to the parent, and encoding and decoding are inherited.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

public class Digest extends Asn1OctetString {

    private static final long serialVersionUID = 55L;
            
    public String getAsn1TypeName() {
        return "Digest";
    }
    
    public Digest () {
        super();
    }
    
    public Digest (byte[] data) {
        super (data);
    }
    
    public Digest (byte[] data, int offset, int nbytes) {
        super (data, offset, nbytes);
    }
    
    public Digest (String value_)
        throws Asn1ValueParseException {
        super (value_);
    }
    
}
