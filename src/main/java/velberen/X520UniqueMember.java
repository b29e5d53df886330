package velberen;

/**
 * X520UniqueMember
 * velberen.NameAndOptionalUID
 *
 * PDV encoder/decoder class
 */
public class X520UniqueMember extends NameAndOptionalUID {

//	---------------------------------------------------
// Class attributes
//	---------------------------------------------------

	private static final long serialVersionUID = 55;

//	---------------------------------------------------
// Constructor methods
//	---------------------------------------------------

	public X520UniqueMember() {
	} // X520UniqueMember()

	/**
	 * Fields constructor
	 *
	 * @param dn_  Distinguished name
	 * @param uid_ Unique identifier
	 */
	public X520UniqueMember(DistinguishedName dn_, UniqueIdentifier uid_) {
		// Encoding and decoding come unchanged from the parent; only the reported type name
		// differs.
		super(dn_, uid_);
	} // X520UniqueMember()

	/**
	 * Fields constructor without the optional unique identifier
	 *
	 * @param dn_ Distinguished name
	 */
	public X520UniqueMember(DistinguishedName dn_) {
		// Leaves the optional unique identifier absent.
		super(dn_);
	} // X520UniqueMember()


//	---------------------------------------------------
// Non-constructor methods
//	---------------------------------------------------

	public String getAsn1TypeName() {
		return "X520UniqueMember";
	} // getAsn1TypeName()


} // class X520UniqueMember
