/*
 * Reuses CertId unchanged under the ASN.1 type name OldCertId: the constructors pass their
 * arguments to CertId, and decode and encode forward straight to it.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;

import java.io.IOException;

public class OldCertId
    extends CertId {

   private static final long serialVersionUID = 55L;


   @Override
   public String getAsn1TypeName() { return "OldCertId"; }




   public OldCertId () {
   }

   public OldCertId (GeneralName issuer_, Asn1Integer serialNumber_)
   {
      super(issuer_, serialNumber_);
   }

   /**
    * The long serial form goes to the matching CertId constructor.
    */
   public OldCertId (GeneralName issuer_, long serialNumber_)
   {
      super(issuer_, serialNumber_);
   }






   @Override
   public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
      throws Asn1Exception, IOException
   {

      super.decode(buffer, explicit, implicitLength);
   }

   @Override
   public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
      throws Asn1Exception
   {
      int _aal = 0;

      // The byte count comes entirely from CertId's encode; nothing is added here.
      _aal = super.encode(buffer, explicit);


      return _aal;
   }

}
