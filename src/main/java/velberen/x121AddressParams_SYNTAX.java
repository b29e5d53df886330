/*
 * Gives X121Address its own ASN.1 type name. Construction from a string, BER decode and BER encode
 * all pass to the parent class unchanged.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

public class x121AddressParams_SYNTAX extends X121Address {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName()
	{
		return "x121AddressParams_SYNTAX";
	}

	public x121AddressParams_SYNTAX() {
		super();
	}

	public x121AddressParams_SYNTAX(String value_) {		super(value_);	}

	@Override
	public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitTagLength)	throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException 
	{
		super.decode(buf, explicit, implicitTagLength);	
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buf, boolean explicit) throws Asn1Exception 
	{	
		int codeLength = 0;
		
		// The explicit flag is forwarded as given, and the returned length is the parent's count
		// with nothing added.
		codeLength += super.encode(buf, explicit);
		
   		return codeLength;		
	}
}
