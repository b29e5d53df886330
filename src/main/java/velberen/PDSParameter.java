/*
 * Holds a SET of up to two optional strings, a PrintableString and a TeletexString, each 1 to 30
 * long. decode accepts them in either order, peeking at each header to pick the component and then
 * rewinding so the component reads its own tag; it rejects repeats and unknown tags. encode
 * applies the same length check before writing each string, so that with the buffer filling from
 * the back, tag 19 precedes tag 20 in the output.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1NotInSetException;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Set;
import com.objsys.asn1j.runtime.Asn1SetDuplicateException;
import com.objsys.asn1j.runtime.Asn1T61String;
import com.objsys.asn1j.runtime.Asn1Tag;

import java.io.IOException;

/**
 * PDSParameter ::= SET {
 *           printable-string    PrintableString
 *                                 (SIZE(1..ub-pds-parameter-length)) OPTIONAL,
 *           teletex-string      TeletexString
 *                                 (SIZE(1..ub-pds-parameter-length)) OPTIONAL }
 * ub-pds-parameter-length INTEGER ::= 30
 */
public class PDSParameter extends Asn1Set
{
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName ()
	{
		return "PDSParameter";
	}

	public Asn1PrintableString printable_string;
	public Asn1T61String teletex_string;

	public PDSParameter ()
	{
		super ();
		init ();
	}

	/**
	 * Either argument may be null; a null component is omitted on encode, and with both null the
	 * SET is encoded empty.
	 */
	public PDSParameter (Asn1PrintableString printable_string_, Asn1T61String teletex_string_)
	{
		printable_string = printable_string_;
		teletex_string = teletex_string_;
	}

	/** A null string leaves its component out. */
	public PDSParameter (String printable_string_, String teletex_string_)
	{
		printable_string = (printable_string_ == null) ? null : new Asn1PrintableString (printable_string_);
		teletex_string = (teletex_string_ == null) ? null : new Asn1T61String (teletex_string_);
	}

	public void init ()
	{
		printable_string = null;
		teletex_string = null;
	}

	public int getElementCount ()
	{
		return 2;
	}

	public Object getElementValue (int index)
	{
		switch (index)
		{
			case 0: return printable_string;
			case 1: return teletex_string;
		}
		return null;
	}

	public String getElementName (int index)
	{
		switch (index)
		{
			case 0: return "printable-string";
			case 1: return "teletex-string";
		}
		return null;
	}

	public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, IOException
	{
		int llen = explicit ? matchTag (buffer, Asn1Tag.SET) : implicitLength;

		init ();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
		Asn1Tag tag = new Asn1Tag ();

		// The components of a SET may come in any order
		while (!_context.expired ())
		{
			// mark and reset let the header be read here to choose the branch, then read again by
			// the component's own decode, which is called with explicit set.
			buffer.mark (8);
			int len = buffer.decodeTagAndLength (tag);

			if (tag.equals ((short) 0, (short) 0, 19)) // printable_string
			{
				// The context remembers each tag taken, so a second PrintableString raises
				// Asn1SetDuplicateException instead of replacing the first.
				if (_context.hasDecoded (tag))
					throw new Asn1SetDuplicateException (buffer, tag);
				_context.addTag (tag);

				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("printable_string", -1);
				printable_string = new Asn1PrintableString ();
				printable_string.decode (buffer, true, len);
				// The size check runs after the string is decoded, so a 31-character value is
				// fully consumed before Asn1ConsVioException is thrown.
				if ((printable_string.getLength () < 1) || (printable_string.getLength () > 30))
					throw new Asn1ConsVioException ("printable_string.getLength()", printable_string.getLength ());
				buffer.getContext ().eventDispatcher.endElement ("printable_string", -1);
			}
			else if (tag.equals ((short) 0, (short) 0, 20)) // teletex_string
			{
				if (_context.hasDecoded (tag))
					throw new Asn1SetDuplicateException (buffer, tag);
				_context.addTag (tag);

				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("teletex_string", -1);
				teletex_string = new Asn1T61String ();
				teletex_string.decode (buffer, true, len);
				if ((teletex_string.getLength () < 1) || (teletex_string.getLength () > 30))
					throw new Asn1ConsVioException ("teletex_string.getLength()", teletex_string.getLength ());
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

		// DER: components in the order of their tags, written last first
		if (teletex_string != null)
		{
			buffer.getContext ().eventDispatcher.startElement ("teletex_string", -1);
			// Checking before encode keeps an out-of-range teletex string from reaching the
			// buffer; an out-of-range printable string, though, is only found after the teletex
			// one was written.
			if ((teletex_string.getLength () < 1) || (teletex_string.getLength () > 30))
				throw new Asn1ConsVioException ("teletex_string.getLength()", teletex_string.getLength ());
			int len = teletex_string.encode (buffer, true);
			_aal += len;
			buffer.getContext ().eventDispatcher.endElement ("teletex_string", -1);
		}

		if (printable_string != null)
		{
			buffer.getContext ().eventDispatcher.startElement ("printable_string", -1);
			if ((printable_string.getLength () < 1) || (printable_string.getLength () > 30))
				throw new Asn1ConsVioException ("printable_string.getLength()", printable_string.getLength ());
			int len = printable_string.encode (buffer, true);
			_aal += len;
			buffer.getContext ().eventDispatcher.endElement ("printable_string", -1);
		}

		// Example: a lone two-character printable string gives a four-byte component (tag, length,
		// two content bytes), and the SET header brings the result to 6.
		if (explicit)
			_aal += buffer.encodeTagAndLength (Asn1Tag.SET, _aal);

		return _aal;
	}
}
