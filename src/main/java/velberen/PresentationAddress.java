/*
 * Holds a sequence of three optional octet-string selectors and a required set of network
 * addresses, and converts it to and from BER. Decode walks context tags [0] to [3] in order, fills
 * each field whose tag is present, and rejects a repeated or out-of-order tag after the addresses.
 * Encode writes the same fields in reverse order because each write lands in front of the bytes
 * already in the buffer. The element accessors expose the four fields by index 0 to 3 in
 * declaration order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class PresentationAddress extends Asn1Seq
{
    private static final long serialVersionUID = 0x37L;

    public String getAsn1TypeName()
    {
        return "PresentationAddress";
    }

    /**
     * Optional; null means absent, and encode then skips it. Each selector travels inside an
     * explicit constructed context tag: [0] here, [1] for sSelector and [2] for tSelector.
     */
    public Asn1OctetString pSelector;
    public Asn1OctetString sSelector;
    public Asn1OctetString tSelector;
    /**
     * Required: encode throws a missing-required error when this is null, and decode throws when
     * tag [3] is not found.
     */
    public PresentationAddress_nAddresses nAddresses;

    public PresentationAddress()
    {
        init();
    }

    public PresentationAddress(Asn1OctetString pselector_, Asn1OctetString sselector_, Asn1OctetString tselector_, PresentationAddress_nAddresses n_addresses_)
    {
        pSelector = pselector_;
        sSelector = sselector_;
        tSelector = tselector_;
        nAddresses = n_addresses_;
    }

    /**
     * Leaves all three selectors null, so encode emits only the addresses.
     */
    public PresentationAddress(PresentationAddress_nAddresses n_addresses_)
    {
        nAddresses = n_addresses_;
    }

    /**
     * Wraps each array as an octet string, so all three selectors count as present, even when an
     * array is empty.
     */
    public PresentationAddress(byte pselector_[], byte sselector_[], byte tselector_[], PresentationAddress_nAddresses n_addresses_)
    {
        pSelector = new Asn1OctetString(pselector_);
        sSelector = new Asn1OctetString(sselector_);
        tSelector = new Asn1OctetString(tselector_);
        nAddresses = n_addresses_;
    }

    /**
     * Clears every field. Decode calls this first so that a reused object keeps no selector from
     * earlier input that the new input omits.
     */
    public void init()
    {
        pSelector = null;
        sSelector = null;
        tSelector = null;
        nAddresses = null;
    }

    /**
     * Fixed at four to match the indexes that getElementValue and getElementName answer; any other
     * index yields null from both.
     */
    public int getElementCount()
    {
        return 4;
    }

    public Object getElementValue(int index)
    {
        switch (index)
        {
        default:
            return null;

        case 0:
            return pSelector;

        case 1:
            return sSelector;

        case 2:
            return tSelector;

        case 3:
            return nAddresses;
        }
    }

    public String getElementName(int index)
    {
        switch (index)
        {
        default:
            return null;

        case 0:
            return "pSelector";

        case 1:
            return "sSelector";

        case 2:
            return "tSelector";

        case 3:
            return "nAddresses";
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        // With explicit true, the outer SEQUENCE tag is read here and its length is used.
        // Otherwise the caller has already consumed the tag and passes in the content length.
        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        init();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();
        // Class 128 with form 32 is a constructed context-specific tag. Passing true consumes the
        // [0] wrapper so that the octet string then reads its own universal header, and elemLen
        // receives the wrapper's content length.
        if (_context.matchElemTag((short)128, (short)32, 0, elemLen, true))
        {
            int offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("pSelector", -1);
            pSelector = new Asn1OctetString();
            pSelector.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("pSelector", -1);
            // The bytes the inner string consumes must equal the wrapper length. For example, a
            // [0] of length 4 holding 04 02 xx xx passes, while any slack or overrun raises an
            // invalid-length error. A length of -9999 skips this check.
            int declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999)
                throw new Asn1InvalidLengthException();
        }
        if (_context.matchElemTag((short)128, (short)32, (short)1, elemLen, true))
        {
            int offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("sSelector", -1);
            sSelector = new Asn1OctetString();
            sSelector.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("sSelector", -1);
            int declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999)
                throw new Asn1InvalidLengthException();
        }
        if (_context.matchElemTag((short)128, (short)32, (short)2, elemLen, true))
        {
            int offset = buffer.getByteCount();
            buffer.getContext().eventDispatcher.startElement("tSelector", -1);
            tSelector = new Asn1OctetString();
            tSelector.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("tSelector", -1);
            int declen = buffer.getByteCount() - offset;
            if (declen != elemLen.value && elemLen.value != -9999)
                throw new Asn1InvalidLengthException();
        }
        // Passing false leaves the [3] tag unread, because PresentationAddress_nAddresses.decode,
        // called with explicit true, matches that tag itself.
        if (_context.matchElemTag((short)128, (short)32, (short)3, elemLen, false))
        {
            buffer.getContext().eventDispatcher.startElement("nAddresses", -1);
            nAddresses = new PresentationAddress_nAddresses();
            nAddresses.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("nAddresses", -1);
            // If bytes remain in the sequence, a further [0] to [3] tag means a field came out of
            // order or appeared twice, so decoding stops with an order error. Any other trailing
            // tag is left unread.
            if (!_context.expired())
            {
                Asn1Tag _tag = buffer.peekTag();
                if (_tag.equals((short)128, (short)32, (short)0) || _tag.equals((short)128, (short)32, (short)1) || _tag.equals((short)128, (short)32, (short)2) || _tag.equals((short)128, (short)32, (short)3))
                    throw new Asn1SeqOrderException();
            }
        } else
        {
            // Reached when the next tag is not [3], whether the sequence is exhausted or holds
            // something else.
            throw new Asn1MissingRequiredException(buffer, "nAddresses");
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        // Fields are written last to first, so on the wire they appear as pSelector, sSelector,
        // tSelector, nAddresses, with the SEQUENCE header added after all of them.
        if (nAddresses != null)
        {
            buffer.getContext().eventDispatcher.startElement("nAddresses", -1);
            // nAddresses writes its own [3] wrapper, so no tag is added here, unlike the
            // selectors.
            int len = nAddresses.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("nAddresses", -1);
            if (tSelector != null)
            {
                buffer.getContext().eventDispatcher.startElement("tSelector", -1);
                len = tSelector.encode(buffer, true);
                // The wrapper length covers the full inner encoding. For example, a two-byte
                // tSelector encodes as 4 bytes, the [2] header adds 2, and 6 is added to _aal.
                len += buffer.encodeTagAndLength((short)128, (short)32, (short)2, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("tSelector", -1);
            }
            if (sSelector != null)
            {
                buffer.getContext().eventDispatcher.startElement("sSelector", -1);
                len = sSelector.encode(buffer, true);
                len += buffer.encodeTagAndLength((short)128, (short)32, (short)1, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("sSelector", -1);
            }
            if (pSelector != null)
            {
                buffer.getContext().eventDispatcher.startElement("pSelector", -1);
                len = pSelector.encode(buffer, true);
                len += buffer.encodeTagAndLength((short)128, (short)32, (short)0, len);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("pSelector", -1);
            }
            // With explicit false, only the content is written, and the caller must supply the tag
            // and length.
            if (explicit)
                _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        } else
        {
            throw new Asn1MissingRequiredException("nAddresses");
        }
        return _aal;
    }
}
