/*
 * Gives the inherited algorithm-identifier structure the type name SignatureAlgorithmIdentifier.
 * Each constructor forwards directly to the parent. The algorithm may be given as an object
 * identifier or as an int array of arcs, with or without open-type parameters.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

public class SignatureAlgorithmIdentifier extends AlgorithmIdentifier {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() 
    {
        return "SignatureAlgorithmIdentifier";
    }

    public SignatureAlgorithmIdentifier()
    { }

    public SignatureAlgorithmIdentifier(Asn1ObjectIdentifier algorithm_,
                                        Asn1OpenType parameters_) {
        super(algorithm_, parameters_);
    }

    /**
     * The one-argument forms pass no parameters, leaving that field to the parent constructor.
     */
    public SignatureAlgorithmIdentifier(Asn1ObjectIdentifier algorithm_) {
        super(algorithm_);
    }

    public SignatureAlgorithmIdentifier(int[] algorithm_,
                                        Asn1OpenType parameters_) {
        super(algorithm_, parameters_);
    }

    public SignatureAlgorithmIdentifier(int[] algorithm_) {
        super(algorithm_);
    }

}
