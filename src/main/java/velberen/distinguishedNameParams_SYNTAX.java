/*
 * Gives DistinguishedName its own ASN.1 type name without adding state; every constructor and both
 * codec methods forward to the superclass, so elements are held and encoded exactly as there.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class distinguishedNameParams_SYNTAX extends DistinguishedName
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "distinguishedNameParams_SYNTAX"; }


    public distinguishedNameParams_SYNTAX()
    {
        super();
    }

    /**
     * Creates a new <code>distinguishedNameParams_SYNTAX</code>
     * instance with the specified number of elements.
     */
    public distinguishedNameParams_SYNTAX(int numRecords)
    {
        // numRecords goes to DistinguishedName unchanged; sizing the element storage happens
        // there.
        super(numRecords);
    }

    /**
     * Creates a new <code>distinguishedNameParams_SYNTAX</code> instance
     */
    public distinguishedNameParams_SYNTAX(RelativeDistinguishedName[] elements_)
    {
        // The given array is passed through as is, with no copy or null check here.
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

        // Returns the superclass's byte count.
        return _aal;
    }

}
