package velberen;

/**
 * SEQUENCE of a required contentType and a required contentEncryptionAlgorithm, followed by an
 * optional encryptedContent. encryptedContent sits under an implicit context tag [0] that replaces
 * its OCTET STRING tag.
 */
public class EncryptedContentInfo extends com.objsys.asn1j.runtime.Asn1Seq {
    public EncryptedContentInfo () {
        super();
        init();
    }
    public EncryptedContentInfo (final velberen.ContentType contentType_, final velberen.ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithm_, final velberen.EncryptedContent encryptedContent_) {
        super();
        this.contentType = contentType_;
        this.contentEncryptionAlgorithm = contentEncryptionAlgorithm_;
        this.encryptedContent = encryptedContent_;
    }
    /**
     * Leaves encryptedContent null, so encode omits it.
     */
    public EncryptedContentInfo (final velberen.ContentType contentType_, final velberen.ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithm_) {
        super();
        this.contentType = contentType_;
        this.contentEncryptionAlgorithm = contentEncryptionAlgorithm_;
    }
    public EncryptedContentInfo (final int[] contentType_, final velberen.ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithm_, final byte[] encryptedContent_) {
        super();
        this.contentType = new velberen.ContentType(contentType_);
        this.contentEncryptionAlgorithm = contentEncryptionAlgorithm_;
        this.encryptedContent = new velberen.EncryptedContent(encryptedContent_);
    }
    public EncryptedContentInfo (final int[] contentType_, final velberen.ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithm_) {
        super();
        this.contentType = new velberen.ContentType(contentType_);
        this.contentEncryptionAlgorithm = contentEncryptionAlgorithm_;
    }

    /**
     * Returns the ASN.1 type name.
     */
    public String getAsn1TypeName() {
        return "EncryptedContentInfo";
    }

    /**
     * Resets all fields to <code>null</code>.
     */
    public void init() {
        this.contentType = null;
        this.contentEncryptionAlgorithm = null;
        this.encryptedContent = null;
    }

    /**
     * Gets the number of sequence fields.
     *
     * @return The number of fields.
     */
    public int getElementCount() { return 3; }

    /**
     * Gets the value of an element.
     *
     * @param index The index of the element (0 - getElementCount() - 1).
     * @return A reference to the value (as an Object) or <code>null</code> if
     * the index is out of range.
     */
    public Object getElementValue(int index) {
        switch (index) {
           case 0: return contentType;
           case 1: return contentEncryptionAlgorithm;
           case 2: return encryptedContent;
           default: return null;
        }
    }

    /**
     * Gets the name of an element.
     *
     * @param index The index of the element (0 - getElementCount() - 1).
     * @return The fields name, or <code>null</code> if the index is out of
     * range.
     */
    public String getElementName(int index) {
        switch (index) {
           case 0: return "contentType";
           case 1: return "contentEncryptionAlgorithm";
           case 2: return "encryptedContent";
           default: return null;
        }
    }

