package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;

import java.io.IOException;

/**
 * X520countryName
 *
 *
 * PDV encoder/decoder class
 */
public class X520countryName extends Asn1PrintableString {

//	---------------------------------------------------
// Class attributes
//	---------------------------------------------------

	private static final long serialVersionUID = 55;

//	---------------------------------------------------
// Constructor methods
//	---------------------------------------------------

	public X520countryName() {
	} // X520countryName()

	/**
	 * Value constructor
	 *
	 * @param value_ Value of type
	 */
	public X520countryName(String value_) {
		// The value is not checked here; the two-character rule is applied only in decode and
		// encode.
		super(value_);
	} // X520countryName()


//	---------------------------------------------------
// Non-constructor methods
//	---------------------------------------------------

	public String getAsn1TypeName() {
		return "X520countryName";
	} // getAsn1TypeName()


	/**
	 * Decodes an ASN.1 type
	 *
	 * @param buffer         BER decode buffer
	 * @param explicit       Whether the header is explicit or not
	 * @param implicitLength Length of the implicit tag (if appl.)
	 * @throws Asn1Exception
	 * @throws IOException
	 */
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		// The string is decoded first, so a wrong-length value has already been consumed from the
		// buffer when the check throws.
		super.decode(buffer, explicit, implicitLength);

		/* -- Restrictions -- */
		if (getLength() !=  2 )
			throw new Asn1ConsVioException("getLength()", getLength());


	} // decode()


	/**
	 * Encodes an ASN.1 type
	 *
	 * @param buffer   BER encode buffer
	 * @param explicit Whether the header is explicit or not
	 * @throws Asn1Exception
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		// The length must be exactly 2, so "DE" passes while "DEU" or an empty value throws.
		int _aal;

		/* -- Restrictions -- */
		if (getLength() !=  2 )
			throw new Asn1ConsVioException("getLength()", getLength());


		// Runs only after the size check, so a rejected value writes nothing.
		_aal = super.encode(buffer, explicit);

		return _aal;
	} // encode()


} // class X520countryName
