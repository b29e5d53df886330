/*
 * Represents a SEQUENCE with a required telephoneNumber and an optional parameters component, and
 * converts it to and from BER. Decode reads them strictly in order, requiring a PrintableString
 * tag for the first and accepting an optional BIT STRING tag for the second. It then rejects
 * either tag appearing again. Encode writes the components in reverse and adds the SEQUENCE header
 * afterward, once the content length is known.
 */
package velberen;

/**
 * Definition of the X520FacsimileTelephoneNumber type
 */
public class X520FacsimileTelephoneNumber extends com.objsys.asn1j.runtime.Asn1Seq {

    private static final long serialVersionUID = 55L;

    // Components

    public X520TelephoneNumber telephoneNumber;

    /**
     * Optional component; null means it is left out of the encoding, and decode sets it to null
     * when it is absent.
     */
    public G3FacsimileNonBasicParameters parameters;

    public String getAsn1TypeName() {
        return "X520FacsimileTelephoneNumber";
    }

    /**
     * Default constructor for X520FacsimileTelephoneNumber type.
     */
    public X520FacsimileTelephoneNumber() {
        super();
        // init starts both components at null, so encode throws until a telephoneNumber is set.
        init();
    }

    /**
     * Constructor for X520FacsimileTelephoneNumber type.
     */
    public X520FacsimileTelephoneNumber(X520TelephoneNumber telephoneNumber_, G3FacsimileNonBasicParameters parameters_) {
        super();
        telephoneNumber = telephoneNumber_;
        parameters = parameters_;
    }

    /**
     * Constructor for X520FacsimileTelephoneNumber type.
     * Only sets mandatory components.
     */
    public X520FacsimileTelephoneNumber(X520TelephoneNumber telephoneNumber_) {
        // parameters is left at its field default, so the encoding contains only the telephone
        // number.
        super();
        this.telephoneNumber = telephoneNumber_;
    }

    /**
     * Constructor for X520FacsimileTelephoneNumber type.
     */
    public X520FacsimileTelephoneNumber(String telephoneNumber_, G3FacsimileNonBasicParameters parameters_) {
        super();
        // The string is wrapped in an X520TelephoneNumber, which applies its own checks only when
        // encoded or decoded.
        telephoneNumber = new X520TelephoneNumber(telephoneNumber_);
        parameters = parameters_;
    }

    /**
     * Constructor for X520FacsimileTelephoneNumber type.
     * Only sets mandatory components.
     */
    public X520FacsimileTelephoneNumber(String telephoneNumber_) {
        super();
        telephoneNumber = new X520TelephoneNumber(telephoneNumber_);
    }

    /**
     * Initializes this object by setting all elements to null.
     */
    public void init() {
        telephoneNumber = null;
        parameters = null;
    }

    /**
     * Gets the number of elements in this sequence.
     */
    public int getElementCount() {
        // The count of 2 must stay in step with the indexes handled by getElementValue and
        // getElementName.
        return 2;
    }

    /**
     * Gets the value of the element at the specified index.
     */
    public Object getElementValue(int index) {
        // Index 0 is telephoneNumber and 1 is parameters, in SEQUENCE order. Any other index
        // returns null.
        switch (index) {
            case 0:
                return telephoneNumber;
            case 1:
                return parameters;
            default:
                return null;
        }
    }

    /**
     * Gets the name of the element at the specified index.
     */
    public String getElementName(int index) {
        switch (index) {
            case 0:
                return "telephoneNumber";
            case 1:
                return "parameters";
            default:
                return null;
        }
    }

    /**
     * BER-decodes a X520FacsimileTelephoneNumber type.
     */
    public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {

        // When explicit, the SEQUENCE tag must be present and its length is used; otherwise the
        // caller supplies the length already read.
        int llen = explicit
            ? matchTag(buffer, com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE)
            : implicitLength;
        // Clears both fields so that a reused object does not keep a parameters value from an
        // earlier decode.
        init();
        // The context limits matching to the llen bytes of this SEQUENCE, so the components are
        // read only from within it.
        com.objsys.asn1j.runtime.Asn1BerDecodeContext _context = new com.objsys.asn1j.runtime.Asn1BerDecodeContext(buffer, llen);
        com.objsys.asn1j.runtime.IntHolder elemLen = new com.objsys.asn1j.runtime.IntHolder();
        // Universal tag 19 (PrintableString) must come first; if it is missing,
        // Asn1MissingRequiredException names telephoneNumber.
        if (_context.matchElemTag((short) 0, (short) 0, 19, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("telephoneNumber",-1);
            telephoneNumber = new X520TelephoneNumber();
            telephoneNumber.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("telephoneNumber",-1);
        }
        else {
            throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer, "telephoneNumber");
        }

        // Universal tag 3 (BIT STRING) is optional. If the tag does not match, parameters stays
        // null.
        if (_context.matchElemTag((short) 0, (short) 0, 3, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("parameters",-1);
            parameters = new G3FacsimileNonBasicParameters();
            parameters.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("parameters",-1);
        }

        // If bytes remain and the next tag is 19 or 3, a component is repeated or out of order, so
        // Asn1SeqOrderException is thrown.
        if (!_context.expired()) {
            com.objsys.asn1j.runtime.Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short) 0, (short) 0, 19)
                || _tag.equals((short) 0, (short) 0, 3))
                throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
        }
    }

    /**
     * BER-encodes a X520FacsimileTelephoneNumber type.
     */
    public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception {
        int _aal = 0;
        int len = 0;
        // The buffer is filled from the end backward, so the last component is written first. The
        // content must be written before the header, because the header needs its total length.
        if (parameters != null) {
            buffer.getContext().eventDispatcher.startElement("parameters",-1);
            len = parameters.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("parameters",-1);
        }

        // A null telephoneNumber throws Asn1MissingRequiredException, but only after parameters
        // has already been written to the buffer.
        if (telephoneNumber != null) {
            buffer.getContext().eventDispatcher.startElement("telephoneNumber",-1);
            len = telephoneNumber.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("telephoneNumber",-1);
        }
        else throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("telephoneNumber");

        // Example: with 4 bytes of parameters and 10 of telephoneNumber, _aal is 14. A one-byte
        // SEQUENCE tag and a one-byte short-form length then raise the result to 16.
        if (explicit) {
            len = buffer.encodeTagAndLength(com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE, _aal);
            _aal += len;
        }
        return _aal;
    }

} // End class X520FacsimileTelephoneNumber
