/*
 * Models a SEQUENCE of three optional, context-tagged components: distributionPoint [0], reasons
 * [1] and cRLIssuer [2]. decode resets all fields to null, then tries each tag in that order
 * through an Asn1BerDecodeContext bounded by the sequence length. It decodes only the components
 * present and checks that each consumed exactly its stated length. encode writes the non-null
 * fields in reverse order, each tag and length after the contents it counts, and the SEQUENCE
 * header last, so the output reads [0], [1], [2] front to back. Absent components are left out in
 * both directions.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class DistributionPoint extends Asn1Seq {

    private static final long serialVersionUID = 55L;

    /**
     * null marks a component as absent: encode skips null fields, and decode leaves a field null
     * when its tag is not found.
     */
    public DistributionPointName distributionPoint;
    public ReasonFlags reasons;
    public GeneralNames cRLIssuer;

    @Override
    public String getAsn1TypeName() {
        return "DistributionPoint";
    }

    public DistributionPoint() {
        super();
        init();
    }

    /**
     * Does not call init; each field takes the argument given, and null arguments mark those
     * components absent.
     */
    public DistributionPoint(DistributionPointName distributionPoint_,
                             ReasonFlags reasons_,
                             GeneralNames cRLIssuer_) {
        distributionPoint = distributionPoint_;
        reasons = reasons_;
        cRLIssuer = cRLIssuer_;
    }

    /**
     * decode calls this first so that an instance reused for a second decode keeps nothing from
     * the earlier input, e.g. reasons from a previous value when the new one has none.
     */
    public void init() {
        distributionPoint = null;
        reasons = null;
        cRLIssuer = null;
    }

    // Returns the number of components in the SEQUENCE.
    public int getElementCount() {
        return 3;
    }

    // Returns the value of the specified component.
    public Object getElementValue(int index) {
        // Indexes follow declaration order 0 to 2, matching getElementName; any other index gives
        // null, the same value an absent component returns.
        switch (index) {
            case 0: return distributionPoint;
            case 1: return reasons;
            case 2: return cRLIssuer;
            default: return null;
        }
    }

    // Returns the name of the specified component.
    public String getElementName(int index) {
        switch (index) {
            case 0: return "distributionPoint";
            case 1: return "reasons";
            case 2: return "cRLIssuer";
            default: return null;
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength)
            throws Asn1Exception, IOException {
        int declen = 0, offset, llen;

        // With explicit true, the universal SEQUENCE tag must come first and its length bounds the
        // components; otherwise the caller has already read an implicit tag and passes the length
        // in.
        llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) :
                implicitLength;

        // Init component variables.
        init();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();

        // Begin decode distributionPoint
        if (_context.matchElemTag((short)0x0080, (short)0x0020, 0x00, elemLen, true)) {
            offset = buffer.getByteCount();

            buffer.getContext().eventDispatcher.startElement("distributionPoint", -1);
            distributionPoint = new DistributionPointName();
            distributionPoint.decode(buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("distributionPoint", -1);

            // Verify expected number of bytes were decoded.
            declen = buffer.getByteCount() - offset;
            // elemLen comes from the outer [0] header, so this catches an inner value shorter or
            // longer than its wrapper; -9999 skips the check.
            if ((declen != elemLen.value) && (elemLen.value != -9999)) {
                throw new Asn1InvalidLengthException();
            }
        }

        // Begin decode reasons
        if (_context.matchElemTag((short)0x0080, (short)0x0000, 0x01, elemLen, true)) {
            offset = buffer.getByteCount();

            buffer.getContext().eventDispatcher.startElement("reasons", -1);
            reasons = new ReasonFlags();
            reasons.decode(buffer, false, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("reasons", -1);

            // Verify expected number of bytes were decoded.
            declen = buffer.getByteCount() - offset;
            if ((declen != elemLen.value) && (elemLen.value != -9999)) {
                throw new Asn1InvalidLengthException();
            }
        }

        // Begin decode cRLIssuer
        if (_context.matchElemTag((short)0x0080, (short)0x0020, 0x02, elemLen, true)) {
            offset = buffer.getByteCount();

            buffer.getContext().eventDispatcher.startElement("cRLIssuer", -1);
            cRLIssuer = new GeneralNames();
            cRLIssuer.decode(buffer, false, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("cRLIssuer", -1);

            // Verify expected number of bytes were decoded.
            declen = buffer.getByteCount() - offset;
            if ((declen != elemLen.value) && (elemLen.value != -9999)) {
                throw new Asn1InvalidLengthException();
            }
        }

        // Bytes left inside the sequence that start with one of the three tags mean the components
        // came out of order. For example, [1] followed by [0] matches reasons, finds no [2], then
        // sees [0] here and throws. Other leftover tags raise nothing in this method.
        if (!_context.expired()) {
            Asn1Tag _tag = buffer.peekTag();

            if (_tag.equals((short)0x0080, (short)0x0020, 0x00) ||
                    _tag.equals((short)0x0080, (short)0x0000, 0x01) ||
                    _tag.equals((short)0x0080, (short)0x0020, 0x02)) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        int len;
        int _aal = 0;

        if (cRLIssuer != null) {
            // Begin encode cRLIssuer
            buffer.getContext().eventDispatcher.startElement("cRLIssuer", -1);

            // Encoded implicitly: the [2] tag written next takes the place of GeneralNames' own
            // tag, and the return value of encodeTagAndLength adds the header bytes to the total.
            len = cRLIssuer.encode(buffer, false);
            _aal += len + buffer.encodeTagAndLength((short)0x0080,
                    (short)0x0020, 0x02, len);
            buffer.getContext().eventDispatcher.endElement("cRLIssuer", -1);
        }

        if (reasons != null) {
            // Begin encode reasons
            buffer.getContext().eventDispatcher.startElement("reasons", -1);

            len = reasons.encode(buffer, false);
            _aal += len + buffer.encodeTagAndLength((short)0x0080,
                    (short)0x0000, 0x01, len);
            buffer.getContext().eventDispatcher.endElement("reasons", -1);
        }

        if (distributionPoint != null) {
            // Begin encode distributionPoint
            buffer.getContext().eventDispatcher.startElement("distributionPoint", -1);
            // explicit true keeps the choice's own [0] or [1] tag inside the outer [0], matching
            // decode; with false the inner tag that decode expects would be missing.
            len = distributionPoint.encode(buffer, true);
            _aal += len + buffer.encodeTagAndLength((short)0x0080,
                    (short)0x0020, 0x00, len);
            buffer.getContext().eventDispatcher.endElement("distributionPoint", -1);
        }

        if (explicit) {
            // With explicit false, the caller must put its own tag around the returned length.
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        }

        return _aal;
    }
}
