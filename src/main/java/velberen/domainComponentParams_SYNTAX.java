/*
 * Gives DomainComponent its own ASN.1 type name with no added state; the constructors, decode and
 * encode all delegate to the superclass, so value rules and BER bytes are those of
 * DomainComponent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

/**
 * Parameters for the domainComponent syntax object type 
 */
public class domainComponentParams_SYNTAX extends DomainComponent
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "domainComponentParams_SYNTAX"; }


    public domainComponentParams_SYNTAX()
    {
        super();
    }

    /**
     * Creates a new <code>domainComponentParams_SYNTAX</code> instance.
     */
    public domainComponentParams_SYNTAX(String value_)
    {
        // The string reaches DomainComponent unchanged; no checking is done here.
        super(value_);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
    {
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception 
    {
        // Starts at zero but is always overwritten by the superclass's byte count.
        int _aal=0;

        _aal = super.encode(buffer, explicit);

        return _aal;
    }

}
