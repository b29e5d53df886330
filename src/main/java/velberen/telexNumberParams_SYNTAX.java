/*
 * Renames the parent telex-number type for ASN.1 purposes and reuses its encoding. Values are
 * built from either PrintableString objects or plain strings, in both cases passed to the parent
 * in the same order, and decode and encode forward directly to the superclass.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;

import java.io.IOException;

public  class telexNumberParams_SYNTAX extends X520TelexNumber
{

    private static final long serialVersionUID = 55L;

    public  String getAsn1TypeName() {
        return "telexNumberParams_SYNTAX";
    }

    public  telexNumberParams_SYNTAX()
    {
        super();
    }

    /**
     * Takes the three parts as ready ASN.1 strings.
     */
    public  telexNumberParams_SYNTAX(
            Asn1PrintableString telexNumber_,
            Asn1PrintableString countryCode_,
            Asn1PrintableString answerback_)
    {
        super(telexNumber_, countryCode_, answerback_);
    }
    /**
     * Same three parts as plain strings; the parent constructor handles them.
     */
    public  telexNumberParams_SYNTAX(
            String telexNumber_,
            String countryCode_,
            String answerback_)
    {
        super(telexNumber_, countryCode_, answerback_);
    }

    public void decode(Asn1BerDecodeBuffer _b, boolean _explicit, int _tlen)
            throws Asn1Exception, IOException
    {

        // Decoding keeps the parent's field order and tag checks.
        super.decode(_b, _explicit, _tlen);
    }

    public int encode(Asn1BerEncodeBuffer _b, boolean _explicit)
            throws Asn1Exception
    {
        int _encLen = super.encode(_b, _explicit);
        return _encLen;
    }
}
