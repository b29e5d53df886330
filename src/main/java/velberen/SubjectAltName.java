/*
 * A GeneralNames list under its own ASN.1 type name; the constructors and the decode and encode
 * overrides only forward to GeneralNames, so it encodes and decodes exactly as that type does.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

/**
 * velberen.SubjectAltName
 */
public class SubjectAltName extends GeneralNames {
private static final long serialVersionUID = 55L;

    public String getAsn1TypeName () { return "SubjectAltName"; }

    public SubjectAltName () { super (); }
    /**
     * Forwards a record count to GeneralNames, just as the array-taking constructor below forwards
     * ready-made entries.
     */
    public SubjectAltName (int numRecords)
                             { super(numRecords); }
    public SubjectAltName (GeneralName[] elements_) 
                             { super (elements_); }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                     int implicitLength) throws Asn1Exception, IOException {
        super.decode (buffer, explicit, implicitLength);
    }
    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
														throws Asn1Exception {
        int encodedLength = super.encode (buffer, explicit);
        return encodedLength;
    }

}
