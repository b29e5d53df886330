/*
 * Names an ASN.1 OBJECT IDENTIFIER type X520CommunicationsNetwork; the array constructor passes
 * its arcs straight to the superclass.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class X520CommunicationsNetwork extends Asn1ObjectIdentifier {
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "X520CommunicationsNetwork";
    }


    public X520CommunicationsNetwork() { 
    }
          

    public X520CommunicationsNetwork(int[] value_) {
        super(value_);
    }

}
