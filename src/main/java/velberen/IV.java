/*
 * An OCTET STRING under its own ASN.1 type name, used for an initialization vector. Storage,
 * decoding and encoding all come from Asn1OctetString.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

/**
 * IV ::= OCTET STRING
 */
public class IV extends Asn1OctetString
{
    private static final long serialVersionUID = 55L;

    public IV()
    {
    }

    public IV (byte[] data)
    {
        super (data);
    }

    public IV (byte[] data, int offset, int nbytes)
    {
        super (data, offset, nbytes);
    }

    /**
     * Parses the text form accepted by Asn1OctetString and passes on its Asn1ValueParseException.
     */
    public IV (String value_)
        throws Asn1ValueParseException
    {
        super (value_);
    }

    @Override
    public String getAsn1TypeName()
    {
        return "IV";
    }
}
