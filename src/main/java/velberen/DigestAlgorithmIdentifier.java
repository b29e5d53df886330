/*
 * Names the algorithm identifier used for digests; it inherits the algorithm identifier's fields
 * and coding unchanged. Each constructor takes the algorithm either as an object identifier or as
 * an int array of arcs, and may also take open-type parameters.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

public class DigestAlgorithmIdentifier extends AlgorithmIdentifier {

    private static final long serialVersionUID = 55L;
            
    public String getAsn1TypeName() {
        return "DigestAlgorithmIdentifier";
    }
    
    public DigestAlgorithmIdentifier () {
        super();
    }
    
    /**
     * The parameters go into the parent as given; the single-argument forms leave them to the
     * parent's default.
     */
    public DigestAlgorithmIdentifier (Asn1ObjectIdentifier algorithm_, Asn1OpenType parameters_) {
        super (algorithm_, parameters_);
    }
    
    public DigestAlgorithmIdentifier (Asn1ObjectIdentifier algorithm_) {
        super (algorithm_);
    }
    
    public DigestAlgorithmIdentifier (int[] algorithm_, Asn1OpenType parameters_) {
        super (algorithm_, parameters_);
    }
    
    public DigestAlgorithmIdentifier (int[] algorithm_) {
        super (algorithm_);
    }
    
}
