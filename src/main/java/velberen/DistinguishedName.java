/*
 * Gives RDNSequence the type name DistinguishedName; its constructors pass straight to the
 * parent's, so encoding and decoding are the parent's unchanged.
 */
package velberen;

public class DistinguishedName extends RDNSequence {

    private static final long serialVersionUID = 55L;

    @Override
    public String getAsn1TypeName() {
        return "DistinguishedName";
    }

    public DistinguishedName() {
        super();
    }

    public DistinguishedName(int numRecords) {
        super(numRecords);
    }

    public DistinguishedName(RelativeDistinguishedName elements_[]) {
        super(elements_);
    }
}
