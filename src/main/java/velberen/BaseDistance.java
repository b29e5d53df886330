/*
 * An Asn1Integer that does not allow negative values: both decode and encode throw
 * Asn1ConsVioException when the value is below zero.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;

public class BaseDistance extends Asn1Integer {

	private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() {
		return "BaseDistance";
	}

	public BaseDistance() {}

	public BaseDistance( long value_) {
		super(value_);
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, java.io.IOException {

		super.decode(buffer,explicit,implicitLength);
		// The check runs after the parent decode, so the integer's bytes have already been read
		// when a value such as -1 is rejected.
		if (value < 0) {
			throw new Asn1ConsVioException("value", value);
		}
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {

		// The check runs before anything is written, so a rejected value adds no bytes to the
		// buffer.
		if (value < 0) {
			throw new Asn1ConsVioException("value", value);
		}
		int _aal = super.encode(buffer, explicit);
		return _aal;
	}

}
