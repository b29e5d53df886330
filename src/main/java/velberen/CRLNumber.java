/*
 * Restricts an Asn1Integer to non-negative values and checks in both directions. decode reads the
 * integer first and then rejects a negative result, while encode checks before writing anything.
 * For example, value -1 throws Asn1ConsVioException and 0 passes. The long constructor does no
 * check, so a negative value is only caught when it is encoded.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;

import java.io.IOException;

public class CRLNumber  extends 
		Asn1Integer {
	private static final long serialVersionUID = 55;


	public String getAsn1TypeName() {
		return "CRLNumber";
	}

	// Default constructor
	public CRLNumber() {
	}

	
	// Constructor for primitive sized integer
	public CRLNumber(long value_) {
		super(value_);
	}


	// Decoder
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
		super.decode(buffer, explicit, implicitLength);
		if (!(value  >= (0)))
			throw new Asn1ConsVioException("value", value);
	}


	// Encoder
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
		if (!(value  >= (0)))
			throw new Asn1ConsVioException("value", value);
		int _aal = super.encode(buffer, explicit);
		return (_aal);
	}

}
