/*
 * Models a SEQUENCE of three required INTEGERs (p, g, q), an optional INTEGER j and an optional
 * ValidationParms SEQUENCE. Because p, g, q and j share the universal INTEGER tag, decode assigns
 * them by position: the first three integers go to p, g and q, a fourth becomes j, and a following
 * SEQUENCE becomes validationParms. decode throws if any of the first three integers is missing.
 * encode writes the fields in reverse order, the optional ones only when non-null, and throws if
 * q, g or p is null.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class DomainParameters extends Asn1Seq {

    private static final long serialVersionUID = 55L;

    /**
     * p, g and q must be non-null before encode; j and validationParms may be null to mark them
     * absent.
     */
    public Asn1Integer p;
    public Asn1Integer g;
    public Asn1Integer q;
    public Asn1Integer j;
    public ValidationParms validationParms;

    @Override
    public String getAsn1TypeName() {
        return "DomainParameters";
    }

    public DomainParameters() {
        super();
        init();
    }

    public DomainParameters(Asn1Integer p_,
                            Asn1Integer g_,
                            Asn1Integer q_,
                            Asn1Integer j_,
                            ValidationParms validationParms_) {
        p = p_;
        g = g_;
        q = q_;
        j = j_;
        validationParms = validationParms_;
    }

    /**
     * Leaves j and validationParms at Java's default null, so encode omits them.
     */
    public DomainParameters(Asn1Integer p_,
                            Asn1Integer g_,
                            Asn1Integer q_) {
        p = p_;
        g = g_;
        q = q_;
    }

    /**
     * Each long is wrapped in a new Asn1Integer, so these constructors cover only values that fit
     * in a long; larger numbers need the Asn1Integer forms.
     */
    public DomainParameters(long p_,
                            long g_,
                            long q_,
                            long j_,
                            ValidationParms validationParms_) {
        p = new Asn1Integer(p_);
        g = new Asn1Integer(g_);
        q = new Asn1Integer(q_);
        j = new Asn1Integer(j_);
        validationParms = validationParms_;
    }

    public DomainParameters(long p_,
                            long g_,
                            long q_) {
        p = new Asn1Integer(p_);
        g = new Asn1Integer(g_);
        q = new Asn1Integer(q_);
    }

    /**
     * decode calls this first so that optional fields from an earlier decode into the same
     * instance do not survive; e.g. a value without j leaves j null.
     */
    public void init() {
        p = null;
        g = null;
        q = null;
        j = null;
        validationParms = null;
    }

    // Returns the number of components in the SEQUENCE.
    public int getElementCount() {
        return 5;
    }

    // Returns the value of the specified component.
    public Object getElementValue(int index) {
        switch (index) {
            case 0: return p;
            case 1: return g;
            case 2: return q;
            case 3: return j;
            case 4: return validationParms;
            default: return null;
        }
    }

    // Returns the name of the specified component.
    public String getElementName(int index) {
        switch (index) {
            case 0: return "p";
            case 1: return "g";
            case 2: return "q";
            case 3: return "j";
            case 4: return "validationParms";
            default: return null;
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength)
            throws Asn1Exception, IOException {
        int declen = 0, offset, llen;

        // The outer SEQUENCE tag is checked here only when explicit is true; otherwise
        // implicitLength, which the caller read, bounds the decode context.
        llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) :
                implicitLength;

        // Init component variables.
        init();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();

        // Begin decode p
        if (_context.matchElemTag((short)0x0000, (short)0x0000, 0x02, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("p", -1);
            p = new Asn1Integer();
            p.decode(buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("p", -1);
        } else {
            // Thrown when the sequence ends or the next element is not an INTEGER; e.g. a sequence
            // holding only a ValidationParms SEQUENCE fails here on p.
            throw new Asn1MissingRequiredException(buffer, "p");
        }

        // Begin decode g
        if (_context.matchElemTag((short)0x0000, (short)0x0000, 0x02, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("g", -1);
            g = new Asn1Integer();
            g.decode(buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("g", -1);
        } else {
            throw new Asn1MissingRequiredException(buffer, "g");
        }

        // Begin decode q
        if (_context.matchElemTag((short)0x0000, (short)0x0000, 0x02, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("q", -1);
            q = new Asn1Integer();
            q.decode(buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("q", -1);
        } else {
            throw new Asn1MissingRequiredException(buffer, "q");
        }

        // Begin decode j
        if (_context.matchElemTag((short)0x0000, (short)0x0000, 0x02, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("j", -1);
            j = new Asn1Integer();
            j.decode(buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("j", -1);
        }

        // Begin decode validationParms
        if (_context.matchElemTag((short)0x0000, (short)0x0020, 0x10, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("validationParms", -1);
            validationParms = new ValidationParms();
            validationParms.decode(buffer, true, elemLen.value);

            buffer.getContext().eventDispatcher.endElement("validationParms", -1);
        }

        // Leftover INTEGER or SEQUENCE tags inside the sequence are out of place. For example,
        // five integers fill p, g, q and j, the validationParms test fails on the fifth, and it
        // lands here as a sequence-order error.
        if (!_context.expired()) {
            Asn1Tag _tag = buffer.peekTag();

            if (_tag.equals((short)0x0000, (short)0x0000, 0x02) ||
                    _tag.equals((short)0x0000, (short)0x0020, 0x10)) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        int len;
        int _aal = 0;

        // The optional parts come first because fields are written back to front, so p ends up
        // first in the output, where decode expects it.
        if (validationParms != null) {
            // Begin encode validationParms
            buffer.getContext().eventDispatcher.startElement("validationParms", -1);

            len = validationParms.encode(buffer, true);

            _aal += len;
            buffer.getContext().eventDispatcher.endElement("validationParms", -1);
        }

        if (j != null) {
            // Begin encode j
            buffer.getContext().eventDispatcher.startElement("j", -1);

            len = j.encode(buffer, true);

            _aal += len;
            buffer.getContext().eventDispatcher.endElement("j", -1);
        }

        if (q != null) {
            // Begin encode q
            buffer.getContext().eventDispatcher.startElement("q", -1);

            len = q.encode(buffer, true);

            _aal += len;
            buffer.getContext().eventDispatcher.endElement("q", -1);
        } else {
            // The required checks run in the order q, g, p, so with all three null the error names
            // q.
            throw new Asn1MissingRequiredException("q");
        }

        if (g != null) {
            // Begin encode g
            buffer.getContext().eventDispatcher.startElement("g", -1);

            len = g.encode(buffer, true);

            _aal += len;
            buffer.getContext().eventDispatcher.endElement("g", -1);
        } else {
            throw new Asn1MissingRequiredException("g");
        }

        if (p != null) {
            // Begin encode p
            buffer.getContext().eventDispatcher.startElement("p", -1);

            len = p.encode(buffer, true);

            _aal += len;
            buffer.getContext().eventDispatcher.endElement("p", -1);
        } else {
            throw new Asn1MissingRequiredException("p");
        }

        if (explicit) {
            // The header length covers every component written above; e.g. p=23, g=5, q=11 each
            // encode as 3 bytes, giving _aal 9 plus a two-byte SEQUENCE header, 11 in all.
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        }

        return _aal;
    }
}
