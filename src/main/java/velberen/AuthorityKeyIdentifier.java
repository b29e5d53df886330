/*
 * Holds and BER-codes a SEQUENCE of three optional fields (a key identifier, a list of issuer
 * names and a serial number), each of which may be null. decode clears the fields with init, then
 * reads each field only if its context-specific tag comes next in order. encode writes the fields
 * last-to-first, because each tag and length is written after its content, and wraps the result in
 * a SEQUENCE header when explicit is true. getElementCount, getElementValue and getElementName
 * expose the fields by index 0 to 2.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class AuthorityKeyIdentifier extends Asn1Seq {

	private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() {
		return "AuthorityKeyIdentifier";
	}

	public KeyIdentifierPrime keyIdentifier;
	public GeneralNames authorityCertIssuer;
	public CertificateSerialNumber authorityCertSerialNumber;


	public AuthorityKeyIdentifier() {
		init();
	}

	/**
	 * Stores the objects as given; pass null for any field that should be left out of the
	 * encoding.
	 */
	public AuthorityKeyIdentifier( KeyIdentifierPrime keyIdentifier_, GeneralNames authorityCertIssuer_, CertificateSerialNumber authorityCertSerialNumber_
	) {
		keyIdentifier = keyIdentifier_;
		authorityCertIssuer = authorityCertIssuer_;
		authorityCertSerialNumber = authorityCertSerialNumber_;
	}

	/**
	 * Wraps the two byte arrays in their field types and stores the issuer list as passed.
	 */
	public AuthorityKeyIdentifier( byte[] keyIdentifier_, GeneralNames authorityCertIssuer_, byte[] authorityCertSerialNumber_
	) {
		keyIdentifier = new KeyIdentifierPrime(keyIdentifier_);
		authorityCertIssuer = authorityCertIssuer_;
		authorityCertSerialNumber = new CertificateSerialNumber(authorityCertSerialNumber_);
	}

	/**
	 * decode calls this before reading, so a reused object keeps no field from an earlier decode
	 * when that field is absent.
	 */
	public void init() {
		this.keyIdentifier=null;
		this.authorityCertIssuer=null;
		this.authorityCertSerialNumber=null;
	}

	public int getElementCount() {
		return 3;
	}

	/**
	 * Any index outside 0 to 2 falls through the switch and returns null.
	 */
	public Object getElementValue(int i) {
		Object value = null;
		switch(i) {
			case 0:
				value = keyIdentifier;
				break;
			case 1:
				value = authorityCertIssuer;
				break;
			case 2:
				value = authorityCertSerialNumber;
				break;
		}
		return value;
	}

	public String getElementName(int i) {
		String name = null;
		switch(i) {
			case 0:
				name = "keyIdentifier";
				break;
			case 1:
				name = "authorityCertIssuer";
				break;
			case 2:
				name = "authorityCertSerialNumber";
				break;
		}
		return name;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, java.io.IOException {

		// When explicit is true, this reads the outer SEQUENCE tag and returns its length;
		// otherwise the caller has already read the tag and passes the length in.
		int llen = (explicit) ? matchTag(buffer, Asn1Tag.SEQUENCE): implicitLength;
		init();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();
		// decode keyIdentifier
		if (_context.matchElemTag((short)128, (short)0, 0, elemLen, false)) {
			// The match left the primitive [0] tag in the buffer, so KeyIdentifierPrime decodes
			// with explicit true and reads that tag itself.
			buffer.getContext().eventDispatcher.startElement("keyIdentifier", -1);
			keyIdentifier = new KeyIdentifierPrime();
			keyIdentifier.decode(buffer,true,elemLen.value);
			buffer.getContext().eventDispatcher.endElement("keyIdentifier", -1);
		}
		// decode authorityCertIssuer
		if (_context.matchElemTag((short)128, (short)32, 1, elemLen, true)) {
			// The match has already consumed the constructed [1] tag, so GeneralNames decodes only
			// the content; the byte counts taken before and after check that exactly elemLen bytes
			// were used.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("authorityCertIssuer", -1);
			authorityCertIssuer = new GeneralNames();
			authorityCertIssuer.decode(buffer,false,elemLen.value);
			buffer.getContext().eventDispatcher.endElement("authorityCertIssuer", -1);
			int declen = buffer.getByteCount() - offset;
			// The comparison is skipped when elemLen holds -9999.
			if ((declen != elemLen.value)&&(elemLen.value!=-9999))
				throw new Asn1InvalidLengthException();
		}
		// decode authorityCertSerialNumber
		if (_context.matchElemTag((short)128, (short)0, 2, elemLen, true)) {
			// This field is matched under primitive [2], and its content is decoded implicitly and
			// length-checked like the issuer field.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("authorityCertSerialNumber", -1);
			authorityCertSerialNumber = new CertificateSerialNumber();
			authorityCertSerialNumber.decode(buffer,false,elemLen.value);
			buffer.getContext().eventDispatcher.endElement("authorityCertSerialNumber", -1);
			int declen = buffer.getByteCount() - offset;
			if ((declen != elemLen.value)&&(elemLen.value!=-9999))
				throw new Asn1InvalidLengthException();
		}
		// If content remains and the next tag is one of those listed, a field repeated or came out
		// of order, so decoding fails; any other remaining tag is left unread.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short)128, (short)0, 0) || _tag.equals((short)128, (short)32, 1) || _tag.equals((short)128, (short)32, 2))
				throw new Asn1SeqOrderException();
		}
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {

		int _aal = 0;
		// encode authorityCertSerialNumber
		if (authorityCertSerialNumber != null) {
			// The serial number is encoded first because the buffer is filled from the end, so
			// this field comes out last in the bytes.
			buffer.getContext().eventDispatcher.startElement("authorityCertSerialNumber", -1);
			int len = authorityCertSerialNumber.encode(buffer, false);
			// Adds the [2] tag and length in front of the untagged content; for example, 3 content
			// bytes plus a 1-byte tag and a 1-byte length give len 5.
			len += buffer.encodeTagAndLength((short)128, (short)0, 2, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("authorityCertSerialNumber", -1);
		}
		// encode authorityCertIssuer
		if (authorityCertIssuer != null) {
			buffer.getContext().eventDispatcher.startElement("authorityCertIssuer", -1);
			int len = authorityCertIssuer.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)128, (short)32, 1, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("authorityCertIssuer", -1);
		}
		// encode keyIdentifier
		if (keyIdentifier != null) {
			buffer.getContext().eventDispatcher.startElement("keyIdentifier", -1);
			// No tag is added here; KeyIdentifierPrime writes its own tag, mirroring the explicit
			// decode.
			int len = keyIdentifier.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("keyIdentifier", -1);
		}
		// If all three fields are null, _aal is 0 and an explicit call writes only an empty
		// SEQUENCE header.
		if (explicit) _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}

}
