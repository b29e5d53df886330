/*
 * Represents a BER SEQUENCE of two PrintableStrings, a type of 1 to 8 characters followed by a
 * value of 1 to 128 characters, and converts it to and from BER. decode reads the fields in order,
 * checks each size, requires both, and reports each field to the buffer's event dispatcher. encode
 * writes the fields last to first, so the SEQUENCE tag and length can be put in front once the
 * content length is known. getElementCount, getElementValue and getElementName expose the two
 * fields by index for generic walkers.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class BuiltInDomainDefinedAttribute extends Asn1Seq {
	private static final long serialVersionUID = 55;
	/**
	 * Must be non-null and 1 to 8 characters long for encode to succeed; decode enforces the same
	 * range.
	 */
	public Asn1PrintableString type;
	/**
	 * Must be non-null and 1 to 128 characters long, checked on both decode and encode.
	 */
	public Asn1PrintableString value;


	public String getAsn1TypeName() {
		return "BuiltInDomainDefinedAttribute";
	}

	// Default constructor
	public BuiltInDomainDefinedAttribute () {
		init();
	}

	// Constructor for sequence with mandatory fields
	public BuiltInDomainDefinedAttribute (
			Asn1PrintableString type_,
			Asn1PrintableString value_)
	{
		// No size check happens here; an out-of-range string is only rejected when encode runs.
		type = type_;
		value = value_;
	}

	// Constructor for primitive sized sequence with mandatory fields
	public BuiltInDomainDefinedAttribute (
			String type_,
			String value_)
	{
		type = new Asn1PrintableString(type_);
		value = new Asn1PrintableString(value_);
	}

	// Initialize optional/default elements
	public void init() {
		type = null;
		value = null;
	}

	// Get number of components
	public int getElementCount() {
		return (2);
	}

	// Get components
	public Object getElementValue(int index) {
		// Indexes follow wire order, type at 0 and value at 1; any other index falls through to
		// null.
		switch (index) {
		case 0: return type;
		case 1: return value;
		}
		return null;
	}

	// Get component names
	public String getElementName(int index) {
		switch (index) {
		case 0: return "type";
		case 1: return "value";
		}
		return null;
	}

	// Decode
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {

		// With explicit set, the outer SEQUENCE tag is matched and its length used; otherwise the
		// caller has already consumed an implicit tag and passes the content length in.
		int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		// Clears both fields first so values from an earlier decode do not survive into this one.
		init();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// Decode and verify type (universal tag 19: PrintableString)
		if (_context.matchElemTag((short)0, (short)0, 19, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("type", -1);
			type = new Asn1PrintableString();
			type.decode(buffer, true, elemLen.value);
			// The size is checked only after the string is read, so a 9-character type throws here
			// with the buffer already past it.
			if (type.getLength()  < (1) || type.getLength()  > (8))
				throw new Asn1ConsVioException("type.getLength()", type.getLength());

			buffer.getContext().eventDispatcher.endElement("type", -1);
		}
		else {
			// Both fields are mandatory, so a missing type aborts before value is tried.
			throw new Asn1MissingRequiredException(buffer, "type");
		}

		// Decode and verify value
		if (_context.matchElemTag((short)0, (short)0, 19, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("value", -1);
			value = new Asn1PrintableString();
			value.decode(buffer, true, elemLen.value);
			if (value.getLength()  < (1) || value.getLength()  > (128))
				throw new Asn1ConsVioException("value.getLength()", value.getLength());

			buffer.getContext().eventDispatcher.endElement("value", -1);
		}
		else {
			throw new Asn1MissingRequiredException(buffer, "value");
		}


		// Check that the end of sequence is reached
		if (!_context.expired()) {
			// Leftover content raises an error only if the next tag is another PrintableString,
			// which signals a repeated or misplaced field.
			Asn1Tag _tag = buffer.peekTag();
			if ( _tag.equals((short)0, (short)0, 19) ) {
				throw new Asn1SeqOrderException();
			}
		}
	}

	// Encode
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

		int _aal = 0;

		// Encode value
		if (value != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("value", -1);


			// Checked before value.encode, so an out-of-range value such as 129 characters throws
			// before its bytes reach the buffer.
			if (value.getLength()  < (1) || value.getLength()  > (128))
				throw new Asn1ConsVioException("value.getLength()", value.getLength());

			// Value is encoded before type because each piece is put in front of what was already
			// written; swapping the two blocks would reverse the field order in the output.
			len = value.encode(buffer, true);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("value", -1);
		}
		else {
			throw new Asn1MissingRequiredException("value");
		}

		// Encode type
		if (type != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("type", -1);


			if (type.getLength()  < (1) || type.getLength()  > (8))
				throw new Asn1ConsVioException("type.getLength()", type.getLength());

			len = type.encode(buffer, true);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("type", -1);
		}
		else {
			throw new Asn1MissingRequiredException("type");
		}

		if (explicit) {
			// The header comes last because only now does _aal hold the full content length; for
			// example, 3 bytes of encoded type plus 10 of value give _aal 13, and the returned
			// total adds the SEQUENCE header bytes.
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}

		return (_aal);
	}

}
