/*
 * Wraps the inherited UniqueIdentifier bit string under its own ASN.1 type name. Every
 * constructor, BER decode and BER encode goes straight to the parent, so the values and wire
 * format are the parent's.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

import java.util.BitSet;

public class uniqueIdentifierParams_SYNTAX extends UniqueIdentifier {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName()
	{
		return "uniqueIdentifierParams_SYNTAX";
	}

	public uniqueIdentifierParams_SYNTAX() {
		super();
	}

    public uniqueIdentifierParams_SYNTAX(byte[] value)
    {
        // The bit count covers the whole array, so 3 bytes give 24 bits. A null array fails here
        // on the length read, before the parent is reached.
        this(value.length * 8, value);
    }
     
	public uniqueIdentifierParams_SYNTAX(int numbits_, byte[] value)
	{
		super(numbits_, value);
	}

	public uniqueIdentifierParams_SYNTAX(boolean[] bitValues)
	{
		super(bitValues);
	}

	public uniqueIdentifierParams_SYNTAX(String value_) throws Asn1ValueParseException
	{
		super(value_);
	}
	
	public uniqueIdentifierParams_SYNTAX(BitSet init)
	{
		super(init);
	}	

	@Override
	public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitTagLength)	throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException 
	{	
		super.decode(buf, explicit, implicitTagLength);
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buf, boolean explicit) throws Asn1Exception 
	{	
		int codeLength = 0;
		
		codeLength += super.encode(buf, explicit);
		
		return codeLength;
	}
}
