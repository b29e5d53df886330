/*
 * Gives the X520HouseIdentifier choice its own ASN.1 type name and no added state; constructors,
 * decode and encode all delegate to the superclass, so the encoded choice is unchanged.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

/**
 * Parameters for X520HouseIdentifier object type 
 */
public class houseIdentifierParams_SYNTAX extends X520HouseIdentifier
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "houseIdentifierParams_SYNTAX"; }


    public houseIdentifierParams_SYNTAX()
    {
        super();
    }

    /**
     * Creates a new <code>houseIdentifierParams_SYNTAX</code> instance.
     */
    public houseIdentifierParams_SYNTAX(byte choiceId_,Asn1Type element_)
    {
        // Choice id and element pass through as given; which ids are valid is decided by
        // X520HouseIdentifier.
        super(choiceId_,element_);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
    {
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception 
    {
        int _aal=0;

        // Returns the superclass's byte count unchanged.
        _aal = super.encode(buffer, explicit);

        return _aal;
    }

}
