/*
 * Maps the TimingMetrics SEQUENCE of four required BigTime values and one optional set of leap
 * data to public fields, and converts it to and from BER. decode checks elements strictly in order
 * against a context bounded by the sequence length, fails on any missing required element, and
 * rejects leftover element tags. encode writes the fields in reverse order, because each piece is
 * placed in front of the bytes already written. It then adds the outer SEQUENCE header if asked.
 * The element accessors expose the same five fields by index 0 to 4.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class TimingMetrics extends Asn1Seq {

    public String getAsn1TypeName() {
        return "TimingMetrics";
    }

    /**
     * The first four fields are required, and encode throws if any of them is null.
     */
    public BigTime ntpTime;
    public BigTime offset;
    public BigTime delay;
    public BigTime expiration;
    /**
     * Null means the optional SET is absent; it is matched by the universal SET tag 17, not by
     * position.
     */
    public _SetOfLeapData leapEvent; // optional

    /**
     * A fixed serial version keeps Java serialization of this class stable across builds.
     */
    private static final long serialVersionUID = 55L;


    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    /** Default constructor - calls init() method. */
    public TimingMetrics() {
        // Every field starts null, so all four required times must be set before encode.
        this.init();
    }

    public TimingMetrics(BigTime ntpTime_, BigTime offset_, BigTime delay_,
            BigTime expiration_, _SetOfLeapData leapEvent_) {
        ntpTime = ntpTime_;
        offset = offset_;
        delay = delay_;
        expiration = expiration_;
        leapEvent = leapEvent_;
    }

    /**
     * leapEvent keeps its default null, so it is encoded as absent.
     */
    public TimingMetrics(BigTime ntpTime_, BigTime offset_, BigTime delay_,
            BigTime expiration_) {
        ntpTime = ntpTime_;
        offset = offset_;
        delay = delay_;
        expiration = expiration_;
    }


    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    /** Initialize fields of this object */
    public void init() {
        // decode calls this too, so a reused instance drops leapEvent from an earlier decode when
        // the new input has none.
        ntpTime = null;
        offset = null;
        delay = null;
        expiration = null;
        leapEvent = null;
    }

    /**
     * Return the number of elements in this sequence type
     */
    public int getElementCount() {
        // The count includes the optional leapEvent whether or not it is set.
        return (5);
    }

    /**
     * Return the value of element at given index
     * 
     */
    public Object getElementValue(int index) {
        // Indices follow the declaration order; any index outside 0 to 4 returns null.
        switch (index) {
            case 0:
                return ntpTime;
            case 1:
                return offset;
            case 2:
                return delay;
            case 3:
                return expiration;
            case 4:
                return leapEvent;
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
                return "ntpTime";
            case 1:
                return "offset";
            case 2:
                return "delay";
            case 3:
                return "expiration";
            case 4:
                return "leapEvent";
        }
        return null;
    }

    //-------------------------------------
    // BER Decode
    //-------------------------------------

    /** BER decode of this TimingMetrics */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        
        // For an explicit call the outer SEQUENCE tag is read here; otherwise the caller passes in
        // the length it already read.
        int llen = 0;
        if (explicit) // Check tag and decode length?
            llen = matchTag(buffer, Asn1Tag.SEQUENCE);
        else llen = implicitLength;

        // Initialize optional elements as not present
        init();

        // Bounds element matching to llen bytes, so a required element missing at the end shows up
        // as a failed match, not as a read into the next structure.
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();
        
        // All four BigTime elements carry the same universal SEQUENCE tag, so they can only be
        // told apart by position; the order of these four blocks must match the encoder's order.
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("ntpTime",-1);
            ntpTime = new BigTime();
            ntpTime.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("ntpTime",-1);
        } else {
          throw new Asn1MissingRequiredException(buffer,"ntpTime");
        }
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("offset",-1);
            offset = new BigTime();
            offset.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("offset",-1);
        } else {
          throw new Asn1MissingRequiredException(buffer,"offset");
        }
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("delay",-1);
            delay = new BigTime();
            delay.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("delay",-1);
        } else {
          throw new Asn1MissingRequiredException(buffer,"delay");
        }
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("expiration",-1);
            expiration = new BigTime();
            expiration.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("expiration",-1);
        } else {
          throw new Asn1MissingRequiredException(buffer,"expiration");
        }
        // Tag 17 is the universal constructed SET; when it is missing, leapEvent stays null from
        // init().
        if (_context.matchElemTag((short)0,(short)32,17,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("leapEvent",-1);
            leapEvent = new _SetOfLeapData();
            leapEvent.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("leapEvent",-1);
        }

        // A leftover SEQUENCE or SET tag means a fifth BigTime or a second leap set was sent, so
        // it is an order error. Other tags are not checked here.
        if (! _context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short)0,(short)32,16)||_tag.equals((short)0,(short)32,17))
                throw new Asn1SeqOrderException();
        }
    }



    //-------------------------------------
    // BER Encode
    //-------------------------------------

    /** BER encode of this TimingMetrics */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        
        // Writes back to front: leapEvent, expiration, delay, offset, ntpTime, so the finished
        // bytes read ntpTime first.
        int _aal = 0; // accumulated length

        // Skipping a null leapEvent adds nothing to _aal, which matches decode treating a missing
        // SET as absent.
        if (leapEvent != null) {
            buffer.getContext().eventDispatcher.startElement("leapEvent",-1);
            int len;
        
            len = leapEvent.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("leapEvent",-1);
        }

        if (expiration != null) {
            buffer.getContext().eventDispatcher.startElement("expiration",-1);
            int len;
        
            len = expiration.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("expiration",-1);
        } else {
          // Throws before anything further is written, but bytes already added for later elements
          // stay in the buffer.
          throw new Asn1MissingRequiredException("expiration");
        }
        if (delay != null) {
            buffer.getContext().eventDispatcher.startElement("delay",-1);
            int len;
        
            len = delay.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("delay",-1);
        } else {
          throw new Asn1MissingRequiredException("delay");
        }
        if (offset != null) {
            buffer.getContext().eventDispatcher.startElement("offset",-1);
            int len;
        
            len = offset.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("offset",-1);
        } else {
          throw new Asn1MissingRequiredException("offset");
        }
        if (ntpTime != null) {
            buffer.getContext().eventDispatcher.startElement("ntpTime",-1);
            int len;
        
            len = ntpTime.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("ntpTime",-1);
        } else {
          throw new Asn1MissingRequiredException("ntpTime");
        }


        // Example: four BigTime encodings of 10 bytes each and no leapEvent give _aal 40, and the
        // SEQUENCE header with a one-byte length adds 2, so 42 is returned.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        
        return (_aal);
    }

}
