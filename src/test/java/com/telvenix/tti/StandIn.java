package com.telvenix.tti;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import standin.tsa.StandInTsa;

/** Test helper: stand-in TSAs on 127.0.0.1, one a setting, and tokens fetched from them over HTTP. */
final class StandIn {
    /**
     * Holds one TSA per settings pair, reused across tests, under keys such as "true/false".
     */
    private static final Map<String, StandInTsa> TSAS = new HashMap<String, StandInTsa>();

    private StandIn() {
    }

    /** A running stand-in TSA: ESSCertID instead of ESSCertIDv2, and the TAC in the signer attribute or not. */
    static synchronized StandInTsa tsa(boolean essCertIdV1, boolean tacInSignerAttr) throws Exception {
        // Synchronized so that two tests asking for the same settings do not start two servers.
        String key = essCertIdV1 + "/" + tacInSignerAttr;
        StandInTsa tsa = TSAS.get(key);
        if (tsa == null) {
            StandInTsa.Settings settings = new StandInTsa.Settings();
            settings.essCertIdV1 = essCertIdV1;
            settings.tacInSignerAttr = tacInSignerAttr;
            // Started with port 0. The port in use is read back through getPort.
            tsa = StandInTsa.start(0, settings);
            TSAS.put(key, tsa);
        }
        return tsa;
    }

    static StandInTsa tsa() throws Exception {
        return tsa(false, false);
    }

    static TimeStampRequest request(String data) throws Exception {
        // The imprint is the 32-byte SHA-256 of the UTF-8 bytes of data, so equal strings give
        // equal imprints.
        TimeStampRequest request = new TimeStampRequest();
        request.setDataImprint(new DataImprint(new AlgorithmIdentifier(AlgorithmIdentifier.sha_256),
                MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"))));
        return request;
    }

    /** A token for {@code data}, fetched as a caller does. */
    static byte[] token(StandInTsa tsa, String data) throws Exception {
        return new TimeStampServerHTTP("127.0.0.1", tsa.getPort()).submitRequest(request(data).encodeRequest(), 10);
    }
}
