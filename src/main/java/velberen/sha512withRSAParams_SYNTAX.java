/*
 * Wraps ASN.1 NULL under a dedicated type name. Decoding and encoding pass the caller's arguments
 * straight to Asn1Null.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Null;

import java.io.IOException;

/** 
 * ASN.1 Type sha512withRSAParams_SYNTAX
 */
public class sha512withRSAParams_SYNTAX extends Asn1Null {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "sha512withRSAParams_SYNTAX";
	}

	public void decode(Asn1BerDecodeBuffer _buf, boolean _explicit, int _len)
			throws Asn1Exception, IOException {
		
		/* decode Asn1 Null */
		super.decode(_buf, _explicit, _len);
	}

	/**
	 * The byte count written by the base class is returned unchanged for the caller's length
	 * total.
	 */
	public int encode(Asn1BerEncodeBuffer _buf, boolean _explicit)
			throws Asn1Exception {
		int _enclen = 0;
		
		/* encode Asn1 Null */
		_enclen += super.encode(_buf, _explicit);

		return _enclen;
	}
}
