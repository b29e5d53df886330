/*
 * A PrintableString value whose BER decoding and encoding both reject any length outside 1 to 64.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;

import java.io.IOException;

public class X520SerialNumber extends Asn1PrintableString {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName () {
		return "X520SerialNumber"; 
	}

	public X520SerialNumber () {
		super ();
	}

	public X520SerialNumber (String value_) {
		super (value_);
	}

	/**
	 * The length is checked only after the parent has decoded. A 65-character value therefore
	 * throws Asn1ConsVioException after its bytes have already been read.
	 */
	public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
	throws Asn1Exception, IOException {
		super.decode (buffer, explicit, implicitLength);
		if (getLength () < 1 || getLength () > 64) throw new Asn1ConsVioException ("getLength()", getLength ());
	}

	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
	throws Asn1Exception {
		int _aal = 0;

		// Checked before super.encode, so an empty or over-long value writes nothing and throws.
		if (getLength () < 1 || getLength () > 64) throw new Asn1ConsVioException ("getLength()", getLength ());
		int len = super.encode (buffer, explicit);
		_aal = len;
		return _aal;
	}

}
