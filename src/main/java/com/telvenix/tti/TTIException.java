package com.telvenix.tti;

/**
 * An exception representing a general failure of an operation in this package.
 */
public class TTIException extends Exception {

    /**
     * Constructs TTIException with a detailed error message.
     *
     * @param message error message
     */
    public TTIException(String message) {
        // The base of every exception in this package, so catching it covers all of them.
        super(message);
    }
}
