/*
 * Gives X520UniqueMember a separate ASN.1 type name. It reuses the parent's constructors, which
 * take a distinguished name with or without a unique identifier, and its BER decoding and encoding
 * unchanged.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

public class uniqueMemberParams_SYNTAX extends X520UniqueMember {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName()
	{
		return "uniqueMemberParams_SYNTAX";
	}

	public uniqueMemberParams_SYNTAX() {
		super();
	}

	public uniqueMemberParams_SYNTAX(	DistinguishedName dn_, UniqueIdentifier uid_) {		super(dn_, uid_);	}

	public uniqueMemberParams_SYNTAX(	DistinguishedName dn_) {		super(dn_);	}

	@Override
	public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implicitTagLength)	throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException 
	{
		super.decode(buf, explicit, implicitTagLength);	
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buf, boolean explicit) throws Asn1Exception 
	{	
		int codeLength = 0;
		
		// The returned count is exactly the parent's encoded length, since the sum starts at zero
		// and nothing else is written.
		codeLength += super.encode(buf, explicit);
		
   		return codeLength;		
	}
}
