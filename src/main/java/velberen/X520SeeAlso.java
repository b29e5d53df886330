/*
 * Subtype of DistinguishedName whose only change is the ASN.1 type name it reports; its
 * constructors defer to the parent.
 */
package velberen;

public class X520SeeAlso extends DistinguishedName {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName () {
		return "X520SeeAlso"; 
	}

	public X520SeeAlso () {
	}

	public X520SeeAlso (int numRecords) {
		super (numRecords);
	}

	public X520SeeAlso (RelativeDistinguishedName [] elements_) {
		super (elements_);
	}

}
