/*
 * Gives X520FacsimileTelephoneNumber its own ASN.1 type name without adding state; the four
 * constructors and both codec methods forward to the superclass, so fields and BER bytes match it.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class facsimileTelephoneNumberParams_SYNTAX extends X520FacsimileTelephoneNumber
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "facsimileTelephoneNumberParams_SYNTAX"; }


    public facsimileTelephoneNumberParams_SYNTAX()
    {
        super();
    }

    /**
     * Creates a new <code>facsimileTelephoneNumberParams_SYNTAX</code> instance.
     */
    public facsimileTelephoneNumberParams_SYNTAX(X520TelephoneNumber telephoneNumber_,G3FacsimileNonBasicParameters parameters_)
    {
        // Both the number and the fax parameters are handed to the superclass as given.
        super(telephoneNumber_, parameters_);
    }
    /**
     * Creates a new <code>facsimileTelephoneNumberParams_SYNTAX</code> instance.
     */
    public facsimileTelephoneNumberParams_SYNTAX(X520TelephoneNumber telephoneNumber_)
    {
        // Only the number is passed; no parameters are supplied.
        super(telephoneNumber_);
    }
    /**
     * Creates a new <code>facsimileTelephoneNumberParams_SYNTAX</code> instance.
     */
    public facsimileTelephoneNumberParams_SYNTAX(String telephoneNumber_,G3FacsimileNonBasicParameters parameters_)
    {
        // The number is given as text and handed on unconverted; the superclass decides how it is
        // stored.
        super(telephoneNumber_, parameters_);
    }
    /**
     * Creates a new <code>facsimileTelephoneNumberParams_SYNTAX</code> instance.
     */
    public facsimileTelephoneNumberParams_SYNTAX(String telephoneNumber_)
    {
        // Text number only, with no parameters supplied.
        super(telephoneNumber_);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
    {
        // When explicit is false, implicitLength gives the content length instead of a tag being
        // read.
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception 
    {
        int _aal=0;

        _aal = super.encode(buffer, explicit);

        return _aal;
    }

}
