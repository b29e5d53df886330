/*
 * A KeyIdentifier under its own ASN.1 type name. Its constructors forward raw bytes, a slice given
 * by offset and count, or a string that may fail to parse with Asn1ValueParseException.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ValueParseException;

/**
 * velberen.SubjectKeyIdentifier
 */
public class SubjectKeyIdentifier extends KeyIdentifier {
private static final long serialVersionUID = 55L;

    public String getAsn1TypeName () { return "SubjectKeyIdentifier"; }

    public SubjectKeyIdentifier () { super (); }
    public SubjectKeyIdentifier (byte[] data) { super (data); }
    public SubjectKeyIdentifier (byte[] data, int offset, int nbytes)
                                      { super (data, offset, nbytes); }
    public SubjectKeyIdentifier (String value_) 
        throws Asn1ValueParseException { super (value_); }

}
