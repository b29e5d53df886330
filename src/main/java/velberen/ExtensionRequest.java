/*
 * Names the Extensions list ExtensionRequest; sizing, element storage and coding all come from
 * Extensions.
 */
package velberen;

public class ExtensionRequest extends Extensions {

	private static final long serialVersionUID = 55L;
	  
	  public String getAsn1TypeName() { return "ExtensionRequest"; }

	  public ExtensionRequest () { }

	  public ExtensionRequest (int numRecords) {
	    super (numRecords);
	  }

	  public ExtensionRequest (Extension[] elements_) {
	  
	    super (elements_);
	  }

}
