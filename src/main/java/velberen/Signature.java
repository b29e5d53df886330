package velberen;

import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

import java.util.BitSet;

public class Signature extends Asn1BitString {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() 
    {
        return "Signature";
    }

    public Signature()
    { }

    public Signature(byte[] data) {
        // The bit count is the whole array: 4 bytes give 32 bits, with no unused bits at the end.
        this(data.length * 8, data);
    }

    /**
     * numbits_ may be less than data.length * 8; for example, 12 bits over 2 bytes leaves the last
     * 4 bits unused.
     */
    public Signature(int numbits_, byte[] data)	{
        super(numbits_, data);
    }

    // Create and store value as boolean array.
    public Signature(boolean bitValues[]) {
        super(bitValues);
    }

    // Create value by parsing a string
    public Signature(String value_) throws Asn1ValueParseException {
        super(value_);
    }

    // Create value from a BitSet
    public Signature(BitSet bitSet) {
        super(bitSet);
    }

}
