/*
 * Builds time-stamp requests, encodes them, checks the bytes with BouncyCastle's parser, and then
 * decodes them back with decodeRequest. It covers a request with every field set, the defaults of
 * the no-argument constructor, and a request whose optional fields are left out.
 */
package com.telvenix.tti;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.MessageDigest;
import org.junit.jupiter.api.Test;

/** A request built, encoded, read by an independent parser and decoded again. */
class TimeStampRequestTest {

    @Test
    void encodesWhatBouncyCastleReadsAndDecodesBack() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest("hello".getBytes("UTF-8"));
        // A negative nonce checks that the sign survives encoding and both parsers.
        BigInteger nonce = new BigInteger("-1234567890123456789012345");
        TimeStampRequest request = new TimeStampRequest(
                new DataImprint(new AlgorithmIdentifier(AlgorithmIdentifier.sha_256), hash),
                new PolicyIdentifier("1.3.6.1.4.1.601.10.3.1"), nonce, true);
        byte[] encoded = request.encodeRequest();

        org.bouncycastle.tsp.TimeStampRequest bc = new org.bouncycastle.tsp.TimeStampRequest(encoded);
        assertEquals("2.16.840.1.101.3.4.2.1", bc.getMessageImprintAlgOID().getId());
        assertArrayEquals(hash, bc.getMessageImprintDigest());
        assertEquals("1.3.6.1.4.1.601.10.3.1", bc.getReqPolicy().getId());
        assertEquals(nonce, bc.getNonce());
        assertTrue(bc.getCertReq());
        // A byte-for-byte match on re-encoding shows that no field is written in a form
        // BouncyCastle would change.
        assertArrayEquals(encoded, bc.getEncoded()); // DER as BouncyCastle writes it

        // Every field starts empty here, so only decodeRequest can fill them.
        TimeStampRequest decoded = new TimeStampRequest(null, null, null, false);
        decoded.decodeRequest(encoded);
        assertEquals(new AlgorithmIdentifier(AlgorithmIdentifier.sha_256), decoded.getDataImprint().getHashAlgorithm());
        assertArrayEquals(hash, decoded.getDataImprint().getHashedData());
        // The policy built from the OID string must decode as equal to the serviceClass constant.
        assertEquals(new PolicyIdentifier(PolicyIdentifier.serviceClass), decoded.getReqPolicy());
        assertEquals(nonce, decoded.getNonce());
        assertTrue(decoded.getCertReq());
    }

    @Test
    void defaultRequestCarriesNonceCertReqAndServiceClassPolicy() throws Exception {
        TimeStampRequest request = new TimeStampRequest();
        assertNotNull(request.getNonce());
        assertTrue(request.getCertReq());
        assertEquals("1.3.6.1.4.1.601.10.3.1", request.getReqPolicy().toString());
        // A data imprint is set before encoding; here it is a SHA-1 imprint of twenty zero bytes.
        request.setDataImprint(new DataImprint(new AlgorithmIdentifier(AlgorithmIdentifier.sha_1), new byte[20]));
        org.bouncycastle.tsp.TimeStampRequest bc = new org.bouncycastle.tsp.TimeStampRequest(request.encodeRequest());
        // The nonce created by the constructor must reach the encoded form unchanged.
        assertEquals(request.getNonce(), bc.getNonce());
        assertEquals("1.3.14.3.2.26", bc.getMessageImprintAlgOID().getId());
    }

    @Test
    void optionalFieldsLeftOutStayAbsent() throws Exception {
        // certReq FALSE is the DEFAULT, so DER leaves it out; no policy and no nonce
        TimeStampRequest request = new TimeStampRequest(
                new DataImprint(new AlgorithmIdentifier("1.2.840.113549.2.5"), new byte[16]), null, null, false);
        byte[] encoded = request.encodeRequest();
        org.bouncycastle.tsp.TimeStampRequest bc = new org.bouncycastle.tsp.TimeStampRequest(encoded);
        assertFalse(bc.getCertReq());
        assertNull(bc.getReqPolicy());
        assertNull(bc.getNonce());
        // Decoding into a default request must clear its nonce and policy, because the encoded
        // request carries neither.
        TimeStampRequest decoded = new TimeStampRequest();
        decoded.decodeRequest(encoded);
        assertFalse(decoded.getCertReq());
        assertNull(decoded.getNonce());
        assertNull(decoded.getReqPolicy());
        // decodeRequest must throw DecodingException on this short input rather than return
        // normally.
        assertThrows(DecodingException.class, () -> decoded.decodeRequest(new byte[] {0x30, 0x03, 0x02, 0x01, 0x01}));
    }
}
