package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

public class TSTInfo_version extends Asn1Integer {
	private static final long serialVersionUID = 55;

	public String getAsn1TypeName() {
		return "INTEGER";
	}

	/**
	 * Named value for version 1. Decode accepts any INTEGER and does not compare it against this
	 * constant.
	 */
	public static final int tsp_v1 = 1;

	/**
	 * Constructs an <code>TSTInfo_version</code> object with the
	 * specified value.
	 */
	public TSTInfo_version(long val) {
		super(val);
	}

	/**
	 * Constructs an <code>TSTInfo_version</code> object
	 */
	public TSTInfo_version() {}
}
