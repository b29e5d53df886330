/*
 * Gives X520SeeAlso a separate ASN.1 type name without changing its structure. Each constructor
 * and both the decode and encode methods forward their arguments unchanged to X520SeeAlso, which
 * holds and processes the values.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

/** 
 * ASN.1 Type seeAlsoParams_SYNTAX
 */
public class seeAlsoParams_SYNTAX extends X520SeeAlso {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "seeAlsoParams_SYNTAX";
	}

	public seeAlsoParams_SYNTAX() {
		super();		
	}

	public seeAlsoParams_SYNTAX(int elements) {
		super(elements);		
	}

	/**
	 * The array is handed to X520SeeAlso as given; this class keeps no reference of its own.
	 */
	public seeAlsoParams_SYNTAX(RelativeDistinguishedName[] elements_) {
		super(elements_);
	}

	public void decode(Asn1BerDecodeBuffer _buf, boolean _explicit, int _len)
			throws Asn1Exception, IOException {
		
		/* decode X520SeeAlso */
		super.decode(_buf, _explicit, _len);
	}

	public int encode(Asn1BerEncodeBuffer _buf, boolean _explicit)
			throws Asn1Exception {
		int _enclen = 0;
		
		/* encode X520SeeAlso */
		_enclen += super.encode(_buf, _explicit);

		return _enclen;
	}
}
