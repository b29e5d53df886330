/*
 * A named subtype of X520PostalAddress that only overrides the reported ASN.1 type name and passes
 * construction straight to the parent.
 */
package velberen;

public class X520RegisteredAddress extends X520PostalAddress {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName () {
		return "X520RegisteredAddress"; 
	}

	public X520RegisteredAddress () {
	}

	public X520RegisteredAddress (int numRecords) {
		super (numRecords);
	}

	public X520RegisteredAddress (X520PostalString [] elements_) {
		super (elements_);
	}

}
