/*
 * Models the CRLReason enumerated type with eight fixed integer codes, one shared instance per
 * code, and BER decode and encode that accept only those codes. The factory methods and valueOf
 * hand out the shared instances, so a decoded value is the same object a factory returns. DECODER
 * reads the enumerated integer from a buffer and passes it through valueOf. Code 7 has no
 * constant, so valueOf and encode both reject it, along with any other unlisted number.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecoder;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidEnumException;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class CRLReason extends Asn1Enumerated
{
    private static final long serialVersionUID = 55;

    @Override
    public String getAsn1TypeName() { return "CRLReason"; }

    /**
     * Codes run from 0 to 6 and then jump to 8; 7 is not a member of this set.
     */
    public static final int _UNSPECIFIED = 0;
    public static final int _KEYCOMPROMISE = 1;
    public static final int _CACOMPROMISE = 2;
    public static final int _AFFILIATIONCHANGED = 3;
    public static final int _SUPERSEDED = 4;
    public static final int _CESSATIONOFOPERATION = 5;
    public static final int _CERTIFICATEHOLD = 6;
    public static final int _REMOVEFROMCRL = 8;

    /**
     * One instance per code, built once when the class loads; the factory methods return these
     * rather than new objects.
     */
    protected static final CRLReason _unspecified = new CRLReason(_UNSPECIFIED);
    protected static final CRLReason _keyCompromise = new CRLReason(_KEYCOMPROMISE);
    protected static final CRLReason _cACompromise = new CRLReason(_CACOMPROMISE);
    protected static final CRLReason _affiliationChanged = new CRLReason(_AFFILIATIONCHANGED);
    protected static final CRLReason _superseded = new CRLReason(_SUPERSEDED);
    protected static final CRLReason _cessationOfOperation = new CRLReason(_CESSATIONOFOPERATION);
    protected static final CRLReason _certificateHold = new CRLReason(_CERTIFICATEHOLD);
    protected static final CRLReason _removeFromCRL = new CRLReason(_REMOVEFROMCRL);

    /**
     * Protected, so code outside the package and its subclasses must use the factories or valueOf;
     * the value is not range-checked here.
     */
    protected CRLReason(int value_)
    {
        super(value_);
    }

    public static CRLReason unspecified()
    {
        return _unspecified;
    }

    public static CRLReason keyCompromise()
    {
        return _keyCompromise;
    }

    public static CRLReason cACompromise()
    {
        return _cACompromise;
    }
    
    public static CRLReason affiliationChanged()
    {
        return _affiliationChanged;
    }

    public static CRLReason superseded()
    {
        return _superseded;
    }
    
    public static CRLReason cessationOfOperation()
    {
        return _cessationOfOperation;
    }

    public static CRLReason certificateHold()
    {
        return _certificateHold;
    }

    public static CRLReason removeFromCRL()
    {
        return _removeFromCRL;
    }

    public static final Decoder DECODER = new Decoder(); 
    /**
     * Holds no state, so the single DECODER instance can serve every decode.
     */
    public static class Decoder implements Asn1BerDecoder
    {
        @Override
        public Asn1Type decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException
        {
            return valueOf(buffer.decodeEnumValue(explicit, implicitLength));
        }
    }

    /**
     * Maps a raw code to its shared instance: 8 gives removeFromCRL(), while 7 or -1 throws
     * Asn1InvalidEnumException carrying that number.
     */
    public static CRLReason valueOf(int _value) throws Asn1InvalidEnumException
    {
        switch(_value)
        {
        case CRLReason._UNSPECIFIED:
            return unspecified();
        case CRLReason._KEYCOMPROMISE:
            return keyCompromise();
        case CRLReason._CACOMPROMISE:
            return cACompromise();
        case CRLReason._AFFILIATIONCHANGED:
            return affiliationChanged();
        case CRLReason._SUPERSEDED:
            return superseded();
        case CRLReason._CESSATIONOFOPERATION:
            return cessationOfOperation();
        case CRLReason._CERTIFICATEHOLD:
            return certificateHold();
        case CRLReason._REMOVEFROMCRL:
            return removeFromCRL();
        default:
            throw new Asn1InvalidEnumException(_value);
        }
    }

    /**
     * Checks the held value against the eight codes before any bytes are written, so an instance
     * built with another code fails here with Asn1InvalidEnumException. Valid values go to the
     * base enumerated encoding, and its byte count is returned unchanged.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        int _aal = 0;

        switch(getValue())
        {
        case _UNSPECIFIED:
        case _KEYCOMPROMISE:
        case _CACOMPROMISE:
        case _AFFILIATIONCHANGED:
        case _SUPERSEDED:
        case _CESSATIONOFOPERATION:
        case _CERTIFICATEHOLD:
        case _REMOVEFROMCRL:
            _aal += super.encode(buffer, explicit);
            break;
        default:
            throw new Asn1InvalidEnumException(getValue());
        }
        return _aal;
    }
}
