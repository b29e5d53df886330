/*
 * An ASN.1 INTEGER limited to values of zero or more. Both decode and encode throw
 * Asn1ConsVioException for a negative value, so -1 fails while 0 passes.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;

import java.io.IOException;

/**
 * velberen.SkipCerts
 */
public class SkipCerts extends Asn1Integer {
private static final long serialVersionUID = 55L;

    public String getAsn1TypeName () { return "SkipCerts"; }

    public SkipCerts () { super (); }
    public SkipCerts (long value_) { super (value_); }

    public void decode (Asn1BerDecodeBuffer buffer, boolean explicit,
                    int implicitLength) throws Asn1Exception, IOException {
        super.decode (buffer, explicit, implicitLength);
        // The check runs after the base decode, so a negative value has already been read from the
        // buffer when the exception is thrown.
        if (this.value < 0)
            throw new Asn1ConsVioException ("value", this.value);
    }

    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit) 
                                                throws Asn1Exception {
        // This is checked before anything is written, so a rejected value adds nothing to the
        // buffer.
        if (this.value < 0)
            throw new Asn1ConsVioException ("value", this.value);
        int encodedLength = super.encode (buffer, explicit);
        return encodedLength;
    }

}
