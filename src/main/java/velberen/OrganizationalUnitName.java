/*
 * A PrintableString limited to lengths 1 through 32. The limit is enforced on both decode and
 * encode with Asn1ConsVioException, which reports the offending length.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;

import java.io.IOException;

public class OrganizationalUnitName
    extends Asn1PrintableString {

   private static final long serialVersionUID = 55L;


   @Override
   public String getAsn1TypeName() { return "OrganizationalUnitName"; }




   public OrganizationalUnitName() {
   }

   public OrganizationalUnitName(String value_) {
      super(value_);
   }






   @Override
   public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
      throws Asn1Exception, IOException
   {

      // The base decode fills in the value first, so a rejected string is still held by this
      // object after the exception.
      super.decode(buffer, explicit, implicitLength);

      // Check constraints on the type

      if ( !(getLength() >= 1 && getLength() <= 32)) {
         // Constraint violation
         throw new Asn1ConsVioException("getLength()", getLength());
      }

   }

   @Override
   public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
      throws Asn1Exception
   {
      int _aal = 0;

      // Runs before the base encode writes anything: an empty value or one of length 33 throws,
      // while 32 is accepted.
      if ( !(getLength() >= 1 && getLength() <= 32)) {
         // Constraint violation
         throw new Asn1ConsVioException("getLength()", getLength());
      }

      _aal = super.encode(buffer, explicit);


      return _aal;
   }

}
