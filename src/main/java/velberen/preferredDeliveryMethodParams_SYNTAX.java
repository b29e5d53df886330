package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

/**
 * Sequence whose elements are X520PreferredDeliveryMethod_element. Storage, count and coding all
 * live in X520PreferredDeliveryMethod.
 */
public class preferredDeliveryMethodParams_SYNTAX extends X520PreferredDeliveryMethod {
    
    private static final long serialVersionUID = 55L;

    
    public String getAsn1TypeName() {
        return "preferredDeliveryMethodParams_SYNTAX";
    }


    /**
     * Constructor
     */
    public preferredDeliveryMethodParams_SYNTAX()  {
    }


    /**
     * Create a new SequenceOfType and allocate default elements.
     */
    public preferredDeliveryMethodParams_SYNTAX(int numRecords)
    {
        // numRecords sets how many default elements the superclass creates before any are filled
        // in.
        super(numRecords);
    }

    /**
     * Constructor that accepts initial set of elements.
     */
    public preferredDeliveryMethodParams_SYNTAX(X520PreferredDeliveryMethod_element[] elements_)
    {
        // The array goes to the superclass as is. No length or null check is made here.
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
