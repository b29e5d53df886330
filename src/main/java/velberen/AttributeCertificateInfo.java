/*
 * Represents an attribute-certificate body as an ASN.1 SEQUENCE of nine fields and converts it to
 * and from BER. decode first clears every field through init, then reads the fields in their fixed
 * order. It throws Asn1MissingRequiredException when any of the seven required fields is absent,
 * and fills issuerUniqueID and extensions only when their tags appear. encode works in the
 * opposite direction, writing extensions first and version last because the encode buffer fills
 * from its end toward its start, then optionally prefixes the SEQUENCE header. getElementCount,
 * getElementValue and getElementName expose the same nine fields by index 0 to 8 for generic
 * runtime code.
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
 * Класс, реализующий AttributeCertificateInfo.
 */
public class AttributeCertificateInfo extends Asn1Seq
{
    
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName()
    {
        return "AttributeCertificateInfo";
    }

    /**
     * Leaves every field null through init, so the object can be filled by decode or by assigning
     * the public fields directly.
     */
    public AttributeCertificateInfo()
    {
        init();
    }

    /**
     * Takes all nine fields as ready-built objects. A null issuerUniqueID or extensions is left
     * out of the encoding, while a null in any other field makes encode throw
     * Asn1MissingRequiredException.
     */
    public AttributeCertificateInfo(AttCertVersion version_, Holder holder_, AttCertIssuer issuer_, AlgorithmIdentifier signature_, CertificateSerialNumber serialNumber_, AttCertValidityPeriod attrCertValidityPeriod_, _SeqOfAttributeTypeAndValue attributes_, UniqueIdentifier issuerUniqueID_, Extensions extensions_)
    {
        version = version_;
        holder = holder_;
        issuer = issuer_;
        signature = signature_;
        serialNumber = serialNumber_;
        attrCertValidityPeriod = attrCertValidityPeriod_;
        attributes = attributes_;
        issuerUniqueID = issuerUniqueID_;
        extensions = extensions_;
    }

    /**
     * Takes only the seven required fields; issuerUniqueID and extensions stay null, so encode
     * omits them.
     */
    public AttributeCertificateInfo(AttCertVersion version_, Holder holder_, AttCertIssuer issuer_, AlgorithmIdentifier signature_, CertificateSerialNumber serialNumber_, AttCertValidityPeriod attrCertValidityPeriod_, _SeqOfAttributeTypeAndValue attributes_)
    {
        version = version_;
        holder = holder_;
        issuer = issuer_;
        signature = signature_;
        serialNumber = serialNumber_;
        attrCertValidityPeriod = attrCertValidityPeriod_;
        attributes = attributes_;
    }

    /**
     * Wraps a plain version number in AttCertVersion and the serial number's raw bytes in
     * CertificateSerialNumber; the other arguments are stored as given.
     */
    public AttributeCertificateInfo(long version_, Holder holder_, AttCertIssuer issuer_, AlgorithmIdentifier signature_, byte[] serialNumber_, AttCertValidityPeriod attrCertValidityPeriod_, _SeqOfAttributeTypeAndValue attributes_, UniqueIdentifier issuerUniqueID_, Extensions extensions_)
    {
        version = new AttCertVersion(version_);
        holder = holder_;
        issuer = issuer_;
        signature = signature_;
        serialNumber = new CertificateSerialNumber(serialNumber_);
        attrCertValidityPeriod = attrCertValidityPeriod_;
        attributes = attributes_;
        issuerUniqueID = issuerUniqueID_;
        extensions = extensions_;
    }

    /**
     * Does the same wrapping of version and serial number as the long/byte[] form above, but
     * without the two optional fields.
     */
    public AttributeCertificateInfo(long version_, Holder holder_, AttCertIssuer issuer_, AlgorithmIdentifier signature_, byte[] serialNumber_, AttCertValidityPeriod attrCertValidityPeriod_, _SeqOfAttributeTypeAndValue attributes_)
    {
        version = new AttCertVersion(version_);
        holder = holder_;
        issuer = issuer_;
        signature = signature_;
        serialNumber = new CertificateSerialNumber(serialNumber_);
        attrCertValidityPeriod = attrCertValidityPeriod_;
        attributes = attributes_;
    }

    /**
     * Resets every field to null. decode calls it first so that optional fields absent from the
     * input do not keep values from an earlier decode of the same object.
     */
    public void init()
    {
        version = null;
        holder = null;
        issuer = null;
        signature = null;
        serialNumber = null;
        attrCertValidityPeriod = null;
        attributes = null;
        issuerUniqueID = null;
        extensions = null;
    }

    /**
     * Fixed at nine, matching the indexes 0 to 8 handled by getElementValue and getElementName.
     */
    public int getElementCount()
    { return 9; }

