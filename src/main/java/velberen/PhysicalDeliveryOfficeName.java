package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1T61String;

/**
 * Shares PDSParameter's structure, constructors and coding rules. Only the reported type name
 * differs; decode and encode add nothing of their own.
 */
public class PhysicalDeliveryOfficeName extends PDSParameter
{

  private static final long serialVersionUID = 0x37L;
  
  @Override
  public String getAsn1TypeName() {
      return "PhysicalDeliveryOfficeName";
  }
  /**
   * Constructor. Will create an uninitialized PhysicalDeliveryOfficeName object.
   */
  public PhysicalDeliveryOfficeName ()
  {
  }

  /**
   * Constructor. Will create an PhysicalDeliveryOfficeName object and initialize
   * it with passed values.
   */
  public PhysicalDeliveryOfficeName (Asn1PrintableString printable_string_, Asn1T61String teletex_string_)
  {
  super( printable_string_,  teletex_string_ );
  }

  /**
   * Constructor. Will create an PhysicalDeliveryOfficeName object and initialize
   * it with passed value.
   */
  public PhysicalDeliveryOfficeName (String printable_string_, String teletex_string_)
  {
  super( printable_string_, teletex_string_);
  }


  // decode method

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws com.objsys.asn1j.runtime.Asn1Exception,
           java.io.IOException
  {

  // explicit and implicitLength are passed through unchanged, so all tag handling is the
  // superclass's.
  super.decode( buffer, explicit, implicitLength );
  return;
  }

  // encode method

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) 
  throws com.objsys.asn1j.runtime.Asn1Exception

  {

  // The returned count is exactly what the superclass wrote; nothing is added here.
  int _aal = super.encode( buffer, explicit);  // accumulated element length


  return _aal;
  }

}
