/*
 * Models an ASN.1 CHOICE between an implied signature policy (a NULL) and an explicit policy
 * identifier (a SEQUENCE). decode peeks at the next tag to pick the alternative, rewinds, and lets
 * that alternative decode itself. encode dispatches on the stored choice ID to the held element.
 * Both paths report the chosen element's start and end to the buffer's event dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class SignaturePolicyIdentifier extends Asn1Choice {
	private static final long serialVersionUID = 55L;

	/**
	 * Values stored in choiceID; any other value, including an unset choice, gives "UNDEFINED"
	 * from getElemName and an exception from encode.
	 */
	public static final byte _SIGNATUREPOLICYIMPLIED =  1;
	public static final byte _SIGNATUREPOLICYID      =  2;

	public String getAsn1TypeName() {
		return "SignaturePolicyIdentifier";
	}

	public SignaturePolicyIdentifier () {
	}

	/**
	 * The element's class is not checked against the ID, so a mismatch shows up later as a
	 * ClassCastException in encode.
	 */
	public SignaturePolicyIdentifier (byte choiceId_, Asn1Type element_) {
		setElement(choiceId_, element_);
	}

	public String getElemName() {
		switch (choiceID) {
		case _SIGNATUREPOLICYIMPLIED:   return "signaturePolicyImplied";
		case _SIGNATUREPOLICYID:   return "signaturePolicyId";
		}
		return "UNDEFINED";
	}

	public void set_signaturePolicyImplied(SignaturePolicyImplied value) {
		setElement(_SIGNATUREPOLICYIMPLIED, value);
	}

	public void set_signaturePolicyId(SignaturePolicyId value) {
		setElement(_SIGNATUREPOLICYID, value);
	}

	public void decode(Asn1BerDecodeBuffer _b, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {
		int llen = implicitLength;
		Asn1Tag _tag = new Asn1Tag();

		// The mark lets the tag just read be rewound, so the chosen alternative parses its own tag
		// and length.
		_b.mark(8);

		{
			int len = _b.decodeTagAndLength (_tag);
			llen = len;
			int _aal = _b.getByteCount();

			// Universal primitive tag 5 is NULL and universal constructed tag 16 is SEQUENCE; any
			// other tag fails with the offending tag.
			if (_tag.equals((short)0,(short)0, (short)5)) {
				_b.reset();
				_b.getContext().eventDispatcher.startElement("signaturePolicyImplied", -1);
				SignaturePolicyImplied	_v =
					new SignaturePolicyImplied ();
				_v.decode(_b, true, len);
				_b.getContext().eventDispatcher.endElement
				("signaturePolicyImplied", -1);
				setElement(_SIGNATUREPOLICYIMPLIED, _v);
			}
			else if (_tag.equals((short)0,(short)32, (short)16)) {
				_b.reset();
				_b.getContext().eventDispatcher.startElement("signaturePolicyId", -1);
				SignaturePolicyId	_v =
					new SignaturePolicyId ();
				_v.decode(_b, true, len);
				_b.getContext().eventDispatcher.endElement
				("signaturePolicyId", -1);
				setElement(_SIGNATUREPOLICYID, _v);
			}
			else {
				throw new Asn1InvalidChoiceOptionException(_b,_tag);
			}
			int _declen = _b.getByteCount() - _aal;
			// llen now holds the length from the tag just read, not implicitLength; the value
			// -9999 skips this consumed-byte check.
			if ((llen != -9999) && (llen != _declen)) {
				throw new Asn1InvalidLengthException();
			}
		}
	} // decode()

	public int encode(Asn1BerEncodeBuffer _b, boolean explicit)
			throws Asn1Exception {

		int _aal = 0;

		int len;
		// explicit is not consulted, because each alternative writes its own tag: an implied
		// policy encodes as the two bytes 05 00, so 2 is returned.
		switch (choiceID) {

		case _SIGNATUREPOLICYIMPLIED:
		{
			SignaturePolicyImplied	_v = (SignaturePolicyImplied) getElement();
			_b.getContext().eventDispatcher.startElement("signaturePolicyImplied", -1);
			len = _v.encode(_b, true);
			_aal += len;
			_b.getContext().eventDispatcher.endElement
			("signaturePolicyImplied", -1);
		}
		break;

		case _SIGNATUREPOLICYID:
		{
			SignaturePolicyId	_v = (SignaturePolicyId) getElement();
			_b.getContext().eventDispatcher.startElement("signaturePolicyId", -1);
			len = _v.encode(_b, true);
			_aal += len;
			_b.getContext().eventDispatcher.endElement
			("signaturePolicyId", -1);
		}
		break;

		default: throw new Asn1InvalidChoiceOptionException ();

		} // switch
		return (_aal);
	} // encode()

}  // CLASS END
