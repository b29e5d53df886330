/*
 * Teletex (T61) organization name limited to 1 to 64 characters. The base class does the BER work,
 * and each direction adds a length check that throws Asn1ConsVioException for an empty or longer
 * name.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1T61String;

import java.io.IOException;

public class TeletexOrganizationName extends Asn1T61String {

	private static final long serialVersionUID = 0x37L;

	@Override
	public String getAsn1TypeName() { return "TeletexOrganizationName"; }

	public TeletexOrganizationName() { }

	public TeletexOrganizationName(String value_) { super(value_); }

	@Override
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		super.decode(buffer, explicit, implicitLength);
		// Checked after super.decode fills the value, since getLength reports the decoded string.
		if (!(getLength() >= 1 && getLength() <= 64))
			throw new Asn1ConsVioException("getLength()", getLength());
	}

	@Override
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int _aal;
		// Checking first means an invalid name writes nothing; 64 characters pass and 65 throw.
		if (!(getLength() >= 1 && getLength() <= 64))
			throw new Asn1ConsVioException("getLength()", getLength());
		_aal = super.encode(buffer, explicit);
		return _aal;
	}
}
