/*
 * Wraps a PrintableString so that only values whose getLength() is from 1 to 128 are accepted,
 * checking the range after decoding and before encoding.
 */
package velberen;

/**
 * Definition of the X520DestinationIndicator type
 */
public class X520DestinationIndicator extends com.objsys.asn1j.runtime.Asn1PrintableString {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "X520DestinationIndicator";
    }

    /**
     * Default constructor for X520DestinationIndicator type.
     */
    public X520DestinationIndicator() {
        super();
    }

    /**
     * Constructor for X520DestinationIndicator type.
     */
    public X520DestinationIndicator(String value_) {
        super(value_);
    }

    /**
     * BER-decodes a X520DestinationIndicator type.
     */
    public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
        super.decode(buffer, explicit, implicitLength);
        // The check follows the full decode, so a value with getLength() of 129 is read completely
        // and then rejected.
        if (getLength() < 1 || getLength() > 128) {
            throw new com.objsys.asn1j.runtime.Asn1ConsVioException("getLength()", getLength());
        }
    }

    /**
     * BER-encodes a X520DestinationIndicator type.
     */
    public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception {
        int _aal = 0;
        // The check comes before the superclass writes anything, so a value outside 1 to 128, such
        // as an empty one, adds no bytes to the buffer.
        if (getLength() < 1 ||getLength() > 128) {
            throw new com.objsys.asn1j.runtime.Asn1ConsVioException("getLength()", getLength());
        }
        int len = super.encode(buffer, explicit);
        _aal += len;
        return _aal;
    }

} // End class X520DestinationIndicator
