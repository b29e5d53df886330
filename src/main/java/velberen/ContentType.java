package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

/**
 * ASN.1 type 'ContentType' (RFC 5652)
 * <pre>
 * ContentType ::= OBJECT IDENTIFIER
 * </pre>
 */
public class ContentType extends Asn1ObjectIdentifier {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "ContentType";
	}

	public ContentType() {
		super();
	}

	public ContentType(int[] value_) {
		super(value_);
	}
}
