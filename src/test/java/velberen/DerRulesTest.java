/*
 * Checks single DER rules on velberen types: sorted SET OF, named bit strings without trailing
 * zero bits, two's-complement INTEGERs under value constraints, CHOICE selected by tag, and BER
 * input with indefinite lengths written back as DER. Each case compares encode output with
 * BouncyCastle's DER for the same value or with bytes written in the test, then decodes the
 * reference to check fields. Constraint cases expect Asn1ConsVioException on both encoding and
 * decoding.
 */
package velberen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1UTCTime;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.junit.jupiter.api.Test;

/** The DER rules the generated types rest on, each checked against BouncyCastle's DER or bytes written out. */
class DerRulesTest {

    /**
     * Encodes with the explicit flag set, so the result starts with the type's own tag and length
     * and can be compared with BouncyCastle's complete DER.
     */
    private static byte[] encode(com.objsys.asn1j.runtime.Asn1Type value) throws Asn1Exception {
        Asn1BerEncodeBuffer out = new Asn1BerEncodeBuffer();
        value.encode(out, true);
        return out.getMsgCopy();
    }

    private static byte[] der(ASN1Encodable value) throws Exception {
        // BouncyCastle's DER encoding is the reference side of every comparison.
        return value.toASN1Primitive().getEncoded(ASN1Encoding.DER);
    }

    @Test
    void setOfIsSortedAndNamedBitsTrimmed() throws Exception {
        org.bouncycastle.asn1.x500.AttributeTypeAndValue cn = new org.bouncycastle.asn1.x500.AttributeTypeAndValue(
                BCStyle.CN, new org.bouncycastle.asn1.DERUTF8String("Stand-in"));
        org.bouncycastle.asn1.x500.AttributeTypeAndValue c = new org.bouncycastle.asn1.x500.AttributeTypeAndValue(
                BCStyle.C, new org.bouncycastle.asn1.DERPrintableString("US"));
        // The attributes are given CN first, and the values are BouncyCastle's DER wrapped as open
        // types, so only their order can differ from the reference.
        RelativeDistinguishedName rdn = new RelativeDistinguishedName(new AttributeTypeAndValue[] {
            new AttributeTypeAndValue(new int[] {2, 5, 4, 3}, new Asn1OpenType(der(cn.getValue()))),
            new AttributeTypeAndValue(new int[] {2, 5, 4, 6}, new Asn1OpenType(der(c.getValue())))});
        byte[] expected = der(new RDN(new org.bouncycastle.asn1.x500.AttributeTypeAndValue[] {cn, c}));
        assertArrayEquals(expected, encode(rdn)); // C's encoding sorts before CN's
        RelativeDistinguishedName back = new RelativeDistinguishedName();
        back.decode(new Asn1BerDecodeBuffer(expected));
        // Decoding keeps the sorted order, so after reading the reference the first element is C.
        assertArrayEquals(new int[] {2, 5, 4, 6}, back.elements[0].type.value);

        // Nine booleans span every named key-usage bit but only bits 0 and 5 are set; DER drops
        // trailing zero bits, so the encoding must match BouncyCastle's.
        boolean[] bits = new boolean[9];
        bits[KeyUsage.digitalSignature] = true;
        bits[KeyUsage.keyCertSign] = true;
        assertArrayEquals(der(new org.bouncycastle.asn1.x509.KeyUsage(
                org.bouncycastle.asn1.x509.KeyUsage.digitalSignature | org.bouncycastle.asn1.x509.KeyUsage.keyCertSign)),
                encode(new KeyUsage(bits)));
        KeyUsage decoded = new KeyUsage();
        // Decoding keeps the bit length the encoding declares after its unused bits, here 6, not
        // the nine named bits.
        decoded.decode(new Asn1BerDecodeBuffer(new byte[] {0x03, 0x02, 0x02, (byte) 0x84}));
        assertTrue(decoded.isSet(KeyUsage.keyCertSign));
        assertEquals(6, decoded.getLength());
    }

