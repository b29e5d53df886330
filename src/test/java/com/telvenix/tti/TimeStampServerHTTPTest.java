/*
 * Runs TimeStampServerHTTP against the local TSA from StandIn and against two servers that never
 * answer, checking what submitRequest returns or throws. submitRequest takes the DER request and a
 * timeout value and returns only the token, while getLastResponse keeps the whole response, so
 * tests compare the two through BouncyCastle. Refusals arrive as RequestDeniedException with
 * status, failure info and status text. The nonce, imprint and decoding checks are reached without
 * a network through processResponse in the Checker subclass.
 */
package com.telvenix.tti;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import org.bouncycastle.tsp.TimeStampResponse;
import org.junit.jupiter.api.Test;
import standin.tsa.StandInTsa;

/** Tokens fetched from the stand-in TSA over HTTP, and the response checked against the request. */
class TimeStampServerHTTPTest {

    @Test
    void getsTokenForRequest() throws Exception {
        StandInTsa tsa = StandIn.tsa();
        TimeStampRequest request = StandIn.request("document");
        TimeStampServerHTTP server = new TimeStampServerHTTP("127.0.0.1", tsa.getPort());
        byte[] token = server.submitRequest(request.encodeRequest(), 10);

        TimeStampResponse bc = new TimeStampResponse(server.getLastResponse());
        // Status 0 means granted in RFC 3161, and the returned token must be exactly the one
        // inside that full response, so submitRequest hands back only the token part.
        assertEquals(0, bc.getStatus());
        assertArrayEquals(bc.getTimeStampToken().getEncoded(), token);
        assertEquals(request.getNonce(), new TimeStampToken(token).getTSTInfo().getNonce());
    }

    @Test
    void getsTokenWithBase64() throws Exception {
        TimeStampRequest request = StandIn.request("base64 document");
        TimeStampServerHTTP server = new TimeStampServerHTTP();
        // The no-argument constructor is configured through setters, and port, path and Base64
        // option are all set before openConnection is given the host.
        server.setPort(StandIn.tsa().getPort());
        server.setFilePath("/TSS/HttpTspServer");
        server.setBase64Encode(true);
        server.openConnection("127.0.0.1");
        byte[] token = server.submitRequest(request.encodeRequest(), 10);
        assertEquals(request.getNonce(), new TimeStampToken(token).getTSTInfo().getNonce());
    }

    @Test
    void deniedRequestsCarryStatusAndFailInfo() throws Exception {
        TimeStampRequest otherPolicy = StandIn.request("document");
        // The TSA does not accept this policy, so it answers with a rejection whose failure info
        // is unacceptedPolicy and whose status text the exception keeps word for word.
        otherPolicy.setReqPolicy(new PolicyIdentifier("1.2.3.4"));
        RequestDeniedException denied = assertThrows(RequestDeniedException.class, () ->
                new TimeStampServerHTTP("127.0.0.1", StandIn.tsa().getPort()).submitRequest(otherPolicy.encodeRequest(), 10));
        assertEquals(RequestDeniedException.ST_REJECTION, denied.status);
        assertEquals(RequestDeniedException.FI_UNACCEPTEDPOLICY, denied.failInfo);
        assertEquals("request contains unknown policy", denied.statusString);

        TimeStampRequest md5 = new TimeStampRequest();
        // Only the MD5 algorithm matters here: the imprint is sixteen zero bytes, MD5's digest
        // length, and the refusal is badAlg.
        md5.setDataImprint(new DataImprint(new AlgorithmIdentifier(AlgorithmIdentifier.md5), new byte[16]));
        denied = assertThrows(RequestDeniedException.class, () ->
                new TimeStampServerHTTP("127.0.0.1", StandIn.tsa().getPort()).submitRequest(md5.encodeRequest(), 10));
        assertEquals(RequestDeniedException.FI_BADALG, denied.failInfo);
    }

    /** Checks a response the way submitRequest does. */
    private static final class Checker extends TimeStampServer {
        /**
         * Feeding the bytes in as a stream runs the checks without a connection, so one real
         * response can be replayed against a different request.
         */
        byte[] check(byte[] encodedTSQ, byte[] response) throws Exception {
            return processResponse(encodedTSQ, new ByteArrayInputStream(response));
        }
    }

    @Test
    void responseForAnotherRequestIsRefused() throws Exception {
        TimeStampServerHTTP server = new TimeStampServerHTTP("127.0.0.1", StandIn.tsa().getPort());
        TimeStampRequest request = StandIn.request("document");
        server.submitRequest(request.encodeRequest(), 10);
        byte[] response = server.getLastResponse();

        // Same imprint and policy but the nonce plus one, so the exception must name both nonces,
        // the request's first.
        TimeStampRequest otherNonce = new TimeStampRequest(request.getDataImprint(), request.getReqPolicy(),
                request.getNonce().add(BigInteger.ONE), true);
        InvalidNonceException nonce = assertThrows(InvalidNonceException.class,
                () -> new Checker().check(otherNonce.encodeRequest(), response));
        assertEquals(otherNonce.getNonce(), nonce.requestNonce);
        assertEquals(request.getNonce(), nonce.responseNonce);
        TimeStampRequest otherImprint = StandIn.request("another document");
        // Copying the original nonce lets the nonce check pass, so only the differing imprint can
        // cause the refusal.
        otherImprint.setNonce(request.getNonce());
        assertThrows(InvalidDataImprintException.class, () -> new Checker().check(otherImprint.encodeRequest(), response));

        // Half of a valid response cannot be decoded and must surface as DecodingException, not as
        // a nonce or imprint failure.
        byte[] malformed = java.util.Arrays.copyOf(response, response.length / 2);
        assertThrows(DecodingException.class, () -> new Checker().check(request.encodeRequest(), malformed));
    }

    @Test
    void noAnswerWithinTimeout() throws Exception {
        HttpServer silent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        silent.createContext("/TSS/HttpTspServer", exchange -> {
            // The whole query is read first so the client has finished sending and is waiting on
            // the reply when the stall begins.
            try (InputStream in = exchange.getRequestBody()) {
                while (in.read() >= 0) {
                    // read the query
                }
                // Length 0 makes the JDK server use chunked encoding, and the flush sends the
                // headers now, so the client gets a status line but no body and its timeout must
                // cover reading the body.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().flush();
                // This sleep must outlast the timeout of 1 passed to submitRequest for
                // TimeoutException to be thrown.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                exchange.close();
            }
        });
        silent.start();
        try {
            TimeStampServerHTTP server = new TimeStampServerHTTP("127.0.0.1", silent.getAddress().getPort());
            assertThrows(TimeoutException.class, () -> server.submitRequest(StandIn.request("late").encodeRequest(), 1));
        } finally {
            // Stopped in finally with no delay so the port is released even when the assertion
            // fails.
            silent.stop(0);
        }

        // a server that takes the connection and never answers, not even the headers
        try (ServerSocket mute = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            TimeStampServerHTTP server = new TimeStampServerHTTP("127.0.0.1", mute.getLocalPort());
            // If the timeout did not cover the wait for headers the call would block forever; the
            // preemptive 10-second limit fails the test instead of hanging it.
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThrows(TimeoutException.class,
                    () -> server.submitRequest(StandIn.request("late").encodeRequest(), 1)));
        }
    }
}
