package com.telvenix.tti;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1OpenType;

import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

import velberen.BigIntegerStr;
import velberen.MessageImprint;
import velberen.TSAPolicyId;
import velberen.TimeStampReq;
import velberen.TimeStampReq_version;

/**
 * ASN.1-based implementation of a TimestampRequest.
 */
public class TimeStampRequest {

    /**
     * Builds a TimestampRequest. Valid for server- and client-side.
     */
    public TimeStampRequest() throws NoSuchAlgorithmException, NoSuchProviderException {
        // Throws if the SUN provider or SHA1PRNG is unavailable. nextLong can be negative, so the
        // nonce can be too. The data imprint stays null and must be set before encodeRequest.
        Random rand = SecureRandom.getInstance("SHA1PRNG", "SUN");
        m_nonce = BigInteger.valueOf(rand.nextLong());
        m_certReq = true;
        m_reqPolicy = new PolicyIdentifier(PolicyIdentifier.serviceClass);
    }

    /**
     * Builds a TimestampRequest. Valid for server- and client-side.
     *
     * @param dataImprint The hash of the data to be time-stamped.
     * @param reqPolicy The TSA's policy under which the response must be
     * generated.
     * @param nonce A large random number with a high probability that it is
     * generated only once.
     * @param certReq Indicates whether the TSA must return its certificate.
     */
    public TimeStampRequest(
            DataImprint dataImprint,
            PolicyIdentifier reqPolicy,
            BigInteger nonce,
            boolean certReq) {
        m_dataImprint = dataImprint;
        m_reqPolicy = reqPolicy;
        m_nonce = nonce;
        m_certReq = certReq;
    }

    /**
     * Gets the DataImprint of the TimestampRequest.
     *
     * @return a DataImprint.
     */
    public DataImprint getDataImprint() {
        return m_dataImprint;
    }

    /**
     * Sets the DataImprint of the TimestampRequest.
     *
     * @param dataImprint a DataImprint.
     */
    public void setDataImprint(DataImprint dataImprint) {
        m_dataImprint = dataImprint;
    }

    /**
     * Gets the ReqPolicy of the TimestampRequest.
     *
     * @return a ReqPolicy.
     */
    public PolicyIdentifier getReqPolicy() {
        return m_reqPolicy;
    }

    /**
     * Sets the ReqPolicy of the TimestampRequest.
     *
     * @param reqPolicy a PolicyIdentifier.
     */
    public void setReqPolicy(PolicyIdentifier reqPolicy) {
        m_reqPolicy = reqPolicy;
    }

    /**
     * Gets the Nonce of the TimestampRequest.
     *
     * @return a java.math.BigInteger.
     */
    public BigInteger getNonce() {
        return m_nonce;
    }

    /**
     * Sets the Nonce of the TimestampRequest.
     *
     * @param nonce a java.math.BigInteger.
     */
    public void setNonce(BigInteger nonce) {
        m_nonce = nonce;
    }

    /**
     * Gets the CertReq of the TimestampRequest.
     *
     * @return a CertReq value.
     */
    public boolean getCertReq() {
        return m_certReq;
    }

    /**
     * Sets the CertReq of the TimestampRequest.
     *
     * @param certReq a CertReq value.
     */
    public void setCertReq(boolean certReq) {
        m_certReq = certReq;
    }

    /**
     * Encode the TimestampRequest into a byte[].
     *
     * @return The encoded TimestampRequest.
     */
    public byte[] encodeRequest() throws EncodingException {
        // create MessageImprint out of DataImprint
        velberen.AlgorithmIdentifier ai = new velberen.AlgorithmIdentifier();
        // Requires a non-null data imprint.
        ai.algorithm = new Asn1ObjectIdentifier(m_dataImprint.getHashAlgorithm().getValue());
        // The parameters are written as the same fixed bytes whatever the hash algorithm.
        ai.parameters = new Asn1OpenType(new byte[]{5, 0});
        MessageImprint mi = new MessageImprint();
        mi.hashAlgorithm = ai;
        mi.hashedMessage = new Asn1OctetString(m_dataImprint.getHashedData());


        m_tsq = new TimeStampReq();
        // The version is always 1.
        m_tsq.version = new TimeStampReq_version(1);
        m_tsq.messageImprint = mi;
        // reqPolicy and nonce are optional fields, and null leaves them out of the encoding.
        if (m_reqPolicy != null) {
            m_tsq.reqPolicy = new TSAPolicyId(m_reqPolicy.getValue());
        }
        // certReq is always encoded, even when false.
        m_tsq.certReq = new Asn1Boolean(m_certReq);

        if (m_nonce != null) {
            // Two's-complement bytes, so a negative nonce is encoded as a negative INTEGER.
            m_tsq.nonce = new BigIntegerStr(m_nonce.toByteArray());
        }

        Asn1BerEncodeBuffer encodeBuffer = new Asn1BerEncodeBuffer();
        try {
            // m_tsq is kept after encoding so it can be read through the protected field.
            m_tsq.encode(encodeBuffer, true);
        } catch (Asn1Exception ex) {
            throw new EncodingException(ex.getMessage());
        }
        return encodeBuffer.getMsgCopy();
    }

    /**
     * Decode the TimestampRequest to the current object.
     */
    public void decodeRequest(byte[] encodedTSQ) throws DecodingException, IOException {
        try {
            Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(encodedTSQ);
            m_tsq = new TimeStampReq();
            m_tsq.decode(decodeBuffer);

            // Every field is replaced. Absent optional fields are reset to null so values from an
            // earlier request do not carry over.
            m_dataImprint = new DataImprint(new AlgorithmIdentifier(m_tsq.messageImprint.hashAlgorithm.algorithm.value), m_tsq.messageImprint.hashedMessage.value);
            m_reqPolicy = null;
            if (m_tsq.reqPolicy != null) {
                m_reqPolicy = new PolicyIdentifier(m_tsq.reqPolicy.value);
            }
            m_certReq = m_tsq.certReq.value;
            m_nonce = null;

            if (m_tsq.nonce != null) {
                // Read as signed, matching how encodeRequest writes the nonce with toByteArray.
                m_nonce = new BigInteger(m_tsq.nonce.value);
            }
        } catch (Asn1Exception ex) {
            throw new DecodingException(ex.getMessage());
        }
    }

    private DataImprint m_dataImprint;

    private PolicyIdentifier m_reqPolicy;

    private BigInteger m_nonce;

    private boolean m_certReq;

    /**
     * ASN.1 struct for the TimeStampReq
     */
    protected TimeStampReq m_tsq;
}
