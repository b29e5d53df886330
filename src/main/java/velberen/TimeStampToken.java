/*
 * Gives the ContentInfo structure its own ASN.1 type name "TimeStampToken". It defines no fields
 * or encode/decode of its own, so the inherited ContentInfo members do all the work, and
 * TimeStampResp uses this class for its optional token.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OpenType;

public class TimeStampToken extends ContentInfo {

    public String getAsn1TypeName() {
        return "TimeStampToken";
    }


    private static final long serialVersionUID = 55L;

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    public TimeStampToken() {
        super();
    }

    //-------------------------------------------------------------------------
    // SUPERCLASS CONSTRUCTORS
    //-------------------------------------------------------------------------

    public TimeStampToken(ContentType contentType_, Asn1OpenType content_) {
        super(contentType_,content_);
    }

    /**
     * The content type is passed as an int array, which the superclass constructor handles.
     */
    public TimeStampToken(int[] contentType_, Asn1OpenType content_) {
        super(contentType_,content_);
    }
}
