/*
 * Represents an ASN.1 NULL parameter under its own type name; it declares no constructors or
 * state, and both codec methods hand straight to Asn1Null.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Null;

import java.io.IOException;

public class md5withRSAParams_SYNTAX extends Asn1Null
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "md5withRSAParams_SYNTAX"; }


    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
    {
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception 
    {
        int _aal=0;

        // A NULL has no content octets, so any length returned here comes only from the tag and
        // length.
        _aal = super.encode(buffer, explicit);

        return _aal;
    }
}
