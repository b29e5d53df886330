/*
 * Maps a SEQUENCE of a required certs list of ESSCertIDv2 entries and an optional policies list
 * onto two public fields, converting in both directions over BER. Because both lists are tagged as
 * universal SEQUENCE, decode relies on position: it takes the first as certs and a following one
 * as policies. encode emits policies and then certs into a buffer that grows toward its start, so
 * the output reads certs first, then prefixes the SEQUENCE header if explicit is set.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class SigningCertificateV2
	extends Asn1Seq
{
	private static final long serialVersionUID = 55L;
	
	public String getAsn1TypeName() { return "SigningCertificateV2"; }
	
	public _SeqOfESSCertIDv2 certs;
	public _SeqOfPolicyInformation policies;

	public SigningCertificateV2 () { init(); }

	public SigningCertificateV2
	(
		_SeqOfESSCertIDv2 certs_,
		_SeqOfPolicyInformation policies_
	)
	{
		this.certs = certs_;
		this.policies = policies_;
	}

	/**
	 * policies is left null here, so encode writes only certs.
	 */
	public SigningCertificateV2
	(
		_SeqOfESSCertIDv2 certs_
	)
	{
		this.certs = certs_;
	}

	public void init()
	{
		certs = null;
		policies = null;
	}

	public int getElementCount()
	{
		return 2;
	}

	public Object getElementValue(int index)
	{
		switch (index) {
		case 0:
			return certs;
		case 1:
			return policies;
		}
		return null;
	}

	public String getElementName(int index)
	{
		switch (index) {
		case 0:
			return "certs";
		case 1:
			return "policies";
		}
		return null;
	}

	public void decode (Asn1BerDecodeBuffer buffer,
	                    boolean explicit,
	                    int implicitLength)
	  throws Asn1Exception, java.io.IOException
{
	int llen = explicit ? matchTag
				(buffer, Asn1Tag.SEQUENCE): implicitLength;
	// Resetting both fields means a decode that finds no policies list leaves policies null rather
	// than stale.
	init();
	Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
	IntHolder elemLen = new IntHolder();
	if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
	buffer.getContext().eventDispatcher.startElement("certs",-1);
	certs = new _SeqOfESSCertIDv2();
	certs.decode(buffer,true,elemLen.value);
	buffer.getContext().eventDispatcher.endElement("certs",-1);
	}
		else
		  throw new Asn1MissingRequiredException (buffer, "certs");
		  // With certs already read, a next SEQUENCE can only be policies; if the content ends,
		  // policies remains null.
		  if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
	buffer.getContext().eventDispatcher.startElement("policies",-1);
	policies = new _SeqOfPolicyInformation();
	policies.decode(buffer,true,elemLen.value);
	buffer.getContext().eventDispatcher.endElement("policies",-1);
	}
	// Any further SEQUENCE after policies raises Asn1SeqOrderException; trailing content with
	// another tag passes without error.
	if (!_context.expired()) {
	  Asn1Tag _tag = buffer.peekTag();
	  if (_tag.equals ((short)0,(short)32,16)) {
		throw new Asn1SeqOrderException();
	  }
	}
}

	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
	  throws Asn1Exception
{
	int _aal = 0;
	int len = 0;

	if (policies != null) {
	buffer.getContext().eventDispatcher.startElement("policies",-1);
	len = policies.encode (buffer, true);
	_aal += len;
	buffer.getContext().eventDispatcher.endElement("policies",-1);
	}
	if (certs != null) {
	buffer.getContext().eventDispatcher.startElement("certs",-1);
	len = certs.encode (buffer, true);
	_aal += len;
	buffer.getContext().eventDispatcher.endElement("certs",-1);
	}
		else
	throw new Asn1MissingRequiredException ("certs");
	// The SEQUENCE length is the sum of both list encodings; certs of 60 bytes alone, with
	// policies null, gives a length of 60.
	if (explicit)
	  _aal += buffer.encodeTagAndLength
		(Asn1Tag.SEQUENCE, _aal);
	return _aal;
}

}
