/*
 * Presents the parent telephone-number type under its own ASN.1 type name. The constructors,
 * decode and encode only call the superclass, so reading and writing behave as in the parent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public  class telephoneNumberParams_SYNTAX extends X520TelephoneNumber
{

    private static final long serialVersionUID = 55L;

    public  String getAsn1TypeName() {
        return "telephoneNumberParams_SYNTAX";
    }

    public  telephoneNumberParams_SYNTAX()
    {
        super();
    }


    /**
     * The string goes to the parent unchanged; any length or character check is the parent's.
     */
    public  telephoneNumberParams_SYNTAX(String value_)
    {
        super(value_);
    }

    public void decode(Asn1BerDecodeBuffer _b, boolean _explicit, int _tlen)
            throws Asn1Exception, IOException
    {

        super.decode(_b, _explicit, _tlen);
    }

    public int encode(Asn1BerEncodeBuffer _b, boolean _explicit)
            throws Asn1Exception
    {
        // Returns the length the parent reports, which includes an outer tag only when _explicit
        // asks for it.
        int _encLen = super.encode(_b, _explicit);
        return _encLen;
    }
}
