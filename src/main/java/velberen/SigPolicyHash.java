/*
 * Gives the inherited hash-algorithm-and-value structure the ASN.1 type name SigPolicyHash. Its
 * two value constructors pass straight to the parent, taking the hash value either as an
 * OtherHashValue or as raw bytes.
 */
package velberen;

public class SigPolicyHash extends OtherHashAlgAndValue {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() 
    {
        return "SigPolicyHash";
    }

    public SigPolicyHash()
    { }

    public SigPolicyHash(AlgorithmIdentifier hashAlgorithm_,
                         OtherHashValue hashValue_) {
        super(hashAlgorithm_, hashValue_);
    }

    public SigPolicyHash(AlgorithmIdentifier hashAlgorithm_,
                         byte[] hashValue_) {
        super(hashAlgorithm_, hashValue_);
    }

}
