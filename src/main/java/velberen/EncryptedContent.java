package velberen;

/**
 * Octet string type that only supplies its own ASN.1 type name. Storage, encoding and decoding all
 * come from Asn1OctetString.
 */
public class EncryptedContent extends com.objsys.asn1j.runtime.Asn1OctetString {

    /**
     * Returns the ASN.1 type name.
     */
    public String getAsn1TypeName() {
        return "EncryptedContent";
    }

    /*
     * Create a new (empty) octet string.
     */
    public EncryptedContent () {
    }

    /*
     * Create an octet string containing a byte array.
     */
    public EncryptedContent (final byte[] data) {
        super(data);
    }

    /*
     * Create an octet string containing part of a byte array.
     */
    public EncryptedContent (final byte[] data, final int offset, final int nbytes) {
        super(data,offset,nbytes);
    }

    /*
     * Create an octet string from its string value.
     */
    public EncryptedContent (String value_) throws com.objsys.asn1j.runtime.Asn1ValueParseException {
        // Throws Asn1ValueParseException when value_ cannot be parsed as an octet string value.
        super(value_);
    }

    private static final long serialVersionUID = 55;
}
