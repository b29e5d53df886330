/*
 * Holds a modulus and a public exponent as two large integers and converts them to and from a BER
 * SEQUENCE of two INTEGERs, both required. Since both elements carry the same universal INTEGER
 * tag, position alone decides which is which: the first INTEGER read becomes the modulus and the
 * second the exponent. Encode writes the exponent before the modulus and adds the SEQUENCE header
 * only when explicit is true. A null field makes encode throw.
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

public class RSAPublicKey extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RSAPublicKey";
	}

    /** Element #0 */
    public BigIntegerStr modulus;

    /** Element #1 */
    public BigIntegerStr publicExponent;

    /** Minimum constructor */
    public RSAPublicKey()
    {
        // Both fields start null, so encode throws until both are assigned.
        init();
    }

    /** Convenience constructor */
    public RSAPublicKey
        (BigIntegerStr modulus_,
         BigIntegerStr publicExponent_)
    {
        this.modulus = modulus_;
        this.publicExponent = publicExponent_;
    }

    /** Convenience constructor */
    public RSAPublicKey
        (byte[] modulus_,
         byte[] publicExponent_)
    {
        // The byte arrays are wrapped in BigIntegerStr as given, and nothing here checks their
        // content.
        this.modulus = new BigIntegerStr(modulus_);
        this.publicExponent = new BigIntegerStr(publicExponent_);
    }

    /** Init */
    public void init()
    {
        modulus = null;
        publicExponent = null;
    }

    /** getElementCount() method */
    public int getElementCount()
    {
        return 2;
    }

    /** getElementValue() method */
    public Object getElementValue(int index)
    {
        switch (index) {
            case 0: return modulus;
            case 1: return publicExponent;
            default: return null;
        }
    }

    /** getElementName() method */
    public String getElementName(int index)
    {
        switch (index) {
            case 0: return "modulus";
            case 1: return "publicExponent";
            default: return null;
        }
    }

    /** Decode method */
    public void decode
        (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        int llen = implicitLength;
        if (explicit) {
            llen = matchTag (buffer, Asn1Tag.SEQUENCE);
        }

        // Fields are cleared before reading, so a failure on the exponent leaves the modulus set
        // and the exponent null.
        init();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);

        IntHolder elemLen = new IntHolder();

        /* Decode element #0 ---------------- */
        if (_context.matchElemTag((short)0x00, (short)0x00, (int)2, elemLen, false)) {

            buffer.getContext().eventDispatcher.startElement("modulus", -1 );
            modulus = new BigIntegerStr();
            modulus.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("modulus", -1);

        } else {
            // Reached when the sequence is empty or begins with a tag other than INTEGER.
            throw new Asn1MissingRequiredException (buffer, "modulus");
        }

        /* Decode element #1 ---------------- */
        if (_context.matchElemTag((short)0x00, (short)0x00, (int)2, elemLen, false)) {

            buffer.getContext().eventDispatcher.startElement("publicExponent", -1 );
            publicExponent = new BigIntegerStr();
            publicExponent.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("publicExponent", -1);

        } else {
            // A sequence with a single INTEGER gets this far: that value became the modulus, and
            // the exponent is reported missing.
            throw new Asn1MissingRequiredException (buffer, "publicExponent");
        }

        if (!_context.expired()) {
            /* Reject known elements that appear out of order */
            Asn1Tag _tag = buffer.peekTag();
            // A third INTEGER after the exponent is rejected, while other trailing tags are left
            // unread.
            if (_tag.equals ((short)0x00, (short)0x00, 2)) {
                throw new Asn1SeqOrderException();
            }
        }
    }

    /** Encode method */
    public int encode
        (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;

        /* Encode element #1 (reverse order) --------------- */
        if (publicExponent != null) {
            buffer.getContext().eventDispatcher.startElement("publicExponent", -1 );
            int len = publicExponent.encode (buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("publicExponent", -1);

        } else {
            throw new Asn1MissingRequiredException ("publicExponent");
        }

        /* Encode element #0 (reverse order) --------------- */
        if (modulus != null) {
            buffer.getContext().eventDispatcher.startElement("modulus", -1 );
            // No context tag is added, since each INTEGER brings its own header. Example: a
            // 129-byte modulus content needs a three-byte header, tag plus two length bytes,
            // giving 132 bytes, and an exponent 3 adds 3 more, for 135.
            int len = modulus.encode (buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("modulus", -1);

        } else {
            throw new Asn1MissingRequiredException ("modulus");
        }

        /* Add overall length if explicit */
        if (explicit) {
            // For 135 bytes of content the SEQUENCE header takes three bytes, giving a total of
            // 138.
            _aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
        }
        return _aal;
    }

}
