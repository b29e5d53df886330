/*
 * Gives the GeneralNames structure the type name CertificateIssuer. Construction, decoding and
 * encoding all pass straight to GeneralNames, so the BER form is exactly that of GeneralNames.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

/**
 * ASN.1 type 'CertificateIssuer'
 */
public class CertificateIssuer extends velberen.GeneralNames {
private static final long serialVersionUID = 0x37L;

    public String getAsn1TypeName() {
        return "CertificateIssuer";
    }

    public CertificateIssuer() {
        super();
    }

    public CertificateIssuer(int size) {
        super(size);
    }

    public CertificateIssuer(velberen.GeneralName[] value) {
        super(value);
    }

    public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implLen)
            throws Asn1Exception, java.io.IOException {
        super.decode(buf, explicit, implLen);
    }

    public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
            throws Asn1Exception {
        // The superclass's byte count is returned unchanged.
        int len = super.encode(buf, explicit);
        return len;
    }
}
