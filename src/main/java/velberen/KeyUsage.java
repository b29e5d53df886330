/*
 * Represents a bit string whose named bit positions 0 to 8 are given as constants for use as bit
 * indexes; encoding and decoding are the parent's unchanged.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;

public class KeyUsage extends Asn1BitString {
    private static final long serialVersionUID = 55L;

    static public final int digitalSignature = 0;
    static public final int nonRepudiation = 1;
    static public final int keyEncipherment = 2;
    static public final int dataEncipherment = 3;
    static public final int keyAgreement = 4;
    static public final int keyCertSign = 5;
    static public final int cRLSign = 6;
    static public final int encipherOnly = 7;
    static public final int decipherOnly = 8;

    public KeyUsage() {
        super();
        // Two bytes hold 16 bits, enough for the highest named position, 8.
        value = new byte[2];
        // Every constructor sets trimZeroBits, so instances built any way share the same zero-bit
        // trimming setting.
        trimZeroBits = true;
    }

    public KeyUsage(byte[] data) {
        // The bit count is eight per byte, so a 2-byte array gives 16 bits; a null array throws
        // NullPointerException when its length is read.
        this (data.length * 8, data);
    }

    public KeyUsage(int numbits_, byte[] data) {
        super(numbits_, data);
        trimZeroBits = true;
    }

    public KeyUsage(boolean[] bitValues) {
        super(bitValues);
        trimZeroBits = true;
    }

    public KeyUsage(String value_) throws com.objsys.asn1j.runtime.Asn1ValueParseException {
        super(value_);
        trimZeroBits = true;
    }

    public KeyUsage(java.util.BitSet bitSet) {
        super(bitSet);
        trimZeroBits = true;
    }

    public String getAsn1TypeName() {
        return("KeyUsage");
    }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException
    {
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception
    {
        int _aal = 0;

        _aal += super.encode(buffer, explicit);

        return _aal;
    }
}
