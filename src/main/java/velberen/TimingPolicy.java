/*
 * Maps the TimingPolicy SEQUENCE to a required policy identifier and two optional BigTime limits,
 * and converts it to and from BER. The optional limits are set apart by the context-specific tags
 * [0] and [1]. Each tag wraps a complete BigTime encoding, so decode checks that the inner value
 * used exactly the wrapper's declared length. encode writes maxDelay, then maxOffset, then
 * policyID, each in front of the last, and wraps each limit in its context tag.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class TimingPolicy extends Asn1Seq {

    public String getAsn1TypeName() {
        return "TimingPolicy";
    }

    /**
     * Required; it is matched by the universal SEQUENCE tag, and both decode and encode fail when
     * it is absent.
     */
    public TimingPolicy_policyID policyID;
    /**
     * Null means absent; on the wire it sits inside a [0] wrapper around its own SEQUENCE.
     */
    public BigTime maxOffset; // optional
    /**
     * Null means absent; on the wire it sits inside a [1] wrapper around its own SEQUENCE.
     */
    public BigTime maxDelay; // optional

    private static final long serialVersionUID = 55L;

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    /** Default constructor - calls init() method. */
    public TimingPolicy() {
        this.init();
    }

    public TimingPolicy(TimingPolicy_policyID policyID_,
            BigTime maxOffset_, BigTime maxDelay_) {
        policyID = policyID_;
        maxOffset = maxOffset_;
        maxDelay = maxDelay_;
    }

    /**
     * Both limits keep their default null and are encoded as absent.
     */
    public TimingPolicy(TimingPolicy_policyID policyID_) {
        policyID = policyID_;
    }

    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    /** Initialize fields of this object */
    public void init() {
        // decode relies on this to clear limits left over from an earlier decode when the new
        // input leaves them out.
        policyID = null;
        maxOffset = null;
        maxDelay = null;
    }

    /**
     * Return the number of elements in this sequence type
     */
    public int getElementCount() {
        return (3);
    }

    /**
     * Return the value of element at given index
     * 
     */
    public Object getElementValue(int index) {
        // Index 0 is policyID, 1 is maxOffset and 2 is maxDelay; other indices return null.
        switch (index) {
            case 0:
                return policyID;
            case 1:
                return maxOffset;
            case 2:
                return maxDelay;
        }
        return null;
    }

    /**
     * Return the name of element at given index
     * 
     */
    public String getElementName(int index) {
        switch (index) {
            case 0:
                return "policyID";
            case 1:
                return "maxOffset";
            case 2:
                return "maxDelay";
        }
        return null;
    }

    //-------------------------------------
    // BER Decode
    //-------------------------------------

    /** BER decode of this TimingPolicy */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        
        int llen = 0;
        if (explicit) // Check tag and decode length?
            llen = matchTag(buffer, Asn1Tag.SEQUENCE);
        else llen = implicitLength;

        // Initialize optional elements as not present
        init();

        // Elements are matched only inside llen bytes, and expired() marks the end of this
        // sequence's content.
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();
        
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("policyID",-1);
            policyID = new TimingPolicy_policyID();
            policyID.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("policyID",-1);
        } else {
          throw new Asn1MissingRequiredException(buffer,"policyID");
        }
        // Class 128 with form 32 is the context-specific constructed tag [0]; elemLen receives the
        // wrapper's content length.
        if (_context.matchElemTag((short)128,(short)32,0,elemLen,true)) {
            {
                // The byte count is sampled before and after the inner decode, and the difference
                // is how many bytes the BigTime consumed.
                int offset = buffer.getByteCount();
                buffer.getContext().eventDispatcher.startElement("maxOffset",-1);
                maxOffset = new BigTime();
                // true makes BigTime read its own SEQUENCE tag inside the wrapper, matching the
                // encoder, which writes a full tagged BigTime before adding [0].
                maxOffset.decode(buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement("maxOffset",-1);
                int declen = buffer.getByteCount() - offset;

                // -9999 marks an indefinite length
                if ((declen != elemLen.value) && (elemLen.value != -9999))
                    throw new Asn1InvalidLengthException();
            }
        }
        // Tag [1] is checked only after [0], so a maxDelay placed before maxOffset is left
        // unmatched and caught by the order check below.
        if (_context.matchElemTag((short)128,(short)32,1,elemLen,true)) {
            {
                int offset = buffer.getByteCount();
                buffer.getContext().eventDispatcher.startElement("maxDelay",-1);
                maxDelay = new BigTime();
                maxDelay.decode(buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement("maxDelay",-1);
                int declen = buffer.getByteCount() - offset;

                if ((declen != elemLen.value) && (elemLen.value != -9999))
                    throw new Asn1InvalidLengthException();
            }
        }

        if (! _context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            // Any leftover SEQUENCE, [0] or [1] inside the bounds is a repeated or misplaced
            // element.
            if (_tag.equals((short)0,(short)32,16) || _tag.equals((short)128,(short)32,0) || _tag.equals((short)128,(short)32,1))
                throw new Asn1SeqOrderException();
        }
    }



    //-------------------------------------
    // BER Encode
    //-------------------------------------

    /** BER encode of this TimingPolicy */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        
        int _aal = 0; // accumulated length

        if (maxDelay != null) {
            buffer.getContext().eventDispatcher.startElement("maxDelay",-1);
            int len;
        
            len = maxDelay.encode(buffer,true);
            // Adds the [1] header around the BigTime bytes; its length is the inner encoding
            // length, so len then covers both header and content.
            len += buffer.encodeTagAndLength((short)128, (short)32,1, len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("maxDelay",-1);
        }


        if (maxOffset != null) {
            buffer.getContext().eventDispatcher.startElement("maxOffset",-1);
            int len;
        
            len = maxOffset.encode(buffer,true);
            // The [0] header is placed in front of maxOffset's full encoding in the same way.
            len += buffer.encodeTagAndLength((short)128, (short)32,0, len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("maxOffset",-1);
        }


        if (policyID != null) {
            buffer.getContext().eventDispatcher.startElement("policyID",-1);
            int len;
        
            len = policyID.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("policyID",-1);
        } else {
          throw new Asn1MissingRequiredException("policyID");
        }


        // The outer length is _aal, which already includes the [0] and [1] headers, so the
        // SEQUENCE covers everything written above.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        
        return (_aal);
    }
}
