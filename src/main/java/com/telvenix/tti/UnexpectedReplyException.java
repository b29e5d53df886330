package com.telvenix.tti;

/**
 * This exception is thrown when the time stamp authority sends back a reply
 * that does not meet the protocol requirements.
 */
public class UnexpectedReplyException extends TTIException {

    /**
     * Constructs an UnexpectedReplyException with a detailed error message.
     *
     * @param message error message
     */
    public UnexpectedReplyException(String message) {
        super(message);
    }
}
