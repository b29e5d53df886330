/*
 * Gives ContentInfo a separate ASN.1 type name while keeping its encoding unchanged. Every
 * constructor and both codec methods pass their arguments straight to ContentInfo.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OpenType;

public class authenticodeTsqContentType_SYNTAX extends ContentInfo {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "authenticodeTsqContentType_SYNTAX";
    }

// Constructors:


    public authenticodeTsqContentType_SYNTAX() {
    }


    public authenticodeTsqContentType_SYNTAX(ContentType contentType_, Asn1OpenType content_) {
        super(contentType_, content_);
    }


    /**
     * The int array form of the content type goes to ContentInfo unchanged, and any conversion
     * happens there.
     */
    public authenticodeTsqContentType_SYNTAX(int[] contentType_, Asn1OpenType content_) {
        super(contentType_, content_);
    }


// BER Decode:

/**
 * Decodes a basic ASN.1 flavor message.
 */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException{

        // Decodes exactly as ContentInfo does, so the bytes read are the same as for the parent
        // type.
        super.decode(buffer, explicit, implicitLength);

}


// BER Encode ...
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

        // The parent's byte count is returned as is, so callers get the length ContentInfo would
        // report.
        int _aal = super.encode(buffer, explicit);
        return _aal;

} // encode...

}
