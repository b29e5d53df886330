/*
 * Gives the name "Data" to a plain octet string, adding nothing but the type name. Its
 * constructors forward raw bytes, a slice of bytes, or a value string to the octet-string parent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

public class Data extends Asn1OctetString {

    private static final long serialVersionUID = 55L;
            
    public String getAsn1TypeName() {
        return "Data";
    }
    
    public Data () {
        super();
    }
    
    public Data (byte[] data) {
        super (data);
    }
    
    public Data (byte[] data, int offset, int nbytes) {
        super (data, offset, nbytes);
    }
    
    /**
     * Parsing of the string form is left to the parent, which may throw a value-parse exception.
     */
    public Data (String value_)
        throws Asn1ValueParseException {
        super (value_);
    }
    
}
