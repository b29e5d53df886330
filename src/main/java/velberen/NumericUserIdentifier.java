/*
 * Narrows a NumericString to lengths from 1 to 32, checking after every decode and before every
 * encode, and throws a constraint violation for any length outside that range.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1NumericString;

public class NumericUserIdentifier extends Asn1NumericString {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "NumericUserIdentifier";
	}

	public NumericUserIdentifier() {
		super();
	}

	public NumericUserIdentifier(String value_) {
		super(value_);
	}

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, java.io.IOException {
		super.decode(buffer, explicit, implicitLength);
		// An empty string (length 0) or a string of 33 digits fails, while lengths 1 to 32 pass;
		// the value has already been read into this object when the exception is thrown.
		if (getLength()<1 || getLength()>32)
			throw new Asn1ConsVioException(
				"getLength()",
				getLength());
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		if (getLength()<1 || getLength()>32)
			throw new Asn1ConsVioException(
				"getLength()",
				getLength());
		int len = super.encode(buffer, explicit);
		return len;
	}
}
