/*
 * Decodes a time-stamp token once in the constructor into three layers (the token, its SignedData
 * and its TSTInfo), then answers questions about the certificates it carries and checks its
 * signature. Every certificate query runs through one shared check. That check matches a
 * certificate's hash against the signing-certificate attributes of the first signer: V2 first,
 * then V1. The allowed kinds come either from the caller or from the TTI_VERIFY_ESSCERTIDV2
 * environment variable. Signature verification builds on the same check and on the decoded m_sd.
 * Static helpers rewrite a raw encoded token and recompute its SignedData version without needing
 * an instance.
 */
package com.telvenix.tti;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.Set;

import velberen.AttrMessageDigest;
import velberen.AttributeCertificate;
import velberen.AttributeTypeAndValue;
import velberen.Certificate;
import velberen.CertificateChoices;
import velberen.IssuerAndSerialNumber;
import velberen.SignedData;
import velberen.SignerAttribute;
import velberen.SignerAttribute_element;
import velberen.SignerAttributes;
import velberen.SignerIdentifier;
import velberen.SignerInfo;
import velberen.SigningCertificate;
import velberen.SigningCertificateV2;
import velberen.SigningCertificateV2s;
import velberen.SigningCertificates;
import velberen._TLCValues;

/**
 * Instances are built only from encoded bytes. Every later query reads the structures decoded in
 * the constructor, and all instance checks look only at the first element of signerInfos.
 */
public class TimeStampToken {
	/**
	 * The outer token as decoded; its content value holds the BER bytes that were decoded into
	 * m_sd.
	 */
	private velberen.TimeStampToken m_tst;
	/**
	 * The SignedData decoded from m_tst. It is the source of the certificates, the signer info and
	 * the encapsulated content for every check.
	 */
	private SignedData m_sd;
	/**
	 * Wraps the TSTInfo decoded from eContent. It is set in the constructor or the constructor
	 * throws, so a built instance always has one.
	 */
	private TSTInfo m_tstInfo;
	/**
	 * The exact array passed to the constructor, kept by reference and returned as is by
	 * getEncodedTST.
	 */
	private byte[] m_encodedTST;
	
	/**
	 * Name of the environment variable read by getSignerKindFromEnvironment; the value "0" widens
	 * the default kinds from ESSCERTIDV2 alone to both kinds.
	 */
	public static final String TTI_VERIFY_ESSCERTIDV2 = "TTI_VERIFY_ESSCERTIDV2";
	
    /**
     * Decodes in three nested steps, each from the value bytes of the step before: the token, then
     * the SignedData from its content, then the TSTInfo from eContent. An Asn1Exception from any
     * step becomes a DecodingException with the same message, so callers see one exception type
     * for malformed input.
     */
    public TimeStampToken(byte[] encodedTST) throws DecodingException, IOException
    {
        m_encodedTST = encodedTST;
        
        try
        {
            Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(encodedTST);
            
            // Decode the TimeStampToken.
            m_tst = new velberen.TimeStampToken();
            m_tst.decode(decodeBuffer);

            // Decode the eContent of the encapsulated content info from the TST.
            decodeBuffer = new Asn1BerDecodeBuffer(m_tst.content.value);
            m_sd = new SignedData();
            m_sd.decode(decodeBuffer);
            velberen.TSTInfo tstInfo = new velberen.TSTInfo();
            // Without eContent there is no TSTInfo to decode and nothing for verifySignature to
            // hash, so the token is rejected here.
            if (m_sd.encapContentInfo.eContent != null)
            {
                decodeBuffer = new Asn1BerDecodeBuffer(m_sd.encapContentInfo.eContent.value);
                tstInfo.decode(decodeBuffer);
                m_tstInfo = new TSTInfo(tstInfo);
            }
            else
            {
                throw new DecodingException("SignedData, EncapsulatedContentInfo, eContent is not present.");
            }
        }
        catch (Asn1Exception e)
        {
            throw new DecodingException(e.getMessage());
        }
    }
    
    /**
     * Returns the constructor's array itself, not a copy, so a caller that changes it also changes
     * what later callers get.
     */
    public byte[] getEncodedTST()
    {
        return m_encodedTST;
    }

    public TSTInfo getTSTInfo()
    {
        return m_tstInfo;
    }
    
    /**
     * Hashes encodedCert with the digest picked from hashAlg and compares the result with
     * suppliedHash byte for byte. A null hashAlg is treated as SHA-256. Any algorithm outside
     * SHA-256, SHA-384 and SHA-512 returns false instead of throwing, so an unknown algorithm
     * simply counts as no match.
     */
    private boolean isCertHashValid(byte[] suppliedHash, byte[] encodedCert, velberen.AlgorithmIdentifier hashAlg) throws NoSuchAlgorithmException
    {
        String digestName;
        
        if ((hashAlg == null) || Arrays.equals(hashAlg.algorithm.value, _TLCValues.id_sha256))
        {
            digestName = "SHA-256";
        }
        else if (Arrays.equals(hashAlg.algorithm.value, _TLCValues.id_sha384))
        {
            digestName = "SHA-384";
        }
        else if (Arrays.equals(hashAlg.algorithm.value, _TLCValues.id_sha512))
        {
            digestName = "SHA-512";
        }
        else
        {
        	return false;
        }
        
		ByteArrayInputStream bais = new ByteArrayInputStream(encodedCert);
		byte[] digestBuf = new byte[4096];
		DigestInputStream dis = new DigestInputStream(bais, MessageDigest.getInstance(digestName));
		// Reading through the DigestInputStream feeds every chunk into the digest. The loop goes
		// on while a read fills all 4096 bytes and stops at the first short read or at -1, which
		// for a byte array stream means the data is used up. For example, 5000 bytes are read as
		// 4096 and then 904.
		try
		{
			while (digestBuf.length == dis.read(digestBuf, 0, digestBuf.length));
		}
		catch (IOException e)
		{
			return false;
		}
		// The stream hands back the same MessageDigest it was built with, which now holds every
		// byte of encodedCert.
		byte[] digest = dis.getMessageDigest().digest();
		
		return Arrays.equals(digest, suppliedHash);
    }
    