    @Test
    void integersKeepTheirSignAndConstraints() throws Exception {
        LeapData deletion = new LeapData();
        // The leading zero byte keeps the value positive although the next byte has its high bit
        // set, matching BouncyCastle's INTEGER for 0xDC123400.
        deletion.leapTime = new BigTime(new byte[] {0x00, (byte) 0xDC, 0x12, 0x34, 0x00}, new byte[] {0});
        deletion.action = new Asn1Integer(-1);
        byte[] expected = der(new DERSequence(new ASN1Encodable[] {
            new DERSequence(new ASN1Encodable[] {new ASN1Integer(0xDC123400L), new ASN1Integer(0)}),
            new ASN1Integer(-1)}));
        assertArrayEquals(expected, encode(deletion));
        LeapData back = new LeapData();
        back.decode(new Asn1BerDecodeBuffer(expected));
        // The action decodes back as -1, so the sign survives in both directions.
        assertEquals(-1, back.action.value);

        // Seconds has no range limit, so -129 is legal and needs two content bytes in two's
        // complement; millis 999 goes under its RFC 3161 context tag [0] instead of the INTEGER
        // tag.
        Accuracy accuracy = new Accuracy(new Asn1Integer(-129), new Asn1Integer(999), null);
        byte[] bytes = encode(accuracy);
        assertArrayEquals(new byte[] {0x30, 0x08, 0x02, 0x02, (byte) 0xFF, 0x7F, (byte) 0x80, 0x02, 0x03, (byte) 0xE7}, bytes);
        accuracy.millis = new Asn1Integer(0); // millis is 1..999
        // The 1..999 range is checked on encoding, so a millis of 0 fails.
        assertThrows(Asn1ConsVioException.class, () -> encode(accuracy));
        byte[] tooMany = {0x30, 0x04, (byte) 0x81, 0x02, 0x03, (byte) 0xE8}; // micros 1000
        // Decoding checks the same range, so micros of 1000 fails too.
        assertThrows(Asn1ConsVioException.class, () -> new Accuracy().decode(new Asn1BerDecodeBuffer(tooMany)));
    }

    @Test
    void choiceAndIndefiniteLengths() throws Exception {
        Time utc = new Time();
        utc.decode(new Asn1BerDecodeBuffer(der(new org.bouncycastle.asn1.DERUTCTime("260115103000Z"))));
        // The CHOICE picks its alternative from the tag it reads, and getChoiceID reports which
        // one.
        assertEquals(Time._UTCTIME, utc.getChoiceID());
        assertEquals("260115103000Z", utc.getElement().toString());
        assertEquals(0, ((Asn1UTCTime) utc.getElement()).getSecond());
        Time general = new Time();
        general.decode(new Asn1BerDecodeBuffer(der(new org.bouncycastle.asn1.DERGeneralizedTime("20260115103059.25Z"))));
        assertEquals(Time._GENERALTIME, general.getChoiceID());
        // Fractional seconds are accepted, and getSecond returns the whole seconds only, 59.
        assertEquals(59, ((Asn1GeneralizedTime) general.getElement()).getSecond());
        assertThrows(Asn1InvalidChoiceOptionException.class,
                () -> new Time().decode(new Asn1BerDecodeBuffer(new byte[] {0x01, 0x01, 0x00})));

        // BER: SEQUENCE and AlgorithmIdentifier with indefinite lengths, then a definite OCTET STRING
        byte[] ber = {0x30, (byte) 0x80, 0x30, (byte) 0x80, 0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A, 0x00, 0x00,
            0x04, 0x02, 0x11, 0x22, 0x00, 0x00};
        MessageImprint mi = new MessageImprint();
        Asn1BerDecodeBuffer in = new Asn1BerDecodeBuffer(ber);
        mi.decode(in);
        // The byte count shows the decoder also consumed both end-of-contents markers, leaving
        // nothing unread in the buffer.
        assertEquals(ber.length, in.getByteCount());
        assertEquals("1.3.14.3.2.26", mi.hashAlgorithm.algorithm.toString());
        assertArrayEquals(new byte[] {0x11, 0x22}, mi.hashedMessage.value);
        assertArrayEquals(new byte[] {0x30, 0x0D, 0x30, 0x07, 0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A,
            0x04, 0x02, 0x11, 0x22}, encode(mi)); // written back as DER
    }
}
