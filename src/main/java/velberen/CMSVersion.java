/*
 * Defines an integer type with named constants for values 0 through 5. It adds no range check of
 * its own, so any long value, including ones above 5 or below 0, is accepted and encoded as
 * Asn1Integer does.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

public class CMSVersion  
	extends 
		Asn1Integer {
	private static final long serialVersionUID = 55;

	public static final int cms_v0	= 0;
	public static final int cms_v1	= 1;
	public static final int cms_v2	= 2;
	public static final int cms_v3	= 3;
	public static final int cms_v4	= 4;
	public static final int cms_v5	= 5;


	public String getAsn1TypeName() {
		return "CMSVersion";
	}

	// Default constructor
	public CMSVersion() {
	}

	
	// Constructor for primitive sized integer
	public CMSVersion(long value_) {
		super(value_);
	}


}
