package com.telvenix.tti;

/**
 * This exception is thrown when a time-stamp request is denied.
 */
public class RequestDeniedException extends TTIException {
    /**
     * These are PKIStatus values. 0 (granted) and 1 (grantedWithMods) are absent because they are
     * not denials.
     */
    public static final int ST_REJECTION = 2;
    public static final int ST_WAITING = 3;
    public static final int ST_REVOCATIONWARNING = 4;
    public static final int ST_REVOCATIONNOTIFICATION = 5;

    /**
     * The other FI_ values are bit positions in PKIFailureInfo. failInfo holds one position, not a
     * bitmask, and -1 marks that no failure info was given.
     */
    public static final int FI_NOFAILINFO = -1;
    public static final int FI_BADALG = 0;
    public static final int FI_BADREQUEST = 2;
    public static final int FI_BADDATAFORMAT = 5;
    public static final int FI_TIMENOTAVAILABLE = 14;
    public static final int FI_UNACCEPTEDPOLICY = 15;
    public static final int FI_UNACCEPTEDEXTENSION = 16;
    public static final int FI_ADDINFONOTAVAILABLE = 17;
    public static final int FI_SYSTEMFAILURE = 25;

    public int status;
    public String statusString;
    public int failInfo;

    /**
     * Constructs a RequestDeniedException with supplied status information.
     *
     * @param status_ value of the status field of PKIStatusInfo (see
     *                PKIStatusInfo ::= SEQUENCE)
     * @param statusString_ string obtained from statusString (see
     *                PKIStatusInfo ::= SEQUENCE)
     * @param failInfo_ value of the failInfo field of PKIStatusInfo (see
     *                PKIStatusInfo ::= SEQUENCE). If no failure code is
     *                specified, the supplied value is
     *                RequestDeniedException.FI_NOFAILINFO.
     */
    public RequestDeniedException(int status_, String statusString_, int failInfo_) {
        // Codes not listed map to "unknown fail info". The number is appended except for
        // FI_NOFAILINFO, for example 15 gives "unaccepted policy (15)".
        super("Time-stamp request denied.\n" +
              "  status        : " + status_ + "\n" +
              "  status string : '" + statusString_ + "'\n" +
              "  fail info     : " + (failInfo_ == FI_NOFAILINFO ? "no failure info" :
                                      (failInfo_ == FI_BADALG ? "bad algorithm" :
                                       (failInfo_ == FI_BADREQUEST ? "bad request" :
                                        (failInfo_ == FI_BADDATAFORMAT ? "bad data format" :
                                         (failInfo_ == FI_TIMENOTAVAILABLE ? "time not available" :
                                          (failInfo_ == FI_UNACCEPTEDPOLICY ? "unaccepted policy" :
                                           (failInfo_ == FI_UNACCEPTEDEXTENSION ? "unaccepted extension" :
                                            (failInfo_ == FI_ADDINFONOTAVAILABLE ? "additional info not available" :
                                             (failInfo_ == FI_SYSTEMFAILURE ? "system failure" : "unknown fail info"))))))))) + (failInfo_ == FI_NOFAILINFO ? "" : " (" + failInfo_ + ")"));
        status = status_;
        statusString = statusString_;
        failInfo = failInfo_;
    }
}
