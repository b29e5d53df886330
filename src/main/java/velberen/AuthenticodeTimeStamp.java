/*
 * Gives ContentInfo's ASN.1 structure the type name AuthenticodeTimeStamp without changing it.
 * Both constructors pass their arguments straight to ContentInfo, and decode and encode only call
 * the parent versions. The bytes read and written are therefore exactly those of ContentInfo, and
 * only getAsn1TypeName differs.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OpenType;

public class AuthenticodeTimeStamp extends ContentInfo {

	private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() {
		return "AuthenticodeTimeStamp";
	}

	public AuthenticodeTimeStamp() {}

	public AuthenticodeTimeStamp( ContentType contentType_, Asn1OpenType content_) {
		super(contentType_,content_);
	}

	public AuthenticodeTimeStamp( int[] contentType_, Asn1OpenType content_) {
		super(contentType_,content_);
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
