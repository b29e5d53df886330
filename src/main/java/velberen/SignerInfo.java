/*
 * Maps one BER/DER SEQUENCE of seven elements onto public fields and converts between the two
 * forms. decode clears the fields, then reads the elements in the fixed order version, sid,
 * digestAlgorithm, optional [0] signedAttrs, signatureAlgorithm, signature, optional [1]
 * unsignedAttrs, and throws when a required one is absent. encode writes the same elements in
 * reverse order into a buffer that fills from its end toward its start, then prefixes the SEQUENCE
 * header when asked. getElementCount, getElementValue and getElementName expose the seven fields
 * by index 0 to 6 in decoding order, and return null for any other index.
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

/**
 * Fields stay null until a constructor or decode sets them; signedAttrs and unsignedAttrs may stay
 * null because encode treats them as optional, but the other five must be set before encode.
 */
public class SignerInfo
  extends Asn1Seq
{
	private static final long serialVersionUID = 55L;
 
    public String getAsn1TypeName() { return "SignerInfo"; }
  
    public CMSVersion version;
    public SignerIdentifier sid;
    public DigestAlgorithmIdentifier digestAlgorithm;
    public SignedAttributes signedAttrs;
    public SignatureAlgorithmIdentifier signatureAlgorithm;
    public SignatureValue signature;
    public UnsignedAttributes unsignedAttrs;

    public SignerInfo () { init(); }

    public SignerInfo
    (
        CMSVersion version_,
        SignerIdentifier sid_,
        DigestAlgorithmIdentifier digestAlgorithm_,
        SignedAttributes signedAttrs_,
        SignatureAlgorithmIdentifier signatureAlgorithm_,
        SignatureValue signature_,
        UnsignedAttributes unsignedAttrs_
    )
    {
        this.version = version_;
        this.sid = sid_;
        this.digestAlgorithm = digestAlgorithm_;
        this.signedAttrs = signedAttrs_;
        this.signatureAlgorithm = signatureAlgorithm_;
        this.signature = signature_;
        this.unsignedAttrs = unsignedAttrs_;
    }

    /**
     * Leaves both attribute sets null, so encode omits the [0] and [1] elements.
     */
    public SignerInfo
    (
        CMSVersion version_,
        SignerIdentifier sid_,
        DigestAlgorithmIdentifier digestAlgorithm_,
        SignatureAlgorithmIdentifier signatureAlgorithm_,
        SignatureValue signature_
    )
    {
        this.version = version_;
        this.sid = sid_;
        this.digestAlgorithm = digestAlgorithm_;
        this.signatureAlgorithm = signatureAlgorithm_;
        this.signature = signature_;
    }

    /**
     * Wraps the raw number in a CMSVersion and the raw signature bytes in a SignatureValue; the
     * other arguments are stored as given.
     */
    public SignerInfo
    (
        long version_,
        SignerIdentifier sid_,
        DigestAlgorithmIdentifier digestAlgorithm_,
        SignedAttributes signedAttrs_,
        SignatureAlgorithmIdentifier signatureAlgorithm_,
        byte [] signature_,
        UnsignedAttributes unsignedAttrs_
    )
    {
        this.version = new CMSVersion (version_);
        this.sid = sid_;
        this.digestAlgorithm = digestAlgorithm_;
        this.signedAttrs = signedAttrs_;
        this.signatureAlgorithm = signatureAlgorithm_;
        this.signature = new SignatureValue (signature_);
        this.unsignedAttrs = unsignedAttrs_;
    }

    public SignerInfo
    (
        long version_,
        SignerIdentifier sid_,
        DigestAlgorithmIdentifier digestAlgorithm_,
        SignatureAlgorithmIdentifier signatureAlgorithm_,
        byte [] signature_
    )
    {
        this.version = new CMSVersion (version_);
        this.sid = sid_;
        this.digestAlgorithm = digestAlgorithm_;
        this.signatureAlgorithm = signatureAlgorithm_;
        this.signature = new SignatureValue (signature_);
    }

    /**
     * Runs from the no-argument constructor and at the start of decode, so an optional element
     * missing from the input reads as null rather than keeping a value from an earlier decode on
     * the same object.
     */
    public void init()
    {
        version = null;
        sid = null;
        digestAlgorithm = null;
        signedAttrs = null;
        signatureAlgorithm = null;
        signature = null;
        unsignedAttrs = null;
    }

    public int getElementCount()
    {
        return 7;
    }

    public Object getElementValue(int index)
    {
        switch (index) {
        case 0:
            return version;
        case 1:
            return sid;
        case 2:
            return digestAlgorithm;
        case 3:
            return signedAttrs;
        case 4:
            return signatureAlgorithm;
        case 5:
            return signature;
        case 6:
            return unsignedAttrs;
        }
        return null;
    }

    public String getElementName(int index)
    {
        switch (index) {
        case 0:
            return "version";
        case 1:
            return "sid";
        case 2:
            return "digestAlgorithm";
        case 3:
            return "signedAttrs";
        case 4:
            return "signatureAlgorithm";
        case 5:
            return "signature";
        case 6:
            return "unsignedAttrs";
        }
        return null;
    }

    public void decode (Asn1BerDecodeBuffer buffer,
                        boolean explicit,
                        int implicitLength)
      throws Asn1Exception, java.io.IOException
  {
    // With explicit set, matchTag reads the universal SEQUENCE header and yields its content
    // length; otherwise the caller has already handled a replacing tag and passes that length in.
    int llen = explicit ? matchTag
                (buffer, Asn1Tag.SEQUENCE): implicitLength;
    init();
    // The context bounds reads to llen bytes, so expired() reports when the SEQUENCE content is
    // used up.
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
    IntHolder elemLen = new IntHolder();
    // Class 0, primitive form, number 2 is a universal INTEGER; version is then decoded with
    // explicit true, so its own decode reads that header.
    if (_context.matchElemTag((short)0,(short)0,2,elemLen,false)) {
    buffer.getContext().eventDispatcher.startElement("version",-1);
    version = new CMSVersion();
    version.decode(buffer,true,elemLen.value);
    buffer.getContext().eventDispatcher.endElement("version",-1);
    }
        else
          throw new Asn1MissingRequiredException (buffer, "version");
    // Input that ends right after version fails here, with sid named as the missing element.
    if (_context.expired())
      throw new Asn1MissingRequiredException (buffer, "sid");

    // sid allows two forms, so its tag is peeked and compared twice: a universal constructed
    // SEQUENCE (class 0, form 32, number 16) or a context-specific primitive [0] (class 128, form
    // 0).
    Asn1Tag tag = buffer.peekTag();

    if ((tag.equals
          ((short)0, (short)32, 16)) ||
        (tag.equals
          ((short)128, (short)0, 0))) {
    buffer.getContext().eventDispatcher.startElement("sid",-1);
    sid = new SignerIdentifier();
    sid.decode(buffer,true,elemLen.value);
    buffer.getContext().eventDispatcher.endElement("sid",-1);
    }
        else
          throw new Asn1MissingRequiredException (buffer, "sid");
    if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
    buffer.getContext().eventDispatcher.startElement("digestAlgorithm",-1);
    digestAlgorithm = new DigestAlgorithmIdentifier();
    digestAlgorithm.decode(buffer,true,elemLen.value);
    buffer.getContext().eventDispatcher.endElement("digestAlgorithm",-1);
    }
        else
          throw new Asn1MissingRequiredException (buffer, "digestAlgorithm");
    // Optional: only a context-specific constructed [0] (class 128, form 32) selects signedAttrs,
    // and with the last argument true the header is taken off the input, so the attributes are
    // decoded without their own tag and limited to the length found.
    if (_context.matchElemTag((short)128,(short)32,0,elemLen,true)) {
    int enclen = elemLen.value;
    int offset = buffer.getByteCount();
    buffer.getContext().eventDispatcher.startElement("signedAttrs",-1);
    signedAttrs = new SignedAttributes();
    signedAttrs.decode(buffer,false,enclen);
    buffer.getContext().eventDispatcher.endElement("signedAttrs",-1);
    // declen counts the bytes the attribute decoder actually read; a header declaring 40 content
    // bytes where decoding stops after 38 throws, because the two figures differ.
    int declen = buffer.getByteCount() - offset;
    // -9999 marks an indefinite length
    if (declen != enclen && enclen != -9999)
      throw new Asn1InvalidLengthException();
    }
    // signatureAlgorithm also carries the SEQUENCE tag, so only its position after digestAlgorithm
    // and the optional [0] separates the two.
    if (_context.matchElemTag((short)0,(short)32,16,elemLen,false)) {
    buffer.getContext().eventDispatcher.startElement("signatureAlgorithm",-1);
    signatureAlgorithm = new SignatureAlgorithmIdentifier();
    signatureAlgorithm.decode(buffer,true,elemLen.value);
    buffer.getContext().eventDispatcher.endElement("signatureAlgorithm",-1);
    }
        else
          throw new Asn1MissingRequiredException (buffer, "signatureAlgorithm");
    if (_context.matchElemTag((short)0,(short)0,4,elemLen,false)) {
    buffer.getContext().eventDispatcher.startElement("signature",-1);
    signature = new SignatureValue();
    signature.decode(buffer,true,elemLen.value);
    buffer.getContext().eventDispatcher.endElement("signature",-1);
    }
        else
          throw new Asn1MissingRequiredException (buffer, "signature");
    // Optional [1] constructed element, handled like signedAttrs, including the same length check.
    if (_context.matchElemTag((short)128,(short)32,1,elemLen,true)) {
    int enclen = elemLen.value;
    int offset = buffer.getByteCount();
    buffer.getContext().eventDispatcher.startElement("unsignedAttrs",-1);
    unsignedAttrs = new UnsignedAttributes();
    unsignedAttrs.decode(buffer,false,enclen);
    buffer.getContext().eventDispatcher.endElement("unsignedAttrs",-1);
    int declen = buffer.getByteCount() - offset;
    if (declen != enclen && enclen != -9999)
      throw new Asn1InvalidLengthException();
    }
    // Leftover content whose tag matches an element of this SEQUENCE means an element repeated or
    // came out of place; leftover content with any other tag is left unread without error.
    if (!_context.expired()) {
      Asn1Tag _tag = buffer.peekTag();
      if ( (_tag.equals ((short)0,(short)0,2)) ||
(_tag.equals ((short)0,(short)32,16)) ||
(_tag.equals ((short)128,(short)32,0)) ||
(_tag.equals ((short)0,(short)0,4)) ||
(_tag.equals ((short)128,(short)32,1))) {
        throw new Asn1SeqOrderException();
      }
    }
  }

    /**
     * Returns the bytes written. Because the buffer fills from its end, fields go last-to-first so
     * the result reads version first; a null required field throws after any later fields were
     * already written, leaving the buffer partly filled.
     */
    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
      throws Asn1Exception
  {
    int _aal = 0;
    int len = 0;

    if (unsignedAttrs != null) {
    buffer.getContext().eventDispatcher.startElement("unsignedAttrs",-1);
    // The attributes' own SET header is dropped (explicit false) and replaced by a [1] constructed
    // header: 100 content bytes get a tag byte plus a short-form length byte, so len becomes 102.
    len = unsignedAttrs.encode (buffer, false);
    len += buffer.encodeTagAndLength
                ((short)128, (short)32, 1, len);
    _aal += len;
    buffer.getContext().eventDispatcher.endElement("unsignedAttrs",-1);
    }
    if (signature != null) {
    buffer.getContext().eventDispatcher.startElement("signature",-1);
    len = signature.encode (buffer, true);
    _aal += len;
    buffer.getContext().eventDispatcher.endElement("signature",-1);
    }
        else
    throw new Asn1MissingRequiredException ("signature");
    if (signatureAlgorithm != null) {
    buffer.getContext().eventDispatcher.startElement("signatureAlgorithm",-1);
    len = signatureAlgorithm.encode (buffer, true);
    _aal += len;
    buffer.getContext().eventDispatcher.endElement("signatureAlgorithm",-1);
    }
        else
    throw new Asn1MissingRequiredException ("signatureAlgorithm");
    if (signedAttrs != null) {
    buffer.getContext().eventDispatcher.startElement("signedAttrs",-1);
    len = signedAttrs.encode (buffer, false);
    // Same replacement with [0]; 0x80 is the same context-specific class as the 128 used for [1].
    len += buffer.encodeTagAndLength
                ((short)0x80, (short)32, 0, len);
    _aal += len;
    buffer.getContext().eventDispatcher.endElement("signedAttrs",-1);
    }
    if (digestAlgorithm != null) {
    buffer.getContext().eventDispatcher.startElement("digestAlgorithm",-1);
    len = digestAlgorithm.encode (buffer, true);
    _aal += len;
    buffer.getContext().eventDispatcher.endElement("digestAlgorithm",-1);
    }
        else
    throw new Asn1MissingRequiredException ("digestAlgorithm");
    if (sid != null) {
    buffer.getContext().eventDispatcher.startElement("sid",-1);
    len = sid.encode (buffer, true);
    _aal += len;
    buffer.getContext().eventDispatcher.endElement("sid",-1);
    }
        else
    throw new Asn1MissingRequiredException ("sid");
    if (version != null) {
    buffer.getContext().eventDispatcher.startElement("version",-1);
    len = version.encode (buffer, true);
    _aal += len;
    buffer.getContext().eventDispatcher.endElement("version",-1);
    }
        else
    throw new Asn1MissingRequiredException ("version");
    // Written last, the outer header lands in front of the content, with the summed element
    // lengths as its length; with explicit false the caller supplies its own tag.
    if (explicit)
      _aal += buffer.encodeTagAndLength
        (Asn1Tag.SEQUENCE, _aal);
    return _aal;
  }

}
