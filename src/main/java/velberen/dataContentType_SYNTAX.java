/*
 * Gives Data a separate ASN.1 type name with no extra state; each constructor and both codec
 * methods hand straight to Data, so byte layout and value parsing stay those of Data.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

import java.io.IOException;

public class dataContentType_SYNTAX extends Data
{

    private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() { return "dataContentType_SYNTAX"; }


    public dataContentType_SYNTAX()
    {
        super();
    }

    public dataContentType_SYNTAX(byte[] data)
    {
        super(data);
    }

    public dataContentType_SYNTAX(byte[] data, int offset, int nbytes)
    {
        // Passes the offset and nbytes window to Data as given, without checking it here.
        super(data, offset, nbytes);
    }

    public dataContentType_SYNTAX(String value_) throws Asn1ValueParseException
    {
        // Text parsing happens in Data and may fail with Asn1ValueParseException.
        super(value_);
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
