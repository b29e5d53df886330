/*
 * Reuses the integer version type under a different type name. Decode and encode delegate to the
 * superclass unchanged, so values are read and written exactly as a plain INTEGER.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public class RC2wrapParameter extends RC2ParameterVersion {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RC2wrapParameter";
	}

    /** Default constructor */
    public RC2wrapParameter()
    {
        super();
    }

    /** Convenience constructor */
    public RC2wrapParameter(long value_)
    {
        super (value_);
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
		// The returned byte count is the superclass result, unchanged.
		int _aal = 0;
		_aal += super.encode(buffer, explicit);
		return _aal;
	}

}
