/*
 * Gives Dss_Parms_BI its own ASN.1 type name without adding state; both constructor forms and the
 * codec methods forward to it, so p, q and g are stored and encoded exactly as there.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class dsaParams_SYNTAX extends Dss_Parms_BI
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "dsaParams_SYNTAX"; }


    public dsaParams_SYNTAX()
    {
        super();
    }

    /**
     * Creates a new <code>dsaParams_SYNTAX</code> instance.
     */
    public dsaParams_SYNTAX(BigIntegerStr p_, BigIntegerStr q_, BigIntegerStr g_)
    {
        super(p_, q_, g_);
    }
    /**
     * Raw byte arrays for p, q and g; turning them into stored values is left to Dss_Parms_BI.
     */
    public dsaParams_SYNTAX(byte[] p_, byte[] q_, byte[] g_)
    {
        super(p_, q_, g_);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
    {
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception 
    {
        int _aal=0;

        _aal = super.encode(buffer, explicit);

        return _aal;
    }

}