    /*
     * Decode (BER) this ASN.1 SEQUENCE type.
     *
     * @param buffer The ASN.1/BER decode buffer containing the ASN.1/BER encoded
     * input data.
     * @param explicit <code>true</code> to expect a tag and length in the input buffer.
     * <code>false</code> to decode just the value w/o a preceding tag or length.
     * @param implicitLength Implicit length of type, if explicit tagging was
     * not used.
     * @exception com.objsys.asn1j.runtime.Asn1Exception An ASN.1 exception occurred decoding the data (most likely corrupt
     * encoding or a constraint problem).
     * @exception java.io.IOException An I/O error occurred reading encoded data from the buffer.
     */
    public void decode (final com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, final boolean explicit, final int implicitLength) throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
        com.objsys.asn1j.runtime.Asn1BerDecodeContext _context;
        com.objsys.asn1j.runtime.IntHolder elemLen;
        final int llen = explicit? matchTag(buffer,com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE) : implicitLength;
        init();
        _context = new com.objsys.asn1j.runtime.Asn1BerDecodeContext(buffer,llen);
        elemLen = new com.objsys.asn1j.runtime.IntHolder();
        // Fields are matched strictly in order. contentEncryptionAlgorithm is looked for only
        // after contentType matched, so a missing contentType is the error reported first.
        if (_context.matchElemTag((short)0,(short)0,6,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("contentType",-1);
            contentType = new velberen.ContentType();
            contentType.decode(buffer,true,elemLen.value);
            buffer.getContext().eventDispatcher.endElement("contentType",-1);
            if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
                buffer.getContext().eventDispatcher.startElement("contentEncryptionAlgorithm",-1);
                contentEncryptionAlgorithm = new velberen.ContentEncryptionAlgorithmIdentifier();
                contentEncryptionAlgorithm.decode(buffer,true,elemLen.value);
                buffer.getContext().eventDispatcher.endElement("contentEncryptionAlgorithm",-1);
                // [0] is primitive and implicit here: no inner tag follows. The octets are
                // therefore decoded with explicit cleared, and the [0] length serves as their
                // length.
                if (_context.matchElemTag((short)128,(short)0,0,elemLen,true)) {
                    final int offset3 = buffer.getByteCount();
                    buffer.getContext().eventDispatcher.startElement("encryptedContent",-1);
                    encryptedContent = new velberen.EncryptedContent();
                    encryptedContent.decode(buffer,false,elemLen.value);
                    buffer.getContext().eventDispatcher.endElement("encryptedContent",-1);
                    // The value must use exactly the length announced by [0]. A length of -9999
                    // skips this comparison.
                    final int declen = buffer.getByteCount() - offset3;
                    if (declen != elemLen.value && elemLen.value != -9999) throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();
                }
                // A leftover element with any of the three field tags means a repeated or
                // misordered field, so the value is rejected.
                if (!_context.expired()) {
                    com.objsys.asn1j.runtime.Asn1Tag _tag = buffer.peekTag();
                    if (_tag.equals((short)0,(short)0,6) || _tag.equals((short)0,(short)32,16) || _tag.equals((short)128,(short)0,0)) throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
                }
            } else {
                // contentEncryptionAlgorithm is required once contentType is present.
                throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer,"contentEncryptionAlgorithm");
            }
        } else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer,"contentType");
        }
    }

    /*
     * Encode (BER) this ASN.1 data type.
     *
     * @param buffer An ASN.1/BER encode buffer where the encoded data is placed.
     * @param explicit <code>true</code> to include a tag and length.
     * <code>false</code> to encode just the value w/o a preceding tag or length.
     * @return The number of bytes encoded.
     * @exception com.objsys.asn1j.runtime.Asn1Exception An ASN.1 exception occurred encoding the data (most likely a constraint
     * problem).
     */
    public int encode (final com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, final boolean explicit) throws com.objsys.asn1j.runtime.Asn1Exception {
        int _aal = 0;
        if (encryptedContent != null) {
            buffer.getContext().eventDispatcher.startElement("encryptedContent",-1);
            // The value is written without its own tag, and the [0] primitive header is added
            // next. For example, 16 bytes of content yield 18 bytes.
            int len = encryptedContent.encode(buffer,false);
            len += buffer.encodeTagAndLength((short)128,(short)0,0,len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("encryptedContent",-1);
        }
        // Written after encryptedContent, so it precedes it in the output.
        if (contentEncryptionAlgorithm != null) {
            buffer.getContext().eventDispatcher.startElement("contentEncryptionAlgorithm",-1);
            final int len = contentEncryptionAlgorithm.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("contentEncryptionAlgorithm",-1);
        } else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("contentEncryptionAlgorithm");
        }
        // contentType goes into the buffer last, which puts it first in the encoded sequence,
        // where decode looks for it.
        if (contentType != null) {
            buffer.getContext().eventDispatcher.startElement("contentType",-1);
            final int len = contentType.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("contentType",-1);
        } else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("contentType");
        }
        if (explicit) {
            // The returned count includes the SEQUENCE header only when explicit is set.
            _aal += buffer.encodeTagAndLength(com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE,_aal);
        }
        return _aal;
    }

    public velberen.ContentType contentType;
    public velberen.ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithm;
    public velberen.EncryptedContent encryptedContent;

    private static final long serialVersionUID = 55;
}
