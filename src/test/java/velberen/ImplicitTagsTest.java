/*
 * Round-trips BouncyCastle DER through velberen types that rest on implicit context tags, OCTET
 * STRINGs or open types: X.509 extension structures, CMS recipient and signer identifiers, CRMF
 * requests and the ORAddress name form. roundTrip decodes BouncyCastle's DER, encodes it again and
 * requires identical bytes, then returns the decoded object so each test can check that fields
 * landed in the right place. assertOutOfOrder builds SEQUENCEs with tagged components swapped or
 * repeated and requires the decoder to refuse them. The shared constants give every structure the
 * same name, key identifier, serial and key-wrap algorithm.
 */
package velberen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Type;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.util.Date;
import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERNumericString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KEKIdentifier;
import org.bouncycastle.asn1.cms.KEKRecipientInfo;
import org.bouncycastle.asn1.cms.KeyAgreeRecipientIdentifier;
import org.bouncycastle.asn1.cms.KeyAgreeRecipientInfo;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.OriginatorIdentifierOrKey;
import org.bouncycastle.asn1.cms.OriginatorPublicKey;
import org.bouncycastle.asn1.cms.RecipientEncryptedKey;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.crmf.CertReqMsg;
import org.bouncycastle.asn1.crmf.CertRequest;
import org.bouncycastle.asn1.crmf.CertTemplate;
import org.bouncycastle.asn1.crmf.CertTemplateBuilder;
import org.bouncycastle.asn1.crmf.OptionalValidity;
import org.bouncycastle.asn1.crmf.POPOSigningKey;
import org.bouncycastle.asn1.crmf.ProofOfPossession;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.GeneralSubtree;
import org.bouncycastle.asn1.x509.IssuingDistributionPoint;
import org.bouncycastle.asn1.x509.NameConstraints;
import org.bouncycastle.asn1.x509.PolicyQualifierId;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.ReasonFlags;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.UserNotice;
import org.junit.jupiter.api.Test;

/**
 * DER made by BouncyCastle for types whose tags are IMPLICIT (RFC 5280, 5652, 4211), or whose
 * component is an OCTET STRING or an open type, decoded by velberen and encoded again gives the same bytes.
 */
class ImplicitTagsTest {

