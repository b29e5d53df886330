/*
 * Encodes and decodes, in BER, a SEQUENCE of an object identifier extnID, an optional BOOLEAN
 * critical whose absence means false, and an OCTET STRING extnValue. Each field is carried under
 * its own universal tag with no context wrapper. decode reads the three in order, requires extnID
 * and extnValue, and lets critical keep the false value set by init. encode writes them back to
 * front and omits critical when it is false. The index methods expose the fields in declaration
 * order 0 to 2.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class Extension extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    public Asn1ObjectIdentifier extnID;    // mandatory

    /**
     * The default constructor, init and both required-only constructors set this to false rather
     * than null.
     */
    public Asn1Boolean critical;    // DEFAULT false

    public Asn1OctetString extnValue;    // mandatory

    public String getAsn1TypeName() {
        return "Extension";
    }

    /**
     * Default constructor
     */
    public Extension () {
        init();
    }

    /**
    *  Constructor 
    */
    public Extension  (
        Asn1ObjectIdentifier extnID_,
        Asn1Boolean critical_,
        Asn1OctetString extnValue_
    ) {
        // The constructors other than the default skip init, so the required-only ones below
        // assign false to critical themselves to keep the default in place.
        extnID = extnID_;
        critical = critical_;
        extnValue = extnValue_;
    }

    /**
    *  Constructor with only required elements
    */
    public Extension  (
        Asn1ObjectIdentifier extnID_,
        Asn1OctetString extnValue_
    ) {
        extnID = extnID_;
        critical = new Asn1Boolean(false);
        extnValue = extnValue_;
    }

    /**
    *  Constructor 
    */
    public Extension  (
        int[] extnID_,
        boolean critical_,
        byte[] extnValue_
    ) {
        extnID = new Asn1ObjectIdentifier(extnID_);
        critical = new Asn1Boolean(critical_);
        extnValue = new Asn1OctetString(extnValue_);
    }

    /**
    *  Constructor with only required elements
    */
    public Extension  (
        int[] extnID_,
        byte[] extnValue_
    ) {
        extnID = new Asn1ObjectIdentifier(extnID_);
        critical = new Asn1Boolean(false);
        extnValue = new Asn1OctetString(extnValue_);
    }

    /**
     * Initialize members of the class.
     */
    public void init () {
        extnID = null;
        // critical is reset to false, not null, so when decode finds no BOOLEAN the default value
        // remains.
        critical = new Asn1Boolean (false);
        extnValue = null;
    }

    public int getElementCount()
    {
        // Must stay in step with the three index cases in getElementValue and getElementName.
        return 3;
    }

    public Object getElementValue(int index)
    {
        switch (index) {
            case 0:
                return extnID;
            case 1:
                return critical;
            case 2:
                return extnValue;
            default:
                return null;
        }
    }

    public String getElementName(int index)
    {
        switch (index) {
            case 0:
                return "extnID";
            case 1:
                return "critical";
            case 2:
                return "extnValue";
            default:
                return null;
        }
    }

    /**
     * Decodes a Extension from the specified
     * decode buffer.
     *
     * @exception com.objsys.asn1j.runtime.Asn1Exception
     * Thrown if an ASN.1 error occurs during decode.
     *
     * @exception java.io.IOException
     * Thrown if an I/O error occurs during decode.
     */
    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, java.io.IOException
    {
        Asn1Tag elemTag;
        // llen is implicitLength unless explicit is true, in which case it comes from the SEQUENCE
        // header.
        int llen = implicitLength;
        IntHolder elemLen = new IntHolder();

        if (explicit) {
            llen = matchTag(buffer, Asn1Tag.SEQUENCE);
        }
        // Resetting here restores the default critical and clears the two required fields before
        // matching starts.
        init();
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, llen);

        // Fields are matched by universal class, primitive form and tag number: 6 for the
        // identifier, 1 for the BOOLEAN, 4 for the octet string. With no wrapper, no length
        // comparison follows each decode, unlike the context-tagged sequences.
        if (context.matchElemTag((short)0x0, (short)0, 6, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("extnID", -1);
            extnID = new Asn1ObjectIdentifier();
            extnID.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("extnID", -1);
        }
        else {
            throw new Asn1MissingRequiredException(buffer, "extnID");
        }
        // If the next tag is not 1, critical keeps the false from init and matching moves on to
        // extnValue.
        if (context.matchElemTag((short)0x0, (short)0, 1, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("critical", -1);
            critical = new Asn1Boolean();
            critical.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("critical", -1);
        }
        // extnValue is required, so any other tag at this point ends decoding with
        // Asn1MissingRequiredException.
        if (context.matchElemTag((short)0x0, (short)0, 4, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("extnValue", -1);
            extnValue = new Asn1OctetString();
            extnValue.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("extnValue", -1);
        }
        else {
            throw new Asn1MissingRequiredException(buffer, "extnValue");
        }
        // Leftover tags 6, 1 or 4 mean a field out of place: for input ordered extnID, extnValue,
        // critical, the BOOLEAN match fails on tag 4, extnValue then decodes, and the remaining
        // tag 1 raises Asn1SeqOrderException.
        if (!context.expired()) {
            elemTag = buffer.peekTag();
            if (elemTag.equals((short)0x0, (short)0, 6)) {
                throw new Asn1SeqOrderException();
            }
            if (elemTag.equals((short)0x0, (short)0, 1)) {
                throw new Asn1SeqOrderException();
            }
            if (elemTag.equals((short)0x0, (short)0, 4)) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    /**
     * Encode to specified encode buffer.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        // totallen sums each field's bytes, including its universal tag and length, and becomes
        // the SEQUENCE content length.
        int totallen = 0;

        // Fields go in reverse order, extnValue first, since the buffer is filled from the back
        // and each header follows its content.
        if (extnValue != null) {
            buffer.getContext().eventDispatcher.startElement("extnValue", -1);
            int lenpos = extnValue.encode(buffer, true);
            totallen += lenpos;
            buffer.getContext().eventDispatcher.endElement("extnValue", -1);
        }
        else {
            throw new Asn1MissingRequiredException("extnValue");
        }
        // critical is written only when set and not false, so the default produces no bytes and
        // decode restores it through init; a true flag adds 3 bytes for tag, length and value.
        if (critical != null && !critical.equals(false)) {
            buffer.getContext().eventDispatcher.startElement("critical", -1);
            int lenpos = critical.encode(buffer, true);
            totallen += lenpos;
            buffer.getContext().eventDispatcher.endElement("critical", -1);
        }
        if (extnID != null) {
            buffer.getContext().eventDispatcher.startElement("extnID", -1);
            int lenpos = extnID.encode(buffer, true);
            totallen += lenpos;
            buffer.getContext().eventDispatcher.endElement("extnID", -1);
        }
        else {
            // This throws after extnValue and any critical bytes are already in the buffer.
            throw new Asn1MissingRequiredException("extnID");
        }
        // With explicit true a SEQUENCE header sized by totallen is added and counted in the
        // return value.
        if (explicit) {
            return totallen +
                buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, totallen);
        }
        return totallen;
    }

}
