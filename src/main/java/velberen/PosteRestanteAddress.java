/*
 * Gives PDSParameter a separate ASN.1 type name for poste restante addresses and changes no
 * behaviour. Construction, decoding and encoding all defer unchanged to the superclass, so this
 * type and its siblings share one wire form.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1T61String;

import java.io.IOException;

public class PosteRestanteAddress extends PDSParameter
{
    private static final long serialVersionUID = 0x37L;

    public String getAsn1TypeName()
    {
        return "PosteRestanteAddress";
    }

    public PosteRestanteAddress()
    {
    }

    public PosteRestanteAddress(Asn1PrintableString printable_string_, Asn1T61String teletex_string_)
    {
        super(printable_string_, teletex_string_);
    }

    public PosteRestanteAddress(String printable_string_, String teletex_string_)
    {
        super(printable_string_, teletex_string_);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        // The result passes the superclass byte count through unchanged, so an enclosing sequence
        // can add it to its running length.
        int _aal = 0;
        _aal += super.encode(buffer, explicit);
        return _aal;
    }
}
