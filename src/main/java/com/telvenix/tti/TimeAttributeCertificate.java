package com.telvenix.tti;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;

import velberen.AttCertIssuer;
import velberen.AttributeCertificate;
import velberen.GeneralNames;
import velberen.Name;
import velberen.SetOfTimingMetrics;
import velberen.SetOfTimingPolicy;
import velberen.TimingMetrics;
import velberen.TimingPolicy;
import velberen.V2Form;
import velberen._TLCValues;

/**
 * ASN.1-based Java representation of a time attribute certificate (TAC).
 */
public class TimeAttributeCertificate {

    /**
     * Initialize the TimeAttributeCertificate object by decoding a DER-encoded
     * TAC.
     *
     * @param encodedTAC the DER-encoded TAC
     * @throws com.telvenix.tti.DecodingException
     */
    public TimeAttributeCertificate(byte[] encodedTAC) throws DecodingException, IOException {
        try {
            Asn1BerDecodeBuffer decodeBuf = new Asn1BerDecodeBuffer(encodedTAC);
            m_cert = new AttributeCertificate();
            m_cert.decode(decodeBuf);

            for (int i = 0; i < m_cert.acinfo.attributes.elements.length; i++) {
                if (Arrays.equals(m_cert.acinfo.attributes.elements[i].type.value, _TLCValues.id_timingMetrics)) {
                    decodeBuf = new Asn1BerDecodeBuffer(m_cert.acinfo.attributes.elements[i].value.value);
                    SetOfTimingMetrics tmset = new SetOfTimingMetrics();
                    tmset.decode(decodeBuf);
                    m_tm = tmset.elements[0];
                } else if (Arrays.equals(m_cert.acinfo.attributes.elements[i].type.value, _TLCValues.id_old_timingMetrics)) {
                    decodeBuf = new Asn1BerDecodeBuffer(m_cert.acinfo.attributes.elements[i].value.value);
                    m_tm = new TimingMetrics();
                    m_tm.decode(decodeBuf);
                } else if (Arrays.equals(m_cert.acinfo.attributes.elements[i].type.value, _TLCValues.id_timingPolicy)) {
                    decodeBuf = new Asn1BerDecodeBuffer(m_cert.acinfo.attributes.elements[i].value.value);
                    SetOfTimingPolicy tpset = new SetOfTimingPolicy();
                    tpset.decode(decodeBuf);
                    m_tp = tpset.elements[0];
                }
            }
        } catch (Asn1Exception ae) {
            throw new DecodingException(ae.getMessage());
        }
    }

    /**
     * Get the TAC version.
     *
     * @return the TAC version
     */
    public int getVersion() {
        return (int) m_cert.acinfo.version.value;
    }

    /**
     * Get the holder's distinguishing characteristics rendered as a string.
     *
     * @return the holder's distinguishing characteristics rendered as a string
     * @throws com.telvenix.tti.DecodingException
     */
    public String getHolder() throws DecodingException {
        return RDNUtil.toPrintableName((Name) m_cert.acinfo.holder.entityName.elements[0].getElement());
    }

    /**
     * Get the digest information for the holder's public key.
     *
     * @return the digest information for the holder's public key
     */
    public DataImprint getHolderThumbprint() {
        return new DataImprint(new AlgorithmIdentifier(m_cert.acinfo.holder.objectDigestInfo.digestAlgorithm.algorithm.value), m_cert.acinfo.holder.objectDigestInfo.objectDigest.value);
    }

    /**
     * Get the Issuer's distinguishing characteristics rendered as a string.
     *
     * @return the Issuer's distinguishing characteristics rendered as a string
     * @throws DecodingException
     */
    public String getIssuer() throws DecodingException {
        // choice 1: v1Form (GeneralNames), choice 2: v2Form
        if (m_cert.acinfo.issuer.getChoiceID() == AttCertIssuer._V1FORM) {
            return RDNUtil.toPrintableName((Name) ((GeneralNames) m_cert.acinfo.issuer.getElement()).elements[0].getElement());
        } else if (m_cert.acinfo.issuer.getChoiceID() == AttCertIssuer._V2FORM) {
            return RDNUtil.toPrintableName((Name) ((V2Form) m_cert.acinfo.issuer.getElement()).issuerName.elements[0].getElement());
        }
        return null;
    }

