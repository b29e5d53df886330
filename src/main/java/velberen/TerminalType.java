/*
 * Represents an INTEGER limited to 0 through 256, with named constants for six of those values.
 * The range is enforced around the inherited integer decode and encode.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

public class TerminalType extends Asn1Integer /* Asn1Integer */ {
	
	private static final long serialVersionUID = 55;	
	
	/**
	 * @return ASN.1 type name represented by this class 
	 * (basically, the name in the module from which this class was built);
	*/
	public String getAsn1TypeName() {
		return "TerminalType";
	}

	public TerminalType() {
		super();
	}

	public TerminalType(long value_) {
		super(value_);
	}

	/**
	 * The named values 3 to 8 lie inside the allowed range, but any other value from 0 to 256 is
	 * accepted too.
	 */
	public static final int telex = 3;
	public static final int teletex = 4;
	public static final int g3_facsimile = 5;
	public static final int g4_facsimile = 6;
	public static final int ia5_terminal = 7;
	public static final int videotex = 8;

	public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, 
    boolean explicit, int implicitLength) throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {

		super.decode(buffer, explicit, implicitLength);
		// value is the inherited field that super.decode sets. For example, 300 or -1 raises a
		// constraint error after decoding.
		if ((value < 0L) || (value > 256L)) throw new com.objsys.asn1j.runtime.Asn1ConsVioException("value", value);
	}

	public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, 
    boolean explicit) throws com.objsys.asn1j.runtime.Asn1Exception {
		int _aal = 0;

		// Uses the same bounds as decode, tested before super.encode writes any bytes.
		if ((value < 0L) || (value > 256L)) throw new com.objsys.asn1j.runtime.Asn1ConsVioException("value", value);
		_aal += super.encode(buffer, explicit);
		return _aal;
	}
	
}
