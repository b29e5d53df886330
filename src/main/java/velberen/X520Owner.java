/*
 * Gives the DistinguishedName structure its own ASN.1 type name; each constructor passes its
 * argument unchanged to the matching superclass constructor.
 */
package velberen;

public class X520Owner extends DistinguishedName {

  private static final long serialVersionUID = 55;

  @Override
  public String getAsn1TypeName() {
    return "X520Owner";
  }

  public X520Owner () {
    super();
  }

  public X520Owner (int numRecords) {
    super (numRecords);
  }

  public X520Owner (RelativeDistinguishedName[] elements_) {
    super(elements_);
  }

}
