/*
 * Holds one of five ASN.1 string types as a CHOICE and moves it to and from BER, with every
 * alternative limited to a length of 1 to 64. Decoding peeks at the universal tag to pick the
 * alternative, rewinds, lets that string type decode itself, checks its length and only then
 * stores it with its choice number. Encoding switches on the stored choice number, checks the same
 * bound and hands the work to the stored string. Both directions report the alternative's name to
 * the buffer context's event dispatcher before and after the work.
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

public class X520HouseIdentifier extends Asn1Choice {
  private static final long serialVersionUID = 55L;

  public java.lang.String getAsn1TypeName () {
    return "X520HouseIdentifier";
  }

  public X520HouseIdentifier () {}

  public X520HouseIdentifier (byte choiceId_, Asn1Type element_) {
    setElement (choiceId_, element_);
  }

  /**
   * Choice numbers shared by the setters, getElemName, decode and encode; the two-argument
   * constructor takes any byte and any element, so a caller must pair the number with the matching
   * string class or encode's cast will fail.
   */
  public static final byte _UTF8STRING = 1;
  public static final byte _PRINTABLESTRING = 2;
  public static final byte _TELETEXSTRING = 3;
  public static final byte _UNIVERSALSTRING = 4;
  public static final byte _BMPSTRING = 5;

