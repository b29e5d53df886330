/*
 * Holds one of five universal string alternatives for a street address and converts it to and from
 * BER: UTF8String, PrintableString, TeletexString, UniversalString or BMPString. The choice id
 * constants select the alternative. The setters and the two-argument constructor store a value
 * together with its id, getElemName maps the id back to a name, and decode picks the id from the
 * incoming universal tag. Both decode and encode require a length of 1 to 128 for the chosen
 * alternative. Both also report each element to the buffer's event dispatcher between a start call
 * and an end call.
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

public class X520StreetAddress extends Asn1Choice {

   private static final long serialVersionUID = 55L;

   /**
    * Choice ids, stored by setElement and read back as choiceID. Values 1 to 5 follow the order of
    * the alternatives, and any other id falls to the default branches of getElemName and encode.
    */
   public static final byte _UTF8STRING = 1;
   public static final byte _PRINTABLESTRING = 2;
   public static final byte _TELETEXSTRING = 3;
   public static final byte _UNIVERSALSTRING = 4;
   public static final byte _BMPSTRING = 5;

   public String getAsn1TypeName() {
      return "X520StreetAddress";
   }

// Constructors
   public X520StreetAddress() {

   }

   /**
    * The value must be of the class that matches choiceId, for example Asn1BMPString for
    * _BMPSTRING, because encode casts getElement() to that class according to the id.
    */
   public X520StreetAddress(byte choiceId, Asn1Type value) {
      setElement(choiceId, value);
   }



// id methods
   public String getElemName() {

      // An instance whose id is outside 1 to 5 reports UNDEFINED here instead of throwing.
      switch (choiceID) {
         case _UTF8STRING :
            return "utf8String";

         case _PRINTABLESTRING :
            return "printableString";

         case _TELETEXSTRING :
            return "teletexString";

         case _UNIVERSALSTRING :
            return "universalString";

         case _BMPSTRING :
            return "bmpString";

         default :
            return "UNDEFINED";
      }
   }


