package com.telvenix.tti;

/**
 * This exception is thrown when encoding fails.
 */
public class EncodingException extends TTIException {

    /**
     * Constructs an EncodingException with a detailed error message.
     *
     * @param message the error message
     */
    public EncodingException(String message) {
        // The message is passed unchanged to TTIException.
        super(message);
    }
}
