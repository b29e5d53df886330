/*
 * Checks that a time stamp token's time attribute certificate (TAC) can be pulled out, parsed and
 * checked against its issuer. BouncyCastle acts as an independent parser: its `CMSSignedData` and
 * `X509AttributeCertificateHolder` views supply the expected bytes, serial number and signature.
 * Most tests get tokens from `StandIn` helpers. `tokenAt` fixes the generation time so that the
 * TAC's dates can be asserted exactly. The last test re-signs a real TAC with MD5 and MD2 to show
 * those algorithms are refused.
 */
package com.telvenix.tti;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Date;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.cert.X509AttributeCertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.tsp.TimeStampResponse;
import org.junit.jupiter.api.Test;
import standin.tsa.StandInTsa;

/** The time attribute certificate found in the stand-in's tokens, read and verified. */
class TimeAttributeCertificateTest {

    private static final long PINNED = 1768473000000L; // 2026-01-15T10:30:00Z: whole minute, seconds 00

    /**
     * Passing an explicit `Date` makes the token's time, and so the TAC's time fields, repeatable.
     * Only the token's encoding is returned, which is what `TimeStampToken` expects.
     */
    private static byte[] tokenAt(StandInTsa tsa, long millis) throws Exception {
        byte[] response = tsa.respond(StandIn.request("pinned").encodeRequest(), new Date(millis));
        return new TimeStampResponse(response).getTimeStampToken().getEncoded();
    }

    @Test
    void findsTacInCertificates() throws Exception {
        StandInTsa tsa = StandIn.tsa();
        byte[] encoded = StandIn.token(tsa, "tac");
        TimeStampToken token = new TimeStampToken(encoded);
        byte[] tac = token.getEncodedTimeAttributeCertificate();
        // `getMatches(null)` returns every attribute certificate in the CMS set, and the first is
        // taken as the reference. If the set were empty, `next()` would throw
        // `NoSuchElementException`.
        X509AttributeCertificateHolder bc = (X509AttributeCertificateHolder)
                new CMSSignedData(encoded).getAttributeCertificates().getMatches(null).iterator().next();
        assertArrayEquals(bc.getEncoded(), tac);
        assertTrue(token.isTimeAttributeCertificate(tac));
        // The TSA's own certificate is also carried in the token, so it must be told apart from
        // the TAC.
        assertFalse(token.isTimeAttributeCertificate(tsa.getTsaCertificate().getEncoded()));
        // The no-argument form looks up the token's own TAC, and the one-argument form classifies
        // the bytes it is given; both must agree.
        assertEquals(SignerKind.ESSCERTIDV2, token.getTimeAttributeCertificateKind());
        assertEquals(SignerKind.ESSCERTIDV2, token.getTimeAttributeCertificateKind(tac));
    }

    @Test
    void findsTacInSignerAttribute() throws Exception {
        // With these two flags the token still yields a TAC, but
        // `getTimeAttributeCertificateKind()` returns null for it.
        StandInTsa tsa = StandIn.tsa(false, true);
        TimeStampToken token = new TimeStampToken(StandIn.token(tsa, "signer attribute"));
        byte[] tac = token.getEncodedTimeAttributeCertificate();
        assertEquals("CN=Stand-in TSA;O=Telvenix Test;C=US", new TimeAttributeCertificate(tac).getHolder());
        assertTrue(token.isTimeAttributeCertificate(tac));
        assertNull(token.getTimeAttributeCertificateKind()); // not listed in the signing-certificate attribute
        // The signature must still verify when the TAC is read from the signed attributes.
        assertTrue(token.verifySignature());
    }

    @Test
    void tacWithZeroSecondsIsFoundAgainAndAgain() throws Exception {
        TimeStampToken token = new TimeStampToken(tokenAt(StandIn.tsa(), PINNED));
        // Calling the getter a second time must give identical bytes, so a first lookup must not
        // disturb later ones.
        byte[] first = token.getEncodedTimeAttributeCertificate();
        assertArrayEquals(first, token.getEncodedTimeAttributeCertificate());
        assertEquals(SignerKind.ESSCERTIDV2, token.getTimeAttributeCertificateKind());
        assertTrue(token.isTimeAttributeCertificate(first));
    }

