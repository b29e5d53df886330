package velberen;

import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

import java.util.BitSet;

/**
 * UniqueIdentifier ::= BIT STRING
 */

public class UniqueIdentifier
	extends Asn1BitString
{
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName ()
	{
		return ("UniqueIdentifier");
	}

	public UniqueIdentifier ()
	{
		super ();
	}

	/**
	* Construct bit string from the contents of byte array, using all of its bits.
	*/
	public UniqueIdentifier (byte[] data)
	{
		// The bit count is eight times the byte count, so 3 bytes give 24 bits. A null array
		// throws NullPointerException here.
		this (data.length * 8, data);
	}

	public UniqueIdentifier (int numbits_, byte[] data)
	{
		super (numbits_, data);
	}

	/**
	* Construct bit string from the array of boolean.
	*/
	public UniqueIdentifier (boolean[] bitValues)
	{
		super (bitValues);
	}

	/**
	* Initialize value from a bit string literal.
	*
	* @param value_ The bit string value to be parsed.
	*
	* @throws Asn1ValueParseException
	*      If the bit string literal is malformed.
	*/
	public UniqueIdentifier (String value_)
		throws Asn1ValueParseException
	{
		super (value_);
	}

	/**
	* Initialize bitstring object from java.util.BitSet.
	*/
	public UniqueIdentifier (BitSet bitSet)
	{
		super (bitSet);
	}
}
