/*
 * Gives the content-info sequence a second type name while keeping its format: decoding and
 * encoding go straight to the parent, so the fields, required checks and order checks are
 * identical, and only getAsn1TypeName reports a different name.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OpenType;

import java.io.IOException;

public class AuthenticodeReq extends AuthenticodeContentInfo {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName () {
		return ("AuthenticodeReq");
	}

	public AuthenticodeReq () {
	}

	public AuthenticodeReq (ContentType contentType_,
			Asn1OpenType content_) {
		super (contentType_, content_);
	}

	public AuthenticodeReq (int[] contentType_,
			Asn1OpenType content_) {
		super (contentType_, content_);
	}

	/**
	 * Adds nothing to the parent's decode or encode; both overrides pass their arguments through
	 * unchanged.
	 */
	public void decode (Asn1BerDecodeBuffer buffer,
			boolean explicit, int implicitLength)
					throws Asn1Exception, IOException {
		super.decode (buffer, explicit, implicitLength);
	} // decode

	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {
		int _aal = super.encode (buffer, explicit);
		return (_aal);
	} // encode

} // AuthenticodeReq
