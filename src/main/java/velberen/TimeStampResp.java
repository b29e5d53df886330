/*
 * Maps a two-element ASN.1 SEQUENCE to Java fields and converts it to and from BER bytes, with a
 * required status and an optional token. decode reads the elements front to back from a
 * length-bounded context, and encode writes them back to front. Each step is bracketed by
 * startElement/endElement calls on the buffer context's event dispatcher, which names the element
 * being handled. getElementCount, getElementValue and getElementName give index-based access to
 * the same two fields.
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

public class TimeStampResp extends Asn1Seq {

    public String getAsn1TypeName() {
        return "TimeStampResp";
    }

    /**
     * Required first element; decode fails without it, and so does encode when it is null.
     */
    public PKIStatusInfo status;
    /**
     * Null means absent: encode skips it, and decode leaves it null when no second SEQUENCE
     * follows.
     */
    public TimeStampToken timeStampToken; // optional

    private static final long serialVersionUID = 55L;

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    public TimeStampResp() {
        // Starts with both elements null, so status must be set before encode succeeds.
        init();
    }

    public TimeStampResp(PKIStatusInfo status_, TimeStampToken timeStampToken_) {
        status = status_;
        timeStampToken = timeStampToken_;
    }

    public TimeStampResp(PKIStatusInfo status_) {
        // timeStampToken stays at its default null, so it is encoded as absent.
        status = status_;
    }

    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    public void init() {
        status = null;
        timeStampToken = null;
    }

    /**
     * Return the number of elements in this sequence type
     */
    public int getElementCount() {
        // The count includes the optional element whether or not it is set.
        return (2);
    }

    /**
     * Return the value of element at given index
     * 
     */
    public Object getElementValue(int index) {
        // Index 0 is status and 1 is timeStampToken; any other index falls through to null.
        switch (index) {
            case 0:
                return status;
            case 1:
                return timeStampToken;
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
                return "status";
            case 1:
                return "timeStampToken";
        }
        return null;
    }

    //-------------------------------------
    // BER Decode
    //-------------------------------------

    /** BER decode of this TimeStampResp */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
            throws Asn1Exception, IOException {
        
        // With explicit set, matchTag reads the outer SEQUENCE tag and returns its content length;
        // otherwise the caller supplies that length, having already read the tag.
        int llen = 0;
        if (explicit) // Check tag and decode length?
            llen = matchTag(buffer, Asn1Tag.SEQUENCE);
        else llen = implicitLength;

        // Initialize optional elements as not present
        init();

        // The context limits matching to llen bytes, so expired() turns true once this sequence's
        // content is used up.
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();
        
        // (0,32,16) is the universal constructed SEQUENCE tag; the inner decode gets true, so it
        // reads that tag and length itself.
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("status",-1);
            status = new PKIStatusInfo();
            status.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("status",-1);
        } else {
          throw new Asn1MissingRequiredException(buffer,"status");
        }
        // The token also starts with a SEQUENCE tag, so any second SEQUENCE here is decoded as the
        // token.
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("timeStampToken",-1);
            timeStampToken = new TimeStampToken();
            timeStampToken.decode(buffer, true,  elemLen.value);
            buffer.getContext().eventDispatcher.endElement("timeStampToken",-1);
        }

        // A SEQUENCE left over inside the bounds can only be an extra or misplaced element, so it
        // is reported as an order error.
        if (! _context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short)0,(short)32,16))
                throw new Asn1SeqOrderException();
        }
    }



    //-------------------------------------
    // BER Encode
    //-------------------------------------

    /** BER encode of this TimeStampResp */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        
        // The count grows as pieces are written: the token first, then status, then the outer
        // header, each going in front of the bytes already written.
        int _aal = 0; // accumulated length

        if (timeStampToken != null) {
            buffer.getContext().eventDispatcher.startElement("timeStampToken",-1);
            int len;
        
            len = timeStampToken.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("timeStampToken",-1);
        }

        if (status != null) {
            buffer.getContext().eventDispatcher.startElement("status",-1);
            int len;
        
            len = status.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("status",-1);
        } else {
          throw new Asn1MissingRequiredException("status");
        }


        // Example: a 5-byte status with no token gives _aal 5, and the SEQUENCE header adds 2
        // bytes (tag plus one-byte length), so 7 is returned.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        
        return (_aal);
    }
}
