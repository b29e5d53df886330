// Stand-in for a trusted-time RFC 3161 time-stamp authority, for this project's tests and example:
// an HTTP server on 127.0.0.1 that grants time-stamp tokens through BouncyCastle and adds a time
// attribute certificate (TAC) issued by its own time certification authority.
package standin.tsa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cmp.PKIFailureInfo;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.asn1.ess.ESSCertID;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509AttributeCertificateHolder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.util.CollectionStore;

public final class StandInTsa implements AutoCloseable {

    /** What the stand-in varies; defaults: ESSCertIDv2 (SHA-256), TAC in the SignedData certificates. */
    public static final class Settings {
        /** ESSCertID (SHA-1, id-aa-signingCertificate) instead of ESSCertIDv2 (SHA-256, id-aa-signingCertificateV2). */
        public boolean essCertIdV1;
        /** TAC in the id-aa-ets-signerAttr signed attribute instead of the SignedData certificates. */
        public boolean tacInSignerAttr;
    }

    public static final String PATH = "/TSS/HttpTspServer";
    public static final String TSA_SUBJECT = "CN=Stand-in TSA,O=Telvenix Test,C=US";
    public static final String AUTHORITY_SUBJECT = "CN=Stand-in Time Certification Authority,O=Telvenix Test,C=US";
    /** The TSA policy: granted when requested or when the request names none. */
    public static final String POLICY = "1.3.6.1.4.1.601.10.3.1";
    public static final int ACCURACY_SECONDS = 1;
    public static final int ACCURACY_MILLIS = 500;

    static final ASN1ObjectIdentifier ID_AA_ETS_SIGNER_ATTR = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.2.18");
    private static final Set<ASN1ObjectIdentifier> ALGORITHMS = new HashSet<ASN1ObjectIdentifier>(Arrays.asList(
            TSPAlgorithms.SHA1, TSPAlgorithms.SHA256, TSPAlgorithms.SHA384, TSPAlgorithms.SHA512));
    private static final Set<ASN1ObjectIdentifier> POLICIES =
            Collections.singleton(new ASN1ObjectIdentifier(POLICY));

    private final Settings settings;
    private final HttpServer server;
    private final PrivateKey tsaKey;
    private final PrivateKey authorityKey;
    private final X509Certificate tsaCert;
    private final X509Certificate authorityCert;
    private final X509CertificateHolder tsaHolder;
    private final AtomicLong tokenSerial = new AtomicLong(1);
    private final AtomicLong tacSerial = new AtomicLong(1000);

