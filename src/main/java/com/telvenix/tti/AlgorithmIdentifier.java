/*
 * Wraps an object identifier for hash algorithms and offers int-array constants that callers can
 * pass to the array constructor. Construction, parsing, printing and equality all come from
 * ObjectIdentifier.
 */
package com.telvenix.tti;

/**
 * Support for Algorithm identifiers (OIDs)
 */
public class AlgorithmIdentifier extends ObjectIdentifier {
	/* SHA-1 */
	public static final int[] sha_1 = {1, 3, 14, 3, 2, 26};

	/* SHA-256 */
	public static final int[] sha_256 = {2, 16, 840, 1, 101, 3, 4, 2, 1};

	/* SHA-384 */
	public static final int[] sha_384 = {2, 16, 840, 1, 101, 3, 4, 2, 2};

	/* SHA-512 */
	public static final int[] sha_512 = {2, 16, 840, 1, 101, 3, 4, 2, 3};

	/* MD5 */
	public static final int[] md5 	  = {1, 2, 840, 113549, 2, 5};

    /**
     * Default constructor.
     */
    public AlgorithmIdentifier() {
        // Leaves the arc array null, so setValue must run before toString reads its length.
        super();
    }

	public AlgorithmIdentifier(int[] oid) {
		super(oid);
	}

	/**
	 * A malformed dotted string surfaces as the superclass's generic Exception.
	 */
	public AlgorithmIdentifier(String oid) throws Exception {
		super(oid);
	}
}
