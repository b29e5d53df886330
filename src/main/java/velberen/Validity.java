/*
 * Converts a validity interval, a start and an end time, to and from a BER SEQUENCE of two Time
 * elements. decode clears both fields, then reads notBefore and then notAfter in that order, and
 * rejects a missing or wrongly tagged element. encode requires both fields to be non-null. Each
 * element's decoding and encoding is wrapped in start and end events on the buffer context's
 * dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class Validity extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    public Time notBefore;
    public Time notAfter;

    public String getAsn1TypeName() {
        return "Validity";
    }


    public Validity() { 
        init();
    }
          

    /**
     * Stores the given references as they are; nulls are accepted here but make encode throw.
     */
    public Validity(Time notBefore_, Time notAfter_) {
        notBefore = notBefore_;
        notAfter = notAfter_;
    }

    /**
     * decode calls this first, so fields never mix values from an earlier decode with values from
     * the current one.
     */
    public void init() {
        notBefore = null;
        notAfter = null;
    }
    public int getElementCount() {
        return 2;
    }

    /**
     * Index 0 is notBefore and 1 is notAfter; any other index returns null rather than throwing,
     * matching getElementName.
     */
    public Object getElementValue(int index) {
        switch (index) {
            case 0:
                return notBefore;

            case 1:
                return notAfter;

            default:
                return null;
        }
    } 

    public String getElementName(int index) {
        switch (index) {
            case 0:
                return "notBefore";

            case 1:
                return "notAfter";

            default:
                return null;
        }
    }


    
    

    public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        // With explicit true the SEQUENCE tag is matched here and its content length is read;
        // otherwise the caller has already consumed the tag and supplies the length.
        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength; 
        init();
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, llen);  
        IntHolder elemLen = new IntHolder ();
            
        // The context expires once the SEQUENCE contents are used up, so an empty SEQUENCE fails
        // here as a missing notBefore.
        if (context.expired ()) {
            throw new Asn1MissingRequiredException(buffer, "notBefore");
        }
        Asn1Tag tag = buffer.peekTag ();
        // Only universal tags 23 and 24 are taken as a Time; any other tag is reported as the
        // required element missing, not as a bad choice.
        if (tag.equals ((short)0,(short)0,23) || tag.equals ((short)0,(short)0,24)) {
            buffer.getContext().eventDispatcher.startElement("notBefore", -1);
            notBefore = new Time ();
            notBefore.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("notBefore", -1);
        }
        else {
            throw new Asn1MissingRequiredException(buffer, "notBefore");
        }

        if (context.expired ()) {
            throw new Asn1MissingRequiredException(buffer, "notAfter");
        }
        Asn1Tag tag1 = buffer.peekTag ();
        if (tag1.equals ((short)0,(short)0,23) || tag1.equals ((short)0,(short)0,24)) {
            buffer.getContext().eventDispatcher.startElement("notAfter", -1);
            notAfter = new Time ();
            notAfter.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("notAfter", -1);
        }
        else {
            throw new Asn1MissingRequiredException(buffer, "notAfter");
        }

        if (context.expired() == false) {
        }            
    } 


    
    

    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int encodeLength = 0;

        // notAfter is written before notBefore, and the SEQUENCE header last, because the encode
        // buffer fills from its end backwards; the output still reads notBefore, then notAfter.
        if (notAfter != null) {
            buffer.getContext().eventDispatcher.startElement("notAfter", -1);
            int totlen = notAfter.encode (buffer, true);
            encodeLength += totlen;
            buffer.getContext().eventDispatcher.endElement("notAfter", -1);
        }
        else {
            throw new Asn1MissingRequiredException("notAfter");
        }

        if (notBefore != null) {
            buffer.getContext().eventDispatcher.startElement("notBefore", -1);
            int totlen = notBefore.encode (buffer, true);
            encodeLength += totlen;
            buffer.getContext().eventDispatcher.endElement("notBefore", -1);
        }
        else {
            throw new Asn1MissingRequiredException("notBefore");
        }

        // Without explicit only the contents are counted. For example, two 15-byte elements return
        // 30, or 32 once a two-byte SEQUENCE header is added.
        if (explicit) {
            encodeLength += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, encodeLength); 
        }
        return encodeLength;
    } 
}
