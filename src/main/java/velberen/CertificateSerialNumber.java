/*
 * Names the BigIntegerStr value type CertificateSerialNumber. Each constructor passes its bytes,
 * byte range or string straight to BigIntegerStr, so storage and encoding follow that class.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ValueParseException;

/**
 * ASN.1 type 'CertificateSerialNumber'
 */
public class CertificateSerialNumber extends velberen.BigIntegerStr {
private static final long serialVersionUID = 0x37L;

    public String getAsn1TypeName() {
        return "CertificateSerialNumber";
    }

    public CertificateSerialNumber() {
    }

    public CertificateSerialNumber(byte[] data) {
        super (data);
    }

    public CertificateSerialNumber(byte[] data, int offset, int len) {
        super(data, offset, len);
    }

    /**
     * Parsing is done by BigIntegerStr and fails with Asn1ValueParseException.
     */
    public CertificateSerialNumber(String strval)
            throws Asn1ValueParseException {
        super(strval);
    }
}
