/*
 * Models a two-field ASN.1 SEQUENCE: a required INTEGER publication method and an optional
 * GeneralName location. decode reads the method first and takes the location only if the next tag
 * is one of the accepted GeneralName tags; it rejects a second INTEGER after these. encode writes
 * the fields in reverse order because the BER buffer is filled from the end, so the output still
 * lists the method first. init clears both fields before each decode, so values from an earlier
 * decode do not survive.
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

/**
 * velberen.SinglePubInfo
 */
public class SinglePubInfo extends Asn1Seq {
private static final long serialVersionUID = 55L;

    public SinglePubInfo_pubMethod pubMethod;
    public GeneralName pubLocation;

    public String getAsn1TypeName () { return "SinglePubInfo"; }

    /**
     * Starts with both fields null; pubMethod must be set before encode.
     */
    public SinglePubInfo () { init (); }

    public SinglePubInfo (SinglePubInfo_pubMethod pubMethod_, GeneralName pubLocation_)
    {
        this.pubMethod = pubMethod_;
        this.pubLocation = pubLocation_;
    }

    /**
     * Leaves pubLocation null, which encode treats as the optional field being absent.
     */
    public SinglePubInfo (SinglePubInfo_pubMethod pubMethod_)
    {
        this.pubMethod = pubMethod_;
    }

    /**
     * Wraps a plain number, for example SinglePubInfo_pubMethod.web (2), as the method INTEGER.
     */
    public SinglePubInfo (long pubMethod_, GeneralName pubLocation_)
    {
        this.pubMethod = new SinglePubInfo_pubMethod (pubMethod_);
        this.pubLocation = pubLocation_;
    }

    public SinglePubInfo (long pubMethod_)
    {
        this.pubMethod = new SinglePubInfo_pubMethod (pubMethod_);
    }

    public void init()
    {
        pubMethod = null;
        pubLocation = null;
    }

    public int getElementCount () { return (2); }

    /**
     * Indexes follow the field order in the SEQUENCE; any other index yields null.
     */
    public Object getElementValue (int index) {
        switch (index) {
        case 0: return (pubMethod);
        case 1: return (pubLocation);
        }
        return (null);
    }

    public String getElementName (int index) {
        switch (index) {
        case 0: return ("pubMethod");
        case 1: return ("pubLocation");
        }
        return (null);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength) throws Asn1Exception, IOException
    {

        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        this.init();
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();

        // The arguments are tag class, form and number: universal, primitive, 2 is the INTEGER
        // tag. If the first element is anything else, the required method counts as missing.
        if (context.matchElemTag ((short)0x00, (short)0x00, 2, elemLen, false))
        {

                buffer.getContext().eventDispatcher.startElement ("pubMethod", -1);
                pubMethod = new SinglePubInfo_pubMethod();
                pubMethod.decode (buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement ("pubMethod", -1);
        

            if (!context.expired())
            {
                Asn1Tag tag = buffer.peekTag();

                // Context-specific tags 0 to 8 are accepted here for a GeneralName: constructed
                // for 0, 3, 4 and 5 and primitive for the rest. Any other tag leaves pubLocation
                // null.
                if (tag.equals((short)0x80, (short)0x20, 0) || tag.equals((short)0x80, (short)0x00, 1) || tag.equals((short)0x80, (short)0x00, 2) || tag.equals((short)0x80, (short)0x20, 3) || tag.equals((short)0x80, (short)0x20, 4) || tag.equals((short)0x80, (short)0x20, 5) || tag.equals((short)0x80, (short)0x00, 6) || tag.equals((short)0x80, (short)0x00, 7) || tag.equals((short)0x80, (short)0x00, 8))
                {

                    buffer.getContext().eventDispatcher.startElement ("pubLocation", -1);
                    pubLocation = new GeneralName();
                    pubLocation.decode (buffer, true, elemLen.value);
                    buffer.getContext().eventDispatcher.endElement ("pubLocation", -1);
                }
            }

            if (!context.expired())
            {
                Asn1Tag tag = buffer.peekTag();
                // A further INTEGER at this point would be a field out of place, so it is reported
                // as a sequence order error.
                if (tag.equals((short)0x00, (short)0x00, 2))
                    throw new Asn1SeqOrderException();
            }
        }
        else
        {
            throw new Asn1MissingRequiredException(buffer, "pubMethod");
        }

    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {

        int encodedLength = 0;

        // pubLocation is written before pubMethod because each encode call places its bytes in
        // front of what is already in the buffer.
        if (pubLocation != null)
        {

            buffer.getContext().eventDispatcher.startElement ("pubLocation", -1);
            int len = pubLocation.encode (buffer, true);
            encodedLength += len;
            buffer.getContext().eventDispatcher.endElement ("pubLocation", -1);
        }

        if (pubMethod != null)
        {

            buffer.getContext().eventDispatcher.startElement ("pubMethod", -1);
            int len = pubMethod.encode (buffer, true);
            encodedLength += len;
            buffer.getContext().eventDispatcher.endElement ("pubMethod", -1);
        }
        else
        {
            throw new Asn1MissingRequiredException("pubMethod");
        }

        // The returned length includes the tag and length bytes only when explicit is true.
        if (explicit)
        {  encodedLength += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, encodedLength);
        }

        return (encodedLength);
    }

}
