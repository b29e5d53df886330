/*
 * Holds one revoked-certificate entry, made of a serial number, a revocation time and optional
 * entry extensions, and converts it to and from ASN.1 BER. decode reads the three parts in order
 * inside a SEQUENCE, requires the first two, and signals each part through the buffer context's
 * event dispatcher. encode writes the parts in reverse and adds the SEQUENCE header only when
 * asked, while the index accessors return the same parts as positions 0 to 2.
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

public class TBSCertList_revokedCertificates_element extends Asn1Seq {
    private static final long serialVersionUID = 55L;

    /**
     * Reports the generic SEQUENCE type name rather than a name of its own.
     */
    public String getAsn1TypeName () { return "SEQUENCE"; }

    public TBSCertList_revokedCertificates_element () { init (); }

    public TBSCertList_revokedCertificates_element
    (final CertificateSerialNumber userCertificate_
    ,final Time revocationDate_
    ,final Extensions crlEntryExtensions_
    ) {
        userCertificate = userCertificate_;
        revocationDate = revocationDate_;
        crlEntryExtensions = crlEntryExtensions_;
    }

    /**
     * Leaves crlEntryExtensions at its default null, so encode writes only the two required parts.
     */
    public TBSCertList_revokedCertificates_element
    (final CertificateSerialNumber userCertificate_
    ,final Time revocationDate_
    ) {
        userCertificate = userCertificate_;
        revocationDate = revocationDate_;
    }

    /**
     * Builds the serial number from a byte array instead of taking a ready CertificateSerialNumber
     * object.
     */
    public TBSCertList_revokedCertificates_element
    (final byte[] userCertificate_
            ,final Time revocationDate_
            ,final Extensions crlEntryExtensions_
            ) {
        userCertificate = new CertificateSerialNumber (userCertificate_);
        revocationDate = revocationDate_;
        crlEntryExtensions = crlEntryExtensions_;
    }

    public TBSCertList_revokedCertificates_element
    (final byte[] userCertificate_
            ,final Time revocationDate_
            ) {
        userCertificate = new CertificateSerialNumber (userCertificate_);
        revocationDate = revocationDate_;
    }

    /**
     * Runs at the start of each decode so that a reused entry does not keep an old extensions
     * value when the new input has none.
     */
    public void init () {
        userCertificate = null;
        revocationDate = null;
        crlEntryExtensions = null;
    }

    public int getElementCount () { return 3; }

    public Object getElementValue (int index) {
        switch (index) {
        case 0: return userCertificate;
        case 1: return revocationDate;
        case 2: return crlEntryExtensions;
        }

        return null;
    }

    public String getElementName (int index) {
        switch (index) {
        case 0: return "userCertificate";
        case 1: return "revocationDate";
        case 2: return "crlEntryExtensions";
        }
        
        return null;
    }

    /**
     * explicit decides whether the SEQUENCE tag is read here or was already read by the caller, in
     * which case the caller supplies the content length in implicitLength.
     */
    public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {
        int llen = explicit ? matchTag (buffer, Asn1Tag.SEQUENCE) : implicitLength;
        init ();

    	Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
        IntHolder elemLen = new IntHolder ();

        // The serial number is a universal INTEGER (tag 2) and must come first; any other first
        // tag fails as a missing userCertificate.
        if (_context.matchElemTag((short)0x0,(short)0x0,2,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("userCertificate",-1);
            userCertificate = new CertificateSerialNumber();
            userCertificate.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("userCertificate",-1);
        } else { throw new Asn1MissingRequiredException (buffer, "userCertificate"); }

        // An entry that holds only the serial number stops here with a missing revocationDate
        // error instead of reading past the end of the entry.
        if (_context.expired()) { throw new Asn1MissingRequiredException (buffer, "revocationDate"); }

        // Time is an untagged CHOICE, so check for UTCTime or GeneralizedTime
        Asn1Tag tag = buffer.peekTag ();
        boolean knownTag = (tag.equals ((short)0x0, (short)0x0, 23) || tag.equals ((short)0x0, (short)0x0, 24));
        if (knownTag) {
            buffer.getContext().eventDispatcher.startElement("revocationDate",-1);
            revocationDate = new Time();
            revocationDate.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("revocationDate",-1);
        } else { throw new Asn1MissingRequiredException (buffer, "revocationDate"); }

        // crlEntryExtensions carries no context tag here, so any universal SEQUENCE after the date
        // is taken as the extensions; if no bytes remain, or the next tag differs, the field stays
        // null.
        if (_context.matchElemTag((short)0x0,(short)0x20,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("crlEntryExtensions",-1);
            crlEntryExtensions = new Extensions();
            crlEntryExtensions.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("crlEntryExtensions",-1);
        }

        // An extra INTEGER or SEQUENCE tag after the last part means a repeated or misplaced
        // element and raises an order error.
        if (!_context.expired() && (
                buffer.peekTag().equals ((short)0x0, (short)0x0, 0x2) ||
                buffer.peekTag().equals ((short)0x0, (short)0x20, 0x10)))
            throw new Asn1SeqOrderException ();
    }

    /**
     * Builds the entry back to front, extensions first, so the summed count can be wrapped by the
     * SEQUENCE header at the end; for example, a 3-byte serial and a 15-byte date give 18 content
     * bytes, or 20 with the header.
     */
    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int _aal = 0;
        {
            if (crlEntryExtensions != null) {
                buffer.getContext().eventDispatcher.startElement("crlEntryExtensions",-1);
                int len = crlEntryExtensions.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("crlEntryExtensions",-1);
            }
            if (revocationDate != null) {
                buffer.getContext().eventDispatcher.startElement("revocationDate",-1);
                int len = revocationDate.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("revocationDate",-1);
            }
            else { throw new Asn1MissingRequiredException ("revocationDate"); }
            if (userCertificate != null) {
                buffer.getContext().eventDispatcher.startElement("userCertificate",-1);
                int len = userCertificate.encode (buffer, true);
                _aal += len;
                buffer.getContext().eventDispatcher.endElement("userCertificate",-1);
            }
            else { throw new Asn1MissingRequiredException ("userCertificate"); }
        }
        if (explicit)
            _aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
        return _aal;
    }

    /**
     * userCertificate and revocationDate must be set before encode is called, and
     * crlEntryExtensions is optional.
     */
    public CertificateSerialNumber userCertificate;
    public Time revocationDate;
    public Extensions crlEntryExtensions;
}
