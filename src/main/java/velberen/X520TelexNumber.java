/*
 * Models a telex number as a SEQUENCE of three required PrintableStrings: telexNumber, countryCode
 * and answerback, with length bounds 1 to 14, 1 to 4 and 1 to 8. decode reads them in that fixed
 * order, and because all three share the PrintableString tag, position alone decides which field
 * each one fills. encode writes them in reverse order and adds the SEQUENCE header only when
 * explicit is true. The getElement methods expose the fields by index 0 to 2 for generic
 * traversal.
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

public class X520TelexNumber extends Asn1Seq {

   private static final long serialVersionUID = 55L;

   /**
    * Public fields in sequence order; all three are required, so a null in any of them makes
    * encode throw.
    */
   public Asn1PrintableString telexNumber;
   public Asn1PrintableString countryCode;
   public Asn1PrintableString answerback;

   public String getAsn1TypeName() {
      return "X520TelexNumber";
   }

// Constructors
   public X520TelexNumber() {
      // Starts with all fields null, so the object must be filled in before encode.
      init();
   }

   public X520TelexNumber(Asn1PrintableString telexNumber,
      Asn1PrintableString countryCode,
      Asn1PrintableString answerback) {
      this.telexNumber = telexNumber;
      this.countryCode = countryCode;
      this.answerback = answerback;
   }

   public X520TelexNumber(String telexNumber,
      String countryCode,
      String answerback) {
      this.telexNumber = new Asn1PrintableString(telexNumber);
      this.countryCode = new Asn1PrintableString(countryCode);
      this.answerback = new Asn1PrintableString(answerback);
   }


// init
   public void init() {
      telexNumber = null;
      countryCode = null;
      answerback = null;
   }


// id methods
   public int getElementCount() {
      return 3;
   }
   /**
    * The index matches the sequence position; any other index yields null.
    */
   public Object getElementValue(int idx) {
      switch(idx) {
         case 0:
            return telexNumber;
         case 1:
            return countryCode;
         case 2:
            return answerback;
         default:
            return null;
      }
   }
   public String getElementName(int idx) {
      switch(idx) {
         case 0:
            return "telexNumber";
         case 1:
            return "countryCode";
         case 2:
            return "answerback";
         default:
            return null;
      }
   }

// Methods
// decode
   public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int len)
             throws Asn1Exception, IOException {
      // With explicit, matchTag consumes the SEQUENCE header and returns its content length;
      // otherwise the caller has already read the header and passes that length in as len.
      int llen = explicit ? matchTag(buf, Asn1Tag.SEQUENCE) : len;

      // Clears earlier values so that a decode failing partway leaves the later fields null
      // instead of stale.
      init();

      // The context limits element matching to llen content bytes, which lets expired() tell
      // whether anything remains after the last field.
      Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buf, llen);
      IntHolder elemLen = new IntHolder();

// decode telexNumber
      if (_context.matchElemTag((short)0, (short)0, 19, elemLen, false)) {
      
      buf.getContext().eventDispatcher.startElement("telexNumber", -1);
      
         // A PrintableString tag is required first; elemLen carries its content length into this
         // field's decode, and a value outside 1 to 14 is rejected.
         telexNumber = new Asn1PrintableString();
        telexNumber.decode(buf, true, elemLen.value);
         if (telexNumber.getLength() < 1 || telexNumber.getLength() > 14)
           throw new Asn1ConsVioException
              ("telexNumber.getLength()", (long)(telexNumber.getLength()));
      buf.getContext().eventDispatcher.endElement("telexNumber", -1);
      }
      else {
         // A missing or differently tagged first element fails the whole sequence; the next two
         // fields are handled the same way.
         throw new Asn1MissingRequiredException(buf, "telexNumber");
      }

// decode countryCode
      if (_context.matchElemTag((short)0, (short)0, 19, elemLen, false)) {
      
      buf.getContext().eventDispatcher.startElement("countryCode", -1);
      
         countryCode = new Asn1PrintableString();
        countryCode.decode(buf, true, elemLen.value);
         // The country code must be 1 to 4 long.
         if (countryCode.getLength() < 1 || countryCode.getLength() > 4)
           throw new Asn1ConsVioException
              ("countryCode.getLength()", (long)(countryCode.getLength()));
      buf.getContext().eventDispatcher.endElement("countryCode", -1);
      }
      else {
         throw new Asn1MissingRequiredException(buf, "countryCode");
      }
// decode answerback
      if (_context.matchElemTag((short)0, (short)0, 19, elemLen, false)) {
      
      buf.getContext().eventDispatcher.startElement("answerback", -1);
      
         answerback = new Asn1PrintableString();
        answerback.decode(buf, true, elemLen.value);
         // The answerback must be 1 to 8 long.
         if (answerback.getLength() < 1 || answerback.getLength() > 8)
           throw new Asn1ConsVioException
              ("answerback.getLength()", (long)(answerback.getLength()));
      buf.getContext().eventDispatcher.endElement("answerback", -1);
      }
      else {
         throw new Asn1MissingRequiredException(buf, "answerback");
      }

      // If content remains and the next tag is yet another PrintableString, it is a fourth string
      // that none of the three fixed positions can hold, so it is reported as an ordering error.
      if (! _context.expired()) {
         Asn1Tag _tag = buf.peekTag();
         if (_tag.equals((short)0, (short)0, 19)) {
            throw new Asn1SeqOrderException();
         }
      }
   }


// encode
   public int encode(Asn1BerEncodeBuffer buf,
      boolean explicit)
             throws Asn1Exception {
	   
	   int _aal = 0;
	   
      	// Fields are written last to first because the BER encode buffer fills from its end
      	// backwards, so the finished bytes read telexNumber, countryCode, answerback.
      	if (this.answerback != null) {
				buf.getContext().eventDispatcher.startElement("answerback", -1);
				if (answerback.getLength() < 1 || answerback.getLength() > 8)
					throw new Asn1ConsVioException
						("answerback.getLength()", (long)(answerback.getLength()));
				int len1 = answerback.encode(buf, true);
				_aal += len1;
				buf.getContext().eventDispatcher.endElement("answerback", -1);
		}
		else {
			throw new Asn1MissingRequiredException("answerback");
		}

	 	if (this.countryCode != null) {
			buf.getContext().eventDispatcher.startElement("countryCode", -1);
			if (countryCode.getLength() < 1 || countryCode.getLength() > 4)
				throw new Asn1ConsVioException
					("countryCode.getLength()", (long)(countryCode.getLength()));
			int len1 = countryCode.encode(buf, true);
			_aal += len1;
			buf.getContext().eventDispatcher.endElement("countryCode", -1);
		}
		else {
			throw new Asn1MissingRequiredException("countryCode");
		}
		
	 	if (this.telexNumber != null) {
			buf.getContext().eventDispatcher.startElement("telexNumber", -1);
			if (telexNumber.getLength() < 1 || telexNumber.getLength() > 14)
				throw new Asn1ConsVioException
					("telexNumber.getLength()", (long)(telexNumber.getLength()));
			int len1 = telexNumber.encode(buf, true);
			_aal += len1;
			buf.getContext().eventDispatcher.endElement("telexNumber", -1);
		}
		else {
			throw new Asn1MissingRequiredException("telexNumber");
		}			

		// The SEQUENCE header wraps the contents already written. For example, a 5-character
		// telexNumber takes 7 bytes with its header, a 2-character countryCode takes 4 and a
		// 4-character answerback takes 6, for 17 in total; a 2-byte header brings the return value
		// to 19.
		if (explicit) {
			_aal += buf.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
      return _aal;
   }

}