public java.lang.String getElemName () 
{
  // Maps the current choice number to the alternative's name; any number outside 1 to 5 gives
  // "UNDEFINED".
  switch (choiceID) {
      case 1: return "utf8String";
      case 2: return "printableString";
      case 3: return "teletexString";
      case 4: return "universalString";
      case 5: return "bmpString";
  }
return "UNDEFINED";
}

  public void set_utf8String (Asn1UTF8String value) {
    setElement (1, value);
  }
  public void set_printableString (Asn1PrintableString value) {
    setElement (2, value);
  }
  public void set_teletexString (Asn1T61String value) {
    setElement (3, value);
  }
  public void set_universalString (Asn1UniversalString value) {
    setElement (4, value);
  }
  public void set_bmpString (Asn1BMPString value) {
    setElement (5, value);
  }


  public void decode (Asn1BerDecodeBuffer buffer, boolean explicit,
                      int implicitLength)
       throws Asn1Exception, IOException {
    int len;
    int choiceLen;
    int declen;
    int offset;
    Asn1Tag tag = new Asn1Tag ();

    // Marking before reading the header lets reset rewind, so the chosen string type can decode
    // its own tag and length with explicit set to true.
    buffer.mark (8);
    len = buffer.decodeTagAndLength (tag);
    choiceLen = len;
    // offset is the position just past the header; since the element later rereads that header
    // from the mark, the bytes counted from here to the end are the content only.
    offset = buffer.getByteCount ();

    // Universal class tag 12 is UTF8String in ASN.1; likewise 19 is PrintableString, 20 is T61
    // (teletex) String, 28 is UniversalString and 30 is BMPString in the branches below.
    if (tag.equals ((short) 0, (short) 0, 12)) {
      buffer.reset ();
      buffer.getContext().eventDispatcher.startElement ("utf8String", -1);
      Asn1UTF8String utf8String = new Asn1UTF8String ();
      utf8String.decode (buffer, true, len);
      // The bound is checked after decoding, so endElement and setElement are skipped on failure
      // and the choice keeps whatever it held; a value of length 0 or 65 throws here.
      if (utf8String.getLength() < 1 || utf8String.getLength() > 64) throw new Asn1ConsVioException ("utf8String.getLength()", utf8String.getLength());
      buffer.getContext().eventDispatcher.endElement ("utf8String", -1);
          setElement (1, utf8String);
    }
    else if (tag.equals ((short) 0, (short) 0, 19)) {
      buffer.reset ();
      buffer.getContext().eventDispatcher.startElement ("printableString", -1);
      Asn1PrintableString printableString = new Asn1PrintableString ();
      printableString.decode (buffer, true, len);
      if (printableString.getLength() < 1 || printableString.getLength() > 64) throw new Asn1ConsVioException ("printableString.getLength()", printableString.getLength());
      buffer.getContext().eventDispatcher.endElement ("printableString", -1);
          setElement (2, printableString);
    }
    else if (tag.equals ((short) 0, (short) 0, 20)) {
      buffer.reset ();
      buffer.getContext().eventDispatcher.startElement ("teletexString", -1);
      Asn1T61String teletexString = new Asn1T61String ();
      teletexString.decode (buffer, true, len);
      if (teletexString.getLength() < 1 || teletexString.getLength() > 64) throw new Asn1ConsVioException ("teletexString.getLength()", teletexString.getLength());
      buffer.getContext().eventDispatcher.endElement ("teletexString", -1);
          setElement (3, teletexString);
    }
    else if (tag.equals ((short) 0, (short) 0, 28)) {
      buffer.reset ();
      buffer.getContext().eventDispatcher.startElement ("universalString", -1);
      Asn1UniversalString universalString = new Asn1UniversalString ();
      universalString.decode (buffer, true, len);
      if (universalString.getLength() < 1 || universalString.getLength() > 64) throw new Asn1ConsVioException ("universalString.getLength()", universalString.getLength());
      buffer.getContext().eventDispatcher.endElement ("universalString", -1);
          setElement (4, universalString);
    }
    else if (tag.equals ((short) 0, (short) 0, 30)) {
      buffer.reset ();
      buffer.getContext().eventDispatcher.startElement ("bmpString", -1);
      Asn1BMPString bmpString = new Asn1BMPString ();
      bmpString.decode (buffer, true, len);
      if (bmpString.getLength() < 1 || bmpString.getLength() > 64) throw new Asn1ConsVioException ("bmpString.getLength()", bmpString.getLength());
      buffer.getContext().eventDispatcher.endElement ("bmpString", -1);
          setElement (5, bmpString);
    }
    else {
      // Any other tag ends the decode here without touching the stored element.
      throw new Asn1InvalidChoiceOptionException (buffer, tag);
    }

    // Example: a 2-byte header announcing 5 bytes, then 5 content bytes, leaves declen at 5, equal
    // to choiceLen, so decoding succeeds; any other definite-length mismatch throws.
    declen = buffer.getByteCount () - offset;
    // -9999 marks an indefinite length
    if ((choiceLen != -9999) && (choiceLen != declen)) {
      throw new Asn1InvalidLengthException();
    }
  }

  public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
       throws Asn1Exception {
    int encodedLength = 0;

    // The choice number picks both the cast applied to getElement and the name sent to the event
    // dispatcher.
    switch (choiceID) {
      case 1: {
        Asn1UTF8String utf8String = (Asn1UTF8String)getElement();
        buffer.getContext().eventDispatcher.startElement ("utf8String", -1);
      // Checking before encoding means an out-of-range value, say of length 70, throws before any
      // bytes of this element are written.
      if (utf8String.getLength() < 1 || utf8String.getLength() > 64) throw new Asn1ConsVioException ("utf8String.getLength()", utf8String.getLength());
        // The string's own encode writes its tag and length too, and that byte count is the whole
        // result, as this CHOICE adds no header of its own.
        int len = utf8String.encode (buffer, true);
        encodedLength += len;
        buffer.getContext().eventDispatcher.endElement ("utf8String", -1);
        break;
      }
      case 2: {
        Asn1PrintableString printableString = (Asn1PrintableString)getElement();
        buffer.getContext().eventDispatcher.startElement ("printableString", -1);
      if (printableString.getLength() < 1 || printableString.getLength() > 64) throw new Asn1ConsVioException ("printableString.getLength()", printableString.getLength());
        int len = printableString.encode (buffer, true);
        encodedLength += len;
        buffer.getContext().eventDispatcher.endElement ("printableString", -1);
        break;
      }
      case 3: {
        Asn1T61String teletexString = (Asn1T61String)getElement();
        buffer.getContext().eventDispatcher.startElement ("teletexString", -1);
      if (teletexString.getLength() < 1 || teletexString.getLength() > 64) throw new Asn1ConsVioException ("teletexString.getLength()", teletexString.getLength());
        int len = teletexString.encode (buffer, true);
        encodedLength += len;
        buffer.getContext().eventDispatcher.endElement ("teletexString", -1);
        break;
      }
      case 4: {
        Asn1UniversalString universalString = (Asn1UniversalString)getElement();
        buffer.getContext().eventDispatcher.startElement ("universalString", -1);
      if (universalString.getLength() < 1 || universalString.getLength() > 64) throw new Asn1ConsVioException ("universalString.getLength()", universalString.getLength());
        int len = universalString.encode (buffer, true);
        encodedLength += len;
        buffer.getContext().eventDispatcher.endElement ("universalString", -1);
        break;
      }
      case 5: {
        Asn1BMPString bmpString = (Asn1BMPString)getElement();
        buffer.getContext().eventDispatcher.startElement ("bmpString", -1);
      if (bmpString.getLength() < 1 || bmpString.getLength() > 64) throw new Asn1ConsVioException ("bmpString.getLength()", bmpString.getLength());
        int len = bmpString.encode (buffer, true);
        encodedLength += len;
        buffer.getContext().eventDispatcher.endElement ("bmpString", -1);
        break;
      }
      default:
        // Reached when the choice number is outside 1 to 5, for example when no element has been
        // set.
        throw new Asn1InvalidChoiceOptionException();
    }

    return encodedLength;
  }
}
