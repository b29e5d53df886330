/*
 * Gives X520SerialNumber a separate ASN.1 type name without adding fields or rules. Construction,
 * decoding and encoding all pass their arguments straight to X520SerialNumber.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

/** 
 * ASN.1 Type serialNumberParams_SYNTAX
 */
public class serialNumberParams_SYNTAX extends X520SerialNumber {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "serialNumberParams_SYNTAX";
	}

	public serialNumberParams_SYNTAX() {
		super();		
	}

	/**
	 * The string goes to X520SerialNumber unchanged; any checking of its content is left to that
	 * class.
	 */
	public serialNumberParams_SYNTAX(String elements) {
		super(elements);		
	}

	public void decode(Asn1BerDecodeBuffer _buf, boolean _explicit, int _len)
			throws Asn1Exception, IOException {
		
		/* decode X520SerialNumber */
		super.decode(_buf, _explicit, _len);
	}

	public int encode(Asn1BerEncodeBuffer _buf, boolean _explicit)
			throws Asn1Exception {
		int _enclen = 0;
		
		/* encode X520SerialNumber */
		_enclen += super.encode(_buf, _explicit);

		return _enclen;
	}
}
