/*
 * Renames a string-valued parent type: the value constructor passes the string upward, and BER
 * decode and encode delegate to the parent, so the parent alone holds the value and governs its
 * encoding.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class qualifierParams_SYNTAX extends X520dnQualifier {
    
    /**
     * Fixed so earlier serialized forms stay readable.
     */
    private static final long serialVersionUID = 55L;

    
    public String getAsn1TypeName() {
        return "qualifierParams_SYNTAX";
    }


    /**
     * Constructor
     */
    public qualifierParams_SYNTAX()  {
    }


    /**
     * Constructor that accepts the initial value.
     */
    public qualifierParams_SYNTAX(String value_)
    {
        // The parent takes the string as the initial value.
        super(value_);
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

        // The parent's returned length is handed back unchanged.
        _aal = super.encode(buffer, explicit);
        return _aal;
    }
}