    /**
     * Get the serial number.
     *
     * @return the serial number
     */
    public BigInteger getSerialNumber() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(0);
            baos.write(m_cert.acinfo.serialNumber.value);
            return new BigInteger(baos.toByteArray());
        } catch (IOException ioe) {
            return null;
        }
    }

    /**
     * Get the signature algorithm used to sign the TAC.
     *
     * @return the signature algorithm used to sign the TAC
     */
    public ObjectIdentifier getSignatureAlgorithm() {
        return new ObjectIdentifier(m_cert.signatureAlgorithm.algorithm.value);
    }

    /**
     * Get the signature used to sign the TAC.
     *
     * @return the signature used to sign the TAC
     */
    public byte[] getSignatureValue() {

        return m_cert.signatureValue.value;

    }

    /**
     * Get the beginning of the TAC's validity period.
     *
     * @return the beginning of the TAC's validity period
     */
    public Date getValidFromDate() {
        // notBeforeTime is of type GeneralizedTime, which is in the 
        // format YYYYMMDDHHMM[SS[.fff]]TZ
        StringBuffer sb = new StringBuffer(m_cert.acinfo.attrCertValidityPeriod.notBeforeTime.toString());
        sb.deleteCharAt(sb.length() - 1);
        int y = Integer.parseInt(sb.substring(0, 4));
        int m = Integer.parseInt(sb.substring(4, 6)) - 1;
        int d = Integer.parseInt(sb.substring(6, 8));
        int h = Integer.parseInt(sb.substring(8, 10));
        int n = Integer.parseInt(sb.substring(10, 12));
        int s = Integer.parseInt(sb.substring(12, 14));
        Calendar cal = Calendar.getInstance(new SimpleTimeZone(0, "UTC"));
        cal.set(y, m, d, h, n, s);
        cal.clear(Calendar.MILLISECOND);
        Date date = cal.getTime();
        if (sb.length() > 15) {
            int ms = 100 * Integer.parseInt(String.valueOf(sb.charAt(15)));
            if (sb.length() > 16) {
                ms += 10 * Integer.parseInt(String.valueOf(sb.charAt(16)));
                if (sb.length() > 17) {
                    ms += Integer.parseInt(String.valueOf(sb.charAt(17)));
                }
            }
            date.setTime(date.getTime() + ms);
        }

        return date;
    }

    /**
     * Get the end of the TAC's validity period.
     *
     * @return the end of the TAC's validity period
     */
    public Date getValidUntilDate() {
        StringBuffer sb = new StringBuffer(m_cert.acinfo.attrCertValidityPeriod.notAfterTime.toString());
        sb.deleteCharAt(sb.length() - 1);
        int y = Integer.parseInt(sb.substring(0, 4));
        int m = Integer.parseInt(sb.substring(4, 6)) - 1;
        int d = Integer.parseInt(sb.substring(6, 8));
        int h = Integer.parseInt(sb.substring(8, 10));
        int n = Integer.parseInt(sb.substring(10, 12));
        int s = Integer.parseInt(sb.substring(12, 14));
        Calendar cal = Calendar.getInstance(new SimpleTimeZone(0, "UTC"));
        cal.set(y, m, d, h, n, s);
        cal.clear(Calendar.MILLISECOND);
        Date date = cal.getTime();
        if (sb.length() > 15) {
            int ms = 100 * Integer.parseInt(String.valueOf(sb.charAt(15)));
            if (sb.length() > 16) {
                ms += 10 * Integer.parseInt(String.valueOf(sb.charAt(16)));
                if (sb.length() > 17) {
                    ms += Integer.parseInt(String.valueOf(sb.charAt(17)));
                }
            }
            date.setTime(date.getTime() + ms);
        }
        return date;
    }

    /**
     * Get the TAC's certification time.
     *
     * @return the TAC's certification time.
     */
    public Date getCertificationTime() {
        long seconds = new BigInteger(1, m_tm.ntpTime.major.value).longValue();
        seconds -= SECS_FROM_1900_TO_1970; // convert from NTP epoch to UNIX epoch
        return new Date(seconds * 1000);
    }

    /**
     * Get the TAC's certification expiration time.
     *
     * @return the TAC's certification expiration time
     */
    public Date getCertificationExpirationTime() {
        long seconds = new BigInteger(1, m_tm.expiration.major.value).longValue();
        seconds -= SECS_FROM_1900_TO_1970; // convert from NTP epoch to UNIX epoch
        return new Date(seconds * 1000);
    }

    /**
     * Get the TAC's clock offset.
     *
     * @return the TAC's clock offset
     */
    public float getClockOffset() {
        float offset = new BigInteger((int) (m_tm.offset.sign == null ? 1 : m_tm.offset.sign.value), m_tm.offset.major.value).floatValue();
        offset += new BigInteger((int) (m_tm.offset.sign == null ? 1 : m_tm.offset.sign.value), m_tm.offset.fractionalSeconds.value).floatValue() / 1e6f;
        return offset;
    }

    /**
     * Get the TAC's delay.
     *
     * @return the TAC's delay
     */
    public float getDelay() {
        // the delay is simply stored as an unsigned integer
        float offset = new BigInteger(1, m_tm.delay.major.value).floatValue();
        offset += new BigInteger(1, m_tm.delay.fractionalSeconds.value).floatValue() / 1e6f;
        return offset;
    }

    /**
     * Get the TAC's leap action. LA_DELETION, LA_INSERTION, or
     * LA_DISABLED is returned.
     *
     * @return the TAC's leap action
     */
    public int getLeapEventAction() {
        if (m_tm.leapEvent != null) {
            return (int) m_tm.leapEvent.elements[0].action.value;
        } else {
            return LA_DISABLED;
        }
    }

    /**
     * Get the TAC's leap event time.
     *
     * @return the TAC's leap event time
     */
    public Date getLeapEventTime() {
        if (m_tm.leapEvent != null) {
            long seconds = new BigInteger(1, m_tm.leapEvent.elements[0].leapTime.major.value).longValue();
            seconds -= SECS_FROM_1900_TO_1970; // convert from NTP epoch to UNIX epoch
            return new Date(seconds * 1000);
        }
        return null;
    }

    /**
     * Get the TAC's maximum offset.
     *
     * @return the TAC's maximum offset
     */
    public float getMaxOffset() {
        if (m_tp == null) {
            return 0.0F;
        }

        float maxOffset = new BigInteger(1, m_tp.maxOffset.major.value).floatValue();
        maxOffset += new BigInteger((int) (m_tp.maxOffset.sign == null ? 1 : m_tp.maxOffset.sign.value), m_tp.maxOffset.fractionalSeconds.value).floatValue() / 1e6f;
        return maxOffset;
    }

    /**
     * Get the TAC's maximum delay.
     *
     * @return the TAC's maximum delay
     */
    public float getMaxDelay() {
        if (m_tp == null) {
            return 0.0F;
        }

        float maxDelay = new BigInteger(1, m_tp.maxDelay.major.value).floatValue();
        maxDelay += new BigInteger((int) (m_tp.maxDelay.sign == null ? 1 : m_tp.maxDelay.sign.value), m_tp.maxDelay.fractionalSeconds.value).floatValue() / 1e6f;
        return maxDelay;
    }

    public ObjectIdentifier getTimingPolicy() {
        if (m_tp == null) {
            int[] tmp = {0};
            return new ObjectIdentifier(tmp);
        }

        return new ObjectIdentifier(m_tp.policyID.elements[0].value);
    }

    /**
     * Verify the TAC's signature.
     *
     * @param cert the X.509 certificate that contains the public key that
     * corresponds to the private key used to sign the TAC
     * @return true if the signature is valid; otherwise, false is returned
     */
    public boolean verifySignature(X509Certificate cert) throws EncodingException, NoSuchAlgorithmException, SignatureException, InvalidKeyException {
        try {
            Asn1BerEncodeBuffer encBuf = new Asn1BerEncodeBuffer();
            m_cert.acinfo.encode(encBuf, true);
            byte[] data = encBuf.getMsgCopy();

            String sigAlg = "";
            byte[] sigVal = m_cert.signatureValue.value;
            if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.sha1WithRSAEncryption)) {
                sigAlg = "SHA1withRSA";
            } else if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.id_dsa_with_sha1)) {
                sigAlg = "SHA1withDSA";
                if (m_cert.signatureValue.value.length == 40) {
                    byte[] r = new BigInteger(1, Arrays.copyOfRange(m_cert.signatureValue.value, 0, 20)).toByteArray();
                    byte[] s = new BigInteger(1, Arrays.copyOfRange(m_cert.signatureValue.value, 20, 40)).toByteArray();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    baos.write(0x30); // sequence tag
                    baos.write(4 + r.length + s.length); // sequence len
                    baos.write(0x02); // integer tag
                    baos.write(r.length); // integer len
                    baos.write(r, 0, r.length);
                    baos.write(0x02); // integer tag
                    baos.write(s.length); // integer len
                    baos.write(s, 0, s.length);
                    sigVal = baos.toByteArray();
                } else {
                    sigVal = m_cert.signatureValue.value;
                }
            } else if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.id_dsa_with_sha256)) {
                sigAlg = "SHA256withDSA";
            } else if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.md5WithRSAEncryption)) {
                throw new NoSuchAlgorithmException("MD5withRSA is too weak for a TAC signature.");
            } else if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.sha256WithRSAEncryption)) {
                sigAlg = "SHA256withRSA";
            } else if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.sha384WithRSAEncryption)) {
                sigAlg = "SHA384withRSA";
            } else if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.sha512WithRSAEncryption)) {
                sigAlg = "SHA512withRSA";
            } else if (Arrays.equals(m_cert.signatureAlgorithm.algorithm.value, _TLCValues.md2WithRSAEncryption)) {
                throw new NoSuchAlgorithmException("MD2withRSA is too weak for a TAC signature.");
            }

            Signature sig = Signature.getInstance(sigAlg);
            sig.initVerify(cert.getPublicKey());
            sig.update(data);
            return sig.verify(sigVal);

        } catch (Asn1Exception ex) {
            throw new EncodingException(ex.getMessage());
        }
    }

    private TimingMetrics m_tm;

    private TimingPolicy m_tp;

    private AttributeCertificate m_cert;

    private static long SECS_FROM_1900_TO_1970 = 2208988800L;

    /**
     * The time deletion flag for getLeapEventAction. Used by TimeAttributeCertificate
     * .
     */
    public static final int LA_DELETION = -1;
    /**
     * The time disabled flag for getLeapEventAction. Used by TimeAttributeCertificate
     * .
     */
    public static final int LA_DISABLED = 0;
    /**
     * The time insertion flag for getLeapEventAction. Used by TimeAttributeCertificate
     * .
     */
    public static final int LA_INSERTION = 1;

}