    /**
     * The directory name used as issuer and as the first entry of NAMES.
     */
    static final X500Name DN = new X500Name("CN=Issuer,O=Telvenix,C=DE");
    /**
     * Two GeneralNames of different CHOICE alternatives, a directory name and a URI, so each
     * GeneralNames decoded here has two elements.
     */
    static final GeneralNames NAMES = new GeneralNames(new GeneralName[] {
            new GeneralName(DN), new GeneralName(GeneralName.uniformResourceIdentifier, "http://crl.example.org/a.crl")});
    /**
     * A 20-byte key identifier shared by the AKI and by the signer, recipient, originator and KEK
     * identifiers.
     */
    static final byte[] KEY_ID = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    /**
     * Six fixed bytes used as encrypted key, originator public key and signature bits; nothing
     * interprets their content.
     */
    static final byte[] ENCRYPTED_KEY = {(byte) 0xa1, (byte) 0xa2, (byte) 0xa3, (byte) 0xa4, (byte) 0xa5, (byte) 0xa6};
    /**
     * Wider than a long, so the INTEGER needs more than eight content bytes.
     */
    static final BigInteger SERIAL = new BigInteger("123456789012345678901234567890");
    static final AlgorithmIdentifier KEY_WRAP = new AlgorithmIdentifier(new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.5"));

    static <T extends Asn1Type> T roundTrip(T decoded, ASN1Encodable bc) throws Exception {
        // Encodes BouncyCastle's value as DER, decodes it into the given velberen object and
        // encodes that again with the outer tag; the class name labels any mismatch.
        byte[] der = bc.toASN1Primitive().getEncoded("DER");
        decoded.decode(new Asn1BerDecodeBuffer(der));
        Asn1BerEncodeBuffer out = new Asn1BerEncodeBuffer();
        decoded.encode(out, true);
        assertArrayEquals(der, out.getMsgCopy(), decoded.getClass().getSimpleName());
        // Returning the decoded object lets callers check fields once the bytes have matched.
        return decoded;
    }

    /** A SEQUENCE whose components come out of order must not decode. */
    static void assertOutOfOrder(Asn1Type decoded, ASN1Encodable... components) {
        // The components go into the SEQUENCE exactly in the order given, so a caller can put a
        // higher tag before a lower one or repeat a tag.
        assertThrows(Asn1SeqOrderException.class,
                () -> decoded.decode(new Asn1BerDecodeBuffer(new DERSequence(components).getEncoded("DER"))));
    }

    @Test
    void certificateExtensionTypes() throws Exception {
        // All three optional AKI fields are set, each under its own implicit context tag.
        velberen.AuthorityKeyIdentifier aki = roundTrip(new velberen.AuthorityKeyIdentifier(),
                new AuthorityKeyIdentifier(KEY_ID, NAMES, SERIAL));
        assertEquals(2, aki.authorityCertIssuer.elements.length);
        // The serial comes back as raw INTEGER content bytes, so it is compared through
        // BigInteger.
        assertEquals(SERIAL, new BigInteger(aki.authorityCertSerialNumber.value));

        // DistributionPointName is a CHOICE between fullName and nameRelativeToCRLIssuer, and both
        // alternatives are tried.
        velberen.DistributionPointName dpn = roundTrip(new velberen.DistributionPointName(), new DistributionPointName(NAMES));
        assertEquals(velberen.DistributionPointName._FULLNAME, dpn.getChoiceID());
        assertEquals(2, ((velberen.GeneralNames) dpn.getElement()).elements.length);
        velberen.DistributionPointName relative = roundTrip(new velberen.DistributionPointName(), new DistributionPointName(
                DistributionPointName.NAME_RELATIVE_TO_CRL_ISSUER, new RDN(BCStyle.OU, new DERPrintableString("CRL Unit"))));
        assertEquals(velberen.DistributionPointName._NAMERELATIVETOCRLISSUER, relative.getChoiceID());

        ReasonFlags reasons = new ReasonFlags(ReasonFlags.keyCompromise | ReasonFlags.cACompromise);
        // All three optional DistributionPoint fields are present, so the decoder must walk tags
        // 0, 1 and 2 in order.
        velberen.DistributionPoint dp = roundTrip(new velberen.DistributionPoint(),
                new DistributionPoint(new DistributionPointName(NAMES), reasons, NAMES));
        assertTrue(dp.reasons.isSet(velberen.ReasonFlags.keyCompromise) && dp.reasons.isSet(velberen.ReasonFlags.cACompromise));
        assertEquals(2, dp.cRLIssuer.elements.length);
        // cRLIssuer under tag 2 before reasons under tag 1 is out of order and must be refused.
        assertOutOfOrder(new velberen.DistributionPoint(), new DERTaggedObject(false, 2, NAMES), new DERTaggedObject(false, 1, reasons));

        velberen.IssuingDistributionPoint idp = roundTrip(new velberen.IssuingDistributionPoint(),
                new IssuingDistributionPoint(new DistributionPointName(NAMES), true, true, reasons, true, false));
        assertTrue(idp.onlyContainsUserCerts.value && idp.onlyContainsCACerts.value && idp.indirectCRL.value);
        assertTrue(idp.onlySomeReasons.isSet(velberen.ReasonFlags.cACompromise));
        // After tag 4 every tag from 1 to 4 is out of order, tag 4 itself included, so a repeated
        // component is refused like a swapped one.
        for (int tag = 1; tag <= 4; tag++) {
            assertOutOfOrder(new velberen.IssuingDistributionPoint(),
                    new DERTaggedObject(false, 4, ASN1Boolean.TRUE), new DERTaggedObject(false, tag, ASN1Boolean.TRUE));
        }

        // Two permitted subtrees and one excluded; each GeneralSubtree leaves minimum at its
        // default and maximum absent, so neither is encoded.
        velberen.NameConstraints nc = roundTrip(new velberen.NameConstraints(), new NameConstraints(
                new GeneralSubtree[] {new GeneralSubtree(new GeneralName(GeneralName.dNSName, "example.org")),
                        new GeneralSubtree(new GeneralName(DN))},
                new GeneralSubtree[] {new GeneralSubtree(new GeneralName(GeneralName.rfc822Name, "example.com"))}));
        assertEquals(2, nc.permittedSubtrees.elements.length);
        assertEquals(1, nc.excludedSubtrees.elements.length);

        velberen.PolicyQualifierInfo cps = roundTrip(new velberen.PolicyQualifierInfo(),
                new PolicyQualifierInfo("http://cps.example.org/cps"));
        // The open type keeps the whole TLV, tag and length included, so the expected bytes are a
        // complete IA5String encoding.
        assertArrayEquals(new DERIA5String("http://cps.example.org/cps").getEncoded(), cps.qualifier.value);
        // The user-notice qualifier is a SEQUENCE rather than a string; only the byte round trip
        // is checked.
        roundTrip(new velberen.PolicyQualifierInfo(),
                new PolicyQualifierInfo(PolicyQualifierId.id_qt_unotice, new UserNotice(null, "For tests only")));
    }

    @Test
    void cmsRecipientInfos() throws Exception {
        IssuerAndSerialNumber ias = new IssuerAndSerialNumber(DN, SERIAL);
        // This KeyTransRecipientInfo names its recipient by IssuerAndSerialNumber, the untagged
        // alternative of RecipientIdentifier.
        velberen.RecipientInfo ktri = roundTrip(new velberen.RecipientInfo(), new RecipientInfo(new KeyTransRecipientInfo(
                new RecipientIdentifier(ias), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.1")),
                new DEROctetString(ENCRYPTED_KEY))));
        assertArrayEquals(ENCRYPTED_KEY, ((velberen.KeyTransRecipientInfo) ktri.getElement()).encryptedKey.value);
        // This one uses a subject key identifier, which RecipientIdentifier carries under implicit
        // tag [0] over an OCTET STRING.
        velberen.RecipientInfo ktriSki = roundTrip(new velberen.RecipientInfo(), new RecipientInfo(new KeyTransRecipientInfo(
                new RecipientIdentifier(new DEROctetString(KEY_ID)), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.1")),
                new DEROctetString(ENCRYPTED_KEY))));
        // SignerIdentifier has the same two alternatives, and the key-identifier one is tested
        // here.
        velberen.SignerIdentifier sid = roundTrip(new velberen.SignerIdentifier(),
                new org.bouncycastle.asn1.cms.SignerIdentifier(new DEROctetString(KEY_ID)));
        assertArrayEquals(KEY_ID, ((velberen.SubjectKeyIdentifier) sid.getElement()).value);
        // Signed and unsigned attributes are both absent, so the SignerInfo has no optional tagged
        // fields and the sid choice is what is checked.
        velberen.SignerInfo signerInfo = roundTrip(new velberen.SignerInfo(), new org.bouncycastle.asn1.cms.SignerInfo(
                new org.bouncycastle.asn1.cms.SignerIdentifier(new DEROctetString(KEY_ID)),
                new AlgorithmIdentifier(new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1")), (org.bouncycastle.asn1.ASN1Set) null,
                new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.1")), new DEROctetString(ENCRYPTED_KEY),
                (org.bouncycastle.asn1.ASN1Set) null));
        assertEquals(velberen.SignerIdentifier._SUBJECTKEYIDENTIFIER, signerInfo.sid.getChoiceID());
        velberen.RecipientIdentifier rid = ((velberen.KeyTransRecipientInfo) ktriSki.getElement()).rid;
        assertEquals(velberen.RecipientIdentifier._SUBJECTKEYIDENTIFIER, rid.getChoiceID());
        assertArrayEquals(KEY_ID, ((velberen.SubjectKeyIdentifier) rid.getElement()).value);

        // One recipient encrypted key, identified by issuer and serial, reused by every
        // key-agreement case.
        RecipientEncryptedKey rek = new RecipientEncryptedKey(new KeyAgreeRecipientIdentifier(ias), new DEROctetString(ENCRYPTED_KEY));
        // The originator is IssuerAndSerialNumber and ukm is absent; the key-encryption algorithm
        // carries KEY_WRAP as its parameter.
        velberen.RecipientInfo kari = roundTrip(new velberen.RecipientInfo(), new RecipientInfo(new KeyAgreeRecipientInfo(
                new OriginatorIdentifierOrKey(ias), null,
                new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.3.133.16.840.63.0.2"), KEY_WRAP), new DERSequence(rek))));
        // KeyAgreeRecipientInfo is the [1] alternative of RecipientInfo.
        assertEquals(velberen.RecipientInfo._KARI, kari.getChoiceID());
        assertArrayEquals(ENCRYPTED_KEY,
                ((velberen.KeyAgreeRecipientInfo) kari.getElement()).recipientEncryptedKeys.elements[0].encryptedKey.value);
        // The other two originator alternatives, a subject key identifier and an originator public
        // key, so with the case above all three are covered.
        OriginatorIdentifierOrKey[] originators = {new OriginatorIdentifierOrKey(new SubjectKeyIdentifier(KEY_ID)),
                new OriginatorIdentifierOrKey(new OriginatorPublicKey(new AlgorithmIdentifier(
                        new ASN1ObjectIdentifier("1.2.840.10045.2.1")), ENCRYPTED_KEY))};
        // Expected choice IDs, index-aligned with originators.
        byte[] originatorIds = {velberen.OriginatorIdentifierOrKey._SUBJECTKEYIDENTIFIER, velberen.OriginatorIdentifierOrKey._ORIGINATORKEY};
        for (int i = 0; i < originators.length; i++) {
            velberen.RecipientInfo kariOriginator = roundTrip(new velberen.RecipientInfo(), new RecipientInfo(new KeyAgreeRecipientInfo(
                    originators[i], null, new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.3.133.16.840.63.0.2"), KEY_WRAP),
                    new DERSequence(rek))));
            assertEquals(originatorIds[i], ((velberen.KeyAgreeRecipientInfo) kariOriginator.getElement()).originator.getChoiceID());
        }

        // KEKIdentifier with only the key identifier; date and other are absent.
        velberen.RecipientInfo kekri = roundTrip(new velberen.RecipientInfo(), new RecipientInfo(new KEKRecipientInfo(
                new KEKIdentifier(KEY_ID, null, null), KEY_WRAP, new DEROctetString(ENCRYPTED_KEY))));
        // KEKRecipientInfo is the [2] alternative of RecipientInfo.
        assertEquals(velberen.RecipientInfo._KEKRI, kekri.getChoiceID());
        assertArrayEquals(ENCRYPTED_KEY, ((velberen.KEKRecipientInfo) kekri.getElement()).encryptedKey.value);
    }

    @Test
    void crmfTypes() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        kpg.initialize(256);
        // Every CertTemplate field is set, so each of its context tags from version to extensions
        // appears once and in order.
        CertTemplate template = new CertTemplateBuilder().setVersion(2).setSerialNumber(new ASN1Integer(7))
                .setSigningAlg(new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.10045.4.3.2"))).setIssuer(DN)
                .setValidity(new OptionalValidity(new Time(new Date(1700000000000L)), new Time(new Date(1900000000000L))))
                .setSubject(new X500Name("CN=Subject"))
                .setPublicKey(SubjectPublicKeyInfo.getInstance(kpg.generateKeyPair().getPublic().getEncoded()))
                .setIssuerUID(new DERBitString(new byte[] {1, 2})).setSubjectUID(new DERBitString(new byte[] {3, 4}))
                .setExtensions(new Extensions(new Extension(Extension.basicConstraints, true, new BasicConstraints(false).getEncoded())))
                .build();
        velberen.CertTemplate decoded = roundTrip(new velberen.CertTemplate(), template);
        // Version and serial decode as plain integers, 2 and 7 as set in the builder.
        assertEquals(2, decoded.version.value);
        assertEquals(7, decoded.serialNumber.value);
        assertEquals(1, decoded.extensions.elements.length);

        // The no-argument ProofOfPossession is raVerified, a tagged NULL.
        velberen.ProofOfPossession raVerified = roundTrip(new velberen.ProofOfPossession(), new ProofOfPossession());
        assertEquals(velberen.ProofOfPossession._RAVERIFIED, raVerified.getChoiceID());
        // The signature alternative holds a POPOSigningKey with no poposkInput.
        velberen.ProofOfPossession signature = roundTrip(new velberen.ProofOfPossession(), new ProofOfPossession(new POPOSigningKey(
                null, new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.10045.4.3.2")), new DERBitString(ENCRYPTED_KEY))));
        assertEquals(velberen.ProofOfPossession._SIGNATURE, signature.getChoiceID());

        velberen.CertReqMsg msg = roundTrip(new velberen.CertReqMsg(),
                new CertReqMsg(new CertRequest(1, template, null), new ProofOfPossession(), null));
        assertEquals(velberen.ProofOfPossession._RAVERIFIED, msg.pop.getChoiceID());
    }

    /** RFC 5280 ORAddress; BouncyCastle has no builder for it, so its tagged primitives make the DER. */
    @Test
    void orAddressBuiltInStandardAttributes() throws Exception {
        // Components whose type is a CHOICE (country, administration domain and private domain
        // names) carry explicit tags and the rest implicit ones; the first two use APPLICATION
        // class instead of context class.
        DERSequence attributes = new DERSequence(new ASN1Encodable[] {
                new DERTaggedObject(true, BERTags.APPLICATION, 1, new DERPrintableString("DE")),
                new DERTaggedObject(true, BERTags.APPLICATION, 2, new DERPrintableString("ADMD")),
                new DERTaggedObject(false, 0, new DERNumericString("12345")),
                new DERTaggedObject(false, 1, new DERPrintableString("TERM1")),
                new DERTaggedObject(true, 2, new DERPrintableString("PRMD")),
                new DERTaggedObject(false, 3, new DERPrintableString("Telvenix")),
                new DERTaggedObject(false, 4, new DERNumericString("4711")),
                new DERTaggedObject(false, 5, new DERSet(new ASN1Encodable[] {
                        new DERTaggedObject(false, 0, new DERPrintableString("Mustermann")),
                        new DERTaggedObject(false, 1, new DERPrintableString("Erika")),
                        new DERTaggedObject(false, 2, new DERPrintableString("EM")),
                        new DERTaggedObject(false, 3, new DERPrintableString("III"))})),
                new DERTaggedObject(false, 6, new DERSequence(new ASN1Encodable[] {
                        new DERPrintableString("Lab"), new DERPrintableString("Time")}))});
        // ORAddress is a SEQUENCE whose first component is the built-in attributes; the optional
        // domain-defined and extension attributes are absent.
        velberen.ORAddress address = roundTrip(new velberen.ORAddress(), new DERSequence(attributes));
        velberen.BuiltInStandardAttributes bisa = address.built_in_standard_attributes;
        assertEquals("12345", bisa.network_address.value);
        assertEquals("TERM1", bisa.terminal_identifier.value);
        assertEquals("Telvenix", bisa.organization_name.value);
        assertEquals("4711", bisa.numeric_user_identifier.value);
        assertEquals(2, bisa.organizational_unit_names.elements.length);
        velberen.PersonalName name = bisa.personal_name;
        // Each of the four name parts must land in its own field.
        assertEquals("Mustermann Erika EM III",
                String.join(" ", name.surname.value, name.given_name.value, name.initials.value, name.generation_qualifier.value));
        // The teletex form uses the same tags over T61String, with only surname and given name
        // present.
        velberen.TeletexPersonalName teletex = roundTrip(new velberen.TeletexPersonalName(), new DERSet(new ASN1Encodable[] {
                new DERTaggedObject(false, 0, new org.bouncycastle.asn1.DERT61String("Mustermann")),
                new DERTaggedObject(false, 1, new org.bouncycastle.asn1.DERT61String("Erika"))}));
        assertEquals("Mustermann Erika", teletex.surname.value + " " + teletex.given_name.value);
    }
}
