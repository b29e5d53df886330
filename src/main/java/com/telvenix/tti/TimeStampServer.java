/*
 * Reads a time-stamp response from a stream supplied by a subclass, checks the status, and decodes
 * the token's TSTInfo. It then compares the TSTInfo's message imprint and nonce against the
 * request that was sent. On success it returns only the re-encoded token. The raw bytes of the
 * latest response stay available through getLastResponse.
 */
package com.telvenix.tti;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import velberen.SignedData;
import velberen.TimeStampResp;

/**
 * Defines common functionality used by classes that retrieve time stamp tokens.
 */
public class TimeStampServer {

    protected TimeStampServer() {
    }

    /**
     * encodedTSQ must be the same bytes that were sent, because they are decoded again here to
     * check the reply against them.
     */
    protected final byte[] processResponse(byte[] encodedTSQ, InputStream is) throws IOException, TTIException, NoSuchAlgorithmException, NoSuchProviderException {
        // read the whole response in chunks
        byte[] chunkBuffer = new byte[4096];
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int numRead;
        while ((numRead = is.read(chunkBuffer, 0, chunkBuffer.length)) != -1) {
            buffer.write(chunkBuffer, 0, numRead);
        }
        buffer.flush();
        // Stored before any decoding, so getLastResponse still returns the raw reply when decoding
        // or a check below throws.
        m_lastResponse = buffer.toByteArray();

        try {
            Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(m_lastResponse);
            TimeStampResp tsr = new TimeStampResp();
            tsr.decode(decodeBuffer);
            // status 0 = granted, 1 = granted with modifications
            if (tsr.status.status.value != 0L && tsr.status.status.value != 1L) {
                // failinfo stays -1 when the response has no failInfo. When the bit string's
                // length is 8, it is the first byte's value; otherwise it is the length minus one,
                // so a length of 26 gives 25.
                int failinfo = -1;
                if (tsr.status.failInfo != null) {
                    if (tsr.status.failInfo.getLength() == 8) {
                        failinfo = tsr.status.failInfo.value[0];
                    } else {
                        failinfo = tsr.status.failInfo.getLength() - 1;
                    }
                }
                throw new RequestDeniedException(
                        (int) tsr.status.status.value,
                        (tsr.status.statusString != null ? tsr.status.statusString.elements[0].value : ""),
                        failinfo);
            }

            // The no-argument constructor draws a random nonce, but decodeRequest then replaces
            // every field with values taken from encodedTSQ.
            TimeStampRequest tsq = new TimeStampRequest();
            tsq.decodeRequest(encodedTSQ);
            // The token's content is a SignedData whose encapsulated content holds the DER-encoded
            // TSTInfo.
            decodeBuffer = new Asn1BerDecodeBuffer(tsr.timeStampToken.content.value);
            SignedData sd = new SignedData();
            sd.decode(decodeBuffer);
            velberen.TSTInfo tstInfo = new velberen.TSTInfo();
            decodeBuffer = new Asn1BerDecodeBuffer(sd.encapContentInfo.eContent.value);
            tstInfo.decode(decodeBuffer);

            if (!Arrays.equals(tsq.m_tsq.messageImprint.hashAlgorithm.algorithm.value, tstInfo.messageImprint.hashAlgorithm.algorithm.value)
                    || !Arrays.equals(tsq.m_tsq.messageImprint.hashedMessage.value, tstInfo.messageImprint.hashedMessage.value)) {
                throw new InvalidDataImprintException(
                        new DataImprint(
                                new AlgorithmIdentifier(tsq.m_tsq.messageImprint.hashAlgorithm.algorithm.value),
                                tsq.m_tsq.messageImprint.hashedMessage.value),
                        new DataImprint(
                                new AlgorithmIdentifier(tstInfo.messageImprint.hashAlgorithm.algorithm.value),
                                tstInfo.messageImprint.hashedMessage.value));
            }
            // The nonce is compared only when the original request carried one.
            if (tsq.m_tsq.nonce != null
                    && !Arrays.equals(tsq.m_tsq.nonce.value, tstInfo.nonce.value)) {
                throw new InvalidNonceException(
                        new BigInteger(tsq.m_tsq.nonce.value),
                        new BigInteger(tstInfo.nonce.value));
            }

            // Only timeStampToken is encoded and returned, not the status part of the response.
            Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer();
            tsr.timeStampToken.encode(encodeBuffer, true);
            return encodeBuffer.getMsgCopy();
        } catch (Asn1Exception ex) {
            throw new DecodingException(ex.getMessage());
        }
    }

    public byte[] getLastResponse() {
        return m_lastResponse;
    }

    /**
     * Replaced on each processResponse call and null until the first one.
     */
    private byte[] m_lastResponse;
}
