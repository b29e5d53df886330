/*
 * Restricts an ASN.1 NumericString to a length of 1 to 16, checking the bound after the inherited
 * decode and before the inherited encode.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1NumericString;

import java.io.IOException;

public class X520InternationalISDNNumber extends Asn1NumericString
     {
  private static final long serialVersionUID = 55L;

  public java.lang.String getAsn1TypeName () {
    return "X520InternationalISDNNumber";
  }

  public X520InternationalISDNNumber () {
    super ();
  }

  public X520InternationalISDNNumber (String value_) {
    super (value_);
  }


  public void decode (Asn1BerDecodeBuffer buffer, boolean explicit,
                      int implicitLength)
       throws Asn1Exception, IOException {
    super.decode (buffer, explicit, implicitLength);
    // The check runs on the value just decoded, so a length of 0 or 17 fails only after the whole
    // string has been read from the buffer.
    if (getLength() < 1 || getLength() > 16) throw new Asn1ConsVioException ("getLength()", getLength());
  }


  public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
       throws Asn1Exception {
    // Checked first, so an out-of-range value throws before anything is written to the buffer.
    if (getLength() < 1 || getLength() > 16) throw new Asn1ConsVioException ("getLength()", getLength());
    int encodedLength = super.encode (buffer, explicit);
    return encodedLength;
  }

}