    /**
     * Builds the default kinds for the overloads that take no kind set: ESSCERTIDV2 alone, plus
     * ESSCERTID when the variable is exactly "0". An unset variable or any other value, such as
     * "false" or " 0", keeps V2 only. A new EnumSet is built on each call, so callers never share
     * one.
     */
    private static EnumSet<SignerKind> getSignerKindFromEnvironment()
    {
        EnumSet<SignerKind> kind = EnumSet.of(SignerKind.ESSCERTIDV2);
        String envValue = System.getenv(TimeStampToken.TTI_VERIFY_ESSCERTIDV2);
        if (envValue != null && envValue.equals("0"))
        {
            kind.add(SignerKind.ESSCERTID);
        }
        return kind;
    }

    /**
     * Looks for encodedCert among the attribute certificates inside the first signer's
     * id-aa-ets-signerAttr attribute. Each certified-attributes choice is re-encoded and compared
     * byte for byte with encodedCert, so a match depends on the re-encoding giving back the bytes
     * the caller holds. Other choices are skipped. Returns false when the attribute is absent or
     * no certificate matches; an Asn1Exception propagates to checkContainedCertificate.
     */
    private boolean checkSignerAttributes(byte[] encodedCert) throws Asn1Exception, IOException
    {
        // Find the id-aa-ets-signerAttr attribute in the signerInfos signedAttrs.
        AttributeTypeAndValue[] signedAttrs = m_sd.signerInfos.elements[0].signedAttrs.elements;
        for (int idx = 0; idx < signedAttrs.length; idx++)
        {
            if (Arrays.equals(signedAttrs[idx].type.value, _TLCValues.id_aa_ets_signerAttr))
            {
                Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(signedAttrs[idx].value.value);
                SignerAttributes sas = new SignerAttributes();
                sas.decode(decodeBuffer);
                
                for (int idx2 = 0; idx2 < sas.elements.length; idx2++)
                {
                    SignerAttribute sa = sas.elements[idx2];
                    for (int idx3 = 0; idx3 < sa.elements.length; idx3++)
                    {
                        SignerAttribute_element sae = sa.elements[idx3];
                        if (sae.getChoiceID() == SignerAttribute_element._CERTIFIEDATTRIBUTES)
                        {
                            // A fresh buffer for each candidate keeps each encoding apart from the
                            // one before it.
                            Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer(); 
                            AttributeCertificate cert = (AttributeCertificate)sae.getElement();
                            cert.encode(encodeBuffer, true);
                            
                            if (Arrays.equals(encodeBuffer.getMsgCopy(), encodedCert))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * Checks encodedCert against the ESSCertID hashes in the first signer's
     * id-aa-signingCertificate attribute, using SHA-1 ("SHA" is its JCA name). For the signer,
     * only the first ESSCertID of the first SigningCertificate is compared, and that result is
     * returned at once, match or not. For other certificates, every ESSCertID from index 1 on is
     * searched, across all SigningCertificate elements. Returns false when the attribute is
     * absent.
     */
    private boolean checkSigningCertificates(byte[] encodedCert, boolean isSigner) throws Asn1Exception, IOException, NoSuchAlgorithmException
    {
        byte[] sha1Digest = null;
        // The digest is taken once up front because every candidate hash below is compared with
        // the same SHA-1 value.
        try (ByteArrayInputStream bais = new ByteArrayInputStream(encodedCert))
        {
            try (DigestInputStream dis = new DigestInputStream(bais, MessageDigest.getInstance("SHA")))
            {
                byte[] digestBuf = new byte[4096];
                while(digestBuf.length == dis.read(digestBuf, 0, digestBuf.length));
                sha1Digest = dis.getMessageDigest().digest();
            }
        }
        
        // Find the id-aa-signingCertificate attribute in the signerInfos signedAttrs.
        AttributeTypeAndValue[] signedAttrs = m_sd.signerInfos.elements[0].signedAttrs.elements;
        for (int idx2 = 0; idx2 < signedAttrs.length; idx2++)
        {
            if (Arrays.equals(signedAttrs[idx2].type.value, _TLCValues.id_aa_signingCertificate))
            {
                Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(signedAttrs[idx2].value.value);
                SigningCertificates scs = new SigningCertificates();
                scs.decode(decodeBuffer);
                
                for (int idx3 = 0; idx3 < scs.elements.length; idx3++)
                {
                    SigningCertificate sc = scs.elements[idx3];
                    if (isSigner)
                    {
                        return Arrays.equals(sha1Digest, sc.certs.elements[0].certHash.value);
                    }
                    else
                    {
                        // Start at index 1, assuming index 0 is the signer's certificate.
                        for (int idx4 = 1; idx4 < sc.certs.elements.length; idx4++)
                        {
                            if (Arrays.equals(sha1Digest, sc.certs.elements[idx4].certHash.value))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Runs the same search as checkSigningCertificates, but over id-aa-signingCertificateV2,
     * hashing for each ESSCertIDv2 with its own algorithm through isCertHashValid. Returns a
     * three-way Boolean: TRUE on a match, FALSE when a V2 attribute exists but nothing matched,
     * and null when there is no V2 attribute. checkContainedCertificate allows the V1 fallback
     * only in the null case.
     */
    private Boolean checkSigningCertificatesV2(byte[] encodedCert, boolean isSigner) throws Asn1Exception, IOException, NoSuchAlgorithmException
    {
        boolean v2Present = false;
        
        // Find the id-aa-signingCertificateV2 attribute in the signerInfos signedAttrs.
        AttributeTypeAndValue[] signedAttrs = m_sd.signerInfos.elements[0].signedAttrs.elements;
        for (int idx2 = 0; idx2 < signedAttrs.length; idx2++)
        {
            if (Arrays.equals(signedAttrs[idx2].type.value, _TLCValues.id_aa_signingCertificateV2))
            {
                // Set before decoding, so a V2 attribute with no matching entry still reports
                // FALSE rather than null.
                v2Present = true;
                Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(signedAttrs[idx2].value.value);
                SigningCertificateV2s scs = new SigningCertificateV2s();
                scs.decode(decodeBuffer);
                
                for (int idx3 = 0; idx3 < scs.elements.length; idx3++)
                {
                    SigningCertificateV2 sc = scs.elements[idx3];
                    if (isSigner)
                    {
                        return isCertHashValid(sc.certs.elements[0].certHash.value, encodedCert, sc.certs.elements[0].hashAlgorithm);
                    }
                    else
                    {
                        // Start at index 1, assuming index 0 is the signer's certificate.
                        for (int idx4 = 1; idx4 < sc.certs.elements.length; idx4++)
                        {
                            if (isCertHashValid(sc.certs.elements[idx4].certHash.value, encodedCert, sc.certs.elements[idx4].hashAlgorithm))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // For example, a token without a V2 attribute gives null, and one whose only V2 hash
        // differs gives FALSE.
        return v2Present ? Boolean.FALSE : null;
    }

    /**
     * The shared certificate check behind every public certificate and signature query. It tries
     * V2 when the kinds allow it and accepts a V2 match with kind ESSCERTIDV2. V1 runs only when
     * the kinds allow it and no V2 attribute is present at all. For a non-signer certificate, a
     * byte match in the signer attributes is accepted last, with a null kind.
     */
    private CheckCertificateResult checkContainedCertificate(byte[] encodedCert, Set<SignerKind> kind, boolean isSigner) throws DecodingException, NoSuchAlgorithmException
    {
        try
        {
            // Starts true, so a kind set without ESSCERTIDV2 goes straight to the V1 check.
            boolean allowCheckV1 = true;
            
            if (kind.contains(SignerKind.ESSCERTIDV2))
            {
                Boolean v2Result = checkSigningCertificatesV2(encodedCert, isSigner);
                if (Boolean.TRUE.equals(v2Result))
                {
                    return new CheckCertificateResult(true, SignerKind.ESSCERTIDV2);
                }
                // For example, with kinds {ESSCERTIDV2, ESSCERTID} and a token holding only a
                // matching V1 attribute, V2 returns null, V1 runs, and the result is valid with
                // ESSCERTID. If a non-matching V2 attribute were also present, V1 would be
                // skipped.
                allowCheckV1 = (v2Result == null); // Only check V1 if V2 is not present.
            }
            
            if (allowCheckV1 && kind.contains(SignerKind.ESSCERTID))
            {
                if (checkSigningCertificates(encodedCert, isSigner))
                {
                    return new CheckCertificateResult(true, SignerKind.ESSCERTID);
                }
            }

            // A signer certificate must match a signing-certificate hash. Only a time attribute
            // certificate may also be matched by its bytes in the signer attributes, and then no
            // kind is reported.
            if (!isSigner)
            {
                if (checkSignerAttributes(encodedCert))
                {
                    return new CheckCertificateResult(true, null);
                }
            }
        }
        catch (Asn1Exception e)
        {
            throw new DecodingException(e.getMessage());
        }
        catch (IOException e)
        {
            /* ignore IOExceptions from the decode and encode buffers */
        }
        
        return new CheckCertificateResult(false, null);
    }
    
    /**
     * Uses the kinds from the environment, so with the variable unset only a V2 hash match counts.
     */
    public boolean isSignerCertificate(byte[] encodedCert) throws DecodingException, NoSuchAlgorithmException
    {
        EnumSet<SignerKind> kind = getSignerKindFromEnvironment();
        CheckCertificateResult certResult = checkContainedCertificate(encodedCert, kind, true);
        return certResult.isValid();
    }
    
    /**
     * Runs the same check with caller-given kinds; a null or empty set is rejected with
     * IllegalArgumentException before any decoding.
     */
    public boolean isSignerCertificate(byte[] encodedCert, Set<SignerKind> kind) throws IllegalArgumentException, DecodingException, NoSuchAlgorithmException
    {
        requireNotNullOrEmpty(kind);
        CheckCertificateResult certResult = checkContainedCertificate(encodedCert, kind, true);
        return certResult.isValid();
    }
    
    /**
     * Checks a non-signer certificate with the environment kinds: hashes from index 1 on first,
     * then the signer attributes.
     */
    public boolean isTimeAttributeCertificate(byte[] encodedCert) throws DecodingException, NoSuchAlgorithmException 
    {
        EnumSet<SignerKind> kind = getSignerKindFromEnvironment();
        CheckCertificateResult certResult = checkContainedCertificate(encodedCert, kind, false);
        return certResult.isValid();
    }
    
    /**
     * Same non-signer check with caller-given kinds, after validating the set.
     */
    public boolean isTimeAttributeCertificate(byte[] encodedCert, Set<SignerKind> kind) throws IllegalArgumentException, DecodingException, NoSuchAlgorithmException
    {
        requireNotNullOrEmpty(kind);
        CheckCertificateResult certResult = checkContainedCertificate(encodedCert, kind, false);
        return certResult.isValid();
    }
   
    /**
     * Returns the encoded bytes of the embedded signer certificate once its hash matches under the
     * environment kinds. A hash mismatch throws InvalidCertificateException. When no embedded
     * certificate matches the signer identifier, the bytes come from
     * EncodedCertificateResult.empty.
     */
    public byte[] getEncodedSignerCertificate() throws InvalidCertificateException, EncodingException, NoSuchAlgorithmException
    {
        EnumSet<SignerKind> kind = getSignerKindFromEnvironment();
        EncodedCertificateResult certResult = getEncodedSignerCertificateInternal(kind);
        return certResult.getEncodedCert();
    }

    public byte[] getEncodedSignerCertificate(Set<SignerKind> kind) throws IllegalArgumentException, InvalidCertificateException, EncodingException, NoSuchAlgorithmException 
    {
        requireNotNullOrEmpty(kind);
        EncodedCertificateResult certResult = getEncodedSignerCertificateInternal(kind);
        return certResult.getEncodedCert();
    }
    
    /**
     * Finds the signer certificate among the SignedData certificates by the serial number in the
     * signer identifier, re-encodes it, and passes it to checkEncodedCertificate. Plain
     * certificate choices are scanned in order and the first serial match decides, so a later
     * certificate with the same serial is never tried. Returns empty when there are no
     * certificates, no match or a subject key identifier, or when the check raises a
     * DecodingException; a hash mismatch propagates as InvalidCertificateException.
     */
    private EncodedCertificateResult getEncodedSignerCertificateInternal(Set<SignerKind> kind) throws InvalidCertificateException, EncodingException, NoSuchAlgorithmException
    {
        try
        {
            Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer();
            if (m_sd.signerInfos.elements[0].sid.getChoiceID() == SignerIdentifier._ISSUERANDSERIALNUMBER)
            {
                IssuerAndSerialNumber sid = (IssuerAndSerialNumber)m_sd.signerInfos.elements[0].sid.getElement();
                // The null test sits in the loop condition, so a token without a certificates
                // field skips the scan and ends with the empty result.
                for (int idx1 = 0; m_sd.certificates != null && idx1 < m_sd.certificates.elements.length; idx1++)
                {
                    if (m_sd.certificates.elements[idx1].getChoiceID() == CertificateChoices._CERTIFICATE)
                    {
                        Certificate cert = (Certificate)m_sd.certificates.elements[idx1].getElement();
                        if (Arrays.equals((sid.serialNumber.value), cert.tbsCertificate.serialNumber.value))
                        {
                            cert.encode(encodeBuffer, true);
                            byte[] encodedCert = encodeBuffer.getMsgCopy();

                            return checkEncodedCertificate(encodedCert, kind, true);
                        }
                    }
                }
            }
            else if (m_sd.signerInfos.elements[0].sid.getChoiceID() == SignerIdentifier._SUBJECTKEYIDENTIFIER)
            {
                // Lookup by subject key identifier is not supported.
            }
        }
        catch (Asn1Exception e)
        {
            throw new EncodingException(e.getMessage());
        }
        catch (DecodingException e)
        {
            /* ignore DecodingExceptions from the certificate check */
        }
        
        return EncodedCertificateResult.empty;
    }
    
    /**
     * Turns the boolean check into a result that carries the bytes and the matched kind, or throws
     * InvalidCertificateException naming the kinds tried. Because of this, the lookups see a
     * mismatch as an exception rather than as an empty result.
     */
    private EncodedCertificateResult checkEncodedCertificate(byte[] encodedCert, Set<SignerKind> kind, boolean isSigner) throws InvalidCertificateException, DecodingException, NoSuchAlgorithmException
    {
        CheckCertificateResult certResult = checkContainedCertificate(encodedCert, kind, isSigner);
        if (certResult.isValid())
        {
            return new EncodedCertificateResult(encodedCert, certResult.getKind());
        }
        else
        {
            throw new InvalidCertificateException(String.format("The requested certificate is invalid. A matching hash could not be found for the specified kind: %s", kind));
        }
    }
    
    /**
     * Parses the bytes from getEncodedSignerCertificate with the platform X.509 factory; null
     * bytes give a null certificate instead of an exception.
     */
    public X509Certificate getSignerCertificate() throws EncodingException, CertificateException, InvalidCertificateException, NoSuchAlgorithmException
    {
        byte[] encodedCert = getEncodedSignerCertificate();
        return x509FromEncodedCertificate(encodedCert);
    }
    
    public X509Certificate getSignerCertificate(Set<SignerKind> kind) throws IllegalArgumentException, EncodingException, CertificateException, InvalidCertificateException, NoSuchAlgorithmException
    {
        byte[] encodedCert = getEncodedSignerCertificate(kind);
        return x509FromEncodedCertificate(encodedCert);
    }
    
    /**
     * Tries every kind regardless of the environment, so the answer tells which attribute matched:
     * ESSCERTIDV2 when V2 matches, and ESSCERTID only when no V2 attribute is present. The set is
     * built here, so no validation is needed.
     */
    public SignerKind getSignerCertificateKind() throws InvalidCertificateException, EncodingException, NoSuchAlgorithmException
    {
        EnumSet<SignerKind> kind = EnumSet.allOf(SignerKind.class);
        EncodedCertificateResult certResult = getEncodedSignerCertificateInternal(kind);
        return certResult.getKind();
    }
    
    /**
     * Applies the same check to bytes the caller supplies. A mismatch throws, and a valid signer
     * result always carries ESSCERTIDV2 or ESSCERTID, because the signer path never falls back to
     * the signer attributes.
     */
    public SignerKind getSignerCertificateKind(byte[] encodedCert) throws InvalidCertificateException, DecodingException, NoSuchAlgorithmException
    {
        EnumSet<SignerKind> kind = EnumSet.allOf(SignerKind.class);
        EncodedCertificateResult certResult = checkEncodedCertificate(encodedCert, kind, true);
        return certResult.getKind();
    }
    
    /**
     * Finds the validity period SEQUENCE in the encoded bytes by its exact layout: 0x30 0x22, then
     * two GeneralizedTime values, each tagged 0x18 with length 0x0f and followed by the 15 bytes
     * of nbt and then nat. That is 2+2+15+2+15 = 36 bytes, so the loop bound keeps index+35 inside
     * the array. Returns the offset of the first matching 0x30 byte, or -1.
     */
    private int findTACValidityPeriodBytes(byte[] data, byte[] nbt, byte[] nat)
    {
        // The assert runs only when assertions are enabled; the single caller reaches this point
        // only after confirming both lengths are 15.
        assert nbt.length == 15 && nat.length == 15 : "notBeforeTime and notAfterTime must be 15 bytes long";
        for (int index = 0; index < data.length-36; index++)
        {
            if (data[index  ] == 0x30 && data[index+ 1 ] == 0x22 && // SEQUENCE { [30] 22
                data[index+2] == 0x18 && data[index+3] == 0x0f &&   // [18] 0f
                data[index+4] == nbt[0 ] && data[index+ 5 ] == nbt[1 ] && data[index+ 6 ] == nbt[2 ] && 
                data[index+7 ] == nbt[3 ] && data[index+ 8 ] == nbt[4 ] && data[index+ 9 ] == nbt[5 ] &&
                data[index+10] == nbt[6 ] && data[index+11 ] == nbt[7 ] && data[index+12 ] == nbt[8 ] &&
                data[index+13] == nbt[9 ] && data[index+14 ] == nbt[10] && data[index+15 ] == nbt[11] &&
                data[index+16] == nbt[12] && data[index+17 ] == nbt[13] && data[index+18 ] == nbt[14] &&
                data[index+19] == 0x18 && data[index+20 ] == 0x0f && // [18] 0f
                data[index+21] == nat[0] && data[index+22 ] == nat[1 ] && data[index+23 ] == nat[2 ] && 
                data[index+24] == nat[3] && data[index+25 ] == nat[4 ] && data[index+26 ] == nat[5 ] &&
                data[index+27] == nat[6] && data[index+28 ] == nat[7 ] && data[index+29 ] == nat[8 ] &&
                data[index+30] == nat[9] && data[index+31 ] == nat[10] && data[index+32 ] == nat[11] &&
                data[index+33] == nat[12] && data[index+34] == nat[13] && data[index+35] == nat[14])
            {
                return index;
            }
        }
        
        return -1;
    }
    
    /**
     * Returns the encoded time attribute certificate under the environment kinds;
     * getEncodedTimeAttributeCertificateInternal describes how it is found.
     */
    public byte[] getEncodedTimeAttributeCertificate() throws InvalidCertificateException, EncodingException, NoSuchAlgorithmException
    {
        EnumSet<SignerKind> kind = getSignerKindFromEnvironment();
        EncodedCertificateResult certResult = getEncodedTimeAttributeCertificateInternal(kind);
        return certResult.getEncodedCert();
    }
    
    public byte[] getEncodedTimeAttributeCertificate(Set<SignerKind> kind) throws IllegalArgumentException, InvalidCertificateException, EncodingException, NoSuchAlgorithmException
    {
        requireNotNullOrEmpty(kind);
        EncodedCertificateResult certResult = getEncodedTimeAttributeCertificateInternal(kind);
        return certResult.getEncodedCert();        
    }

    /**
     * Looks first for a v1 or v2 attribute certificate among the SignedData certificates. The
     * first one found is re-encoded, its bytes are repaired and then hash-checked as a non-signer,
     * and that outcome is final even when later entries exist. Only when no such certificate
     * exists does it take the first certified-attributes certificate from id-aa-ets-signerAttr,
     * returned unchecked with a null kind. Everything else gives EncodedCertificateResult.empty.
     */
    private EncodedCertificateResult getEncodedTimeAttributeCertificateInternal(Set<SignerKind> kind) throws InvalidCertificateException, EncodingException, NoSuchAlgorithmException
    {
        try
        {
            AttributeCertificate cert;
            // One buffer serves the whole method. Each path encodes into it once and returns at
            // once, so it never holds two encodings.
            Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer();
    
            // Check the certificates in the SignedData.
            for (int index=0; m_sd.certificates != null && index < m_sd.certificates.elements.length; index++)
            {
                if (m_sd.certificates.elements[index].getChoiceID() == CertificateChoices._V1ATTRCERT ||
                    m_sd.certificates.elements[index].getChoiceID() == CertificateChoices._V2ATTRCERT)
                {
                    // We found a time attribute certificate.
                    cert = (AttributeCertificate)m_sd.certificates.elements[index].getElement();
                    
                    // A validity period time with 0 seconds is set to 1 before encoding;
                    // the original digit is restored in the encoded bytes below.
                    boolean fixNotBeforeTime = false;
                    // Setting the second changes the decoded certificate inside m_sd itself, which
                    // is why the seconds are set back to 0 after encoding.
                    if (cert.acinfo.attrCertValidityPeriod.notBeforeTime.getSecond() == 0)
                    {
                        fixNotBeforeTime = true;
                        cert.acinfo.attrCertValidityPeriod.notBeforeTime.setSecond(1);
                    }
                    boolean fixNotAfterTime = false;
                    if (cert.acinfo.attrCertValidityPeriod.notAfterTime.getSecond() == 0)
                    {
                        fixNotAfterTime = true;
                        cert.acinfo.attrCertValidityPeriod.notAfterTime.setSecond(1);
                    }
                    
                    // The bytes can only be repaired if both times are still 15 bytes long.
                    if (fixNotBeforeTime || fixNotAfterTime)
                    {
                        // findTACValidityPeriodBytes compares exactly 15 bytes per time, so the
                        // repair below works only when both text forms have that length. Otherwise
                        // both flags are cleared and the certificate is encoded with its real
                        // seconds.
                        int nblen = cert.acinfo.attrCertValidityPeriod.notBeforeTime.toString().getBytes("US-ASCII").length;
                        int nalen = cert.acinfo.attrCertValidityPeriod.notAfterTime.toString().getBytes("US-ASCII").length; 
                        if (nblen != 15 || nalen != 15)
                        {
                            // The length has changed, so roll the change back.
                            if (fixNotBeforeTime)
                            {
                                fixNotBeforeTime = false;
                                cert.acinfo.attrCertValidityPeriod.notBeforeTime.setSecond(0);
                            }
                            if (fixNotAfterTime)
                            {
                                fixNotAfterTime = false;
                                cert.acinfo.attrCertValidityPeriod.notAfterTime.setSecond(0);
                            }
                        }
                    }
                    
                    cert.encode(encodeBuffer, true);
                    byte[] encodedCert = encodeBuffer.getMsgCopy();
                    
                    // Force the outer tag to SEQUENCE (0x30).
                    encodedCert[0] = 0x30;

                    // Restore the original '0' seconds digits in the encoding.
                    if (fixNotBeforeTime || fixNotAfterTime)
                    {
                        // i is the offset of the validity SEQUENCE, and the last seconds digit is
                        // byte 13 of each 15-byte time. That puts it at i+4+13 = i+17 for
                        // notBeforeTime and at i+21+13 = i+34 for notAfterTime. The search uses
                        // the edited times, whose bytes read '1' at those places.
                        int i = findTACValidityPeriodBytes(
                                encodedCert, 
                                cert.acinfo.attrCertValidityPeriod.notBeforeTime.toString().getBytes("US-ASCII"),  
                                cert.acinfo.attrCertValidityPeriod.notAfterTime.toString().getBytes("US-ASCII")
                                );
                        // When the pattern is not found, the bytes keep the edited seconds and are
                        // checked as they are.
                        if (i != -1)
                        {
                            if (fixNotBeforeTime)
                            {
                                assert encodedCert[i+17] == 0x31 : "Repairing notBeforeTime but seconds is not '1'";
                                encodedCert[i+17] = 0x30;
                            }
                            if (fixNotAfterTime)
                            {
                                assert encodedCert[i+34] == 0x31 : "Repairing notAfterTime but seconds is not '1'";
                                encodedCert[i+34] = 0x30;
                            }
                        }
                        // Put the decoded times back as they were, for the next look-up.
                        if (fixNotBeforeTime) cert.acinfo.attrCertValidityPeriod.notBeforeTime.setSecond(0);
                        if (fixNotAfterTime) cert.acinfo.attrCertValidityPeriod.notAfterTime.setSecond(0);
                    }
                    
                    // Checked as a non-signer, so both hashes from index 1 on and the signer
                    // attributes are accepted; a mismatch throws InvalidCertificateException out
                    // of this method.
                    return checkEncodedCertificate(encodedCert, kind, false);
                }
            }
            
            // Check the signer's signedAttrs attribute.
            AttributeTypeAndValue[] signedAttrs = m_sd.signerInfos.elements[0].signedAttrs.elements;
            // Reached only when the certificates hold no attribute certificate at all.
            for (int idx = 0; idx < signedAttrs.length; idx++)
            {
                // Look for id-aa-ets-signerAttr.
                if (Arrays.equals(signedAttrs[idx].type.value, _TLCValues.id_aa_ets_signerAttr))
                {
                    Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(signedAttrs[idx].value.value);
                    SignerAttributes sas = new SignerAttributes();
                    sas.decode(decodeBuffer);
                    
                    for(int idx2 = 0; idx2 < sas.elements.length; idx2++)
                    {
                        SignerAttribute sa = sas.elements[idx2];
                        for(int idx3 = 0; idx3 < sa.elements.length; idx3++)
                        {
                            SignerAttribute_element sae = sa.elements[idx3];
                            if (sae.getChoiceID() == SignerAttribute_element._CERTIFIEDATTRIBUTES)
                            {
                                cert = (AttributeCertificate)sae.getElement();
                                cert.encode(encodeBuffer, true);
                                // No hash check is made on this path, and the result is built with
                                // a null kind.
                                return new EncodedCertificateResult(encodeBuffer.getMsgCopy(), null);
                            }
                        }
                    }
                }
            }

        }
        catch (Asn1Exception e)
        {       
            throw new EncodingException(e.getMessage());
        }
        catch (DecodingException e)
        {       
            /* ignore DecodingExceptions from the certificate check */
        }
        catch (IOException e)
        {
            /* ignore IOExceptions from the decode and encode buffers */
        }
        
        return EncodedCertificateResult.empty;
    }
    
    /**
     * Tries every kind regardless of the environment and reports the kind the result was built
     * with; for a certificate taken from the signer attributes, that kind is null.
     */
    public SignerKind getTimeAttributeCertificateKind() throws InvalidCertificateException, EncodingException, NoSuchAlgorithmException
    {
        EnumSet<SignerKind> kind = EnumSet.allOf(SignerKind.class);
        EncodedCertificateResult certResult = getEncodedTimeAttributeCertificateInternal(kind);
        return certResult.getKind();
    }
    
    /**
     * Runs the same check for caller-supplied bytes treated as a non-signer certificate; a
     * mismatch throws rather than returning a kind.
     */
    public SignerKind getTimeAttributeCertificateKind(byte[] encodedCert) throws InvalidCertificateException, DecodingException, NoSuchAlgorithmException
    {
        EnumSet<SignerKind> kind = EnumSet.allOf(SignerKind.class);
        EncodedCertificateResult certResult = checkEncodedCertificate(encodedCert, kind, false);
        return certResult.getKind();
    }
    
    /**
     * Verifies with the embedded signer certificate. getSignerCertificate has already hash-checked
     * it, so the final call skips that check, and a missing certificate throws instead of
     * returning false.
     */
    public boolean verifySignature() throws EncodingException, NoSuchAlgorithmException, CertificateException, SignatureException, InvalidCertificateException
    { 
        EnumSet<SignerKind> kind = getSignerKindFromEnvironment();
        X509Certificate signerCert = getSignerCertificate(kind);
        
        if (signerCert == null)
        {
            throw new InvalidCertificateException("Time-stamp does not contain a signer certificate.");
        }
    
        return verifySignature(signerCert, kind, false);
    }

    /**
     * Verifies with a caller-supplied certificate, which must first match a signing-certificate
     * hash under the environment kinds; a mismatch returns false without looking at the signature.
     */
    public boolean verifySignature(X509Certificate cert) throws EncodingException, NoSuchAlgorithmException, CertificateException, SignatureException, InvalidCertificateException
    { 
        EnumSet<SignerKind> kind = getSignerKindFromEnvironment();
        return verifySignature(cert, kind, true);
    }

    /**
     * Same as verifySignature() with explicit kinds; getSignerCertificate(kind) validates the set
     * before anything else.
     */
    public boolean verifySignature(Set<SignerKind> kind) throws IllegalArgumentException, EncodingException, NoSuchAlgorithmException, CertificateException, SignatureException, InvalidCertificateException
    { 
        X509Certificate signerCert = getSignerCertificate(kind);
        
        if (signerCert == null)
        {
            throw new InvalidCertificateException("Time-stamp does not contain a signer certificate.");
        }
    
        return verifySignature(signerCert, kind, false);
    }
    
    /**
     * The set is validated here because the private overload does not check it.
     */
    public boolean verifySignature(X509Certificate cert, Set<SignerKind> kind) throws IllegalArgumentException, EncodingException, NoSuchAlgorithmException, CertificateException, SignatureException, InvalidCertificateException
    {
        requireNotNullOrEmpty(kind);
        return verifySignature(cert, kind, true);
    }

    /**
     * The core of verification. It can first re-check cert against the signing-certificate hashes.
     * With signed attributes present, it hashes eContent, requires each messageDigest attribute to
     * equal that hash, and verifies the signature over the re-encoded signed attributes; without
     * them, the signature covers eContent directly. An Asn1Exception becomes EncodingException, an
     * unusable key becomes InvalidCertificateException, and decoding or I/O failures give false.
     */
    private boolean verifySignature(X509Certificate cert, Set<SignerKind> kind, boolean checkCertID) throws EncodingException, NoSuchAlgorithmException, CertificateException, SignatureException, InvalidCertificateException
    {
        try
        {
            byte[] data = null;
            SignerInfo signerInfo = m_sd.signerInfos.elements[0];
            if (checkCertID)
            {
                CheckCertificateResult certResult = checkContainedCertificate(cert.getEncoded(), kind, true);
                if (!certResult.isValid())
                {
                    return false;
                }
            }
   
            if (signerInfo.signedAttrs != null) 
            {
                MessageDigest md = null;
                // These are JCA standard names, with "SHA" meaning SHA-1. An algorithm outside
                // these five throws NoSuchAlgorithmException rather than returning false.
                if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.sha_1))
                {
                    md = MessageDigest.getInstance("SHA");
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.md5))
                {
                    md = MessageDigest.getInstance("MD5");
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.id_sha256))
                {
                    md = MessageDigest.getInstance("SHA-256");
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.id_sha384))
                {
                    md = MessageDigest.getInstance("SHA-384");
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.id_sha512))
                {
                    md = MessageDigest.getInstance("SHA-512");
                }
                else 
                {
                    throw new NoSuchAlgorithmException("Time-stamp digest algorithm not supported.");
                }
                
                // Compute the digest value for the eContent.
                data = m_sd.encapContentInfo.eContent.value;
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                byte[] digestBuf = new byte[1024];
                // Uses the same read-until-short-read loop as isCertHashValid, here in 1024-byte
                // chunks over eContent.
                DigestInputStream dis = new DigestInputStream(bais, md);
                while(digestBuf.length == dis.read(digestBuf, 0, digestBuf.length));
                byte[] digest = dis.getMessageDigest().digest();

                AttributeTypeAndValue []signedAttrs = m_sd.signerInfos.elements[0].signedAttrs.elements;
                for (int idx = 0; idx < signedAttrs.length; idx++) 
                {
                    // Look for message digest.
                    if (Arrays.equals(signedAttrs[idx].type.value, _TLCValues.id_messageDigest))
                    {
                        // Compare it to the digest value we computed.
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(signedAttrs[idx].value.value);
                        AttrMessageDigest amd = new AttrMessageDigest();
                        amd.decode(decodeBuffer);
                        // Only the first value in the attribute is compared, and a mismatch ends
                        // verification before any signature work.
                        if (!Arrays.equals(amd.elements[0].value, digest))
                        {
                            return false;
                        }
                    }
                }
                
                // Encode the signed attributes for verify.
                Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer();
                // The signature is checked over these re-encoded bytes, so they must reproduce
                // what the signer signed; the content itself is bound in only through the
                // messageDigest comparison above.
                signerInfo.signedAttrs.encode(encodeBuffer, true);
                data = encodeBuffer.getMsgCopy();
            } 
            else 
            {
                data = m_sd.encapContentInfo.eContent.value;
            }
                
            String sigAlg = "";
            // Plain rsaEncryption names no hash, so the digest algorithm picks it; for example,
            // rsaEncryption with id-sha256 gives "SHA256withRSA". Every other signature algorithm
            // names its own hash, and the digest algorithm is then not consulted.
            if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.rsaEncryption))
            {
                if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.sha_1))
                {
                    sigAlg = "SHA1withRSA";
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.md5))
                {
                    sigAlg = "MD5withRSA";
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.id_sha256))
                {
                    sigAlg = "SHA256withRSA";
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.id_sha384))
                {
                    sigAlg = "SHA384withRSA";
                }
                else if (Arrays.equals(m_sd.signerInfos.elements[0].digestAlgorithm.algorithm.value, _TLCValues.id_sha512))
                {
                    sigAlg = "SHA512withRSA";
                }
                else 
                {
                    throw new NoSuchAlgorithmException("Time-stamp digest algorithm not supported.");
                }
            }
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.sha1WithRSAEncryption))
            {
                sigAlg = "SHA1withRSA";
            }
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.md5WithRSAEncryption))
            {
                sigAlg = "MD5withRSA";
            } 
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.id_dsa_with_sha1))
            {
                sigAlg = "SHA1withDSA";
            } 
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.id_dsa_with_sha256))
            {
                sigAlg = "SHA256withDSA";
            } 
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.sha256WithRSAEncryption)) 
            {
                sigAlg = "SHA256withRSA";
            }
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.sha384WithRSAEncryption)) 
            {
                sigAlg = "SHA384withRSA";
            }
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.sha512WithRSAEncryption)) 
            {
                sigAlg = "SHA512withRSA";
            }
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.id_ecdsa_with_sha256))
            {
                sigAlg = "SHA256withECDSA";
            }
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.id_ecdsa_with_sha384))
            {
                sigAlg = "SHA384withECDSA";
            }
            else if (Arrays.equals(signerInfo.signatureAlgorithm.algorithm.value, _TLCValues.id_ecdsa_with_sha512))
            {
                sigAlg = "SHA512withECDSA";
            }
            else 
            {
                throw new NoSuchAlgorithmException("Time-stamp signature algorithm not supported.");
            }
    
            // Now we can verify the signature.
            Signature sig = Signature.getInstance(sigAlg);
            // initVerify throws InvalidKeyException when the certificate's key does not suit
            // sigAlg, and the catch below turns that into InvalidCertificateException.
            sig.initVerify(cert.getPublicKey());
            sig.update(data);
            // verify returns false when the signature does not match and throws SignatureException
            // for a signature it cannot parse, which reaches the caller.
            return sig.verify(signerInfo.signature.value);
        }
        catch (Asn1Exception e)
        {
            throw new EncodingException(e.getMessage());
        }
        catch (InvalidKeyException e)
        {
            throw new InvalidCertificateException(e.getMessage());
        }
        catch (DecodingException e)
        {       
            /* ignore DecodingExceptions from the certificate check */
        }
        catch (IOException e)
        {
            /* ignore IOExceptions from the decode and encode buffers */
        }
        
        return false;
    }

    /**
     * Renders each byte as two lowercase hex digits, padding values below 16 with a leading zero.
     * For example, {0x0A, 0xFF} gives "0aff" and an empty array gives "". Bytes are read unsigned,
     * so 0xFF counts as 255, not -1.
     */
    public static String toHexString(byte[] array)
    {
        String str = "";
        try
        {
            DataInputStream is = new DataInputStream(new ByteArrayInputStream(array));
            while(is.available()>0)
            {
                int i = is.readUnsignedByte();
                if(i<16) 
                    str += "0";
                str += Integer.toHexString(i);
            }
        }
        catch(IOException e)
        {
            /* ignore IOExceptions from DataInputStream and ByteArrayInputStream */
        }
        return str;
    }
    
    /**
     * Rewrites a token so that its SignedData declares id-data as the encapsulated content type,
     * recomputes the version to match, and re-encodes both layers. Nothing is re-signed, so the
     * signature and the eContent bytes stay as decoded. An Asn1Exception becomes a
     * DecodingException.
     */
    public static byte[] changeEncapContentTypeToData(byte[] encodedTST) throws DecodingException, IOException
    {
        try 
        {
            Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(encodedTST);
            
            // Decode the TimeStampToken.
            velberen.TimeStampToken tst = new velberen.TimeStampToken();
            tst.decode(decodeBuffer);
        
            // Decode the SignedData content of the TST.
            decodeBuffer = new Asn1BerDecodeBuffer(tst.content.value);
            SignedData sd = new SignedData();
            sd.decode(decodeBuffer);
            
            // Change the encapContentType to data.
            Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer();
            sd.encapContentInfo.eContentType.value = _TLCValues.id_data;
            // The version depends on the content type, so it is recomputed after the change; for
            // example, with only plain certificates and version-1 signer infos it becomes 1.
            setVersion(sd);
            sd.encode(encodeBuffer, true);
            tst.content.value = encodeBuffer.getMsgCopy();
            // Reset so that the buffer holds only the outer token encoding when its bytes are
            // copied below.
            encodeBuffer.reset();

            // Encode up the TimeStampToken.
            tst.encode(encodeBuffer, true);
            return encodeBuffer.getMsgCopy();
        } 
        catch (Asn1Exception e)
        {
            throw new DecodingException(e.getMessage());
        }
    }
    
    /**
     * Rewrites a token with no v1 or v2 attribute certificates in its SignedData certificates,
     * keeping the other choices in their order. It then recomputes the version and re-encodes both
     * layers. A token without a certificates field is re-encoded with only its version recomputed.
     * An Asn1Exception becomes a DecodingException.
     */
    public static byte[] removeTimeAttributeCertificate(byte[] encodedTST) throws DecodingException, IOException
    {
        try 
        {
            Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(encodedTST);
            
            // Decode the TimeStampToken.
            velberen.TimeStampToken tst = new velberen.TimeStampToken();
            tst.decode(decodeBuffer);
        
            // Decode the SignedData content of the TST.
            decodeBuffer = new Asn1BerDecodeBuffer(tst.content.value);
            SignedData sd = new SignedData();
            sd.decode(decodeBuffer);
            
            // Remove the Attribute Certificates from the certificates array.
            if (sd.certificates != null)
            {
                // Kept choices are gathered first because the array length is known only after
                // filtering; for example, [cert, v2 attribute cert, cert] becomes [cert, cert].
                LinkedList al = new LinkedList();
                for (int index=0; index < sd.certificates.elements.length; index++)
                {
                    if (sd.certificates.elements[index].getChoiceID() != CertificateChoices._V1ATTRCERT &&
                        sd.certificates.elements[index].getChoiceID() != CertificateChoices._V2ATTRCERT)
                    {
                        al.add(sd.certificates.elements[index]);
                    }
                }
                CertificateChoices cc[] = new CertificateChoices[al.size()];
                al.toArray(cc);
                sd.certificates.elements = cc;
            }
            // Removing attribute certificates can lower the version, so it is recomputed after
            // filtering.
            setVersion(sd);
            
            // Encode up the SignedData.
            Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer();
            sd.encode(encodeBuffer, true);
            tst.content.value = encodeBuffer.getMsgCopy();
            encodeBuffer.reset();

            // Encode up the TimeStampToken.
            tst.encode(encodeBuffer, true);
            return encodeBuffer.getMsgCopy();
        } 
        catch (Asn1Exception e)
        {
            throw new DecodingException(e.getMessage());
        }
    }
    
	/**
	 * Shared guard for the overloads that take a kind set, because an empty set would skip every
	 * hash check without saying why.
	 */
	private static <T> void requireNotNullOrEmpty(Set<T> s)
	{
		if (s == null || s.isEmpty())
		{
			throw new IllegalArgumentException("Set cannot be null or empty");
		}
	}

    /**
     * Recomputes the SignedData version in a fixed order. The certificate scan comes first, and
     * the first attribute-certificate or other choice in the array decides. Next, a content type
     * other than id-data gives 3, then any signer info whose version is not 1 gives 3. Otherwise
     * the version stays 1. For example, certificates [cert, v2 attribute cert] with id-data
     * content give 4; the same token without the attribute certificate and with version-1 signers
     * gives 1.
     */
    private static void setVersion(SignedData sd)
    {
        // By default, the version should be 1.
        sd.version.value = 1;

        // Certain certificate choices decide the version on their own.
        if (sd.certificates != null)
        {            
            for (int index=0; index < sd.certificates.elements.length; index++)
            {
                // Choice 3 gives version 3.
                if (sd.certificates.elements[index].getChoiceID() == CertificateChoices._V1ATTRCERT)
                {
                    sd.version.value = 3;
                    return;
                }
                // Choices 4 and 5 give version 4.
                else if (sd.certificates.elements[index].getChoiceID() == CertificateChoices._V2ATTRCERT)
                {
                    sd.version.value = 4;
                    return;
                }
                else if (sd.certificates.elements[index].getChoiceID() == CertificateChoices._OTHER)
                {
                    sd.version.value = 4;
                    return;
                }
            }
        }
        
        // If the encapContentInfo is anything other than id-data, then the version is 3.
        if (!Arrays.equals(sd.encapContentInfo.eContentType.value, _TLCValues.id_data))
        {
            sd.version.value = 3;
            return;
        }
        
        // Any signer version other than 1 requires version 3.
        for (int index=0; index < sd.signerInfos.elements.length; index++)
        {
            if (sd.signerInfos.elements[index].version.value != 1)
            {
                sd.version.value = 3;
                return;
            }
        }
    }
    
    /**
     * Parses with the platform X.509 CertificateFactory; a null input returns null instead of
     * throwing.
     */
    private static X509Certificate x509FromEncodedCertificate(byte[] encodedCert) throws CertificateException
    {
        if (encodedCert != null)
        {
            InputStream inStream = new ByteArrayInputStream(encodedCert);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate)cf.generateCertificate(inStream);
            return cert; 
        }
        else
        {
            return null;
        }
    }
}
