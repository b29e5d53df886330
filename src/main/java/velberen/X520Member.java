/*
 * Gives DistinguishedName the type name "X520Member"; its constructors only pass their arguments
 * on to DistinguishedName.
 */
package velberen;

public class X520Member extends DistinguishedName
     {
  private static final long serialVersionUID = 55L;

  public java.lang.String getAsn1TypeName () {
    return "X520Member";
  }

  public X520Member () {
  }

  public X520Member (int numRecords) {
    super (numRecords);
  }

  public X520Member (RelativeDistinguishedName[] elements_) {
    super (elements_);
  }

}
