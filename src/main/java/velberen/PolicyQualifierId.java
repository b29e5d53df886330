/*
 * An object identifier type that adds only its type name to Asn1ObjectIdentifier, used as the
 * identifier element in PolicyQualifierInfo.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

public class PolicyQualifierId extends Asn1ObjectIdentifier
  {
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName ()
    {
    return "PolicyQualifierId";
    }

  // empty constructor
  public PolicyQualifierId ()
    {
    super();
    }

  public PolicyQualifierId (int[] value_)
    {
    super(value_);
    }


  }
