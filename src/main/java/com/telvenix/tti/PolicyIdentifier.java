package com.telvenix.tti;

/**
 * Support for Policy identifiers (OIDs)
 */
public class PolicyIdentifier extends ObjectIdentifier {
	/* Service class policy */
	public static final int[] serviceClass = {1, 3, 6, 1, 4, 1, 0x259, 10, 3, 1};

    /**
     * Default constructor.
     */
    public PolicyIdentifier() {
        super();
    }

	/**
	 * Parsing and storage follow ObjectIdentifier. This class adds only the serviceClass constant.
	 */
	public PolicyIdentifier(int[] oid) {
		super(oid);
	}

	public PolicyIdentifier(String oid) throws Exception {
		super(oid);
	}
}
