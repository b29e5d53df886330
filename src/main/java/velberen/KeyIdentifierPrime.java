/*
 * Holds an octet string tagged implicitly as context-specific [0], so only the tag differs from a
 * plain OCTET STRING and the parent class handles the content.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;

public class KeyIdentifierPrime extends Asn1OctetString {
    private static final long serialVersionUID = 55L;

    // [0] IMPLICIT, context-specific primitive
    public static final Asn1Tag TAG = new Asn1Tag((short) 128, (short) 0, 0);

    public KeyIdentifierPrime() {
        super();
    }

    public KeyIdentifierPrime(byte[] data) {
        super(data);
    }

    public KeyIdentifierPrime(byte[] data, int offset, int nbytes) {
        super(data, offset, nbytes);
    }

    public KeyIdentifierPrime(String value_) throws com.objsys.asn1j.runtime.Asn1ValueParseException {
        super(value_);
    }

    public String getAsn1TypeName() {
        return("KeyIdentifierPrime");
    }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException
    {
        int llen = implicitLength;
        if (explicit) {
            // matchTag consumes the [0] header and returns its length, which replaces
            // implicitLength; super.decode then reads no tag of its own.
            llen = matchTag (buffer, TAG);
        }

        super.decode (buffer, false, llen);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws com.objsys.asn1j.runtime.Asn1Exception
    {
        int _aal = 0;

        // The content is encoded untagged first because the [0] length must equal its size; for a
        // 20-byte value this adds 20, and the one-byte tag and one-byte length bring the returned
        // total to 22.
        _aal += super.encode (buffer, false);

        if (explicit) {
            _aal += buffer.encodeTagAndLength(TAG, _aal);
        }

        return _aal;
    }
}
