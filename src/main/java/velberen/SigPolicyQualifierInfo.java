/*
 * Holds a SEQUENCE of a qualifier identifier (an object identifier) and a qualifier value of any
 * type, and converts it to and from BER. decode clears both fields and reads the identifier by its
 * universal tag. It takes the next element, whatever its tag, as the qualifier and then refuses a
 * second identifier following it. encode writes the qualifier first and the identifier second,
 * because the buffer fills backwards, and it throws if either field is null. Both fields are
 * required in each direction.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class SigPolicyQualifierInfo extends Asn1Seq {

    private static final long serialVersionUID = 55L;

    /**
     * Required; encode throws if it is null.
     */
    public SigPolicyQualifierId sigPolicyQualifierId;
    /**
     * Held as an open type, so its content is kept as an undecoded encoding of whatever type
     * appears there.
     */
    public Asn1OpenType sigQualifier;

    public String getAsn1TypeName() 
    {
        return "SigPolicyQualifierInfo";
    }

    public SigPolicyQualifierInfo()
    {
        init();
    }

    public SigPolicyQualifierInfo(SigPolicyQualifierId sigPolicyQualifierId_,
                                  Asn1OpenType sigQualifier_)
    {
        this.sigPolicyQualifierId = sigPolicyQualifierId_;
        this.sigQualifier = sigQualifier_;
    }

    public SigPolicyQualifierInfo(int[] sigPolicyQualifierId_,
                                  Asn1OpenType sigQualifier_)
    {
        this.sigPolicyQualifierId = new SigPolicyQualifierId(sigPolicyQualifierId_);
        this.sigQualifier = sigQualifier_;
    }

    /**
     * decode calls this first so values from an earlier decode do not survive a new one.
     */
    public void init() {
        this.sigPolicyQualifierId = null;
        this.sigQualifier = null;
    }

    /**
     * Matches the indices 0 and 1 used by getElementValue and getElementName.
     */
    public int getElementCount()
    {
        return 2;
    }

    public Object getElementValue(int index)
    {
        switch (index) {
          case 0: return this.sigPolicyQualifierId;
          case 1: return this.sigQualifier;
          default: return null;
        }
    }

    public String getElementName(int index) {
        switch (index) {
          case 0: return "sigPolicyQualifierId";
          case 1: return "sigQualifier";
        }
        return null;
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) 
         throws Asn1Exception, IOException
    {
        int llen = 
            explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

        init();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder _elemLen = new IntHolder();

        // Class 0, form 0, number 6 is the universal primitive OBJECT IDENTIFIER tag; on a match,
        // _elemLen receives that element's content length.
        if (_context.matchElemTag ((short)0, (short)0, 6, _elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement ("sigPolicyQualifierId", -1);
            this.sigPolicyQualifierId = new SigPolicyQualifierId();
            this.sigPolicyQualifierId.decode (buffer, true, _elemLen.value);
            buffer.getContext().eventDispatcher.endElement ("sigPolicyQualifierId", -1);
        } else {
            throw new Asn1MissingRequiredException(buffer, "sigPolicyQualifierId");
        }

        // Any element left in the sequence is taken as the qualifier, whatever its tag; the length
        // argument 0 is not used because it is decoded explicitly.
        if (!_context.expired()) {
            buffer.getContext().eventDispatcher.startElement ("sigQualifier", -1);
            this.sigQualifier = new Asn1OpenType();
            this.sigQualifier.decode( buffer, true, 0 );
            buffer.getContext().eventDispatcher.endElement ("sigQualifier", -1);
        } else {
            // Reached when the sequence ends right after the identifier.
            throw new Asn1MissingRequiredException(buffer);
        }

        // Only a trailing OBJECT IDENTIFIER is rejected here; any other trailing element goes
        // unchecked.
        if (!_context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            if ( _tag.equals( (short)0, (short)0, 6 ) ) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        int len;
        int idLen;

        // Encode each component in the reverse order that it appears
        if (this.sigQualifier != null) {
            buffer.getContext().eventDispatcher.startElement ("sigQualifier", -1);
            len = this.sigQualifier.encode (buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement ("sigQualifier", -1);
        }
        else
            throw new Asn1MissingRequiredException("sigQualifier");

        // Written after the qualifier so that it comes before it in the output.
        if (this.sigPolicyQualifierId != null) {
            buffer.getContext().eventDispatcher.startElement ("sigPolicyQualifierId", -1);
            idLen = this.sigPolicyQualifierId.encode (buffer, true);
            _aal += idLen;
            buffer.getContext().eventDispatcher.endElement ("sigPolicyQualifierId", -1);
        }
        else
            throw new Asn1MissingRequiredException("sigPolicyQualifierId");

        // The SEQUENCE header wraps both components' summed lengths, and the returned count
        // includes it.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        
        return _aal;
    }

}
