/*
 * Models a two-field SEQUENCE, leapTime then action, and converts it to and from BER. Decoding
 * requires leapTime with a SEQUENCE tag and then action with an INTEGER tag, throwing
 * Asn1MissingRequiredException when either is absent. It reports each field to the event
 * dispatcher. Encoding writes action before leapTime and the header last, so the bytes come out in
 * field order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class LeapData extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    public BigTime leapTime;
    public Asn1Integer action;

    public LeapData() {
        init();
    }

    public LeapData(
        BigTime leapTime_,
        Asn1Integer action_
    ) {
        leapTime = leapTime_;
        action = action_;
    }

    /**
     * Convenience form that wraps a plain long in a new Asn1Integer for action.
     */
    public LeapData(
        BigTime leapTime_,
        long action_
    ) {
        leapTime = leapTime_;
        action = new Asn1Integer(action_);
    }

    public String getAsn1TypeName() {
        return("LeapData");
    }

    /**
     * Decode calls this first so no field keeps a value from an earlier decode.
     */
    public void init() {
        leapTime = null;
        action = null;
    }

    public int getElementCount() {
        return(2);
    }

    /**
     * Index 0 is leapTime and 1 is action; any other index returns null.
     */
    public Object getElementValue(int index) {
        switch (index) {
          case(0): return(leapTime);
          case(1): return(action);
          default: return(null);
        }
    }

    public String getElementName(int index) {
        switch (index) {
          case(0): return("leapTime");
          case(1): return("action");
          default: return(null);
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException
    {
        int llen = implicitLength;
        if (explicit) {
            // The SEQUENCE header is consumed only for explicit decoding; its length, or else
            // implicitLength, bounds the context that matches the two fields.
            llen = matchTag (buffer, Asn1Tag.SEQUENCE);
        }

        init();

        Asn1BerDecodeContext _context =
            new Asn1BerDecodeContext (buffer, llen);

        IntHolder elemLen = new IntHolder();

        // leapTime must carry a universal constructed SEQUENCE tag (form 32, number 16);
        // BigTime.decode then reads it using the length left in elemLen.
        if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("leapTime", -1);

            leapTime = new BigTime();
            leapTime.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("leapTime", -1);
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "leapTime");
        }

        // action must carry the universal INTEGER tag, number 2.
        if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("action", -1);

            action = new Asn1Integer();
            action.decode (buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("action", -1);
        }
        else {
            throw new Asn1MissingRequiredException (buffer, "action");
        }

        // Leftover content with the tag of either field signals a repeated or misplaced field and
        // raises Asn1SeqOrderException; other tags are not rejected here.
        if (!_context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short) 0, (short) 32, 16) ||
                _tag.equals((short) 0, (short) 0, 2)) {
                throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
            }
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception
    {
        int _aal = 0;
        int len;

        // encode action

        if (action != null) {
            buffer.getContext().eventDispatcher.startElement("action", -1);

            len = action.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("action", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("action"));
        }

        // encode leapTime

        if (leapTime != null) {
            buffer.getContext().eventDispatcher.startElement("leapTime", -1);

            len = leapTime.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("leapTime", -1);
        }
        else {
            throw (new Asn1MissingRequiredException("leapTime"));
        }

        // Example: a 3-byte action and a 10-byte leapTime give _aal of 13; the one-byte SEQUENCE
        // tag and one-byte length bring the returned total to 15.
        if (explicit) {
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        }

        return _aal;
    }
}
