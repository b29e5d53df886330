/*
 * Reads tokens from the local TSA and from BouncyCastle's generator through TimeStampToken,
 * checking TSTInfo fields against BouncyCastle's parse, finding the signer certificate by ESS
 * certificate-ID kind, verifying signatures, and rewriting the CMS structure with two static
 * methods. Decoding happens in the constructor, so getters and verifySignature work on an already
 * parsed token. Tampered tokens are altered at chosen bytes so they still decode and only the
 * signature check can catch them.
 */
package com.telvenix.tti;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TimeStampTokenInfo;
import org.junit.jupiter.api.Test;
import standin.tsa.StandInTsa;

/** Time-stamp tokens read, their signer certificate found, their signature verified and the tokens rewritten. */
class TimeStampTokenTest {

    /**
     * Unwraps the ContentInfo to the raw SignedData so tests can read its version and certificate
     * set directly.
     */
    private static SignedData signedData(byte[] token) {
        return SignedData.getInstance(ContentInfo.getInstance(token).getContent());
    }

    @Test
    void readsTstInfo() throws Exception {
        TimeStampRequest request = StandIn.request("tst info");
        byte[] encoded = new TimeStampServerHTTP("127.0.0.1", StandIn.tsa().getPort()).submitRequest(request.encodeRequest(), 10);
        TimeStampToken token = new TimeStampToken(encoded);
        TSTInfo info = token.getTSTInfo();
        // BouncyCastle's parse of the same bytes is the reference each TSTInfo getter is compared
        // against.
        TimeStampTokenInfo bc = new org.bouncycastle.tsp.TimeStampToken(new CMSSignedData(encoded)).getTimeStampInfo();

        // getEncodedTST gives back exactly the bytes the token was built from.
        assertArrayEquals(encoded, token.getEncodedTST());
        assertEquals(1, info.getVersion());
        assertEquals(bc.getPolicy().getId(), info.getPolicy().toString());
        assertEquals(new AlgorithmIdentifier(AlgorithmIdentifier.sha_256), info.getDataImprint().getHashAlgorithm());
        assertArrayEquals(bc.getMessageImprintDigest(), info.getDataImprint().getHashedData());
        assertEquals(bc.getSerialNumber(), info.getSerialNumber());
        // getDate keeps milliseconds, while getGenTime returns the GeneralizedTime string with its
        // trailing Z removed.
        assertEquals(bc.getGenTime(), info.getDate()); // with milliseconds
        assertEquals(bc.toASN1Structure().getGenTime().getTimeString().replace("Z", ""), info.getGenTime());
        // Accuracy parts come back as plain ints, and the microsecond part reads as 0 for this
        // token.
        assertEquals(bc.getAccuracy().getSeconds().intValueExact(), info.getAccuracy().getSeconds());
        assertEquals(bc.getAccuracy().getMillis().intValueExact(), info.getAccuracy().getMilliSeconds());
        assertEquals(0, info.getAccuracy().getMicroSeconds());
        assertFalse(info.getOrdering());
        assertEquals(request.getNonce(), info.getNonce());
        // getTsaName joins the name parts with semicolons; BouncyCastle's own name string is
        // checked against the TSA subject constant separately.
        assertEquals("CN=Stand-in TSA;O=Telvenix Test;C=US", info.getTsaName());
        assertEquals(StandInTsa.TSA_SUBJECT, bc.getTsa().getName().toString());

        // A token cut to 100 bytes already throws DecodingException in the constructor.
        assertThrows(DecodingException.class, () -> new TimeStampToken(java.util.Arrays.copyOf(encoded, 100)));
    }

    @Test
    void findsSignerCertificate() throws Exception {
        StandInTsa tsa = StandIn.tsa();
        TimeStampToken token = new TimeStampToken(StandIn.token(tsa, "signer"));
        // The lookup returns the TSA certificate itself and reports that it matched through an
        // ESSCertIDv2 attribute.
        assertEquals(tsa.getTsaCertificate(), token.getSignerCertificate());
        assertArrayEquals(tsa.getTsaCertificate().getEncoded(), token.getEncodedSignerCertificate());
        assertEquals(SignerKind.ESSCERTIDV2, token.getSignerCertificateKind());
        assertTrue(token.isSignerCertificate(tsa.getTsaCertificate().getEncoded()));
        // The authority certificate from the same TSA is not the signer, so it must not match.
        assertFalse(token.isSignerCertificate(tsa.getAuthorityCertificate().getEncoded()));
        // An empty set of accepted kinds can match nothing, and both overloads reject it with
        // IllegalArgumentException, even when the certificate bytes are empty.
        assertThrows(IllegalArgumentException.class, () -> token.getSignerCertificate(EnumSet.noneOf(SignerKind.class)));
        assertThrows(IllegalArgumentException.class, () -> token.isSignerCertificate(new byte[0], Collections.<SignerKind>emptySet()));
    }

