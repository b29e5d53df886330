/*
 * Gives PDSParameter's structure its own ASN.1 type name. Both constructors and both coding
 * methods pass straight to the superclass, so all storage and coding come from PDSParameter.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1T61String;

public class ExtensionORAddressComponents extends PDSParameter {

	private static final long serialVersionUID = 55L;
	  
	  public String getAsn1TypeName() { return "ExtensionORAddressComponents"; }

	  public ExtensionORAddressComponents () { }

	  public ExtensionORAddressComponents (Asn1PrintableString printable_string_,
	    Asn1T61String teletex_string_) {
	  
	    super (printable_string_, 
	      teletex_string_);
	  }

	  /**
	   * Plain Java strings are handed to the superclass, which decides how they become the two
	   * string members.
	   */
	  public ExtensionORAddressComponents (String printable_string_,
	    String teletex_string_) {
	  
	    super (printable_string_, 
	      teletex_string_);
	  }

	  public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
	    throws Asn1Exception, java.io.IOException {
	    super.decode (buffer, explicit, implicitLength);
	  } // decode(Asn1BerDecodeBuffer, boolean, int)

	  /**
	   * The superclass's byte count is returned unchanged, so an enclosing encoder can add it to
	   * its own length.
	   */
	  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

	    int _aal = 0;

	    _aal = super.encode(buffer, explicit);

	    return _aal;

	  } // encode(Asn1BerEncodeBuffer, boolean)

}
