package velberen;

import com.objsys.asn1j.runtime.Asn1PrintableString;

/**
 * X520dnQualifier
 *
 *
 * PDV encoder/decoder class
 */
public class X520dnQualifier extends Asn1PrintableString {

//	---------------------------------------------------
// Class attributes
//	---------------------------------------------------

	private static final long serialVersionUID = 55;

//	---------------------------------------------------
// Constructor methods
//	---------------------------------------------------

	public X520dnQualifier() {
	} // X520dnQualifier()

	/**
	 * Value constructor
	 *
	 * @param value_ Value of type
	 */
	public X520dnQualifier(String value_) {
		// No size limit is applied in this class; any length the parent accepts is kept.
		super(value_);
	} // X520dnQualifier()


//	---------------------------------------------------
// Non-constructor methods
//	---------------------------------------------------

	public String getAsn1TypeName() {
		// Only the type name differs from the plain printable string.
		return "X520dnQualifier";
	} // getAsn1TypeName()


} // class X520dnQualifier
