/*
 * Reuses CRLNumber's integer encoding under the ASN.1 type name BaseCRLNumber. The long
 * constructor, decode and encode all pass straight to CRLNumber, so the values and bytes are the
 * same as for CRLNumber.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

public class BaseCRLNumber extends CRLNumber {

	private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() {
		return "BaseCRLNumber";
	}

	public BaseCRLNumber() {}

	public BaseCRLNumber( long value_) {
		super(value_);
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, java.io.IOException {

		super.decode(buffer,explicit,implicitLength);
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {

		int _aal = super.encode(buffer, explicit);
		return _aal;
	}

}
