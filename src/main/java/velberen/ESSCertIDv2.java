package velberen;

/**
 * Like ESSCertID, but with an optional hashAlgorithm before certHash. hashAlgorithm and
 * issuerSerial both carry the universal SEQUENCE tag, so only their position relative to certHash
 * tells them apart.
 */
public class ESSCertIDv2 extends com.objsys.asn1j.runtime.Asn1Seq {
    public ESSCertIDv2 () {
        super();
        init();
    }
    public ESSCertIDv2 (final velberen.AlgorithmIdentifier hashAlgorithm_, final velberen.Hash certHash_, final velberen.IssuerSerial issuerSerial_) {
        super();
        this.hashAlgorithm = hashAlgorithm_;
        this.certHash = certHash_;
        this.issuerSerial = issuerSerial_;
    }
    /**
     * Leaves hashAlgorithm and issuerSerial null, and encode omits both.
     */
    public ESSCertIDv2 (final velberen.Hash certHash_) {
        super();
        this.certHash = certHash_;
    }
    public ESSCertIDv2 (final velberen.AlgorithmIdentifier hashAlgorithm_, final byte[] certHash_, final velberen.IssuerSerial issuerSerial_) {
        super();
        this.hashAlgorithm = hashAlgorithm_;
        this.certHash = new velberen.Hash(certHash_);
        this.issuerSerial = issuerSerial_;
    }
    public ESSCertIDv2 (final byte[] certHash_) {
        super();
        this.certHash = new velberen.Hash(certHash_);
    }

    /**
     * Returns the ASN.1 type name.
     */
    public String getAsn1TypeName() {
        return "ESSCertIDv2";
    }

    /**
     * Resets all fields to <code>null</code>.
     */
    public void init() {
        this.hashAlgorithm = null;
        this.certHash = null;
        this.issuerSerial = null;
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
           case 0: return hashAlgorithm;
           case 1: return certHash;
           case 2: return issuerSerial;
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
           case 0: return "hashAlgorithm";
           case 1: return "certHash";
           case 2: return "issuerSerial";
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
        // Clearing first matters here, because hashAlgorithm must stay null when the first element
        // is not a SEQUENCE.
        init();
        _context = new com.objsys.asn1j.runtime.Asn1BerDecodeContext(buffer,llen);
        elemLen = new com.objsys.asn1j.runtime.IntHolder();
        // A SEQUENCE that appears before certHash is always decoded as hashAlgorithm, never as
        // issuerSerial.
        if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("hashAlgorithm",-1);
            hashAlgorithm = new velberen.AlgorithmIdentifier();
            hashAlgorithm.decode(buffer,true,elemLen.value);
            buffer.getContext().eventDispatcher.endElement("hashAlgorithm",-1);
        }
        if (_context.matchElemTag((short)0,(short)0,4,elemLen,false)) {
            buffer.getContext().eventDispatcher.startElement("certHash",-1);
            certHash = new velberen.Hash();
            certHash.decode(buffer,true,elemLen.value);
            buffer.getContext().eventDispatcher.endElement("certHash",-1);
            // A SEQUENCE after certHash can only be issuerSerial.
            if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
                buffer.getContext().eventDispatcher.startElement("issuerSerial",-1);
                issuerSerial = new velberen.IssuerSerial();
                issuerSerial.decode(buffer,true,elemLen.value);
                buffer.getContext().eventDispatcher.endElement("issuerSerial",-1);
            }
            // A leftover OCTET STRING or SEQUENCE means a field came twice or out of order, so the
            // whole value is rejected.
            if (!_context.expired()) {
                com.objsys.asn1j.runtime.Asn1Tag _tag = buffer.peekTag();
                if (_tag.equals((short)0,(short)32,16) || _tag.equals((short)0,(short)0,4)) throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
            }
        } else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer,"certHash");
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
        // Fields go into the back-to-front buffer as issuerSerial, certHash, then hashAlgorithm.
        // The output therefore reads hashAlgorithm, certHash, issuerSerial, matching the order
        // decode expects.
        int _aal = 0;
        if (issuerSerial != null) {
            buffer.getContext().eventDispatcher.startElement("issuerSerial",-1);
            final int len = issuerSerial.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("issuerSerial",-1);
        }
        if (certHash != null) {
            buffer.getContext().eventDispatcher.startElement("certHash",-1);
            final int len = certHash.encode(buffer,true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("certHash",-1);
            // hashAlgorithm is written only inside the certHash branch. With certHash null, the
            // method throws before reaching it.
            if (hashAlgorithm != null) {
                buffer.getContext().eventDispatcher.startElement("hashAlgorithm",-1);
                final int len1 = hashAlgorithm.encode(buffer,true);
                _aal += len1;
                buffer.getContext().eventDispatcher.endElement("hashAlgorithm",-1);
            }
        } else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("certHash");
        }
        if (explicit) {
            // The returned count includes this header when explicit is set. For example, 40
            // content bytes return 42.
            _aal += buffer.encodeTagAndLength(com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE,_aal);
        }
        return _aal;
    }

    public velberen.AlgorithmIdentifier hashAlgorithm;
    public velberen.Hash certHash;
    public velberen.IssuerSerial issuerSerial;

    private static final long serialVersionUID = 55;
}
