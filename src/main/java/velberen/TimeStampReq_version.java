package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

/**
 * The type name is "INTEGER" here. No range check is applied, so any integer value encodes and
 * decodes.
 */
public class TimeStampReq_version extends Asn1Integer /* Asn1Integer */ {
	
	private static final long serialVersionUID = 55;	
	
	/**
	 * @return ASN.1 type name represented by this class 
	 * (basically, the name in the module from which this class was built);
	*/
	public String getAsn1TypeName() {
		return "INTEGER";
	}

	public TimeStampReq_version() {
		super();
	}

	public TimeStampReq_version(long value_) {
		super(value_);
	}

	/**
	 * tsp_v1 (1) is the only named version value.
	 */
	public static final int tsp_v1 = 1;

	
}
