package com.telvenix.tti;

/**
 * This exception is thrown when an invalid format (i.e. malformed) time-stamp
 * token is decoded.
 */
public class DecodingException extends TTIException {

    /**
     * Constructs a DecodingException with a detailed error message.
     *
     * @param message error message
     */
    public DecodingException(String message) {
        // The message is passed unchanged to TTIException and is returned by getMessage.
        super(message);
    }
}
