/*
 * Object-identifier type named TSAPolicyId; its array constructor passes the arc values to the
 * base class.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class TSAPolicyId extends Asn1ObjectIdentifier {
  
  private static final long serialVersionUID = 55L;
  
  public String getAsn1TypeName() {
    return "TSAPolicyId";
  }
  
  public TSAPolicyId () {}
  
  public TSAPolicyId (int[] value_)
  {
    super(value_);
  }
}
