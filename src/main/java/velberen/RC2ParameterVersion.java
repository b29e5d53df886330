/*
 * Gives Asn1Integer its own type name for this version field; both constructors delegate to the
 * superclass, so encoding and decoding are plain INTEGER behaviour.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

public class RC2ParameterVersion extends Asn1Integer {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RC2ParameterVersion";
	}

    /** Default constructor */
    public RC2ParameterVersion()
    {
        super();
    }

    /** Convenience constructor */
    public RC2ParameterVersion(long value_)
    {
        super (value_);
    }

}
