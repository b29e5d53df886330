package com.telvenix.tti;

/**
 * This exception is thrown when the time-stamp response does not
 * match the expected length.
 */
public class ResponseLengthException extends TTIException {
    public int bytesExpected;
    public int bytesReceived;

    /**
     * Constructs a ResponseLengthException with the number of bytes
     * expected and the number of bytes received
     *
     * @param bytesExpected_ the number of bytes expected
     * @param bytesReceived_ the number of bytes received
     */
    public ResponseLengthException(int bytesExpected_, int bytesReceived_) {
        // Both counts appear in the message and are also kept as public fields for callers.
        super("Response length mismatch: " + bytesExpected_ + " bytes expected, " + bytesReceived_ + " bytes received");
        bytesExpected = bytesExpected_;
        bytesReceived = bytesReceived_;
    }
}
