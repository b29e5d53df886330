/*
 * Holds a signature policy identifier: an object identifier, a hash of the policy and an optional
 * non-empty list of qualifiers, with BER encoding and decoding. decode reads the three components
 * in their declared order and depends on that order, because the hash and the qualifiers share the
 * universal SEQUENCE tag. encode writes them in reverse into a back-filled buffer. The int[]
 * constructors build the SigPolicyId from the given array. decode resets all fields through init
 * before reading.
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
 * SignaturePolicyId ::= SEQUENCE {
 *       sigPolicyId          SigPolicyId,
 *       sigPolicyHash        SigPolicyHash,
 *       sigPolicyQualifiers  SEQUENCE SIZE (1..MAX) OF
 *                                SigPolicyQualifierInfo OPTIONAL }
 */
public class SignaturePolicyId extends Asn1Seq {

    private static final long serialVersionUID = 55L;

    public SigPolicyId sigPolicyId;
    public SigPolicyHash sigPolicyHash;
    /**
     * Null means absent. encode then skips it, and decode leaves it null when no second SEQUENCE
     * follows the hash.
     */
    public SignaturePolicyId_sigPolicyQualifiers sigPolicyQualifiers;  // optional

    public String getAsn1TypeName()
    {
        return "SignaturePolicyId";
    }

    public SignaturePolicyId()
    {
        init();
    }

    public SignaturePolicyId(SigPolicyId sigPolicyId_,
                             SigPolicyHash sigPolicyHash_,
                             SignaturePolicyId_sigPolicyQualifiers sigPolicyQualifiers_)
    {
        this.sigPolicyId = sigPolicyId_;
        this.sigPolicyHash = sigPolicyHash_;
        this.sigPolicyQualifiers = sigPolicyQualifiers_;
    }

    /**
     * Leaves sigPolicyQualifiers null, so the optional list is omitted on encode.
     */
    public SignaturePolicyId(SigPolicyId sigPolicyId_,
                             SigPolicyHash sigPolicyHash_)
    {
        this.sigPolicyId = sigPolicyId_;
        this.sigPolicyHash = sigPolicyHash_;
    }

    /**
     * The array goes to SigPolicyId's constructor to build the identifier value.
     */
    public SignaturePolicyId(int[] sigPolicyId_,
                             SigPolicyHash sigPolicyHash_,
                             SignaturePolicyId_sigPolicyQualifiers sigPolicyQualifiers_)
    {
        this.sigPolicyId = new SigPolicyId(sigPolicyId_);
        this.sigPolicyHash = sigPolicyHash_;
        this.sigPolicyQualifiers = sigPolicyQualifiers_;
    }

    public SignaturePolicyId(int[] sigPolicyId_,
                             SigPolicyHash sigPolicyHash_)
    {
        this.sigPolicyId = new SigPolicyId(sigPolicyId_);
        this.sigPolicyHash = sigPolicyHash_;
    }

    public void init() {
        this.sigPolicyId = null;
        this.sigPolicyHash = null;
        this.sigPolicyQualifiers = null;
    }

    public int getElementCount()
    {
        return 3;
    }

    public Object getElementValue(int index)
    {
        switch (index) {
          case 0: return this.sigPolicyId;
          case 1: return this.sigPolicyHash;
          case 2: return this.sigPolicyQualifiers;
        }
        return null;
    }

    public String getElementName(int index)
    {
        switch (index) {
          case 0: return "sigPolicyId";
          case 1: return "sigPolicyHash";
          case 2: return "sigPolicyQualifiers";
        }
        return null;
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

        init();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();

        // Universal tag 6 is OBJECT IDENTIFIER. Any other first element stops decoding with a
        // missing-field error.
        if (_context.matchElemTag((short)0, (short)0, 6, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("sigPolicyId", -1);
            this.sigPolicyId = new SigPolicyId();
            this.sigPolicyId.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("sigPolicyId", -1);
        }
        else throw new Asn1MissingRequiredException(buffer, "sigPolicyId");

        // Tag 16 with the constructed bit (32) is SEQUENCE. The first SEQUENCE after the
        // identifier is always taken as the hash.
        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("sigPolicyHash", -1);
            this.sigPolicyHash = new SigPolicyHash();
            this.sigPolicyHash.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("sigPolicyHash", -1);
        }
        else throw new Asn1MissingRequiredException(buffer, "sigPolicyHash");

        // This test uses the same tag as the hash, so only position tells the two apart: a
        // SEQUENCE that follows the hash is read as the qualifier list.
        if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false)) {
            buffer.getContext().eventDispatcher.startElement("sigPolicyQualifiers", -1);
            this.sigPolicyQualifiers = new SignaturePolicyId_sigPolicyQualifiers();
            this.sigPolicyQualifiers.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("sigPolicyQualifiers", -1);
        }

        // A further OBJECT IDENTIFIER or SEQUENCE, such as a fourth element after the qualifiers,
        // raises an order error. Leftover content with other tags is not checked.
        if (!_context.expired()) {
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals((short)0, (short)0, 6) || _tag.equals((short)0, (short)32, 16))
                throw new Asn1SeqOrderException();
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        int len;

        // Written first so that, in the back-filled buffer, the qualifiers land last in the
        // output. A null list is skipped without error.
        if (this.sigPolicyQualifiers != null) {
            buffer.getContext().eventDispatcher.startElement("sigPolicyQualifiers", -1);
            len = this.sigPolicyQualifiers.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("sigPolicyQualifiers", -1);
        }

        if (this.sigPolicyHash != null) {
            buffer.getContext().eventDispatcher.startElement("sigPolicyHash", -1);
            len = this.sigPolicyHash.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("sigPolicyHash", -1);
        }
        else throw new Asn1MissingRequiredException("sigPolicyHash");

        // The identifier is written last and so comes first in the output, right after the
        // SEQUENCE header.
        if (this.sigPolicyId != null) {
            buffer.getContext().eventDispatcher.startElement("sigPolicyId", -1);
            len = this.sigPolicyId.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("sigPolicyId", -1);
        }
        else throw new Asn1MissingRequiredException("sigPolicyId");

        // With explicit false the header is left out, so an enclosing implicit tag can take its
        // place.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

        return _aal;
    }
}