    /**
     * Maps an index to a field in declaration order; any index outside 0 to 8, such as 9 or -1,
     * falls through to null.
     */
    public Object getElementValue(int index)
    {
        switch (index) {
            case 0: return version;
            case 1: return holder;
            case 2: return issuer;
            case 3: return signature;
            case 4: return serialNumber;
            case 5: return attrCertValidityPeriod;
            case 6: return attributes;
            case 7: return issuerUniqueID;
            case 8: return extensions;
        }
        return null;
    }

    /**
     * The names line up index for index with getElementValue, so the two switches must change
     * together.
     */
    public String getElementName(int index)
    {
        switch (index) {
            case 0: return "version";
            case 1: return "holder";
            case 2: return "issuer";
            case 3: return "signature";
            case 4: return "serialNumber";
            case 5: return "attrCertValidityPeriod";
            case 6: return "attributes";
            case 7: return "issuerUniqueID";
            case 8: return "extensions";
        }
        return null;
    }

    /**
     * Reads the fields strictly in order. Each matchElemTag call checks the next tag against an
     * expected universal class and number (2 is INTEGER, 16 is SEQUENCE, 3 is BIT STRING) and
     * stores the content length in elemLen for the child decode. When a required element's tag
     * does not match, decoding stops with Asn1MissingRequiredException, and the fields already
     * decoded stay set.
     */
    public void decode(Asn1BerDecodeBuffer buffer,  boolean explicit, int implicitLength) throws Asn1Exception, IOException

