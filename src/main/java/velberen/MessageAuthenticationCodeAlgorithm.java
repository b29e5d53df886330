/*
 * Reuses the AlgorithmIdentifier structure under its own type name, with no added fields or codec
 * changes. The constructors take the algorithm as an object identifier or an array of its arcs,
 * with or without open-type parameters.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

public class MessageAuthenticationCodeAlgorithm extends AlgorithmIdentifier {
    private static final long serialVersionUID = 55L;

    public MessageAuthenticationCodeAlgorithm() {
        super();
    }

    public MessageAuthenticationCodeAlgorithm(Asn1ObjectIdentifier algorithm_, Asn1OpenType parameters_) {
        super(algorithm_, parameters_);
    }

    public MessageAuthenticationCodeAlgorithm(Asn1ObjectIdentifier algorithm_) {
        super(algorithm_);
    }

    public MessageAuthenticationCodeAlgorithm(int[] algorithm_, Asn1OpenType parameters_) {
        super(algorithm_, parameters_);
    }

    public MessageAuthenticationCodeAlgorithm(int[] algorithm_) {
        super(algorithm_);
    }

	public String getAsn1TypeName() {
        return("MessageAuthenticationCodeAlgorithm");
    }

}
