/*
 * Holds one of five alternative certificate forms and converts it to and from BER. decode reads
 * the next tag and length, picks the alternative by that tag, decodes it into a new object and
 * stores it with setElement. encode switches on the stored choiceID and writes the chosen value,
 * adding a tag and length around it for the four context-tagged alternatives. Every branch reports
 * start and end element events, under the alternative's name, to the buffer context's event
 * dispatcher. getElemName maps the same choice codes to those names.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * ASN.1 type 'CertificateChoices'
 */
public class CertificateChoices extends com.objsys.asn1j.runtime.Asn1Choice {
private static final long serialVersionUID = 0x37L;
    /** Choice option code for ASN.1 element 'certificate' */
    public static final byte _CERTIFICATE = (byte)1;
    /** Choice option code for ASN.1 element 'extendedCertificate' */
    public static final byte _EXTENDEDCERTIFICATE = (byte)2;
    /** Choice option code for ASN.1 element 'v1AttrCert' */
    public static final byte _V1ATTRCERT = (byte)3;
    /** Choice option code for ASN.1 element 'v2AttrCert' */
    public static final byte _V2ATTRCERT = (byte)4;
    /** Choice option code for ASN.1 element 'other' */
    public static final byte _OTHER = (byte)5;

    public String getAsn1TypeName() {
        return "CertificateChoices";
    }

    public CertificateChoices() {
    }

    /**
     * chosenId should be one of the five codes below; for any other value, encode throws
     * Asn1InvalidChoiceOptionException and getElemName returns "UNDEFINED".
     */
    public CertificateChoices(byte chosenId, Asn1Type chosenValue) {
        setElement(chosenId, chosenValue);
    }

    /**
     * Any choiceID outside the five codes yields "UNDEFINED" here rather than an exception.
     */
    public String getElemName() {
        String name;

        switch (choiceID) {

        case _CERTIFICATE:
            name = "certificate";
            break;

        case _EXTENDEDCERTIFICATE:
            name = "extendedCertificate";
            break;

        case _V1ATTRCERT:
            name = "v1AttrCert";
            break;

        case _V2ATTRCERT:
            name = "v2AttrCert";
            break;

        case _OTHER:
            name = "other";
            break;

        default:
            name = "UNDEFINED";
        }

        return name;
    }

    public void set_certificate(velberen.Certificate v) {
        setElement(_CERTIFICATE, v);
    }

    public void set_extendedCertificate(velberen.ExtendedCertificate v) {
        setElement(_EXTENDEDCERTIFICATE, v);
    }

    /**
     * v1AttrCert and v2AttrCert both hold an AttributeCertificateV2, so only the choice code and
     * its tag on the wire tell them apart.
     */
    public void set_v1AttrCert(velberen.AttributeCertificateV2 v) {
        setElement(_V1ATTRCERT, v);
    }

    public void set_v2AttrCert(velberen.AttributeCertificateV2 v) {
        setElement(_V2ATTRCERT, v);
    }

    public void set_other(velberen.OtherCertificateFormat v) {
        setElement(_OTHER, v);
    }