    @Test
    void essCertIdSignerNeedsItsKind() throws Exception {
        StandInTsa tsa = StandIn.tsa(true, false);
        // The TSA built with flags (true, false) identifies its signer by ESSCertID, as the kind
        // asserted below shows.
        TimeStampToken token = new TimeStampToken(StandIn.token(tsa, "v1 signer"));
        // by default (TTI_VERIFY_ESSCERTIDV2 unset) only ESSCertIDv2 is accepted
        assertThrows(InvalidCertificateException.class, token::getSignerCertificate);
        // Accepting ESSCERTID finds the same certificate, and the kind reported afterwards is the
        // one that matched.
        assertEquals(tsa.getTsaCertificate(), token.getSignerCertificate(EnumSet.of(SignerKind.ESSCERTID)));
        assertEquals(SignerKind.ESSCERTID, token.getSignerCertificateKind());
        assertTrue(token.verifySignature(EnumSet.of(SignerKind.ESSCERTID)));
        // Even the correct certificate gives false through this overload, while the kind-set
        // overload above accepts the token.
        assertFalse(token.verifySignature(tsa.getTsaCertificate()));
    }

    @Test
    void verifiesSignature() throws Exception {
        StandInTsa tsa = StandIn.tsa();
        byte[] encoded = StandIn.token(tsa, "signature");
        TimeStampToken token = new TimeStampToken(encoded);
        // The no-argument form needs no certificate from the caller; given a certificate, only the
        // TSA's verifies.
        assertTrue(token.verifySignature());
        assertTrue(token.verifySignature(tsa.getTsaCertificate()));
        assertFalse(token.verifySignature(tsa.getAuthorityCertificate()));

        // change one byte of the TSTInfo's serial number: the token still decodes, the signature fails
        byte[] tampered = encoded.clone();
        byte[] serial = token.getTSTInfo().getSerialNumber().toByteArray();
        // RFC 3161 puts serialNumber right after messageImprint, and the imprint here is a 32-byte
        // SHA-256 digest, so the byte after it is the serial's INTEGER tag 0x02.
        int at = indexOf(tampered, token.getTSTInfo().getDataImprint().getHashedData()) + 32;
        assertEquals(0x02, tampered[at]);
        // With a one-byte length the tag is at at, the length at at+1 and the content from at+2;
        // an 8-byte serial ends at at+9, which is at+1+serial.length.
        assertEquals(serial[serial.length - 1], tampered[at + 1 + serial.length]);
        // Flipping the low bit of the last byte changes neither length nor sign, so the token
        // still decodes with the serial XOR 1 and only the signature breaks.
        tampered[at + 1 + serial.length] ^= 0x01;
        TimeStampToken bad = new TimeStampToken(tampered);
        assertEquals(token.getTSTInfo().getSerialNumber().xor(java.math.BigInteger.ONE), bad.getTSTInfo().getSerialNumber());
        assertFalse(bad.verifySignature());
        assertFalse(bad.verifySignature(tsa.getTsaCertificate()));
    }

    /** A token signed with {@code algorithm} by a key of its own, made with BouncyCastle. */
    private static byte[] tokenSignedWith(String algorithm, java.security.KeyPair key, X509Certificate cert) throws Exception {
        // The SHA-256 digest calculator is the one the generator uses for the signer's certificate
        // ID, while the signature algorithm comes from the case under test.
        org.bouncycastle.tsp.TimeStampTokenGenerator generator = new org.bouncycastle.tsp.TimeStampTokenGenerator(
                new JcaSimpleSignerInfoGeneratorBuilder().build(algorithm, key.getPrivate(), cert),
                new JcaDigestCalculatorProviderBuilder().build().get(
                        new DefaultDigestAlgorithmIdentifierFinder().find("SHA-256")),
                new ASN1ObjectIdentifier(StandInTsa.POLICY));
        generator.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
        TimeStampRequestGenerator requests = new TimeStampRequestGenerator();
        // certReq true makes the generator put the signer certificate into the token.
        requests.setCertReq(true);
        // The request imprint is 32 zero bytes, which the tampering below locates by search; the
        // serial is fixed at 10.
        return generator.generate(requests.generate(TSPAlgorithms.SHA256, new byte[32]), BigInteger.TEN, new Date())
                .getEncoded();
    }

