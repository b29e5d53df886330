/*
 * Gives SubjectPublicKeyInfo a separate type name while keeping its structure. The constructor and
 * both coding methods pass straight through to the superclass, so the encoded bytes are identical.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class ProtocolEncrKey extends SubjectPublicKeyInfo {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "ProtocolEncrKey";
	}

    /** Minimum constructor */
    public ProtocolEncrKey()
    {
    }

	/** Convenience constructor */
	public ProtocolEncrKey
		(AlgorithmIdentifier algorithm_,
		 Asn1BitString subjectPublicKey_)
	{
		super(algorithm_, subjectPublicKey_);
	}

	/** Decode method */
	public void decode
		(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, IOException
	{
		super.decode(buffer, explicit, implicitLength);
	}

	/** Encode method */
	public int encode
		(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception
	{
		int _aal = 0;
		// The total is exactly what the superclass encode returned.
		_aal += super.encode(buffer, explicit);
		return _aal;
	}

}
