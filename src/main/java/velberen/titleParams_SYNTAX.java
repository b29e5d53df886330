/*
 * Gives the parent title type its own ASN.1 type name without changing its encoding. Every
 * constructor, decode and encode call simply forwards to the superclass, so this class reads and
 * writes the same bytes as the parent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public  class titleParams_SYNTAX extends X520Title
{

    private static final long serialVersionUID = 55L;

    public  String getAsn1TypeName() {
        return "titleParams_SYNTAX";
    }

    public  titleParams_SYNTAX()
    {
        super();
    }


    /**
     * The choice id and element pass to the parent as given.
     */
    public  titleParams_SYNTAX(byte choiceId_ , Asn1Type element_)
    {
        super(choiceId_, element_);
    }

    public void decode(Asn1BerDecodeBuffer _b, boolean _explicit, int _tlen)
            throws Asn1Exception, IOException
    {

        super.decode(_b, _explicit, _tlen);
    }

    public int encode(Asn1BerEncodeBuffer _b, boolean _explicit)
            throws Asn1Exception
    {
        // The returned length is the parent's, including the outer tag only when _explicit is set.
        int _encLen = super.encode(_b, _explicit);
        return _encLen;
    }
}
