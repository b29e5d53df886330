// Stand-in for a trusted-time RFC 3161 time-stamp authority, for this project's tests and example:
// the time attribute certificate (TAC) its time certification authority issues to the TSA.
// Encoded with BouncyCastle's ASN.1 classes, independently of the library's velberen classes.
package standin.tsa;

import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AttCertIssuer;
import org.bouncycastle.asn1.x509.Attribute;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.asn1.x509.AttributeCertificateInfo;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.Holder;
import org.bouncycastle.asn1.x509.ObjectDigestInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.V2AttributeCertificateInfoGenerator;
import org.bouncycastle.asn1.x509.V2Form;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** Builds the TAC: a v2 attribute certificate (RFC 5755) holding timing metrics and a timing policy. */
final class StandInTac {
    static final ASN1ObjectIdentifier ID_TIMING_METRICS = new ASN1ObjectIdentifier("1.3.6.1.4.1.601.10.4.1");
    static final ASN1ObjectIdentifier ID_TIMING_POLICY = new ASN1ObjectIdentifier("1.3.6.1.4.1.601.10.4.2");
    /** The timing policy the TAC names. */
    static final ASN1ObjectIdentifier TIMING_POLICY = new ASN1ObjectIdentifier("1.3.6.1.4.1.601.10.5.1");

    static final long NTP_EPOCH_OFFSET = 2208988800L; // seconds from 1900-01-01 to 1970-01-01
    static final long VALIDITY_SECONDS = 24 * 3600;   // notAfter = notBefore + 1 day
    static final long EXPIRATION_SECONDS = 3600;      // certification expiration = certification time + 1 hour
    static final long OFFSET_MICROS = 250;            // clock offset -0.000250 s (sign -1)
    static final long DELAY_MICROS = 1500;            // delay 0.001500 s
    static final long MAX_OFFSET_MICROS = 1000000;    // max offset 1.000000 s
    static final long MAX_DELAY_MICROS = 100000;      // max delay 0.100000 s
    static final long LEAP_TIME_UNIX = 1483228800L;   // 2017-01-01T00:00:00Z, the last leap second
    static final int LEAP_ACTION = 1;                 // insertion

    private StandInTac() {
    }

    /**
     * Makes a TAC certifying the TSA's clock at {@code now}: holder = TSA name plus the SHA-256 of its
     * SubjectPublicKeyInfo, issuer = the authority (v2Form), validity in whole seconds from {@code now}.
     */
    static AttributeCertificate create(X500Name tsaName, SubjectPublicKeyInfo tsaKey, X500Name authorityName,
            PrivateKey authorityKey, BigInteger serial, Date now) throws Exception {
        long nowMillis = now.getTime();
        long seconds = Math.floorDiv(nowMillis, 1000L);
        long micros = Math.floorMod(nowMillis, 1000L) * 1000L;

        byte[] keyDigest = MessageDigest.getInstance("SHA-256").digest(tsaKey.getEncoded(ASN1Encoding.DER));
        ObjectDigestInfo digestInfo = new ObjectDigestInfo(ObjectDigestInfo.publicKey, null,
                new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), keyDigest);
        // Holder ::= SEQUENCE { baseCertificateID [0] OPTIONAL, entityName [1] GeneralNames, objectDigestInfo [2] }
        Holder holder = Holder.getInstance(new DERSequence(new ASN1Encodable[] {
            new DERTaggedObject(false, 1, new GeneralNames(new GeneralName(tsaName))),
            new DERTaggedObject(false, 2, digestInfo)}));

        // TimingMetrics ::= SEQUENCE { ntpTime, offset, delay, expiration BigTime, leapEvent SET OF LeapData OPTIONAL }
        DERSequence leapData = new DERSequence(new ASN1Encodable[] {
            bigTime(LEAP_TIME_UNIX + NTP_EPOCH_OFFSET, 0, 0), new ASN1Integer(LEAP_ACTION)});
        // The offset, delay and leap event here are fixed constants, unlike a real time
        // certification authority, which certifies offset and delay measured against the TSA's
        // clock. Only ntpTime and expiration follow `now`.
        DERSequence metrics = new DERSequence(new ASN1Encodable[] {
            bigTime(seconds + NTP_EPOCH_OFFSET, micros, 0),
            bigTime(0, OFFSET_MICROS, -1),
            bigTime(0, DELAY_MICROS, 0),
            bigTime(seconds + NTP_EPOCH_OFFSET + EXPIRATION_SECONDS, 0, 0),
            new DERSet(leapData)});
        // TimingPolicy ::= SEQUENCE { policyID SEQUENCE OF OID, maxOffset [0] BigTime OPTIONAL, maxDelay [1] BigTime OPTIONAL }
        DERSequence policy = new DERSequence(new ASN1Encodable[] {
            new DERSequence(TIMING_POLICY),
            new DERTaggedObject(true, 0, bigTime(MAX_OFFSET_MICROS / 1000000, MAX_OFFSET_MICROS % 1000000, 0)),
            new DERTaggedObject(true, 1, bigTime(MAX_DELAY_MICROS / 1000000, MAX_DELAY_MICROS % 1000000, 0))});

        ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(authorityKey);
        V2AttributeCertificateInfoGenerator gen = new V2AttributeCertificateInfoGenerator();
        gen.setHolder(holder);
        gen.setIssuer(new AttCertIssuer(new V2Form(new GeneralNames(new GeneralName(authorityName)))));
        gen.setSignature(signer.getAlgorithmIdentifier());
        gen.setSerialNumber(new ASN1Integer(serial));
        gen.setStartDate(generalizedTime(seconds));
        gen.setEndDate(generalizedTime(seconds + VALIDITY_SECONDS));
        gen.addAttribute(new Attribute(ID_TIMING_METRICS, new DERSet(metrics)));
        gen.addAttribute(new Attribute(ID_TIMING_POLICY, new DERSet(policy)));
        AttributeCertificateInfo info = gen.generateAttributeCertificateInfo();

        OutputStream out = signer.getOutputStream();
        out.write(info.getEncoded(ASN1Encoding.DER));
        out.close();
        return new AttributeCertificate(info, signer.getAlgorithmIdentifier(), new DERBitString(signer.getSignature()));
    }

    /** BigTime ::= SEQUENCE { major INTEGER, fractionalSeconds INTEGER (microseconds), sign INTEGER OPTIONAL }. */
    private static DERSequence bigTime(long major, long micros, int sign) {
        if (sign == 0) {
            return new DERSequence(new ASN1Encodable[] {new ASN1Integer(major), new ASN1Integer(micros)});
        }
        return new DERSequence(new ASN1Encodable[] {new ASN1Integer(major), new ASN1Integer(micros), new ASN1Integer(sign)});
    }

    /** GeneralizedTime YYYYMMDDHHMMSSZ, whole seconds. */
    private static ASN1GeneralizedTime generalizedTime(long unixSeconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new ASN1GeneralizedTime(f.format(new Date(unixSeconds * 1000L)));
    }
}
