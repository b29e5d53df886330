/*
 * Reuses the AlgorithmIdentifier structure under its own type name; decode and encode pass
 * straight to the parent, so the bytes match those of a plain AlgorithmIdentifier.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

public class KeyWrapAlgorithm extends AlgorithmIdentifier {
    private static final long serialVersionUID = 55L;

    public KeyWrapAlgorithm() {
        super();
    }

    public KeyWrapAlgorithm(Asn1ObjectIdentifier algorithm_, Asn1OpenType parameters_) {
        super(algorithm_, parameters_);
    }

    public KeyWrapAlgorithm(Asn1ObjectIdentifier algorithm_) {
        super(algorithm_);
    }

    /**
     * Takes the algorithm identifier as an array of its arcs; the parent constructor handles the
     * conversion and the parameters.
     */
    public KeyWrapAlgorithm(int[] algorithm_, Asn1OpenType parameters_) {
        super(algorithm_, parameters_);
    }

    public KeyWrapAlgorithm(int[] algorithm_) {
        super(algorithm_);
    }

	public String getAsn1TypeName() {
        return("KeyWrapAlgorithm");
    }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException
    {
        super.decode(buffer, explicit, implicitLength);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception
    {
        int _aal = 0;

        // explicit is passed through, so the parent writes or omits the tag itself, and its length
        // is returned unchanged.
        _aal += super.encode(buffer, explicit);

        return _aal;
    }
}
