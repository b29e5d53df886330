/*
 * Wraps an IA5String under its own type name and adds no size or content checks beyond those of
 * Asn1IA5String. decode and encode only call the superclass, and the string constructor passes its
 * value through unchanged, so any string the superclass accepts is accepted here as well.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1IA5String;

import java.io.IOException;

public class CPSuri  extends Asn1IA5String {
	private static final long serialVersionUID = 55;


	public String getAsn1TypeName() {
		return "CPSuri";
	}

	// Default constructor
	public CPSuri() {
	}

	// Constructor for string subtype without size check
	public CPSuri(String value_) {
		super(value_);
	}

	// Decoder
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		super.decode(buffer, explicit, implicitLength);
	}


	// Encoder
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		int _aal = super.encode(buffer, explicit);
		return (_aal);
	}


}
