/*
 * Holds an IA5 string that must be between 1 and 128 characters long. The length is checked after
 * decoding and before encoding. A length outside that range throws Asn1ConsVioException.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1IA5String;

import java.io.IOException;

public class Pkcs9email extends Asn1IA5String {
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName() {
    return "Pkcs9email";
  }

  // empty constructor
  public Pkcs9email() {
  }

  public Pkcs9email(String value_) {
    super(value_);
  }

  public void decode(Asn1BerDecodeBuffer _b, boolean _expl, int implicitLength)
    throws Asn1Exception, IOException {
    // The limit is tested only after the parent has read the content, so an out-of-range value has
    // already been consumed from the buffer when the exception is thrown.
    super.decode(_b, _expl, implicitLength);
    // Cons size restriction
    if (getLength() >= 1 && getLength() <= 128) {}// nothing
    else throw new Asn1ConsVioException("getLength()", getLength());
  }

  /**
   * The limit is tested before anything is written. An empty string (length 0) or a 129-character
   * one fails without touching the buffer, while lengths 1 and 128 both pass.
   */
  public int encode(Asn1BerEncodeBuffer _b, boolean _expl) throws Asn1Exception {
    int _aal = 0;
// Cons size restriction
    if (getLength() >= 1 && getLength() <= 128) {}// nothing
    else throw new Asn1ConsVioException("getLength()", getLength());
    _aal += super.encode(_b, _expl);
    return _aal;
  }

}
