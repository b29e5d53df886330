/*
 * Holds an optional pair of GeneralizedTime bounds and converts them to and from BER as a
 * SEQUENCE. Each present time sits inside a context-specific constructed tag, [0] for the first
 * and [1] for the second. Decoding clears both fields with init, then takes each element only if
 * its tag comes next, so either or both may be absent and stay null. Encoding skips null fields,
 * writes the second element before the first, and adds the outer SEQUENCE header only when
 * explicit is true.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class PrivateKeyUsagePeriod extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "PrivateKeyUsagePeriod";
	}

    /** Element #0 */
    public Asn1GeneralizedTime notBefore;

    /** Element #1 */
    public Asn1GeneralizedTime notAfter;

    /** Minimum constructor */
    public PrivateKeyUsagePeriod()
    {
        // Starts with both bounds null, which encode treats as absent, so a fresh object encodes
        // with no elements inside the sequence.
        init();
    }

    /** Convenience constructor */
    public PrivateKeyUsagePeriod
        (Asn1GeneralizedTime notBefore_,
         Asn1GeneralizedTime notAfter_)
    {
        this.notBefore = notBefore_;
        this.notAfter = notAfter_;
    }

    /** Convenience constructor */
    public PrivateKeyUsagePeriod
        (String notBefore_,
         String notAfter_)
    {
        // The strings are passed unchanged to the GeneralizedTime constructor, and no ordering
        // between the two times is checked here.
        this.notBefore =  new Asn1GeneralizedTime(notBefore_);
        this.notAfter =  new Asn1GeneralizedTime(notAfter_);
    }

    /** Init */
    public void init()
    {
        notBefore = null;
        notAfter = null;
    }

    /** getElementCount() method */
    public int getElementCount()
    {
        return 2;
    }

    /** getElementValue() method */
    public Object getElementValue(int index)
    {
        // Indexes 0 and 1 follow declaration order, and any other index yields null rather than an
        // exception, the same as getElementName.
        switch (index) {
            case 0: return notBefore;
            case 1: return notAfter;
            default: return null;
        }
    }

    /** getElementName() method */
    public String getElementName(int index)
    {
        switch (index) {
            case 0: return "notBefore";
            case 1: return "notAfter";
            default: return null;
        }
    }

    /** Decode method */
    public void decode
        (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        // When explicit is false the caller has already consumed the SEQUENCE header and passes
        // its content length; otherwise matchTag reads the header here and supplies that length.
        int llen = implicitLength;
        if (explicit) {
            llen = matchTag (buffer, Asn1Tag.SEQUENCE);
        }

        // Clearing first matters because both elements are optional: without it, a field left from
        // an earlier decode would survive when its element is missing from this input.
        init();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);

        IntHolder elemLen = new IntHolder();

        /* Decode element #0 ---------------- */
        if (_context.matchElemTag((short)0x80, (short)0x20, (int)0, elemLen, true)) {
            int declen = 0;
            // The byte count taken before the inner decode lets declen measure what the
            // GeneralizedTime and its own universal header really used, for example 17 bytes for a
            // 15-character time, which must equal the length of the [0] wrapper.
            int offset = buffer.getByteCount();

            buffer.getContext().eventDispatcher.startElement("notBefore", -1 );
            notBefore = new Asn1GeneralizedTime(true);
            // Decoded with explicit true because the [0] wrapper contains a full GeneralizedTime
            // with its own universal tag, not just the bare content.
            notBefore.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("notBefore", -1);
            declen = buffer.getByteCount() - offset;

            // A wrapper length of -9999 skips this comparison, and any other mismatch between the
            // wrapper length and the bytes consumed is rejected.
            if (declen != elemLen.value && elemLen.value != -9999) {
                throw new Asn1InvalidLengthException();
           }
        }

        /* Decode element #1 ---------------- */
        if (_context.matchElemTag((short)0x80, (short)0x20, (int)1, elemLen, true)) {
            int declen = 0;
            int offset = buffer.getByteCount();

            buffer.getContext().eventDispatcher.startElement("notAfter", -1 );
            notAfter = new Asn1GeneralizedTime(true);
            notAfter.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("notAfter", -1);
            declen = buffer.getByteCount() - offset;

            if (declen != elemLen.value && elemLen.value != -9999) {
                throw new Asn1InvalidLengthException();
           }
        }

        // Only a leftover [0] or [1] tag is rejected; remaining content with any other tag is left
        // unread and decode returns normally.
        if (!_context.expired()) {
            /* Reject known elements that appear out of order */
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals ((short)0x80, (short)0x20, 0) ||
                _tag.equals ((short)0x80, (short)0x20, 1)) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    /** Encode method */
    public int encode
        (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;

        /* Encode element #1 (reverse order) --------------- */
        if (notAfter != null) {
            buffer.getContext().eventDispatcher.startElement("notAfter", -1 );
            // The time is encoded with its universal tag and then the [1] header is added in
            // front, so a 15-character time gives 17 bytes inside and 19 with the wrapper, all
            // counted in len.
            int len = notAfter.encode (buffer, true);
            len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 1, len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("notAfter", -1);
        }

        /* Encode element #0 (reverse order) --------------- */
        if (notBefore != null) {
            buffer.getContext().eventDispatcher.startElement("notBefore", -1 );
            int len = notBefore.encode (buffer, true);
            len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 0, len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("notBefore", -1);
        }

        /* Add overall length if explicit */
        if (explicit) {
            // The SEQUENCE header covers the sum of both wrapped elements, so in this
            // back-to-front encoding it has to be written last.
            _aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
        }
        return _aal;
    }

}
