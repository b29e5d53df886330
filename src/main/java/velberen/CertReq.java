/*
 * Gives CertRequest a second ASN.1 type name, CertReq, with the same three components,
 * constructors and BER behaviour; decode and encode simply forward to the superclass.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;

import java.io.IOException;

public class CertReq extends CertRequest
{
    private static final long serialVersionUID = 55;

    @Override
    public String getAsn1TypeName() { return "CertReq"; }

    public CertReq() {}

    public CertReq(Asn1Integer certReqId_, CertTemplate certTemplate_, Controls controls_)
    {
        super(certReqId_, certTemplate_, controls_);
    }

    public CertReq(Asn1Integer certReqId_, CertTemplate certTemplate_)
    {
        super(certReqId_, certTemplate_);
    }

    /**
     * In the long forms, CertRequest wraps the id in a new Asn1Integer.
     */
    public CertReq(long certReqId_, CertTemplate certTemplate_, Controls controls_)
    {
        super(certReqId_, certTemplate_, controls_);
    }

    public CertReq(long certReqId_, CertTemplate certTemplate_)
    {
        super(certReqId_, certTemplate_);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException
    {
        super.decode(buffer, explicit, implicitLength);
    }

    /**
     * Returns the superclass byte count unchanged, including the SEQUENCE header when explicit is
     * set. A missing certReqId or certTemplate raises the same exceptions as in CertRequest.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        int _aal = 0;

        _aal += super.encode(buffer, explicit);

        return _aal;
    }
}
