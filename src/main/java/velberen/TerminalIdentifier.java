/*
 * Wraps a PrintableString limited to 1 to 24 characters, checking that size after decoding and
 * before encoding. Tagging and content handling stay with the inherited PrintableString code.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1PrintableString;

public class TerminalIdentifier extends Asn1PrintableString /* PrintableString */ {
	
	private static final long serialVersionUID = 55;	
	
	/**
	 * @return ASN.1 type name represented by this class 
	 * (basically, the name in the module from which this class was built);
	*/
	public String getAsn1TypeName() {
		return "TerminalIdentifier";
	}

	public TerminalIdentifier() {
		super();
	}

	public TerminalIdentifier(String value_) {
		super(value_);
	}


	public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, 
    boolean explicit, int implicitLength) throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {

		super.decode(buffer, explicit, implicitLength);
		// The check runs after super.decode, so the bytes are already consumed. An empty string
		// (length 0) or a 25-character one throws.
		if ((getLength() < 1) || (getLength() > 24)) throw new com.objsys.asn1j.runtime.Asn1ConsVioException("getLength()", getLength());
	}

	public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, 
    boolean explicit) throws com.objsys.asn1j.runtime.Asn1Exception {
		int _aal = 0;

		// This is checked before super.encode is called, so an out-of-range value throws before
		// any byte is written.
		if ((getLength() < 1) || (getLength() > 24)) throw new com.objsys.asn1j.runtime.Asn1ConsVioException("getLength()", getLength());
		_aal += super.encode(buffer, explicit);
		return _aal;
	}
	
}
