/*
 * Builds an EC certificate with BouncyCastle and checks that decoding its DER into
 * velberen.Certificate and encoding it again reproduces every byte. Any field that is dropped,
 * reordered or encoded differently on the way back fails the array comparison. The certificate
 * covers names with several attribute string types, a serial wider than 64 bits, and five
 * extensions with critical and non-critical flags.
 */
package velberen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;

/** An X.509 certificate decoded into velberen.Certificate and encoded again gives the same DER. */
class CertificateTest {

    @Test
    void certificateRoundTripsByteForByte() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        kpg.initialize(256);
        KeyPair kp = kpg.generateKeyPair();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
                new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.C, "US").addRDN(BCStyle.O, "Telvenix Test")
                        .addRDN(BCStyle.OU, "Time Stamping").addRDN(BCStyle.CN, "Round Trip").build(),
                new BigInteger("123456789012345678901234567890"),
                new Date(1700000000000L), new Date(1900000000000L),
                new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.C, "DE").addRDN(BCStyle.L, "Berlin")
                        .addRDN(BCStyle.EmailAddress, "tsa@example.org").addRDN(BCStyle.CN, "Subject \u00e9").build(),
                kp.getPublic());
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
        builder.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
        builder.addExtension(Extension.subjectKeyIdentifier, false, new JcaX509ExtensionUtils().createSubjectKeyIdentifier(kp.getPublic()));
        // DER omits cA when it is false, its default, so this extension's value is an empty
        // SEQUENCE that must stay empty after the round trip.
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        // The subject alternative name is a dNSName, an implicitly tagged IA5String inside
        // GeneralNames.
        builder.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, "tsa.example.org")));
        X509CertificateHolder cert = builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(kp.getPrivate()));
        byte[] der = cert.getEncoded();

        Certificate decoded = new Certificate();
        decoded.decode(new Asn1BerDecodeBuffer(der));
        Asn1BerEncodeBuffer out = new Asn1BerEncodeBuffer();
        // True writes the outer SEQUENCE tag and length as well, so the whole certificate is
        // compared, not just its contents.
        decoded.encode(out, true);
        assertArrayEquals(der, out.getMsgCopy());
        // Each of the five extensions must come back as its own element.
        assertEquals(5, decoded.tbsCertificate.extensions.elements.length);
    }
}