// Element methods
   public void set_utf8String(Asn1UTF8String utf8String) {
      // Each setter pairs the value with its own id, so the id and the value class stay in step
      // for the cast in encode.
      setElement(_UTF8STRING, utf8String);
   }

   public void set_printableString(Asn1PrintableString printableString) {
      setElement(_PRINTABLESTRING, printableString);
   }

   public void set_teletexString(Asn1T61String teletexString) {
      setElement(_TELETEXSTRING, teletexString);
   }

   public void set_universalString(Asn1UniversalString universalString) {
      setElement(_UNIVERSALSTRING, universalString);
   }

   public void set_bmpString(Asn1BMPString bmpString) {
      setElement(_BMPSTRING, bmpString);
   }



   public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int len)
             throws Asn1Exception, IOException {
      
      Asn1Tag tag = new Asn1Tag();

      // Marks the start of the element so its header can be read to choose the alternative and
      // then rewound for that alternative's own decode.
      buf.mark(8);

      // Reads the tag and the length; choiceLen is the content length of the alternative, not
      // counting the header.
      int choiceLen = buf.decodeTagAndLength(tag);
      // offset is the byte count just past the header. Because the alternative re-reads the header
      // after the reset, the difference taken at the end counts only content: a 2-byte header and
      // 10 content bytes give choiceLen 10 and declen 10.
      int offset = buf.getByteCount();
      // Universal class, primitive form, tag 12 is UTF8String; the branches below test 19 for
      // PrintableString, 20 for TeletexString, 28 for UniversalString and 30 for BMPString.
      if (tag.equals((short)0, (short)0, 12)) {
         // Rewinds so that decode(buf, true, ...) can match the universal tag itself.
         buf.reset();
      
         buf.getContext().eventDispatcher.startElement("utf8String", -1);
         Asn1UTF8String utf8String = new Asn1UTF8String();
         utf8String.decode(buf, true, choiceLen);
         // A decoded value of length 0 or above 128 is rejected before setElement runs, so the
         // choice keeps whatever it held before.
         if (utf8String.getLength() < 1 || utf8String.getLength() > 128)
            throw new Asn1ConsVioException
               ("utf8String.getLength()", (long)(utf8String.getLength()));
         buf.getContext().eventDispatcher.endElement("utf8String", -1);
         setElement(_UTF8STRING, utf8String);
      }
      else if (tag.equals((short)0, (short)0, 19)) {
         buf.reset();
      
         buf.getContext().eventDispatcher.startElement("printableString", -1);
         Asn1PrintableString printableString = new Asn1PrintableString();
         printableString.decode(buf, true, choiceLen);
         if (printableString.getLength() < 1 || printableString.getLength() > 128)
            throw new Asn1ConsVioException
               ("printableString.getLength()", (long)(printableString.getLength()));
         buf.getContext().eventDispatcher.endElement("printableString", -1);
         setElement(_PRINTABLESTRING, printableString);
      }
      else if (tag.equals((short)0, (short)0, 20)) {
         buf.reset();
      
         buf.getContext().eventDispatcher.startElement("teletexString", -1);
         Asn1T61String teletexString = new Asn1T61String();
         teletexString.decode(buf, true, choiceLen);
         if (teletexString.getLength() < 1 || teletexString.getLength() > 128)
            throw new Asn1ConsVioException
               ("teletexString.getLength()", (long)(teletexString.getLength()));
         buf.getContext().eventDispatcher.endElement("teletexString", -1);
         setElement(_TELETEXSTRING, teletexString);
      }
      else if (tag.equals((short)0, (short)0, 28)) {
         buf.reset();
      
         buf.getContext().eventDispatcher.startElement("universalString", -1);
         Asn1UniversalString universalString = new Asn1UniversalString();
         universalString.decode(buf, true, choiceLen);
         if (universalString.getLength() < 1 || universalString.getLength() > 128)
            throw new Asn1ConsVioException
               ("universalString.getLength()", (long)(universalString.getLength()));
         buf.getContext().eventDispatcher.endElement("universalString", -1);
         setElement(_UNIVERSALSTRING, universalString);
      }
      else if (tag.equals((short)0, (short)0, 30)) {
         buf.reset();
      
         buf.getContext().eventDispatcher.startElement("bmpString", -1);
         Asn1BMPString bmpString = new Asn1BMPString();
         bmpString.decode(buf, true, choiceLen);
         if (bmpString.getLength() < 1 || bmpString.getLength() > 128)
            throw new Asn1ConsVioException
               ("bmpString.getLength()", (long)(bmpString.getLength()));
         buf.getContext().eventDispatcher.endElement("bmpString", -1);
         setElement(_BMPSTRING, bmpString);
      }
      else {
         // Any other tag, such as a context-specific or constructed one, cannot be one of the
         // alternatives.
         throw new Asn1InvalidChoiceOptionException(buf, tag);
      }
      // Comparing the bytes actually consumed with the header's length rejects an alternative
      // whose decoded size differs from the length it declared.
      int declen = buf.getByteCount()-offset;
      // -9999 marks an indefinite length
      if(choiceLen != -9999 && choiceLen != declen){
    	  	throw new Asn1InvalidLengthException();
      }
   }

   /**
    * Writes only the chosen alternative, with its own universal tag, and returns the number of
    * bytes written; the CHOICE adds no tag of its own.
    */
   public int encode(Asn1BerEncodeBuffer buf,
      boolean explicit)
             throws Asn1Exception {
	    int _aal = 0;
	    
    	int len1;
    	
         // Dispatches on the stored id; the cast in each case relies on the id and the value class
         // having been set together.
         switch (choiceID) {
            case _UTF8STRING : {
               Asn1UTF8String utf8String = (Asn1UTF8String)getElement();
               buf.getContext().eventDispatcher.startElement("utf8String", -1);
               // The same 1 to 128 bound as in decode is checked before the alternative's bytes
               // are written, so an out-of-range value adds nothing to the buffer.
               if (utf8String.getLength() < 1 || utf8String.getLength() > 128)
                  throw new Asn1ConsVioException
                     ("utf8String.getLength()", (long)(utf8String.getLength()));
               len1 = utf8String.encode(buf, true);
               _aal += len1;
               buf.getContext().eventDispatcher.endElement("utf8String", -1);
               break;
            }
            case _PRINTABLESTRING : {
               Asn1PrintableString printableString = (Asn1PrintableString)getElement();
               buf.getContext().eventDispatcher.startElement("printableString", -1);
               if (printableString.getLength() < 1 || printableString.getLength() > 128)
                  throw new Asn1ConsVioException
                     ("printableString.getLength()", (long)(printableString.getLength()));
               len1 = printableString.encode(buf, true);
               _aal += len1;
               buf.getContext().eventDispatcher.endElement("printableString", -1);
               break;
            }
            case _TELETEXSTRING : {
               Asn1T61String teletexString = (Asn1T61String)getElement();
               buf.getContext().eventDispatcher.startElement("teletexString", -1);
               if (teletexString.getLength() < 1 || teletexString.getLength() > 128)
                  throw new Asn1ConsVioException
                     ("teletexString.getLength()", (long)(teletexString.getLength()));
               len1 = teletexString.encode(buf, true);
               _aal += len1;
               buf.getContext().eventDispatcher.endElement("teletexString", -1);
               break;
            }
            case _UNIVERSALSTRING : {
               Asn1UniversalString universalString = (Asn1UniversalString)getElement();
               buf.getContext().eventDispatcher.startElement("universalString", -1);
               if (universalString.getLength() < 1 || universalString.getLength() > 128)
                  throw new Asn1ConsVioException
                     ("universalString.getLength()", (long)(universalString.getLength()));
               len1 = universalString.encode(buf, true);
               _aal += len1;
               buf.getContext().eventDispatcher.endElement("universalString", -1);
               break;
            }
            case _BMPSTRING : {
               Asn1BMPString bmpString = (Asn1BMPString)getElement();
               buf.getContext().eventDispatcher.startElement("bmpString", -1);
               if (bmpString.getLength() < 1 || bmpString.getLength() > 128)
                  throw new Asn1ConsVioException
                     ("bmpString.getLength()", (long)(bmpString.getLength()));
               len1 = bmpString.encode(buf, true);
               _aal += len1;
               buf.getContext().eventDispatcher.endElement("bmpString", -1);
               break;
            }
            default : {
               // Reached when the stored id is not 1 to 5.
               throw new Asn1InvalidChoiceOptionException();
            }
         }
      return _aal;
   }

}
