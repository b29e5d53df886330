package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

/**
 * Sequence of X520PostalString. The element count and element storage belong to X520PostalAddress.
 */
public class postalAddressParams_SYNTAX extends X520PostalAddress {
    
    private static final long serialVersionUID = 55L;

    
    public String getAsn1TypeName() {
        return "postalAddressParams_SYNTAX";
    }


    /**
     * Constructor
     */
    public postalAddressParams_SYNTAX()  {
    }


    /**
     * Create a new SequenceOfType and allocate default elements.
     */
    public postalAddressParams_SYNTAX(int numRecords)
    {
        // numRecords only sizes the initial allocation of default elements, done by the
        // superclass.
        super(numRecords);
    }

    /**
     * Constructor that accepts initial set of elements.
     */
    public postalAddressParams_SYNTAX(X520PostalString[] elements_)
    {
        // The array is handed straight to the superclass. No length or null check happens in this
        // class.
        super(elements_);
    }

    /**
     * Decode BER, with implicit or explicit tagging.
     */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength) throws Asn1Exception, IOException 
    {
        super.decode (buffer, explicit, implicitLength);
    }

    /**
     * BER encode, with implicit or explicit tagging.
     */
    public int encode(Asn1BerEncodeBuffer buffer,
                      boolean explicit)
        throws Asn1Exception {
        int _aal;

        _aal = super.encode(buffer, explicit);
        return _aal;
    }
}
