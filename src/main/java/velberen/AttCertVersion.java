/*
 * Wraps an ASN.1 INTEGER that Asn1Integer encodes and decodes entirely, with the named value
 * attcert_v2 equal to 1.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

public class AttCertVersion extends Asn1Integer {
  public String getAsn1TypeName() { return "AttCertVersion"; }

  public AttCertVersion() { super(); }
  
  public  AttCertVersion(long value_) { super(value_); }

  public  static final int attcert_v2 = 1;

    private static final long serialVersionUID = 55L;
}
