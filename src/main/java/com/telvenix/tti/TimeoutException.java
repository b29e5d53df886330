package com.telvenix.tti;

/**
 * This exception is thrown when the time stamp authority sends no response
 * within the time allowed.
 */
public class TimeoutException extends TTIException {

    /**
     * Constructs a TimeoutException with a detailed error message.
     *
     * @param message error message
     */
    public TimeoutException(String message) {
        super(message);
    }
}
