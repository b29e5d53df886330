package velberen;

/**
 * SEQUENCE of a required eContentType (an OBJECT IDENTIFIER) and an optional eContent. eContent is
 * an OCTET STRING wrapped in an explicit context tag [0].
 */
public class EncapsulatedContentInfo extends com.objsys.asn1j.runtime.Asn1Seq {
    public EncapsulatedContentInfo () {
        super();
        init();
    }
    public EncapsulatedContentInfo (final velberen.ContentType eContentType_, final com.objsys.asn1j.runtime.Asn1OctetString eContent_) {
        super();
        this.eContentType = eContentType_;
        this.eContent = eContent_;
    }
    public EncapsulatedContentInfo (final velberen.ContentType eContentType_) {
        super();
        this.eContentType = eContentType_;
    }
    /**
     * The int[] becomes the ContentType and the byte[] becomes the octet string value.
     */
    public EncapsulatedContentInfo (final int[] eContentType_, final byte[] eContent_) {
        super();
        this.eContentType = new velberen.ContentType(eContentType_);
        this.eContent = new com.objsys.asn1j.runtime.Asn1OctetString(eContent_);
    }
    public EncapsulatedContentInfo (final int[] eContentType_) {
        super();
        this.eContentType = new velberen.ContentType(eContentType_);
    }

    /**
     * Returns the ASN.1 type name.
     */
    public String getAsn1TypeName() {
        return "EncapsulatedContentInfo";
    }

    /**
     * Resets all fields to <code>null</code>.
     */
    public void init() {
        this.eContentType = null;
        this.eContent = null;
    }

    /**
     * Gets the number of sequence fields.
     *
     * @return The number of fields.
     */
    public int getElementCount() { return 2; }

    /**
     * Gets the value of an element.
     *
     * @param index The index of the element (0 - getElementCount() - 1).
     * @return A reference to the value (as an Object) or <code>null</code> if
     * the index is out of range.
     */
    public Object getElementValue(int index) {
        switch (index) {
           case 0: return eContentType;
           case 1: return eContent;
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
           case 0: return "eContentType";
           case 1: return "eContent";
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
        // Tag 6 is the universal OBJECT IDENTIFIER. Without it, the sequence is rejected as
        // missing eContentType.
        if (_context.matchElemTag((short)0,(short)0,6,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("eContentType",-1);
            eContentType = new velberen.ContentType();
            eContentType.decode(buffer,true,elemLen.value);
            buffer.getContext().eventDispatcher.endElement("eContentType",-1);
            // [0] is constructed here: the wrapper has its own length and the OCTET STRING inside
            // keeps its own tag. That is why the inner value is decoded with explicit set.
            if (_context.matchElemTag((short)128,(short)32,0,elemLen,true)) {
                // The byte count before the inner decode is taken so the amount consumed can be
                // compared with the wrapper length.
                final int offset3 = buffer.getByteCount();
                buffer.getContext().eventDispatcher.startElement("eContent",-1);
                eContent = new com.objsys.asn1j.runtime.Asn1OctetString();
                eContent.decode(buffer,true,elemLen.value);
                buffer.getContext().eventDispatcher.endElement("eContent",-1);
                final int declen = buffer.getByteCount() - offset3;
                // The inner OCTET STRING must fill the [0] wrapper exactly. A mismatch throws,
                // except when the wrapper length is -9999, where no comparison is made.
                if (declen != elemLen.value && elemLen.value != -9999) throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();
            }
            // A leftover OBJECT IDENTIFIER or [0] element means a repeated or misordered field.
            if (!_context.expired()) {
                com.objsys.asn1j.runtime.Asn1Tag _tag = buffer.peekTag();
                if (_tag.equals((short)0,(short)0,6) || _tag.equals((short)128,(short)32,0)) throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
            }
        } else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer,"eContentType");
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
        if (eContent != null) {
            buffer.getContext().eventDispatcher.startElement("eContent",-1);
            // The inner OCTET STRING is written with its own tag, then the [0] constructed header
            // goes around it. Example: 10 content bytes give 12 bytes for the string and 14 with
            // the wrapper.
            int len = eContent.encode(buffer,true);
            len += buffer.encodeTagAndLength((short)128,(short)32,0,len);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("eContent",-1);
        }
        // Written after eContent, so in the back-to-front buffer it lands in front of it.
        if (eContentType != null) {
            buffer.getContext().eventDispatcher.startElement("eContentType",-1);
            final int len = eContentType.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("eContentType",-1);
        } else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("eContentType");
        }
        if (explicit) {
            _aal += buffer.encodeTagAndLength(com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE,_aal);
        }
        return _aal;
    }

    public velberen.ContentType eContentType;
    public com.objsys.asn1j.runtime.Asn1OctetString eContent;

    private static final long serialVersionUID = 55;
}
