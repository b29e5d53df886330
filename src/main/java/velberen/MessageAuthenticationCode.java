/*
 * An octet string with its own ASN.1 type name; the constructors take a whole array, a slice given
 * by offset and byte count, or a string for the library to parse.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1OctetString;

public class MessageAuthenticationCode extends Asn1OctetString {
    private static final long serialVersionUID = 55L;

    public MessageAuthenticationCode() {
        super();
    }

    public MessageAuthenticationCode(byte[] data) {
        super(data);
    }

    public MessageAuthenticationCode(byte[] data, int offset, int nbytes) {
        super(data, offset, nbytes);
    }

    public MessageAuthenticationCode(String value_) throws com.objsys.asn1j.runtime.Asn1ValueParseException {
        super(value_);
    }

	public String getAsn1TypeName() {
        return("MessageAuthenticationCode");
    }

}
