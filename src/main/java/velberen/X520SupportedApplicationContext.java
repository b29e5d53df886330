/*
 * Gives an object identifier its own ASN.1 type name; BER encoding and decoding are inherited from
 * Asn1ObjectIdentifier, and the arcs are passed as an int array.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class X520SupportedApplicationContext extends Asn1ObjectIdentifier {

   private static final long serialVersionUID = 55L;

   public String getAsn1TypeName() {
      return "X520SupportedApplicationContext";
   }

// Constructors
   public X520SupportedApplicationContext() {
   }

   public X520SupportedApplicationContext(int [] value_) {
      super(value_);
   }


}
