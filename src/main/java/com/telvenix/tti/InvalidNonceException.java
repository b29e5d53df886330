package com.telvenix.tti;

import java.math.BigInteger;

/**
 * This exception is thrown when a nonce in a time-stamp token does not
 * match a nonce in the corresponding request.
 */
public class InvalidNonceException extends TTIException {
    public BigInteger requestNonce;
    public BigInteger responseNonce;

    /**
     * Constructs an InvalidNonceException with request and response nonces.
     *
     * @param requestNonce_  request nonce (can be null)
     * @param responseNonce_ response nonce (can be null)
     */
    public InvalidNonceException(BigInteger requestNonce_, BigInteger responseNonce_) {
        // A null nonce appears as "null" in the message, for example "request nonce = 42, response
        // nonce = null".
        super("Nonce mismatch: request nonce = " +
              requestNonce_ + ", response nonce = " + responseNonce_);
        requestNonce = requestNonce_;
        responseNonce = responseNonce_;
    }
}
