/*
 * Gives the parent SignedData structure a separate ASN.1 type name for time-stamp content. The
 * four constructors cover two choices: the version as a CMSVersion object or a long, and whether
 * certificates and crls are supplied. Each forwards its arguments in the same order to the
 * matching superclass constructor, and decode and encode delegate directly, so the encoding is the
 * parent's.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.IOException;

public  class tstampContentType_SYNTAX extends SignedData
{

    private static final long serialVersionUID = 55L;

    public  String getAsn1TypeName() {
        return "tstampContentType_SYNTAX";
    }

    public  tstampContentType_SYNTAX()
    {
        super();
    }

    /**
     * Full form with version as a CMSVersion and certificates and crls included.
     */
    public  tstampContentType_SYNTAX(
            CMSVersion version_,
            DigestAlgorithmIdentifiers digestAlgorithms_,
            EncapsulatedContentInfo encapContentInfo_,
            CertificateSet certificates_,
            CertificateRevocationLists crls_,
            SignerInfos signerInfos_)
    {
        super(version_, digestAlgorithms_, encapContentInfo_, certificates_, crls_, signerInfos_);
    }
    /**
     * Omits certificates and crls; what those fields hold afterwards is set by the parent's
     * four-argument constructor.
     */
    public  tstampContentType_SYNTAX(
            CMSVersion version_,
            DigestAlgorithmIdentifiers digestAlgorithms_,
            EncapsulatedContentInfo encapContentInfo_,
            SignerInfos signerInfos_)
    {
        super(version_, digestAlgorithms_, encapContentInfo_, signerInfos_);
    }
    /**
     * Same as the full form, but takes the version as a long for the parent to wrap.
     */
    public  tstampContentType_SYNTAX(
            long version_,
            DigestAlgorithmIdentifiers digestAlgorithms_,
            EncapsulatedContentInfo encapContentInfo_,
            CertificateSet certificates_,
            CertificateRevocationLists crls_,
            SignerInfos signerInfos_)
    {
        super(version_, digestAlgorithms_, encapContentInfo_, certificates_, crls_, signerInfos_);
    }
    /**
     * Long version without certificates or crls.
     */
    public  tstampContentType_SYNTAX(
            long version_,
            DigestAlgorithmIdentifiers digestAlgorithms_,
            EncapsulatedContentInfo encapContentInfo_,
            SignerInfos signerInfos_)
    {
        super(version_, digestAlgorithms_, encapContentInfo_, signerInfos_);
    }

    public void decode(Asn1BerDecodeBuffer _b, boolean _explicit, int _tlen)
            throws Asn1Exception, IOException
    {

        // Passes the explicit flag and length through so the parent matches the outer tag.
        super.decode(_b, _explicit, _tlen);
    }

    public int encode(Asn1BerEncodeBuffer _b, boolean _explicit)
            throws Asn1Exception
    {
        int _encLen = super.encode(_b, _explicit);
        return _encLen;
    }
}
