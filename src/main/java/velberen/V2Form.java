/*
 * Holds the V2Form issuer form, whose three fields are all optional, and converts it to and from
 * BER. decode tests each field's tag in declared order and leaves any unmatched field null. encode
 * writes the present fields last to first into a back-filled buffer and adds the SEQUENCE header
 * only when explicit is set. Under an implicit outer tag, decode takes the content length with
 * explicit false, and encode is called with explicit false so the outer tag can be written
 * instead.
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

import java.io.IOException;

/**
 * ASN.1 type 'V2Form' (RFC 3281 / RFC 5755, IMPLICIT TAGS)
 * <pre>
 * V2Form ::= SEQUENCE {
 *    issuerName            GeneralNames  OPTIONAL,
 *    baseCertificateID     [0] IssuerSerial  OPTIONAL,
 *    objectDigestInfo      [1] ObjectDigestInfo  OPTIONAL }
 * </pre>
 * AttCertIssuer carries it as v2Form [0] IMPLICIT V2Form.
 */
public class V2Form extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "V2Form";
	}

	/**
	 * This field keeps its own SEQUENCE tag. The two fields below have their SEQUENCE tags
	 * replaced by context tags [0] and [1].
	 */
	public GeneralNames issuerName;            // optional
	public IssuerSerial baseCertificateID;     // optional
	public ObjectDigestInfo objectDigestInfo;  // optional

	public V2Form() {
		init();
	}

	public V2Form(GeneralNames issuerName_,
			IssuerSerial baseCertificateID_,
			ObjectDigestInfo objectDigestInfo_) {
		issuerName = issuerName_;
		baseCertificateID = baseCertificateID_;
		objectDigestInfo = objectDigestInfo_;
	}

	public void init() {
		issuerName = null;
		baseCertificateID = null;
		objectDigestInfo = null;
	}

	public int getElementCount() {
		return 3;
	}

	public Object getElementValue(int index) {
		switch (index) {
		case 0:
			return issuerName;
		case 1:
			return baseCertificateID;
		case 2:
			return objectDigestInfo;
		}
		return null;
	}

	public String getElementName(int index) {
		switch (index) {
		case 0:
			return "issuerName";
		case 1:
			return "baseCertificateID";
		case 2:
			return "objectDigestInfo";
		}
		return null;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {
		int llen;
		if (explicit) {
			llen = matchTag(buffer, Asn1Tag.SEQUENCE);
		} else {
			llen = implicitLength;
		}

		init();

		// The context marks where this SEQUENCE's content ends. Each optional test below consumes
		// an element only when its tag matches.
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// issuerName GeneralNames OPTIONAL
		if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("issuerName", -1);
			issuerName = new GeneralNames();
			issuerName.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("issuerName", -1);
		}

		// baseCertificateID [0] IMPLICIT IssuerSerial OPTIONAL
		if (_context.matchElemTag((short)128, (short)32, 0, elemLen, true)) {
			// The byte count taken before and after the nested decode gives the bytes actually
			// read, which are compared with the length in the [0] header. For example, a header A0
			// 0C followed by 12 bytes read passes.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("baseCertificateID", -1);
			baseCertificateID = new IssuerSerial();
			baseCertificateID.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("baseCertificateID", -1);
			int declen = buffer.getByteCount() - offset;
			// -9999 marks an indefinite length
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new Asn1InvalidLengthException();
			}
		}

		// objectDigestInfo [1] IMPLICIT ObjectDigestInfo OPTIONAL
		if (_context.matchElemTag((short)128, (short)32, 1, elemLen, true)) {
			// This is the same length check as for baseCertificateID, here under tag [1], whose
			// first header byte is A1.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("objectDigestInfo", -1);
			objectDigestInfo = new ObjectDigestInfo();
			objectDigestInfo.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("objectDigestInfo", -1);
			int declen = buffer.getByteCount() - offset;
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new Asn1InvalidLengthException();
			}
		}

		// A leftover element carrying one of the three field tags, for example [0] after [1], is
		// an order error. Other leftover tags are not checked.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short)0, (short)32, 16) ||
					_tag.equals((short)128, (short)32, 0) ||
					_tag.equals((short)128, (short)32, 1)) {
				throw new Asn1SeqOrderException();
			}
		}
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;
		int len;

		// Written first so that, in the back-filled buffer, it lands after the other two fields in
		// the output.
		if (objectDigestInfo != null) {
			buffer.getContext().eventDispatcher.startElement("objectDigestInfo", -1);
			len = objectDigestInfo.encode(buffer, false);
			// Its own SEQUENCE header was left out above and is replaced by [1] constructed (A1)
			// with the same content length. len then includes that header.
			len += buffer.encodeTagAndLength((short)128, (short)32, 1, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("objectDigestInfo", -1);
		}

		if (baseCertificateID != null) {
			buffer.getContext().eventDispatcher.startElement("baseCertificateID", -1);
			len = baseCertificateID.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)128, (short)32, 0, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("baseCertificateID", -1);
		}

		if (issuerName != null) {
			buffer.getContext().eventDispatcher.startElement("issuerName", -1);
			len = issuerName.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("issuerName", -1);
		}

		// With no fields set and explicit true, the output is the two bytes 30 00 and the method
		// returns 2.
		if (explicit) {
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
		return _aal;
	}
}
