/*
 * Represents an octet string that reports its own type name and otherwise inherits everything from
 * Asn1OctetString. Its constructors take a whole byte array, a slice of nbytes starting at offset,
 * or a string that may fail to parse.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

public class KeyGenParameters extends Asn1OctetString 
{
    private static final long serialVersionUID = 55L;

    public KeyGenParameters()
    {
    }

    public KeyGenParameters (byte[] data)
    {
        super (data);
    }

    public KeyGenParameters (byte[] data, int offset, int nbytes)
    {
        super (data, offset, nbytes);
    }

    public KeyGenParameters (String value_)
        throws Asn1ValueParseException
    {
        super (value_);
    }

    @Override
	public String getAsn1TypeName()
    {
        return "KeyGenParameters";
    }
}
