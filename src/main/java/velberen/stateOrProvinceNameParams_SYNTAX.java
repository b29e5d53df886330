/*
 * Gives the parent state-or-province type its own ASN.1 type name while reusing its encoding.
 * Every constructor, decode and encode here only forwards to the superclass, so the bytes read and
 * written are exactly the parent's.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public  class stateOrProvinceNameParams_SYNTAX extends X520StateOrProvinceName
{

    private static final long serialVersionUID = 55L;

    /**
     * This name is the only behaviour this class changes.
     */
    public  String getAsn1TypeName() {
        return "stateOrProvinceNameParams_SYNTAX";
    }

    public  stateOrProvinceNameParams_SYNTAX()
    {
        super();
    }


    public  stateOrProvinceNameParams_SYNTAX(byte choiceId_ , Asn1Type element_)
    {
        super(choiceId_, element_);
    }

    public void decode(Asn1BerDecodeBuffer _b, boolean _explicit, int _tlen)
            throws Asn1Exception, IOException
    {

        // Passes the explicit flag and implicit length through unchanged, so tag matching follows
        // the parent.
        super.decode(_b, _explicit, _tlen);
    }

    public int encode(Asn1BerEncodeBuffer _b, boolean _explicit)
            throws Asn1Exception
    {
        int _encLen = super.encode(_b, _explicit);
        return _encLen;
    }
}
