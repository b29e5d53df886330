/*
 * Acts as an AlgorithmIdentifier that differs only in the type name it reports. Its four
 * constructors pass an object identifier straight to the superclass, given either as an
 * Asn1ObjectIdentifier or as an int array of arcs, with or without open-type parameters; encoding
 * and decoding are inherited.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;

public class KeyEncryptionAlgorithmIdentifier extends AlgorithmIdentifier 
{
    private static final long serialVersionUID = 55L;

    public KeyEncryptionAlgorithmIdentifier()
    {
    }

    public KeyEncryptionAlgorithmIdentifier
    ( 
        Asn1ObjectIdentifier algorithm_
        , Asn1OpenType parameters_ 
    )
    {
        super (algorithm_, parameters_);
    }

    public KeyEncryptionAlgorithmIdentifier
    ( 
        Asn1ObjectIdentifier algorithm_
    )
    {
        super (algorithm_);
    }

    public KeyEncryptionAlgorithmIdentifier
    ( 
        int[] algorithm_
        , Asn1OpenType parameters_ 
    )
    {
        super (algorithm_, parameters_);
    }

    public KeyEncryptionAlgorithmIdentifier
    ( 
        int[] algorithm_
    )
    {
        super (algorithm_);
    }

    @Override
	public String getAsn1TypeName()
    {
        return "KeyEncryptionAlgorithmIdentifier";
    }
}
