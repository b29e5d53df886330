/*
 * An octet string with its own ASN.1 type name and no other changes; the string constructor throws
 * Asn1ValueParseException when the library cannot parse the value.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;

public class MessageDigest extends Asn1OctetString {
    private static final long serialVersionUID = 55L;

    public MessageDigest() {
        super();
    }

    public MessageDigest(byte[] data) {
        super(data);
    }

    public MessageDigest(byte[] data, int offset, int nbytes) {
        super(data, offset, nbytes);
    }

    public MessageDigest(String value_) throws com.objsys.asn1j.runtime.Asn1ValueParseException {
        super(value_);
    }

	public String getAsn1TypeName() {
        return("MessageDigest");
    }

}