    @Test
    void verifiesEachSignatureAndDigestAlgorithm() throws Exception {
        String[][] cases = {{"RSA", "SHA1withRSA"}, {"RSA", "MD5withRSA"}, {"RSA", "SHA384withRSA"},
            {"RSA", "SHA512withRSA"}, {"DSA", "SHA256withDSA"}, {"EC", "SHA256withECDSA"}, {"EC", "SHA384withECDSA"}};
        for (String[] c : cases) {
            java.security.KeyPairGenerator kpg = java.security.KeyPairGenerator.getInstance(c[0]);
            // EC keys get 384 bits, RSA and DSA keys 2048, each with a self-signed certificate
            // carrying the critical timeStamping extended key usage that RFC 3161 requires of a
            // TSA certificate.
            kpg.initialize(c[0].equals("EC") ? 384 : 2048);
            java.security.KeyPair key = kpg.generateKeyPair();
            X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                    new X500Name("CN=" + c[1]), BigInteger.ONE, new Date(0), new Date(4102444800000L), new X500Name("CN=" + c[1]),
                    key.getPublic()).addExtension(Extension.extendedKeyUsage, true,
                    new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping)).build(
                    new JcaContentSignerBuilder(c[0].equals("EC") ? "SHA256withECDSA" : "SHA256with" + c[0]).build(key.getPrivate())));
            byte[] encoded = tokenSignedWith(c[1], key, cert);
            // The algorithm name is the assertion message, naming the failing case.
            assertTrue(new TimeStampToken(encoded).verifySignature(cert), c[1]);
            TSTInfo info = new TimeStampToken(encoded).getTSTInfo(); // this generator sets no accuracy and no TSA name
            assertNull(info.getAccuracy());
            assertEquals("", info.getTsaName());
            // indexOf finds the first run of 32 zero bytes, and offset 5 stays inside it, so the
            // imprint changes while the structure still decodes.
            byte[] tampered = encoded.clone();
            tampered[indexOf(tampered, new byte[32]) + 5] ^= 0x01; // a byte of the imprint in the TSTInfo
            assertFalse(new TimeStampToken(tampered).verifySignature(cert), c[1]);
        }
    }

    private static int indexOf(byte[] data, byte[] part) {
        // Slides a window over every start where part still fits, copying each window for
        // comparison; returns -1 when nothing matches and 0 for an empty part.
        for (int i = 0; i + part.length <= data.length; i++) {
            if (java.util.Arrays.equals(java.util.Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void rewritesToken() throws Exception {
        byte[] withSignerAttr = StandIn.token(StandIn.tsa(false, true), "rewrite");
        // This token's SignedData is version 3, as CMS requires when the eContentType is not
        // id-data.
        assertEquals(3, signedData(withSignerAttr).getVersion().intValueExact());
        // Once the eContentType is id-data, CMS lets the version fall to 1, given no attribute
        // certificates and a version 1 signer, as the inline note says.
        byte[] data = TimeStampToken.changeEncapContentTypeToData(withSignerAttr);
        SignedData sd = signedData(data);
        assertEquals("1.2.840.113549.1.7.1", sd.getEncapContentInfo().getContentType().getId());
        assertEquals(1, sd.getVersion().intValueExact()); // id-data, no attribute certificates, signer v1
        // The TSTInfo still parses to the same serial after the rewrite.
        assertArrayEquals(new TimeStampToken(withSignerAttr).getTSTInfo().getSerialNumber().toByteArray(),
                new TimeStampToken(data).getTSTInfo().getSerialNumber().toByteArray());

        StandInTsa tsa = StandIn.tsa();
        byte[] withTac = StandIn.token(tsa, "rewrite");
        // Version 4 marks a certificate set that holds a version 2 attribute certificate, as RFC
        // 5652 defines.
        assertEquals(4, signedData(withTac).getVersion().intValueExact());
        byte[] withoutTac = TimeStampToken.removeTimeAttributeCertificate(withTac);
        // Removing that certificate drops the version to 3 and leaves a single certificate.
        assertEquals(3, signedData(withoutTac).getVersion().intValueExact());
        assertEquals(1, signedData(withoutTac).getCertificates().size());
        TimeStampToken token = new TimeStampToken(withoutTac);
        assertNull(token.getEncodedTimeAttributeCertificate());
        // The signature still verifies because the certificate set lies outside the signed
        // content.
        assertTrue(token.verifySignature());
        assertTrue(token.verifySignature(tsa.getTsaCertificate()));

        // Each byte becomes two lowercase hex digits with leading zeros kept.
        assertEquals("000fab10ff", TimeStampToken.toHexString(new byte[] {0x00, 0x0f, (byte) 0xab, 0x10, (byte) 0xff}));
    }
}
