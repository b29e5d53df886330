/*
 * Gives X520Member its own ASN.1 type name without adding state; each constructor and both codec
 * methods forward to the superclass, so elements are held and encoded as X520Member does.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class memberParams_SYNTAX extends X520Member
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "memberParams_SYNTAX"; }


    public memberParams_SYNTAX()
    {
        super();
    }

    /**
     * Creates a new <code>memberParams_SYNTAX</code>
     * instance with the specified number of elements.
     */
    public memberParams_SYNTAX(int numRecords)
    {
        // numRecords goes to X520Member unchanged; sizing the element storage is done there.
        super(numRecords);
    }

    /**
     * Creates a new <code>memberParams_SYNTAX</code> instance
     */
    public memberParams_SYNTAX(RelativeDistinguishedName[] elements_)
    {
        // The array is passed through with no copy or null check here.
        super(elements_);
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
