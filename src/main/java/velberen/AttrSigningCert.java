/*
 * Holds a DER SET OF SigningCertificate values and converts it to and from encoded bytes with the
 * asn1j runtime. decode collects elements until the SET's length runs out. encode encodes each
 * element on its own, sorts those byte strings and writes them back-to-front into the caller's
 * buffer, which yields DER member order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SetOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

public class AttrSigningCert
	extends
		Asn1SetOf
{
	private static final long serialVersionUID = 55L;

	/**
	 * Returned as-is by getElementValues. It is null after the default constructor and holds null
	 * slots after the int constructor, so every slot must be filled before encode.
	 */
	public SigningCertificate elements[];

	public String
	getAsn1TypeName()
	{
		return "AttrSigningCert";
	}

	public
	AttrSigningCert()
	{
		this.elements = null;
	}

	public
	AttrSigningCert(int num)
	{
		this.elements = new SigningCertificate[num];
	}

	public
	AttrSigningCert(SigningCertificate[] elements_)
	{
		this.elements = elements_;
	}


	public Asn1Type[]
	getElementValues()
	{
		return this.elements;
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

		// When explicit is false, implicitLen already gives the content length of a SET read by
		// the caller.
		if (explicit) tlvLen = this.matchTag(decodeBuf, Asn1Tag.SET);

		LinkedList<SigningCertificate> elements_ = new LinkedList<SigningCertificate>();

		Asn1BerDecodeContext a_context = new Asn1BerDecodeContext(decodeBuf, tlvLen);

		int elem_length = 0;
		int elemcount = 0;

		while (!a_context.expired())
		{
			decodeBuf.getContext().eventDispatcher.startElement
			 ("elements",
				elemcount++);

			SigningCertificate element_ = new SigningCertificate();

			// Passing explicit true lets each SigningCertificate match its own tag, so the zero
			// length is not used.
			element_.decode(decodeBuf, true, elem_length);

			decodeBuf.getContext().eventDispatcher.endElement
			 ("elements",
				elemcount);

			elements_.add(element_);
		}

		this.elements = new SigningCertificate[elements_.size()];

		elements_.toArray(this.elements);
	}

	public int
	encode(
		Asn1BerEncodeBuffer reverseBuf,
		boolean explicit)
	throws
		Asn1Exception
	{
		int idx;
		int tlvLen = 0;

		Asn1BerEncodeBuffer realBuf = reverseBuf;
		Asn1DerEncodeBuffer derBuf = new Asn1DerEncodeBuffer();
		Asn1OctetString[] dervalues = new Asn1OctetString[this.elements.length];

		for (idx = this.elements.length - 1; idx >= 0; --idx)
		{
			derBuf.getContext().eventDispatcher.startElement
			 ("elements[" + idx + "]",
				-1);

			int encodeLen = elements[idx].encode(derBuf, true);

			tlvLen += encodeLen;

			derBuf.getContext().eventDispatcher.endElement
			 ("elements[" + idx + "]",
				-1);

			// The copy keeps this element's bytes before reset clears the scratch buffer for the
			// next one.
			dervalues[idx] = new Asn1OctetString(derBuf.getMsgCopy());

			derBuf.reset();
		}

		reverseBuf = realBuf;

		// Sorting the encodings ascending gives the member order DER needs for a SET OF.
		Arrays.sort(dervalues);

		// The loop goes from high to low index because the buffer is filled from the end. Explicit
		// false adds no octet-string tag around the already-complete element bytes.
		for (idx = this.elements.length - 1; idx >= 0; --idx)
		{
			dervalues[idx].encode(reverseBuf, false);
		}

		if (explicit) tlvLen += reverseBuf.encodeTagAndLength(Asn1Tag.SET, tlvLen);

		return tlvLen;
	}
}