    @Test
    void readsAndVerifiesTac() throws Exception {
        StandInTsa tsa = StandIn.tsa();
        byte[] tac = new TimeStampToken(tokenAt(tsa, PINNED)).getEncodedTimeAttributeCertificate();
        X509AttributeCertificateHolder bc = new X509AttributeCertificateHolder(tac);
        TimeAttributeCertificate cert = new TimeAttributeCertificate(tac);

        // `getVersion` returns the encoded version field, so a v2 certificate reports 1.
        assertEquals(1, cert.getVersion()); // v2
        assertEquals("CN=Stand-in TSA;O=Telvenix Test;C=US", cert.getHolder());
        assertEquals(new AlgorithmIdentifier(AlgorithmIdentifier.sha_256), cert.getHolderThumbprint().getHashAlgorithm());
        // The holder thumbprint hashes only the encoded public key of the TSA certificate, not the
        // whole certificate.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(tsa.getTsaCertificate().getPublicKey().getEncoded()),
                cert.getHolderThumbprint().getHashedData());
        assertEquals("CN=Stand-in Time Certification Authority;O=Telvenix Test;C=US", cert.getIssuer());
        assertEquals(bc.getSerialNumber(), cert.getSerialNumber());
        assertEquals("1.2.840.113549.1.1.11", cert.getSignatureAlgorithm().toString());
        assertArrayEquals(bc.getSignature(), cert.getSignatureValue());
        // `PINNED` plus 86,400,000 ms gives a validity of exactly 24 hours. The certification
        // window below is 3,600,000 ms, one hour.
        assertEquals(new Date(PINNED), cert.getValidFromDate());
        assertEquals(new Date(PINNED + 24 * 3600 * 1000L), cert.getValidUntilDate());
        assertEquals(new Date(PINNED), cert.getCertificationTime());
        assertEquals(new Date(PINNED + 3600 * 1000L), cert.getCertificationExpirationTime());
        // Offset and delay are floats, so they are compared with a 1e-9 tolerance instead of
        // exactly.
        assertEquals(-0.00025f, cert.getClockOffset(), 1e-9f);
        assertEquals(0.0015f, cert.getDelay(), 1e-9f);
        assertEquals(TimeAttributeCertificate.LA_INSERTION, cert.getLeapEventAction());
        assertEquals(new Date(1483228800000L), cert.getLeapEventTime());
        assertEquals(1.0f, cert.getMaxOffset(), 1e-9f);
        assertEquals(0.1f, cert.getMaxDelay(), 1e-9f);
        assertEquals("1.3.6.1.4.1.601.10.5.1", cert.getTimingPolicy().toString());
        assertTrue(cert.verifySignature(tsa.getAuthorityCertificate()));
        // The TSA certificate's key did not sign the TAC, so verification returns false rather
        // than throwing.
        assertFalse(cert.verifySignature(tsa.getTsaCertificate()));
    }

    @Test
    void refusesMd5AndMd2Signatures() throws Exception {
        // The real TAC is unwrapped to its ASN.1 form so that its signed info can be reused with a
        // new signature.
        AttributeCertificate tac = new X509AttributeCertificateHolder(new TimeStampToken(
                StandIn.token(StandIn.tsa(), "weak")).getEncodedTimeAttributeCertificate()).toASN1Structure();
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair key = kpg.generateKeyPair();
        // This is a throwaway self-signed certificate made with `SHA256withRSA`. Only the TAC's
        // signature algorithm is weak; the key used to check it is sound.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=Weak"), BigInteger.ONE, new Date(0), new Date(4102444800000L), new X500Name("CN=Weak"),
                key.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(key.getPrivate())));
        for (String algorithm : new String[] {"MD5withRSA", "MD2withRSA"}) {
            Signature signer = Signature.getInstance(algorithm);
            signer.initSign(key.getPrivate());
            // The signature covers the DER encoding of `acinfo`, the same bytes an attribute
            // certificate signature is computed over.
            signer.update(tac.getAcinfo().getEncoded(ASN1Encoding.DER));
            // The certificate is rebuilt with its original info, the weak algorithm identifier and
            // the new signature bits.
            byte[] resigned = new AttributeCertificate(tac.getAcinfo(),
                    new DefaultSignatureAlgorithmIdentifierFinder().find(algorithm),
                    new DERBitString(signer.sign())).getEncoded();
            // The signature matches `cert`'s key, yet `NoSuchAlgorithmException` is expected, so
            // refusal depends on the algorithm alone. The algorithm name labels any failure.
            assertThrows(NoSuchAlgorithmException.class,
                    () -> new TimeAttributeCertificate(resigned).verifySignature(cert), algorithm);
        }
    }
}
