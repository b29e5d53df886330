/*
 * Holds one SEQUENCE of a type and a SET of values and converts it to and from encoded bytes with
 * the asn1j runtime. decode requires the type (universal tag 6, OBJECT IDENTIFIER) followed by the
 * values (constructed universal tag 17, SET), and throws if either is missing. encode writes the
 * two fields in reverse order into a back-to-front buffer. getElementCount, getElementValue and
 * getElementName expose the fields by index 0 and 1.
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

import java.io.IOException;

public class Attribute
	extends
		Asn1Seq
{
	private static final long serialVersionUID = 55L;

	public AttributeType type;
	public _SetOfAttributeValue values;

	public String
	getAsn1TypeName()
	{
		return "Attribute";
	}

	public
	Attribute()
	{
		this.init();
	}

	public
	Attribute(
		AttributeType type_,
		_SetOfAttributeValue values_)
	{
		this.type = type_;
		this.values = values_;
	}

	/**
	 * The int array is handed to the AttributeType constructor.
	 */
	public
	Attribute(
		int[] type_,
		_SetOfAttributeValue values_)
	{
		this.type = new AttributeType(type_);
		this.values = values_;
	}


	/**
	 * Called by the default constructor and at the start of decode, so a reused object does not
	 * keep fields from an earlier decode.
	 */
	public void
	init()
	{
		this.type = null;
		this.values = null;
	}

	public int
	getElementCount()
	{
		return 2;
	}

	public Object
	getElementValue(int idx)
	{
		switch (idx)
		{
			case 0:
				return this.type;
			case 1:
				return this.values;
		}

		// Any index other than 0 or 1 gives null.
		return null;
	}

	public String
	getElementName(int idx)
	{
		switch (idx)
		{
			case 0:
				return "type";
			case 1:
				return "values";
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

		this.init();

		Asn1BerDecodeContext a_context = new Asn1BerDecodeContext(decodeBuf,tlvLen);

		IntHolder elem_length = new IntHolder();

		// The type must come first. If this tag does not match, decoding stops with a
		// missing-field error and values is not tried.
		if (a_context.matchElemTag((short)0, (short)0, 6, elem_length, false))
		{
			decodeBuf.getContext().eventDispatcher.startElement("type",-1);

			this.type = new AttributeType();

			this.type.decode(decodeBuf, true, elem_length.value);

			decodeBuf.getContext().eventDispatcher.endElement("type",-1);

			if (a_context.matchElemTag((short)0, (short)32, 17, elem_length, false))
			{
				decodeBuf.getContext().eventDispatcher.startElement("values",-1);

				this.values = new _SetOfAttributeValue();

				this.values.decode(decodeBuf, true, elem_length.value);

				decodeBuf.getContext().eventDispatcher.endElement("values",-1);
			}
			else throw new Asn1MissingRequiredException(decodeBuf, "values");
		}
		else throw new Asn1MissingRequiredException(decodeBuf, "type");

		// The check applies only when content remains after both fields. A repeated OID or SET tag
		// there means a field was out of order or duplicated. Other trailing tags pass this check.
		if (!a_context.expired())
		{
			// check whether the sequence is valid

			Asn1Tag tag = decodeBuf.peekTag();

			if (tag.equals((short)0, (short)0, 6) || tag.equals((short)0, (short)32, 17)) throw new Asn1SeqOrderException();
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

		// Fields go into the reverse buffer last to first, so values is written before type. Each
		// field's byte count is added into tlvLen.
		if (this.values == null) throw new Asn1MissingRequiredException("values");
		reverseBuf.getContext().eventDispatcher.startElement("values",-1);

		int encodeLen = this.values.encode(reverseBuf, true);

		tlvLen += encodeLen;

		reverseBuf.getContext().eventDispatcher.endElement("values",-1);

		if (this.type == null) throw new Asn1MissingRequiredException("type");
		reverseBuf.getContext().eventDispatcher.startElement("type",-1);

		encodeLen = this.type.encode(reverseBuf, true);

		tlvLen += encodeLen;

		reverseBuf.getContext().eventDispatcher.endElement("type",-1);

		// tlvLen then covers both fields, and that total becomes the SEQUENCE length.
		if (explicit) tlvLen += reverseBuf.encodeTagAndLength(Asn1Tag.SEQUENCE, tlvLen);

		return tlvLen;
	}
}
