package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

/**
 * Adds nothing to X520PostOfficeBox but its own type name. CHOICE handling and coding are
 * inherited.
 */
public class postOfficeBoxParams_SYNTAX extends X520PostOfficeBox {
    
    private static final long serialVersionUID = 55L;

    
    public String getAsn1TypeName() {
        return "postOfficeBoxParams_SYNTAX";
    }


    /**
     * Constructor
     */
    public postOfficeBoxParams_SYNTAX()  {
    }


    /**
     * Constructor that accepts the CHOICE id and the initial value.
     */
    public postOfficeBoxParams_SYNTAX(
        byte choiceId_,
        Asn1Type element_)
    {
        // The pair goes to the superclass as given. Whether choiceId_ fits element_ is not checked
        // in this class.
        super(
            choiceId_,
            element_);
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

        _aal = super.encode(buffer, explicit);
        return _aal;
    }
}
