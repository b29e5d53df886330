/*
 * Checks a generated MessageImprint against BouncyCastle's MessageImprint. The comparison covers
 * the exact DER bytes it encodes and the values it decodes back. The helpers hash and bouncyCastle
 * build the inputs and the reference encoding that both tests share. The second test feeds cut,
 * incomplete or wrongly shaped data and expects an Asn1Exception each time.
 */
package velberen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.junit.jupiter.api.Test;

/** The runtime in stubs/asn1rt, through a generated type: DER out as BouncyCastle writes it, and back. */
class MessageImprintTest {

    /**
     * Gives n bytes of a fixed pattern so runs repeat; each byte is i*37+11 cut to 8 bits, so byte
     * 0 is 11 and byte 7 is 270, stored as 14.
     */
    private static byte[] hash(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * 37 + 11);
        }
        return b;
    }

    /**
     * Reference DER for a SHA-256 imprint: withNull gives the parameters an explicit NULL (05 00),
     * while without it they are left out of the AlgorithmIdentifier.
     */
    private static byte[] bouncyCastle(byte[] hashed, boolean withNull) throws Exception {
        return new org.bouncycastle.asn1.tsp.MessageImprint(
                new org.bouncycastle.asn1.x509.AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256,
                        withNull ? DERNull.INSTANCE : null), hashed).getEncoded(ASN1Encoding.DER);
    }

    @Test
    void encodesAsDerAndDecodesBack() throws Exception {
        // A 32-byte hash takes the one-byte length 0x20, while 300 takes 0x82 0x01 0x2C.
        for (int size : new int[] {32, 300}) { // short and long form lengths
            byte[] hashed = hash(size);
            MessageImprint mi = new MessageImprint(
                    new AlgorithmIdentifier(new int[] {2, 16, 840, 1, 101, 3, 4, 2, 1},
                            new Asn1OpenType(new byte[] {0x05, 0x00})),
                    hashed);
            // The constructor raises 8 to 16 bytes, already less than the 51-byte SHA-256 encoding
            // with NULL parameters.
            Asn1BerEncodeBuffer out = new Asn1BerEncodeBuffer(8); // grows while encoding
            int len = mi.encode(out, true);
            byte[] expected = bouncyCastle(hashed, true);
            assertArrayEquals(expected, out.getMsgCopy());
            // encode returns the number of bytes it wrote, which must equal the reference's full
            // size.
            assertEquals(expected.length, len);

            MessageImprint back = new MessageImprint();
            // Decodes the BouncyCastle bytes, not its own output, so the decoder is checked
            // against an independent encoder.
            back.decode(new Asn1BerDecodeBuffer(expected));
            assertArrayEquals(new int[] {2, 16, 840, 1, 101, 3, 4, 2, 1}, back.hashAlgorithm.algorithm.value);
            // The parameters stay as raw open-type bytes: the NULL tag and a zero length.
            assertArrayEquals(new byte[] {0x05, 0x00}, back.hashAlgorithm.parameters.value);
            assertArrayEquals(hashed, back.hashedMessage.value);
        }
        MessageImprint noParams = new MessageImprint();
        // BouncyCastle leaves the parameters out here, so after decoding the field must stay null
        // rather than hold an empty value.
        noParams.decode(new Asn1BerDecodeBuffer(bouncyCastle(hash(20), false)));
        assertNull(noParams.hashAlgorithm.parameters);
        assertEquals("2.16.840.1.101.3.4.2.1", noParams.hashAlgorithm.algorithm.toString());
    }

    @Test
    void rejectsMissingAndMisplacedComponents() throws Exception {
        byte[] der = bouncyCastle(hash(32), true);
        // With the last 5 bytes cut, the outer SEQUENCE length (49) points past the 44 bytes left
        // after its header.
        byte[] truncated = java.util.Arrays.copyOf(der, der.length - 5);
        assertThrows(Asn1Exception.class, () -> new MessageImprint().decode(new Asn1BerDecodeBuffer(truncated)));
        // SEQUENCE { OCTET STRING } : the algorithm is missing
        byte[] noAlgorithm = {0x30, 0x03, 0x04, 0x01, 0x00};
        assertThrows(Asn1Exception.class, () -> new MessageImprint().decode(new Asn1BerDecodeBuffer(noAlgorithm)));
        // the hashed message must be given to encode
        MessageImprint incomplete = new MessageImprint();
        // Only the algorithm is set and hashedMessage stays unset, so encode must fail rather than
        // write a shorter SEQUENCE.
        incomplete.hashAlgorithm = new AlgorithmIdentifier(new Asn1ObjectIdentifier(new int[] {1, 3, 14, 3, 2, 26}));
        assertThrows(Asn1Exception.class, () -> incomplete.encode(new Asn1BerEncodeBuffer(), true));
    }
}