    {
        // With explicit true, the outer SEQUENCE tag is consumed here and its length is used;
        // otherwise the caller has already read the tag and passes the length in.
        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
                // Initialize data members
        init();
                // The context limits reading to llen bytes, so expired() reports when the SEQUENCE
                // contents are used up.
                Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();
        // Decode Element 1 (version)
        if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false))
        {
             // startElement and endElement bracket each child decode, so event listeners see the
             // field's name around its contents.
             buffer.getContext().eventDispatcher.startElement("version", -1);
            version = new AttCertVersion();
            version.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("version", -1);
        }
        else
            {
                throw new Asn1MissingRequiredException(buffer,
                    "version");
            }
        // Decode Element 2 (holder)
        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false))
        {
             buffer.getContext().eventDispatcher.startElement("holder", -1);
            holder = new Holder();
            holder.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("holder", -1);
        }
        else
            {
                throw new Asn1MissingRequiredException(buffer,
                    "holder");
            }
        // Decode Element 3 (issuer)
        if (! _context.expired())
        {
            // issuer accepts two tags: a universal SEQUENCE, or a context-specific constructed [0]
            // (class 128, form 32). The tag is therefore peeked rather than matched, and
            // AttCertIssuer decodes it itself.
            Asn1Tag tag = buffer.peekTag();
            if (tag.equals((short)0, (short)32, 16) || tag.equals((short)(128), (short)32, 0))
            {
                 buffer.getContext().eventDispatcher.startElement("issuer", -1);
                issuer = new AttCertIssuer();
                 issuer.decode(buffer, true, 
                     elemLen.value);
                buffer.getContext().eventDispatcher.endElement("issuer", -1);
            }
            else 
            {
                throw new Asn1MissingRequiredException(buffer,
                                        "issuer");
            }
             } else {
                // Reached when the SEQUENCE ends right after holder, for example an input holding
                // only version and holder.
                throw new Asn1MissingRequiredException(buffer,
                                        "issuer");
             }
        // Decode Element 4 (signature)
        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false))
        {
             buffer.getContext().eventDispatcher.startElement("signature", -1);
            signature = new AlgorithmIdentifier();
            signature.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("signature", -1);
        }
        else
            {
                throw new Asn1MissingRequiredException(buffer,
                    "signature");
            }
        // Decode Element 5 (serialNumber)
        if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false))
        {
             buffer.getContext().eventDispatcher.startElement("serialNumber", -1);
            serialNumber = new CertificateSerialNumber();
            serialNumber.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("serialNumber", -1);
        }
        else
            {
                throw new Asn1MissingRequiredException(buffer,
                    "serialNumber");
            }
        // Decode Element 6 (attrCertValidityPeriod)
        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false))
        {
             buffer.getContext().eventDispatcher.startElement("attrCertValidityPeriod", -1);
            attrCertValidityPeriod = new AttCertValidityPeriod();
            attrCertValidityPeriod.decode(buffer, true, 
                elemLen.value);
            buffer.getContext().eventDispatcher.endElement("attrCertValidityPeriod", -1);
        }
        else
            {
                throw new Asn1MissingRequiredException(buffer,
                    "attrCertValidityPeriod");
            }
        // Decode Element 7 (attributes)
        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false))
        {
             // attributes and extensions share the SEQUENCE tag, so the order of these checks
             // decides which is which: the first SEQUENCE after attrCertValidityPeriod is always
             // read as attributes.
             buffer.getContext().eventDispatcher.startElement("attributes", -1);
            attributes = new _SeqOfAttributeTypeAndValue();
            attributes.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("attributes", -1);
        }
        else
            {
                throw new Asn1MissingRequiredException(buffer,
                    "attributes");
            }
        // Decode Element 8 (issuerUniqueID) optional
        if (_context.matchElemTag((short)0, (short)0, 3, elemLen, false))
        {
             // Optional: a BIT STRING tag here is taken as issuerUniqueID; any other tag leaves
             // the field null and decoding moves on.
             buffer.getContext().eventDispatcher.startElement("issuerUniqueID", -1);
            issuerUniqueID = new UniqueIdentifier();
            issuerUniqueID.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("issuerUniqueID", -1);
        }
        // Decode Element 9 (extensions) optional
        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false))
        {
             // Optional: a SEQUENCE still left after attributes and the optional BIT STRING is
             // read as extensions; if none follows, extensions stays null.
             buffer.getContext().eventDispatcher.startElement("extensions", -1);
            extensions = new Extensions();
            extensions.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("extensions", -1);
        }
        // See if there is an unexpected element in the input message
        if (! _context.expired())
        {
            // When bytes remain after the last field and they start with a tag that one of this
            // type's fields uses, the input is out of order and Asn1SeqOrderException is thrown.
            // Other tags are not rejected here.
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short)0, (short)0, 2) ||
                _tag.equals((short)0, (short)32, 16) ||
                _tag.equals((short)0, (short)0, 3))
            {
                throw new Asn1SeqOrderException();
            }
        }

    }

    /**
     * Builds the encoding back to front, so extensions is written first and version last. Each
     * child encodes its own tag, and a null required field aborts with
     * Asn1MissingRequiredException. The return value is the total number of bytes written, and it
     * includes the SEQUENCE header only when explicit is true.
     */
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        // _aal accumulates the byte count of every field written so far; len holds the size of the
        // most recent one.
        int _aal = 0, len = 0;
    
        {
            // Encode Element 9 (extensions) optional
    if (extensions != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "extensions", -1); 
        // An optional field that is null is skipped without adding anything to _aal.
        len = extensions.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "extensions", -1); 
    }

    // Encode Element 8 (issuerUniqueID) optional
    if (issuerUniqueID != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "issuerUniqueID", -1); 
        len = issuerUniqueID.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "issuerUniqueID", -1); 
    }

    // Encode Element 7 (attributes)
    if (attributes != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "attributes", -1); 
        len = attributes.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "attributes", -1); 
    }
    else
    {
            // A missing required field raises an error rather than being skipped, so an object
            // built with a null required field cannot be encoded.
            throw new Asn1MissingRequiredException("attributes");
    }

    // Encode Element 6 (attrCertValidityPeriod)
    if (attrCertValidityPeriod != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "attrCertValidityPeriod", -1); 
        len = attrCertValidityPeriod.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "attrCertValidityPeriod", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("attrCertValidityPeriod");
    }

    // Encode Element 5 (serialNumber)
    if (serialNumber != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "serialNumber", -1); 
        len = serialNumber.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "serialNumber", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("serialNumber");
    }

    // Encode Element 4 (signature)
    if (signature != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "signature", -1); 
        len = signature.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "signature", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("signature");
    }

    // Encode Element 3 (issuer)
    if (issuer != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "issuer", -1); 
        len = issuer.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "issuer", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("issuer");
    }

    // Encode Element 2 (holder)
    if (holder != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "holder", -1); 
        len = holder.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "holder", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("holder");
    }

    // Encode Element 1 (version)
    if (version != null)
    {
        buffer.getContext().eventDispatcher.startElement(
            "version", -1); 
        len = version.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement(
            "version", -1); 
    }
    else
    {
            throw new Asn1MissingRequiredException("version");
    }
            // The header is sized from _aal. For example, 200 content bytes need a one-byte
            // SEQUENCE tag plus a two-byte long-form length, so 203 is returned.
            if (explicit)
                _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
        }

        return _aal;
    }
    
    
    /**
     * Callers and decode read and write these public fields directly; version through attributes
     * must be non-null for encode to succeed.
     */
    public AttCertVersion version;
    public Holder holder;
    public AttCertIssuer issuer;
    public AlgorithmIdentifier signature;
    public CertificateSerialNumber serialNumber;
    public AttCertValidityPeriod attrCertValidityPeriod;
    public _SeqOfAttributeTypeAndValue attributes;
    public UniqueIdentifier issuerUniqueID; // optional
    public Extensions extensions; // optional
}