    private StandInTsa(int port, Settings settings) throws Exception {
        this.settings = settings == null ? new Settings() : settings;
        // Both RSA key pairs, the self-signed authority certificate and the TSA certificate are
        // created anew by each instance and kept only in memory, so tokens from one run verify
        // only against that run's certificates, whereas a real TSA signs with a long-lived
        // certificate that stays the same across restarts.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair authority = kpg.generateKeyPair();
        KeyPair tsa = kpg.generateKeyPair();
        authorityKey = authority.getPrivate();
        tsaKey = tsa.getPrivate();

        JcaX509ExtensionUtils ext = new JcaX509ExtensionUtils();
        long now = System.currentTimeMillis();
        Date from = new Date(now - 3600 * 1000L);
        Date until = new Date(now + 5L * 365 * 24 * 3600 * 1000L);
        X500Name authorityName = new X500Name(AUTHORITY_SUBJECT);
        JcaX509v3CertificateBuilder ab = new JcaX509v3CertificateBuilder(authorityName, BigInteger.ONE, from, until,
                authorityName, authority.getPublic());
        ab.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        ab.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        ab.addExtension(Extension.subjectKeyIdentifier, false, ext.createSubjectKeyIdentifier(authority.getPublic()));
        authorityCert = toX509(ab.build(new JcaContentSignerBuilder("SHA256withRSA").build(authorityKey)));

        JcaX509v3CertificateBuilder tb = new JcaX509v3CertificateBuilder(authorityCert, BigInteger.valueOf(2), from,
                until, new X500Name(TSA_SUBJECT), tsa.getPublic());
        tb.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
        tb.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
        tb.addExtension(Extension.subjectKeyIdentifier, false, ext.createSubjectKeyIdentifier(tsa.getPublic()));
        tb.addExtension(Extension.authorityKeyIdentifier, false, ext.createAuthorityKeyIdentifier(authorityCert));
        tsaHolder = tb.build(new JcaContentSignerBuilder("SHA256withRSA").build(authorityKey));
        tsaCert = toX509(tsaHolder);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Starts a stand-in TSA on 127.0.0.1; port 0 picks any free port. */
    public static StandInTsa start(int port, Settings settings) throws Exception {
        return new StandInTsa(port, settings);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public X509Certificate getTsaCertificate() {
        return tsaCert;
    }

    /** The time certification authority: it issues the TAC (and the TSA certificate). */
    public X509Certificate getAuthorityCertificate() {
        return authorityCert;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static X509Certificate toX509(X509CertificateHolder holder) throws Exception {
        return new JcaX509CertificateConverter().getCertificate(holder);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "text/plain", "POST a time-stamp query\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean base64 = type != null && type.toLowerCase(Locale.ROOT).replace(" ", "").contains("charset=base64");
            byte[] body = readAll(exchange.getRequestBody());
            byte[] answer = respond(base64 ? Base64.getMimeDecoder().decode(body) : body, new Date());
            reply(exchange, 200, "application/timestamp-reply",
                    base64 ? Base64.getMimeEncoder().encode(answer) : answer);
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Answers one DER-encoded TimeStampReq with a DER-encoded TimeStampResp as if the clock read {@code now}
     * (what the HTTP handler does with the current time; lets a test pin genTime and the TAC's times).
     * Each token gets a freshly issued TAC certifying the clock at {@code now}.
     */
    public byte[] respond(byte[] query, Date now) throws Exception {
        TimeStampRequest request;
        try {
            request = new TimeStampRequest(query);
        } catch (Exception malformed) {
            return new TimeStampResponseGenerator(null, ALGORITHMS).generateFailResponse(PKIStatus.REJECTION,
                    PKIFailureInfo.badDataFormat, "malformed time-stamp request").getEncoded();
        }
        // Issues a new TAC for every request, dated from the request's own time, and its timing
        // metrics are the fixed offset, delay, expiration and leap figures in StandInTac rather
        // than values measured from a clock.
        AttributeCertificate tac = StandInTac.create(tsaHolder.getSubject(), tsaHolder.getSubjectPublicKeyInfo(),
                tsaHolder.getIssuer(), authorityKey, BigInteger.valueOf(tacSerial.getAndIncrement()), now);
        byte[] tacDer = tac.getEncoded(ASN1Encoding.DER);
        byte[] certDer = tsaHolder.getEncoded();

        // Signed attributes: exactly one signing-certificate attribute, made here (BouncyCastle's
        // TimeStampTokenGenerator adds its own only when none of that type is present); it lists the
        // TSA certificate, then the TAC when the TAC goes into the SignedData certificates.
        ASN1EncodableVector attrs = new ASN1EncodableVector();
        DigestCalculator certDigest;
        if (settings.essCertIdV1) {
            certDigest = digestCalculator(OIWObjectIdentifiers.idSHA1);
            ASN1EncodableVector ids = new ASN1EncodableVector();
            ids.add(new ESSCertID(digest("SHA-1", certDer)));
            if (!settings.tacInSignerAttr) {
                ids.add(new ESSCertID(digest("SHA-1", tacDer)));
            }
            // SigningCertificate ::= SEQUENCE { certs SEQUENCE OF ESSCertID, policies ... OPTIONAL }
            attrs.add(new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificate,
                    new DERSet(new DERSequence(new DERSequence(ids)))));
        } else {
            certDigest = digestCalculator(NISTObjectIdentifiers.id_sha256);
            ASN1EncodableVector ids = new ASN1EncodableVector();
            ids.add(new ESSCertIDv2(digest("SHA-256", certDer)));
            if (!settings.tacInSignerAttr) {
                ids.add(new ESSCertIDv2(digest("SHA-256", tacDer)));
            }
            attrs.add(new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
                    new DERSet(new DERSequence(new DERSequence(ids)))));
        }
        if (settings.tacInSignerAttr) {
            // SignerAttribute ::= SEQUENCE OF CHOICE { claimedAttributes [0], certifiedAttributes [1] AttributeCertificate }
            attrs.add(new Attribute(ID_AA_ETS_SIGNER_ATTR, new DERSet(new DERSequence(
                    new ASN1Encodable[] {new DERTaggedObject(true, 1, tac)}))));
        }

        SignerInfoGenerator signerInfo = new JcaSimpleSignerInfoGeneratorBuilder()
                .setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(new AttributeTable(attrs)))
                .build("SHA256withRSA", tsaKey, tsaHolder);
        TimeStampTokenGenerator tokens = new TimeStampTokenGenerator(signerInfo, certDigest,
                new ASN1ObjectIdentifier(POLICY));
        tokens.setResolution(TimeStampTokenGenerator.R_MILLISECONDS);
        tokens.setAccuracySeconds(ACCURACY_SECONDS);
        tokens.setAccuracyMillis(ACCURACY_MILLIS);
        tokens.setOrdering(false);
        tokens.setTSA(new GeneralName(tsaHolder.getSubject()));
        tokens.addCertificates(new CollectionStore<X509CertificateHolder>(Collections.singletonList(tsaHolder)));
        if (!settings.tacInSignerAttr) {
            tokens.addAttributeCertificates(new CollectionStore<X509AttributeCertificateHolder>(
                    Collections.singletonList(new X509AttributeCertificateHolder(tac))));
        }
        // Checks the imprint algorithm (badAlg) and the policy (unacceptedPolicy); the status string says why.
        TimeStampResponse response = new TimeStampResponseGenerator(tokens, ALGORITHMS, POLICIES)
                .generate(request, BigInteger.valueOf(tokenSerial.getAndIncrement()), now);
        return response.getEncoded();
    }

    private static DigestCalculator digestCalculator(ASN1ObjectIdentifier alg) throws Exception {
        return new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(alg));
    }

    private static byte[] digest(String alg, byte[] data) throws Exception {
        return MessageDigest.getInstance(alg).digest(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Args: [--port N] [--ess-cert-id-v1] [--tac-in-signer-attr]. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = 0;
        Settings settings = new Settings();
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if ("--ess-cert-id-v1".equals(args[i])) {
                settings.essCertIdV1 = true;
            } else if ("--tac-in-signer-attr".equals(args[i])) {
                settings.tacInSignerAttr = true;
            } else {
                System.err.println("usage: StandInTsa [--port N] [--ess-cert-id-v1] [--tac-in-signer-attr]");
                System.exit(2);
            }
        }
        StandInTsa tsa = start(port, settings);
        System.out.println("Stand-in TSA listening on 127.0.0.1:" + tsa.getPort());
        System.out.flush();
        // The server's dispatcher thread keeps the JVM running until it is killed.
    }
}
