/*
 * Holds a SEQUENCE of certificate info, signature algorithm and signature bits, and converts it to
 * and from encoded bytes with the asn1j runtime. decode needs three fields in fixed order: two
 * constructed SEQUENCEs (universal tag 16), then a BIT STRING (universal tag 3). A missing field
 * throws an error naming it. encode checks each field for null and writes them last to first into
 * a reverse buffer, adding their lengths for the outer SEQUENCE header. The index accessors expose
 * the fields as 0, 1 and 2.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class AttributeCertificate
	extends
		Asn1Seq
{
	private static final long serialVersionUID = 55L;

	public AttributeCertificateInfo acinfo;
	public AlgorithmIdentifier signatureAlgorithm;
	/**
	 * Holds the signature bits as a BIT STRING. It is decoded third and encoded first because the
	 * buffer is filled from the end.
	 */
	public Asn1BitString signatureValue;

	public String
	getAsn1TypeName()
	{
		return "AttributeCertificate";
	}

	public
	AttributeCertificate()
	{
		this.init();
	}

	/**
	 * This constructor does not call init. A null argument is only caught when encode throws for
	 * that field.
	 */
	public
	AttributeCertificate(
		AttributeCertificateInfo acinfo_,
		AlgorithmIdentifier signatureAlgorithm_,
		Asn1BitString signatureValue_)
	{
		this.acinfo = acinfo_;
		this.signatureAlgorithm = signatureAlgorithm_;
		this.signatureValue = signatureValue_;
	}


	public void
	init()
	{
		this.acinfo = null;
		this.signatureAlgorithm = null;
		this.signatureValue = null;
	}

	public int
	getElementCount()
	{
		return 3;
	}

	public Object
	getElementValue(int idx)
	{
		switch (idx)
		{
			case 0:
				return this.acinfo;
			case 1:
				return this.signatureAlgorithm;
			case 2:
				return this.signatureValue;
		}

		// Indexes outside 0 to 2 return null.
		return null;
	}

	public String
	getElementName(int idx)
	{
		switch (idx)
		{
			case 0:
				return "acinfo";
			case 1:
				return "signatureAlgorithm";
			case 2:
				return "signatureValue";
		}

		return null;
	}

	public void
	decode(
		Asn1BerDecodeBuffer decodeBuf,
		boolean explicit,
		int implicitLen)
	throws
		Asn1Exception,
		IOException
	{
		int tlvLen = implicitLen;

		if (explicit) tlvLen = this.matchTag(decodeBuf, Asn1Tag.SEQUENCE);

		// Clearing the fields first means a failed decode leaves only the fields read before the
		// error.
		this.init();

		Asn1BerDecodeContext a_context = new Asn1BerDecodeContext(decodeBuf,tlvLen);

		IntHolder elem_length = new IntHolder();

		// acinfo and signatureAlgorithm share the same SEQUENCE tag, so only their position tells
		// them apart. The first SEQUENCE is always taken as acinfo.
		if (a_context.matchElemTag((short)0, (short)32, 16, elem_length, false))
		{
			decodeBuf.getContext().eventDispatcher.startElement("acinfo",-1);

			this.acinfo = new AttributeCertificateInfo();

			this.acinfo.decode(decodeBuf, true, elem_length.value);

			decodeBuf.getContext().eventDispatcher.endElement("acinfo",-1);

			if (a_context.matchElemTag((short)0, (short)32, 16, elem_length, false))
			{
				decodeBuf.getContext().eventDispatcher.startElement("signatureAlgorithm",-1);

				this.signatureAlgorithm = new AlgorithmIdentifier();

				this.signatureAlgorithm.decode(decodeBuf, true, elem_length.value);

				decodeBuf.getContext().eventDispatcher.endElement("signatureAlgorithm",-1);

				// The BIT STRING is tried only after both SEQUENCEs have matched. Each nested else
				// names the first field that did not match.
				if (a_context.matchElemTag((short)0, (short)0, 3, elem_length, false))
				{
					decodeBuf.getContext().eventDispatcher.startElement("signatureValue",-1);

					this.signatureValue = new Asn1BitString();

					this.signatureValue.decode(decodeBuf, true, elem_length.value);

					decodeBuf.getContext().eventDispatcher.endElement("signatureValue",-1);
				}
				else throw new Asn1MissingRequiredException(decodeBuf, "signatureValue");
			}
			else throw new Asn1MissingRequiredException(decodeBuf, "signatureAlgorithm");
		}
		else throw new Asn1MissingRequiredException(decodeBuf, "acinfo");

		if (!a_context.expired())
		{
			// check whether the sequence is valid

			Asn1Tag tag = decodeBuf.peekTag();

			// When content remains, another SEQUENCE or BIT STRING tag means an extra or misplaced
			// field. A tag of any other kind passes this check.
			if (tag.equals((short)0, (short)32, 16) || tag.equals((short)0, (short)0, 3)) throw new Asn1SeqOrderException();
		}
	}

	public int
	encode(
		Asn1BerEncodeBuffer reverseBuf,
		boolean explicit)
	throws
		Asn1Exception
	{
		int tlvLen = 0;

		// Reverse buffer order: signatureValue, then signatureAlgorithm, then acinfo. The finished
		// bytes then read acinfo first.
		if (this.signatureValue == null) throw new Asn1MissingRequiredException("signatureValue");
		reverseBuf.getContext().eventDispatcher.startElement("signatureValue",-1);

		int encodeLen = this.signatureValue.encode(reverseBuf, true);

		tlvLen += encodeLen;

		reverseBuf.getContext().eventDispatcher.endElement("signatureValue",-1);

		if (this.signatureAlgorithm == null) throw new Asn1MissingRequiredException("signatureAlgorithm");
		reverseBuf.getContext().eventDispatcher.startElement("signatureAlgorithm",-1);

		encodeLen = this.signatureAlgorithm.encode(reverseBuf, true);

		tlvLen += encodeLen;

		reverseBuf.getContext().eventDispatcher.endElement("signatureAlgorithm",-1);

		// The null checks run just before each field is written. A missing acinfo throws only
		// after the other two fields are already in the buffer.
		if (this.acinfo == null) throw new Asn1MissingRequiredException("acinfo");
		reverseBuf.getContext().eventDispatcher.startElement("acinfo",-1);

		encodeLen = this.acinfo.encode(reverseBuf, true);

		tlvLen += encodeLen;

		reverseBuf.getContext().eventDispatcher.endElement("acinfo",-1);

		// For example, if the fields take 300, 15 and 70 bytes, tlvLen is 385 before the header.
		// The header's own bytes are then added, so the returned value is the full length written.
		if (explicit) tlvLen += reverseBuf.encodeTagAndLength(Asn1Tag.SEQUENCE, tlvLen);

		return tlvLen;
	}
}
