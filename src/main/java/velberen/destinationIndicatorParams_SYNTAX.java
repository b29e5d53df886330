/*
 * Gives X520DestinationIndicator its own ASN.1 type name with no extra state; constructors, decode
 * and encode all delegate to the superclass, so values and BER bytes are identical.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class destinationIndicatorParams_SYNTAX extends X520DestinationIndicator
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "destinationIndicatorParams_SYNTAX"; }


    public destinationIndicatorParams_SYNTAX()
    {
        super();
    }

    /**
     * Creates a new <code>destinationIndicatorParams_SYNTAX</code> instance.
     */
    public destinationIndicatorParams_SYNTAX(String value_)
    {
        // The string is handed to the superclass without any check here.
        super(value_);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
    {
        // With explicit false, implicitLength supplies the content length in place of a read tag.
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception 
    {
        int _aal=0;

        _aal = super.encode(buffer, explicit);

        return _aal;
    }

}
