/*
 * Behaves exactly as X121Address and overrides only the ASN.1 type name it reports.
 */
package velberen;

public class NetworkAddress extends X121Address {
	private static final long serialVersionUID = 55L;

	@Override
	public String getAsn1TypeName() {
		return "NetworkAddress";
	}

	public NetworkAddress() {
		super();
	}

	public NetworkAddress(String value_) {
		super(value_);
	}
}