    /**
     * The choice has no tag of its own, so the tag found at the buffer position selects the
     * alternative. The explicit flag is not read, and implLen is replaced by the length in that
     * header.
     */
    public void decode(Asn1BerDecodeBuffer buf, boolean explicit, int implLen)
            throws Asn1Exception, java.io.IOException {
        Asn1Type element;
        Asn1Tag chTag = new Asn1Tag ();
        int saveLen, explLen, decodedLen;
        int chLen = implLen;

        // Marking before the header lets the certificate branch rewind over the tag and length
        // that were just read.
        buf.mark(8);
        saveLen = buf.decodeTagAndLength(chTag);
        chLen = saveLen;
        // explLen is the byte count right after the header, and the final length check measures
        // consumption from this point.
        explLen = buf.getByteCount();

        // Universal class, constructed, number 16 is a plain SEQUENCE, so certificate is untagged.
        // The buffer is rewound and Certificate decodes with explicit=true, reading that SEQUENCE
        // header itself.
        if (chTag.equals((short)0, (short)32, 16)) {
            buf.reset();
            buf.getContext().eventDispatcher.startElement("certificate", -1);
            element = new velberen.Certificate();
            ((velberen.Certificate)element).decode(buf, true, chLen);
            buf.getContext().eventDispatcher.endElement("certificate", -1);
            setElement(_CERTIFICATE, element);
        }
        else if (chTag.equals((short)128, (short)32, 0)) {
            buf.getContext().eventDispatcher.startElement("extendedCertificate", -1);
            element = new velberen.ExtendedCertificate();
            ((velberen.ExtendedCertificate)element).decode(buf, false, chLen);
            buf.getContext().eventDispatcher.endElement("extendedCertificate", -1);
            setElement(_EXTENDEDCERTIFICATE, element);
        }
        else if (chTag.equals((short)128, (short)32, 1)) {
            buf.getContext().eventDispatcher.startElement("v1AttrCert", -1);
            element = new velberen.AttributeCertificateV2();
            ((velberen.AttributeCertificateV2)element).decode(buf, false, chLen);
            buf.getContext().eventDispatcher.endElement("v1AttrCert", -1);
            setElement(_V1ATTRCERT, element);
        }
        else if (chTag.equals((short)128, (short)32, 2)) {
            buf.getContext().eventDispatcher.startElement("v2AttrCert", -1);
            element = new velberen.AttributeCertificateV2();
            ((velberen.AttributeCertificateV2)element).decode(buf, false, chLen);
            buf.getContext().eventDispatcher.endElement("v2AttrCert", -1);
            setElement(_V2ATTRCERT, element);
        }
        else if (chTag.equals((short)128, (short)32, 3)) {
            buf.getContext().eventDispatcher.startElement("other", -1);
            element = new velberen.OtherCertificateFormat();
            ((velberen.OtherCertificateFormat)element).decode(buf, false, chLen);
            buf.getContext().eventDispatcher.endElement("other", -1);
            setElement(_OTHER, element);
        }
        else {
            throw new Asn1InvalidChoiceOptionException(buf, chTag);
        }

        // Example: a header giving 40 content bytes passes only if the chosen branch consumed
        // exactly 40 bytes since explLen; 39 or 41 throws Asn1InvalidLengthException. A chLen of
        // -9999 skips the check.
        decodedLen = buf.getByteCount() - explLen;
        if (chLen != -9999 && chLen != decodedLen)
            throw new Asn1InvalidLengthException();
    }

    /**
     * Returns the number of bytes written. The explicit flag is not consulted, and the choice
     * itself adds no header.
     */
    public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
            throws Asn1Exception {
        int sublen, len = 0;

        switch (choiceID) {

        case _CERTIFICATE:
            velberen.Certificate v0 = (velberen.Certificate)getElement();
            buf.getContext().eventDispatcher.startElement("certificate", -1);
            // certificate is written with its own SEQUENCE tag (explicit=true), which matches the
            // untagged path in decode.
            sublen = v0.encode(buf, true);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("certificate", -1);
            break;

        case _EXTENDEDCERTIFICATE:
            velberen.ExtendedCertificate v1 = (velberen.ExtendedCertificate)getElement();
            buf.getContext().eventDispatcher.startElement("extendedCertificate", -1);
            // The content goes in first and its [0] tag and length after, because the buffer fills
            // from back to front. sublen then counts header plus content; for example, 50 content
            // bytes with a 2-byte header give 52.
            sublen = v1.encode(buf, false);
            sublen += buf.encodeTagAndLength((short)128, (short)32, 0, sublen);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("extendedCertificate", -1);
            break;

        case _V1ATTRCERT:
            velberen.AttributeCertificateV2 v2 = (velberen.AttributeCertificateV2)getElement();
            buf.getContext().eventDispatcher.startElement("v1AttrCert", -1);
            sublen = v2.encode(buf, false);
            sublen += buf.encodeTagAndLength((short)128, (short)32, 1, sublen);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("v1AttrCert", -1);
            break;

        case _V2ATTRCERT:
            velberen.AttributeCertificateV2 v3 = (velberen.AttributeCertificateV2)getElement();
            buf.getContext().eventDispatcher.startElement("v2AttrCert", -1);
            sublen = v3.encode(buf, false);
            sublen += buf.encodeTagAndLength((short)128, (short)32, 2, sublen);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("v2AttrCert", -1);
            break;

        case _OTHER:
            velberen.OtherCertificateFormat v4 = (velberen.OtherCertificateFormat)getElement();
            buf.getContext().eventDispatcher.startElement("other", -1);
            sublen = v4.encode(buf, false);
            sublen += buf.encodeTagAndLength((short)128, (short)32, 3, sublen);
            len += sublen;
            buf.getContext().eventDispatcher.endElement("other", -1);
            break;

        default:
            // Reached for any choiceID outside the five codes, since there is no value to write.
            throw new Asn1InvalidChoiceOptionException();
        }

        return len;
    }
}
