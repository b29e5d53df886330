/*
 * Declares a subtype of IV that changes only the reported type name. Each constructor forwards its
 * arguments unchanged to the superclass, and decode and encode only call the superclass versions.
 * The BER form, the length handling and any checks are therefore exactly those of IV, so changing
 * behaviour there changes it here too.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

import java.io.IOException;

public class CBCParameter  extends IV {
	private static final long serialVersionUID = 55;


	public String getAsn1TypeName() {
		return "CBCParameter";
	}

	// Default constructor
	public CBCParameter() {
	}

	public CBCParameter(byte[] data) {
		super(data);
	}

	// Constructor from a slice of a byte array
	public CBCParameter(byte[] data, int offset, int nbytes) {
		super(data, offset, nbytes);
	}

	// Constructor for string subtype
	public CBCParameter(String value_) throws Asn1ValueParseException {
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
