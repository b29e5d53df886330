/*
 * Holds the seven parts of a certificate revocation list body and converts them to and from ASN.1
 * BER. decode reads the parts front to back from a buffer. It creates a fresh object for each part
 * it finds and brackets each one with start and end events on the buffer context's dispatcher.
 * encode writes the parts back to front and then, if asked, wraps the total in a SEQUENCE header.
 * signature, issuer and thisUpdate are required in both directions, while version, nextUpdate,
 * revokedCertificates and crlExtensions may stay null, and the index accessors expose all seven
 * parts as positions 0 to 6 in declaration order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class TBSCertList extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName () { return "TBSCertList"; }

    public TBSCertList () { init (); }

    /**
     * Sets all seven parts directly and accepts null for any of them; a missing required part is
     * only reported when encode runs.
     */
    public TBSCertList
    (final Version version_
    ,final AlgorithmIdentifier signature_
    ,final Name issuer_
    ,final Time thisUpdate_
    ,final Time nextUpdate_
    ,final _SeqOfTBSCertList_revokedCertificates_element revokedCertificates_
    ,final Extensions crlExtensions_
    ) {
        version = version_;
        signature = signature_;
        issuer = issuer_;
        thisUpdate = thisUpdate_;
        nextUpdate = nextUpdate_;
        revokedCertificates = revokedCertificates_;
        crlExtensions = crlExtensions_;
    }

    /**
     * Sets only the three parts that encode requires, leaving the optional parts at their default
     * null.
     */
    public TBSCertList
    (final AlgorithmIdentifier signature_
    ,final Name issuer_
    ,final Time thisUpdate_
    ) {
        signature = signature_;
        issuer = issuer_;
        thisUpdate = thisUpdate_;
    }

    /**
     * Same as the seven-argument form, except that a plain number is wrapped as the version, so 1
     * becomes new Version(1).
     */
    public TBSCertList
    (final long version_
    ,final AlgorithmIdentifier signature_
    ,final Name issuer_
    ,final Time thisUpdate_
    ,final Time nextUpdate_
    ,final _SeqOfTBSCertList_revokedCertificates_element revokedCertificates_
    ,final Extensions crlExtensions_
    ) {
        version = new Version (version_);
        signature = signature_;
        issuer = issuer_;
        thisUpdate = thisUpdate_;
        nextUpdate = nextUpdate_;
        revokedCertificates = revokedCertificates_;
        crlExtensions = crlExtensions_;
    }

    /**
     * Clears every part, and decode calls it first so that values from an earlier decode cannot
     * carry over into the new result.
     */
    public void init () {
        version = null;
        signature = null;
        issuer = null;
        thisUpdate = null;
        nextUpdate = null;
        revokedCertificates = null;
        crlExtensions = null;
    }

    public int getElementCount () { return 7; }

    /**
     * Index order matches the field order and the encoding order; an index outside 0 to 6 returns
     * null, and so does an unset part.
     */
    public Object getElementValue (int index) {
        switch (index) {
        case 0: return version;
        case 1: return signature;
        case 2: return issuer;
        case 3: return thisUpdate;
        case 4: return nextUpdate;
        case 5: return revokedCertificates;
        case 6: return crlExtensions;
        }

        return null;
    }
    
    public String getElementName (int index) {
        switch (index) {
        case 0: return "version";
        case 1: return "signature";
        case 2: return "issuer";
        case 3: return "thisUpdate";
        case 4: return "nextUpdate";
        case 5: return "revokedCertificates";
        case 6: return "crlExtensions";
        }
        
        return null;
    }

    /**
     * When explicit is true, the outer SEQUENCE tag is read here and its length bounds the parse;
     * otherwise the caller has already consumed the tag and passes the content length in
     * implicitLength.
     */
    public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int llen = explicit ? matchTag (buffer, Asn1Tag.SEQUENCE) : implicitLength;
        init ();

    	// The context tracks how much of llen remains, so expired() tells whether the body holds
    	// more elements; the checks below run in schema order so that an absent optional element
    	// simply fails its match.
    	Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
        IntHolder elemLen = new IntHolder ();

        // version is an optional universal INTEGER (tag 2), so if the first element is a SEQUENCE
        // instead, version stays null and parsing moves on to signature.
        if (_context.matchElemTag((short)0x0,(short)0x0,2,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("version",-1);
            version = new Version();
            version.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("version",-1);
        }

        // signature and issuer both start with a universal constructed SEQUENCE tag (class 0, form
        // 0x20, number 16), so they are told apart only by their position.
        if (_context.matchElemTag((short)0x0,(short)0x20,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("signature",-1);
            signature = new AlgorithmIdentifier();
            signature.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("signature",-1);
        } else { throw new Asn1MissingRequiredException (buffer, "signature"); }

        if (_context.matchElemTag((short)0x0,(short)0x20,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("issuer",-1);
            issuer = new Name();
            issuer.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("issuer",-1);
        } else { throw new Asn1MissingRequiredException (buffer, "issuer"); }

        // This is checked before peeking, so a body that ends right after issuer reports the
        // missing thisUpdate instead of reading past its bounds.
        if (_context.expired()) { throw new Asn1MissingRequiredException (buffer, "thisUpdate"); }

        // Time is an untagged CHOICE, so check for UTCTime or GeneralizedTime
        Asn1Tag tag = buffer.peekTag ();
        boolean knownTag = (tag.equals ((short)0x0, (short)0x0, 23) || tag.equals ((short)0x0, (short)0x0, 24));
        if (knownTag) {
            buffer.getContext().eventDispatcher.startElement("thisUpdate",-1);
            thisUpdate = new Time();
            thisUpdate.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("thisUpdate",-1);
        } else { throw new Asn1MissingRequiredException (buffer, "thisUpdate"); }

        // nextUpdate uses the same two time tags as thisUpdate, so it is recognised only because
        // it comes directly after it; any other tag here leaves nextUpdate null.
        if (!_context.expired()) {
            // is OPTIONAL element within a SEQUENCE, but not explicitly tagged
            // so check for the universal (implicit) tag
            Asn1Tag tag1 = buffer.peekTag ();
            boolean knownTag1 = (tag1.equals ((short)0x0, (short)0x0, 23) || tag1.equals ((short)0x0, (short)0x0, 24));
            if (knownTag1) {
                buffer.getContext().eventDispatcher.startElement("nextUpdate",-1);
                nextUpdate = new Time();
                nextUpdate.decode (buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement("nextUpdate",-1);
            }
        }

        // revokedCertificates is an untagged SEQUENCE, so any SEQUENCE found at this point is
        // taken as the list.
        if (_context.matchElemTag((short)0x0,(short)0x20,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("revokedCertificates",-1);
            revokedCertificates = new _SeqOfTBSCertList_revokedCertificates_element();
            revokedCertificates.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("revokedCertificates",-1);
        }

        // crlExtensions sits inside a context-specific constructed [0] tag. Passing true matches
        // that wrapper, so elemLen holds the wrapper length and Extensions then reads its own
        // inner SEQUENCE tag.
        if (_context.matchElemTag ((short)0x80, (short)0x20, 0, elemLen, true)) {
            int offset = buffer.getByteCount ();
            buffer.getContext().eventDispatcher.startElement("crlExtensions",-1);
            crlExtensions = new Extensions();
            crlExtensions.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("crlExtensions",-1);
            // Counts the bytes the inner value consumed; for a wrapper of length 22, the inner
            // encoding must also use exactly 22 bytes or the length is rejected.
            int declen = buffer.getByteCount () - offset;
            // -9999 marks an indefinite length
            if (declen != elemLen.value && elemLen.value != -9999) {
                throw new Asn1InvalidLengthException ();
            }
        }

        // Leftover bytes that start with an INTEGER, SEQUENCE or [0] tag would belong to an
        // element already passed, so they signal an order error; other trailing tags are not
        // rejected here.
        if (!_context.expired() && (
                buffer.peekTag().equals ((short)0x0, (short)0x0, 0x2) ||
                buffer.peekTag().equals ((short)0x0, (short)0x20, 0x10) ||
                buffer.peekTag().equals ((short)0x80, (short)0x20, 0x0)))
            throw new Asn1SeqOrderException ();
    }

    /**
     * Returns the number of bytes written. Parts go in reverse order and each header follows its
     * contents, so every length is already known when its tag and length are written.
     */
    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int _aal = 0;
        {
            if (crlExtensions != null) {
                buffer.getContext().eventDispatcher.startElement("crlExtensions",-1);
                int len = crlExtensions.encode (buffer, true);
                // The [0] header wraps the SEQUENCE that Extensions wrote, so 20 content bytes
                // plus a 2-byte header give 22.
                len += buffer.encodeTagAndLength ((short)0x80, (short)0x20, 0, len); _aal += len;
                buffer.getContext().eventDispatcher.endElement("crlExtensions",-1);
            }
            if (revokedCertificates != null) {
                buffer.getContext().eventDispatcher.startElement("revokedCertificates",-1);
                int len = revokedCertificates.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("revokedCertificates",-1);
            }
            if (nextUpdate != null) {
                buffer.getContext().eventDispatcher.startElement("nextUpdate",-1);
                int len = nextUpdate.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("nextUpdate",-1);
            }
            if (thisUpdate != null) {
                buffer.getContext().eventDispatcher.startElement("thisUpdate",-1);
                int len = thisUpdate.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("thisUpdate",-1);
            }
            else { throw new Asn1MissingRequiredException ("thisUpdate"); }
            if (issuer != null) {
                buffer.getContext().eventDispatcher.startElement("issuer",-1);
                int len = issuer.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("issuer",-1);
            }
            else { throw new Asn1MissingRequiredException ("issuer"); }
            if (signature != null) {
                buffer.getContext().eventDispatcher.startElement("signature",-1);
                int len = signature.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("signature",-1);
            }
            else { throw new Asn1MissingRequiredException ("signature"); }
            // version is optional, and when it is null nothing is written for it, which decode
            // reads back as an absent version.
            if (version != null) {
                buffer.getContext().eventDispatcher.startElement("version",-1);
                int len = version.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("version",-1);
            }
        }
        // With explicit, a SEQUENCE header is added over the summed length; for example, parts
        // totalling 60 bytes gain a two-byte header, since 60 fits in a single length byte, and
        // the method returns 62.
        if (explicit)
            _aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
        return _aal;
    }

    /**
     * These fields are public and can be assigned freely; encode checks only signature, issuer and
     * thisUpdate for null.
     */
    public Version version;
    public AlgorithmIdentifier signature;
    public Name issuer;
    public Time thisUpdate;
    public Time nextUpdate;
    public _SeqOfTBSCertList_revokedCertificates_element revokedCertificates;
    public Extensions crlExtensions;
}
