package com.telvenix.tti;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import org.junit.jupiter.api.Test;
import standin.tsa.StandInTsa;

/**
 * TTI_VERIFY_ESSCERTIDV2=0 lets the default kinds accept an ESSCertID signer. The pom runs this
 * class a second time with that variable set; without it the test is skipped.
 */
class SignerKindEnvironmentTest {

    @Test
    void environmentAllowsEssCertId() throws Exception {
        // The test is skipped unless the variable is exactly "0". An unset variable gives null,
        // which fails the check.
        assumeTrue("0".equals(System.getenv(TimeStampToken.TTI_VERIFY_ESSCERTIDV2)));
        // This TSA's signing-certificate attribute uses ESSCertID rather than ESSCertIDv2.
        StandInTsa tsa = StandIn.tsa(true, false);
        TimeStampToken token = new TimeStampToken(StandIn.token(tsa, "environment"));
        assertEquals(tsa.getTsaCertificate(), token.getSignerCertificate());
        assertTrue(token.verifySignature());
        assertTrue(token.isSignerCertificate(tsa.getTsaCertificate().getEncoded()));
    }
}
