/*
 * Represents a physical delivery personal name as a PDSParameter with a printable string and a
 * teletex string. Every constructor and both coding methods delegate to the parent. Only the
 * reported type name sets it apart.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1T61String;

import java.io.IOException;

public class PhysicalDeliveryPersonalName extends PDSParameter {
  private static final long serialVersionUID = 55L;

  // empty constructor
  public PhysicalDeliveryPersonalName() {
  }

  /**
   * This name is the only distinguishing result, since decode and encode add nothing to
   * PDSParameter's work.
   */
  public String getAsn1TypeName() {
    return "PhysicalDeliveryPersonalName";
  }


  public PhysicalDeliveryPersonalName(Asn1PrintableString printable_string_, Asn1T61String  teletex_string_) {
     super(printable_string_, teletex_string_);
  }

  public PhysicalDeliveryPersonalName(String printable_string_, String teletex_string_) {
		super(printable_string_, teletex_string_);
	}
  
  public void decode(Asn1BerDecodeBuffer _b, boolean _expl, int implicitLength)
    throws Asn1Exception, IOException {
    super.decode(_b, _expl, implicitLength);
    }

  /**
   * The result equals the parent's byte count, because the parent's count is added to a zero
   * accumulator.
   */
  public int encode(Asn1BerEncodeBuffer _b, boolean _expl) throws Asn1Exception {
    int _aal = 0;
    _aal += super.encode(_b, _expl);
    return _aal;
  }

}
