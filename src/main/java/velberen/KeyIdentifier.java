/*
 * Names an octet string type and inherits all encoding from Asn1OctetString. It is built from
 * nothing, a whole byte array, an offset-and-count slice, or a parsed string that can throw
 * Asn1ValueParseException.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

public class KeyIdentifier extends Asn1OctetString 
{
    private static final long serialVersionUID = 55L;

    public KeyIdentifier()
    {
    }

    public KeyIdentifier (byte[] data)
    {
        super (data);
    }

    public KeyIdentifier (byte[] data, int offset, int nbytes)
    {
        super (data, offset, nbytes);
    }

    public KeyIdentifier (String value_)
        throws Asn1ValueParseException
    {
        super (value_);
    }

    @Override
	public String getAsn1TypeName()
    {
        return "KeyIdentifier";
    }
}
