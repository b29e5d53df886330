/*
 * A named subtype of DistinguishedName that changes only the reported ASN.1 type name and passes
 * construction to the parent.
 */
package velberen;

public class X520RoleOccupant extends DistinguishedName {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName () {
		return "X520RoleOccupant"; 
	}

	public X520RoleOccupant () {
	}

	public X520RoleOccupant (int numRecords) {
		super (numRecords);
	}

	public X520RoleOccupant (RelativeDistinguishedName [] elements_) {
		super (elements_);
	}

}
