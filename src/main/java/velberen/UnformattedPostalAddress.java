/*
 * Models a postal address as a BER SET with an optional list of printable lines and a teletex
 * string of 1..180 characters. decode walks the SET contents in any order and routes each member
 * by its tag into its field. It rejects repeated or unknown tags. encode writes whichever fields
 * are non-null and then, if asked, the SET tag. getElementCount, getElementValue and
 * getElementName expose the two fields at indexes 0 and 1.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1NotInSetException;
import com.objsys.asn1j.runtime.Asn1Set;
import com.objsys.asn1j.runtime.Asn1SetDuplicateException;
import com.objsys.asn1j.runtime.Asn1T61String;
import com.objsys.asn1j.runtime.Asn1Tag;

import java.io.IOException;

/**
 * UnformattedPostalAddress ::= SET {
 *           printable-address     SEQUENCE SIZE(1..6)
 *                                 OF PrintableString (SIZE(1..30))
 *                                 OPTIONAL,
 *           teletex-string        TeletexString(SIZE(1..180))
 * 				}
 */

public class UnformattedPostalAddress
	extends Asn1Set
{
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName ()
	{
		return ("UnformattedPostalAddress");
	}

	public UnformattedPostalAddress_printable_address printable_address;
	public Asn1T61String teletex_string;

	public UnformattedPostalAddress ()
	{
		super ();
		init ();
	}

	/**
	 * Stores the arguments as given; a null printable_address_ leaves that optional member out of
	 * encode.
	 */
	public UnformattedPostalAddress (UnformattedPostalAddress_printable_address printable_address_, Asn1T61String teletex_string_)
	{

		printable_address = printable_address_;

		teletex_string = teletex_string_;
	}

	/**
	 * Wraps the Java string in an Asn1T61String; the 1..180 size rule is only checked during
	 * encode, not here.
	 */
	public UnformattedPostalAddress (UnformattedPostalAddress_printable_address printable_address_, String teletex_string_)
	{

		printable_address = printable_address_;

		teletex_string = new Asn1T61String (teletex_string_);
	}

	/**
	 * decode calls this first, so a member missing from the input stays null instead of keeping an
	 * earlier value.
	 */
	public void init ()
	{
		printable_address = null;
		teletex_string = null;
	}

	public int getElementCount ()
	{
		return (2);
	}

	/**
	 * Indexes 0 and 1 follow the schema order; any other index returns null, and getElementName
	 * does the same.
	 */
	public Object getElementValue (int index)
	{
		Object _elem = null;
		switch (index)
		{
			case 0:
				_elem = printable_address;
				break;
			case 1:
				_elem = teletex_string;
				break;
		}
		return (_elem);
	}

	public String getElementName (int index)
	{
		String _elem = null;
		switch (index)
		{
			case 0:
				_elem = "printable-address";
				break;
			case 1:
				_elem = "teletex-string";
				break;
		}
		return (_elem);
	}

	public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, IOException
	{
		int llen = implicitLength;

		if (explicit)
		{
			// With explicit true, the universal SET tag must come first and its length bounds the
			// loop; otherwise the caller's implicitLength does.
			llen = matchTag (buffer, Asn1Tag.SET);
		}

		init ();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);

		Asn1Tag tag = new Asn1Tag ();

		while (!_context.expired ())
		{

			// Each pass peeks at a tag, then resets so the member's own decode can read it again
			// with explicit true.
			buffer.mark (8);
			int len = buffer.decodeTagAndLength (tag);

			// Universal constructed tag 16 is the SEQUENCE OF printable lines; hasDecoded and
			// addTag together reject a second occurrence of either member.
			if (tag.equals ((short) 0, (short) 32, (short) 16)) // printable_address
			{
				if (_context.hasDecoded (tag))
				{
					throw new Asn1SetDuplicateException (buffer, tag);
				}
				_context.addTag (tag);

				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("printable_address", -1);

				printable_address = new UnformattedPostalAddress_printable_address ();
				printable_address.decode (buffer, true, len);

				buffer.getContext ().eventDispatcher.endElement ("printable_address", -1);
			}

			else if (tag.equals ((short) 0, (short) 0, (short) 20)) // teletex_string
			{
				if (_context.hasDecoded (tag))
				{
					throw new Asn1SetDuplicateException (buffer, tag);
				}
				_context.addTag (tag);

				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("teletex_string", -1);

				teletex_string = new Asn1T61String ();
				teletex_string.decode (buffer, true, len);

				// The teletex string must be 1..180 characters; for example, a length of 181
				// throws Asn1ConsVioException after its bytes have already been read.
				if ((teletex_string.getLength () < 1)
						|| (teletex_string.getLength () > 180))
				{
					throw new Asn1ConsVioException ("teletex_string.getLength()", teletex_string.getLength ());
				}

				buffer.getContext ().eventDispatcher.endElement ("teletex_string", -1);
			}

			else
				throw new Asn1NotInSetException (buffer, tag);
		}
	}

	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception
	{
		int _aal = 0;

		// The buffer fills from the end, so teletex_string, encoded first, lands last in the
		// output, and the SET header is added after both members.
		if (teletex_string != null)
		{
			buffer.getContext ().eventDispatcher.startElement ("teletex_string", -1);

			if ((teletex_string.getLength () < 1)
					|| (teletex_string.getLength () > 180))
			{
				throw new Asn1ConsVioException ("teletex_string.getLength()", teletex_string.getLength ());
			}

			int len = teletex_string.encode (buffer, true);
			_aal += len;

			buffer.getContext ().eventDispatcher.endElement ("teletex_string", -1);
		}

		if (printable_address != null)
		{
			buffer.getContext ().eventDispatcher.startElement ("printable_address", -1);

			int len = printable_address.encode (buffer, true);
			_aal += len;

			buffer.getContext ().eventDispatcher.endElement ("printable_address", -1);
		}

		if (explicit)
		{
			// Adding the tag and length octets makes the returned count cover the whole SET
			// encoding.
			_aal += buffer.encodeTagAndLength (Asn1Tag.SET, _aal);
		}

		return (_aal);

	}
}
