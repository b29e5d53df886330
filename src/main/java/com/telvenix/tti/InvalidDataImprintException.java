package com.telvenix.tti;

/**
 * This exception is thrown when the time-stamp request data imprint
 * does not match the data imprint contained in the response.
 */
public class InvalidDataImprintException extends TTIException {
    /**
     * Both imprints are kept so the caller can inspect the mismatch. The fixed message does not
     * include their contents.
     */
    public DataImprint requestImprint;
    public DataImprint responseImprint;

    /**
     * Constructs an InvalidDataImprintException with DataImprints
     * contained in request and response.
     *
     * @param requestImprint_  request DataImprint
     * @param responseImprint_ response DataImprint
     */
    public InvalidDataImprintException(DataImprint requestImprint_, DataImprint responseImprint_) {
        super("The DataImprint in the request does not match that in the response.");
        requestImprint = requestImprint_;
        responseImprint = responseImprint_;
    }
}
