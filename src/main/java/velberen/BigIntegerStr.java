/*
 * Keeps raw bytes as an OCTET STRING but labels them with the universal INTEGER tag. TAG is class
 * 0, primitive form, number 2. decode and encode handle that tag here and leave only the content
 * bytes to the parent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

public class BigIntegerStr extends Asn1OctetString {

	private static final long serialVersionUID = 0x37L;
	final public static Asn1Tag TAG = new Asn1Tag((short)0,(short)0,2);

	public String getAsn1TypeName() {
		return "BigIntegerStr";
	}

	public BigIntegerStr() {}

	public BigIntegerStr( byte[] data) {
		super(data);
	}

	public BigIntegerStr( byte[] data, int offset, int nbytes) {
		super(data,offset,nbytes);
	}

	public BigIntegerStr( String value_)
		throws Asn1ValueParseException 	{
		super(value_);
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, java.io.IOException {

		int llen = implicitLength;
		// Only an explicit decode checks for the INTEGER tag; otherwise the caller supplies the
		// content length.
		if (explicit) {
			llen = matchTag(buffer, BigIntegerStr.TAG);
		}
		super.decode(buffer,false,llen);
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {

		// The parent writes the content without a tag, then the INTEGER tag and length go in
		// front; for example, 2 content bytes give 4 bytes in all.
		int _aal = super.encode(buffer, false);
		if (explicit) _aal += buffer.encodeTagAndLength(BigIntegerStr.TAG, _aal);
		return _aal;
	}

}
