/*
 * Holds one of five ASN.1 character-string alternatives as a BER-coded CHOICE and enforces a
 * length of 1 to 128 on whichever one is present. Decoding reads the tag and length, rewinds, and
 * lets the matching string type read itself. It then checks the length and only after that records
 * the value through setElement. Encoding takes the recorded choiceID, casts the stored element
 * back to that alternative's type, checks the same bound and writes it. Both directions wrap the
 * alternative in start and end events on the buffer context's event dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BMPString;
import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1T61String;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.Asn1UTF8String;
import com.objsys.asn1j.runtime.Asn1UniversalString;

import java.io.IOException;

public class X520Pseudonym extends Asn1Choice {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName () {
		return "X520Pseudonym"; 
	}

	/**
	 * Alternative ids held in the inherited choiceID. Decode picks one from the tag, and the
	 * setters and constructor set it directly. getElemName and encode switch on it.
	 */
	public static final byte
		_UTF8STRING	= 1,
		_PRINTABLESTRING	= 2,
		_TELETEXSTRING	= 3,
		_UNIVERSALSTRING	= 4,
		_BMPSTRING	= 5;

	public X520Pseudonym () {
		super ();
	}

	/**
	 * Stores the id and element as given, with no check that the element's class matches the id. A
	 * mismatch only shows up as a ClassCastException when encode casts the element.
	 */
	public X520Pseudonym (byte choiceId_, Asn1Type element_) {
		setElement (choiceId_, element_);
	}

	/**
	 * Gives the alternative name for the current choiceID, or "UNDEFINED" for any value outside 1
	 * to 5.
	 */
	public String getElemName () {
		switch (choiceID) {
			case _UTF8STRING: return "utf8String";
			case _PRINTABLESTRING: return "printableString";
			case _TELETEXSTRING: return "teletexString";
			case _UNIVERSALSTRING: return "universalString";
			case _BMPSTRING: return "bmpString";
			default: return "UNDEFINED";
		}
	}

	/**
	 * The setters apply no length check. A value outside 1 to 128 is accepted here and rejected
	 * only when encode runs.
	 */
	public void set_utf8String (Asn1UTF8String value) {
		setElement (_UTF8STRING, value);
	}

	public void set_printableString (Asn1PrintableString value) {
		setElement (_PRINTABLESTRING, value);
	}

	public void set_teletexString (Asn1T61String value) {
		setElement (_TELETEXSTRING, value);
	}

	public void set_universalString (Asn1UniversalString value) {
		setElement (_UNIVERSALSTRING, value);
	}

	public void set_bmpString (Asn1BMPString value) {
		setElement (_BMPSTRING, value);
	}

	/**
	 * The alternative is chosen by the tag alone. The length handed to the alternative's decode is
	 * the one just read from the header.
	 */
	public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
	throws Asn1Exception, IOException {
		int llen = implicitLength;
		int len;
		int choiceLen;
		int declen;
		int offset;
		Asn1Tag tag = new Asn1Tag ();

		// The mark lets reset rewind to the tag, so the chosen string type, decoded with explicit
		// true, reads its own tag and length again.
		buffer.mark (8);
		len = buffer.decodeTagAndLength (tag);
		choiceLen = len;
		// Byte count just past the header, used as the base for the consumed-length check at the
		// end.
		offset = buffer.getByteCount ();

		// Universal tag number 12 is UTF8String. The later branches match 19 PrintableString, 20
		// TeletexString, 28 UniversalString and 30 BMPString, and any other tag throws
		// Asn1InvalidChoiceOptionException.
		if (tag.equals ((short)0, (short)0, 12)) {
			{ /* 1 */
				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("utf8String", -1);
				Asn1UTF8String utf8String = new Asn1UTF8String ();
				utf8String.decode (buffer, true, len);
				// For example, a decoded value of length 0 or 129 throws Asn1ConsVioException
				// carrying that length. This happens before setElement, so the choice keeps
				// whatever element it held.
				if (utf8String.getLength () < 1 || utf8String.getLength () > 128) throw new Asn1ConsVioException ("utf8String.getLength()", utf8String.getLength ());
				buffer.getContext ().eventDispatcher.endElement ("utf8String", -1);
				setElement (_UTF8STRING, utf8String);
			}

		} else if (tag.equals ((short)0, (short)0, 19)) {
			{ /* 2 */
				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("printableString", -1);
				Asn1PrintableString printableString = new Asn1PrintableString ();
				printableString.decode (buffer, true, len);
				if (printableString.getLength () < 1 || printableString.getLength () > 128) throw new Asn1ConsVioException ("printableString.getLength()", printableString.getLength ());
				buffer.getContext ().eventDispatcher.endElement ("printableString", -1);
				setElement (_PRINTABLESTRING, printableString);
			}

		} else if (tag.equals ((short)0, (short)0, 20)) {
			{ /* 3 */
				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("teletexString", -1);
				Asn1T61String teletexString = new Asn1T61String ();
				teletexString.decode (buffer, true, len);
				if (teletexString.getLength () < 1 || teletexString.getLength () > 128) throw new Asn1ConsVioException ("teletexString.getLength()", teletexString.getLength ());
				buffer.getContext ().eventDispatcher.endElement ("teletexString", -1);
				setElement (_TELETEXSTRING, teletexString);
			}

		} else if (tag.equals ((short)0, (short)0, 28)) {
			{ /* 4 */
				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("universalString", -1);
				Asn1UniversalString universalString = new Asn1UniversalString ();
				universalString.decode (buffer, true, len);
				if (universalString.getLength () < 1 || universalString.getLength () > 128) throw new Asn1ConsVioException ("universalString.getLength()", universalString.getLength ());
				buffer.getContext ().eventDispatcher.endElement ("universalString", -1);
				setElement (_UNIVERSALSTRING, universalString);
			}

		} else if (tag.equals ((short)0, (short)0, 30)) {
			{ /* 5 */
				buffer.reset ();
				buffer.getContext ().eventDispatcher.startElement ("bmpString", -1);
				Asn1BMPString bmpString = new Asn1BMPString ();
				bmpString.decode (buffer, true, len);
				if (bmpString.getLength () < 1 || bmpString.getLength () > 128) throw new Asn1ConsVioException ("bmpString.getLength()", bmpString.getLength ());
				buffer.getContext ().eventDispatcher.endElement ("bmpString", -1);
				setElement (_BMPSTRING, bmpString);
			}

		} else
			throw new Asn1InvalidChoiceOptionException (buffer, tag);

		// Bytes consumed since the header was first read. Unless the header length was -9999, any
		// difference from that length throws Asn1InvalidLengthException.
		declen = buffer.getByteCount () - offset;
		if (choiceLen != -9999 && choiceLen != declen) throw new Asn1InvalidLengthException ();
	}

	/**
	 * Returns the byte count the chosen alternative wrote. The choice writes no tag or length of
	 * its own, so that count is the whole encoding.
	 */
	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
	throws Asn1Exception {
		int _aal = 0;

		switch (choiceID) {
		case _UTF8STRING :
			{ /* 1 */
				// The cast follows choiceID, so an element stored under the wrong id throws
				// ClassCastException here.
				Asn1UTF8String utf8String = (Asn1UTF8String)getElement ();
				buffer.getContext ().eventDispatcher.startElement ("utf8String", -1);
				// Checked before writing, so an out-of-range value leaves nothing in the buffer
				// for this choice.
				if (utf8String.getLength () < 1 || utf8String.getLength () > 128) throw new Asn1ConsVioException ("utf8String.getLength()", utf8String.getLength ());
				// Always written with its own universal tag, whatever explicit the caller passed.
				int len = utf8String.encode (buffer, true);
				_aal += len;
				buffer.getContext ().eventDispatcher.endElement ("utf8String", -1);
			}
			break;
		case _PRINTABLESTRING :
			{ /* 2 */
				Asn1PrintableString printableString = (Asn1PrintableString)getElement ();
				buffer.getContext ().eventDispatcher.startElement ("printableString", -1);
				if (printableString.getLength () < 1 || printableString.getLength () > 128) throw new Asn1ConsVioException ("printableString.getLength()", printableString.getLength ());
				int len = printableString.encode (buffer, true);
				_aal += len;
				buffer.getContext ().eventDispatcher.endElement ("printableString", -1);
			}
			break;
		case _TELETEXSTRING :
			{ /* 3 */
				Asn1T61String teletexString = (Asn1T61String)getElement ();
				buffer.getContext ().eventDispatcher.startElement ("teletexString", -1);
				if (teletexString.getLength () < 1 || teletexString.getLength () > 128) throw new Asn1ConsVioException ("teletexString.getLength()", teletexString.getLength ());
				int len = teletexString.encode (buffer, true);
				_aal += len;
				buffer.getContext ().eventDispatcher.endElement ("teletexString", -1);
			}
			break;
		case _UNIVERSALSTRING :
			{ /* 4 */
				Asn1UniversalString universalString = (Asn1UniversalString)getElement ();
				buffer.getContext ().eventDispatcher.startElement ("universalString", -1);
				if (universalString.getLength () < 1 || universalString.getLength () > 128) throw new Asn1ConsVioException ("universalString.getLength()", universalString.getLength ());
				int len = universalString.encode (buffer, true);
				_aal += len;
				buffer.getContext ().eventDispatcher.endElement ("universalString", -1);
			}
			break;
		case _BMPSTRING :
			{ /* 5 */
				Asn1BMPString bmpString = (Asn1BMPString)getElement ();
				buffer.getContext ().eventDispatcher.startElement ("bmpString", -1);
				if (bmpString.getLength () < 1 || bmpString.getLength () > 128) throw new Asn1ConsVioException ("bmpString.getLength()", bmpString.getLength ());
				int len = bmpString.encode (buffer, true);
				_aal += len;
				buffer.getContext ().eventDispatcher.endElement ("bmpString", -1);
			}
			break;
		default:
			// Reached for any choiceID outside 1 to 5, and nothing is written.
			throw new Asn1InvalidChoiceOptionException ();
		}
		return _aal;
	}

}
