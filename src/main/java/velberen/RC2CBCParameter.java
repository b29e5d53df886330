/*
 * Carries an integer version and an octet string as a BER SEQUENCE. Both elements are required and
 * must appear in that order under their own universal tags, INTEGER (2) and OCTET STRING (4).
 * Decode clears the fields and then reads the integer and the octet string in turn, throwing
 * Asn1MissingRequiredException if either tag is not next. Encode writes the octet string first and
 * the integer second, fails if either field is null, and adds the SEQUENCE header only when
 * explicit is true.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class RC2CBCParameter extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RC2CBCParameter";
	}

    /** Element #0 */
    public Asn1Integer rc2ParameterVersion;

    /** Element #1 */
    public Asn1OctetString iv;

    /** Minimum constructor */
    public RC2CBCParameter()
    {
        // A new instance has both fields null, so encoding it throws until both are set.
        init();
    }

    /** Convenience constructor */
    public RC2CBCParameter
        (Asn1Integer rc2ParameterVersion_,
         Asn1OctetString iv_)
    {
        this.rc2ParameterVersion = rc2ParameterVersion_;
        this.iv = iv_;
    }

    /** Convenience constructor */
    public RC2CBCParameter
        (long rc2ParameterVersion_,
         byte[] iv_)
    {
        // The long and the byte array are wrapped as given, and nothing here checks the version's
        // range or the iv's length.
        this.rc2ParameterVersion = new Asn1Integer(rc2ParameterVersion_);
        this.iv = new Asn1OctetString(iv_);
    }

    /** Init */
    public void init()
    {
        rc2ParameterVersion = null;
        iv = null;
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
            case 0: return rc2ParameterVersion;
            case 1: return iv;
            default: return null;
        }
    }

    /** getElementName() method */
    public String getElementName(int index)
    {
        switch (index) {
            case 0: return "rc2ParameterVersion";
            case 1: return "iv";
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

        // Fields are cleared before reading, but an element decoded before a later failure stays
        // set.
        init();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);

        IntHolder elemLen = new IntHolder();

        /* Decode element #0 ---------------- */
        if (_context.matchElemTag((short)0x00, (short)0x00, (int)2, elemLen, false)) {

            buffer.getContext().eventDispatcher.startElement("rc2ParameterVersion", -1 );
            rc2ParameterVersion = new Asn1Integer();
            // Decoded with explicit true because no context tag wraps the element, so its
            // universal tag is its only header.
            rc2ParameterVersion.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("rc2ParameterVersion", -1);

        } else {
            // A sequence whose first element is not an INTEGER fails here, so input with swapped
            // elements is rejected at the first element rather than by the order check.
            throw new Asn1MissingRequiredException (buffer, "rc2ParameterVersion");
        }

        /* Decode element #1 ---------------- */
        if (_context.matchElemTag((short)0x00, (short)0x00, (int)4, elemLen, false)) {

            buffer.getContext().eventDispatcher.startElement("iv", -1 );
            iv = new Asn1OctetString();
            iv.decode (buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("iv", -1);

        } else {
            throw new Asn1MissingRequiredException (buffer, "iv");
        }

        // Trailing content is tolerated unless it starts with another INTEGER or OCTET STRING,
        // which marks a repeated or misplaced element.
        if (!_context.expired()) {
            /* Reject known elements that appear out of order */
            Asn1Tag _tag = buffer.peekTag();
            if (_tag.equals ((short)0x00, (short)0x00, 2) ||
                _tag.equals ((short)0x00, (short)0x00, 4)) {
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
        if (iv != null) {
            buffer.getContext().eventDispatcher.startElement("iv", -1 );
            // No context tag is added: the element's own encoding, for example 10 bytes for an
            // 8-byte iv, is its whole contribution.
            int len = iv.encode (buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("iv", -1);

        } else {
            throw new Asn1MissingRequiredException ("iv");
        }

        /* Encode element #0 (reverse order) --------------- */
        if (rc2ParameterVersion != null) {
            buffer.getContext().eventDispatcher.startElement("rc2ParameterVersion", -1 );
            // A version of 1 encodes to 3 bytes, so with an 8-byte iv the content is 13 bytes and
            // the SEQUENCE header brings the result to 15.
            int len = rc2ParameterVersion.encode (buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("rc2ParameterVersion", -1);

        } else {
            // The iv is checked before the version, so when both are null the element reported
            // missing is iv.
            throw new Asn1MissingRequiredException ("rc2ParameterVersion");
        }

        /* Add overall length if explicit */
        if (explicit) {
            _aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
        }
        return _aal;
    }

}
