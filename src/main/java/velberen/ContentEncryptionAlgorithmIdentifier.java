/*
 * Names the AlgorithmIdentifier structure as a content-encryption algorithm. All fields, decoding
 * and encoding come from the parent, and each constructor forwards its arguments unchanged.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

/**
 * ContentEncryptionAlgorithmIdentifier ::= AlgorithmIdentifier
 */
public class ContentEncryptionAlgorithmIdentifier extends AlgorithmIdentifier {

    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "ContentEncryptionAlgorithmIdentifier";
    }

    public ContentEncryptionAlgorithmIdentifier () {
        super();
    }

    public ContentEncryptionAlgorithmIdentifier (Asn1ObjectIdentifier algorithm_, Asn1OpenType parameters_) {
        super (algorithm_, parameters_);
    }

    public ContentEncryptionAlgorithmIdentifier (Asn1ObjectIdentifier algorithm_) {
        super (algorithm_);
    }

    /**
     * The int[] forms take the algorithm's object identifier as an array of arcs. The forms
     * without parameters leave that part to the parent's matching constructor.
     */
    public ContentEncryptionAlgorithmIdentifier (int[] algorithm_, Asn1OpenType parameters_) {
        super (algorithm_, parameters_);
    }

    public ContentEncryptionAlgorithmIdentifier (int[] algorithm_) {
        super (algorithm_);
    }

}
