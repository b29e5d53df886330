package com.telvenix.tti;

/**
 * This exception is thrown when a certificate cannot be deemed as valid.
 */
public class InvalidCertificateException extends TTIException {

    /** Default constructor */
    public InvalidCertificateException() { super(""); }

    /**
     * Constructs an InvalidCertificateException with a detailed
     * error message.
     *
     * @param msg error message
     */
    public InvalidCertificateException(String msg) { super(msg); }
}
