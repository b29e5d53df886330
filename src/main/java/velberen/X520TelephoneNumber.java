/*
 * Restricts a PrintableString telephone number to a length of 1 to 32 and reuses the inherited BER
 * encoding and decoding. decode checks the bound after the value is read, and encode checks it
 * before writing, so an out-of-range value is never emitted.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;

import java.io.IOException;

public class X520TelephoneNumber extends Asn1PrintableString {

   private static final long serialVersionUID = 55L;

   public String getAsn1TypeName() {
      return "X520TelephoneNumber";
   }

// Constructors
   public X520TelephoneNumber() {
   }

   public X520TelephoneNumber(String value_) {
      super(value_);
   }

   // Methods
// decode
   @Override
   public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int len)
             throws Asn1Exception, IOException {
      super.decode(buf, explicit, len);
      // An empty string, or one longer than 32, fails here even though the base decode succeeded,
      // and the value stays set on this object.
      if (getLength() < 1 || getLength() > 32)
         throw new Asn1ConsVioException
            ("getLength()", (long)(getLength()));
   }


// encode
   @Override
   public int encode(Asn1BerEncodeBuffer buf,
      boolean explicit)
             throws Asn1Exception {
	    int _aal = 0;
	    
      if (getLength() < 1 || getLength() > 32)
         throw new Asn1ConsVioException
            ("getLength()", (long)(getLength()));
      int len1 = super.encode(buf, explicit);
   	  _aal += len1;
      return _aal;
   }
}
