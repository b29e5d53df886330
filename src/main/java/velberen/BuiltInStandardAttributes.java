/*
 * Holds up to nine optional components of a BER SEQUENCE, each of its own generated type, and
 * converts the sequence to and from BER. decode tests each component's tag in a fixed order and
 * decodes it only when present, so any subset may appear but the order is fixed. encode walks the
 * same components from last to first, so that each tag and finally the SEQUENCE header can be put
 * in front of content already written. Components 0 and 1 carry application-class tags of their
 * own, while components 2 to 8 are wrapped in context-specific tags 0 to 6 that this class adds
 * and strips.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class BuiltInStandardAttributes extends Asn1Seq {
	private static final long serialVersionUID = 55;
	/**
	 * Optional; decode recognises it by an application-class constructed tag 1, and CountryName
	 * handles that tag itself.
	 */
	public CountryName country_name;
	/**
	 * Optional; recognised by an application-class constructed tag 2, which
	 * AdministrationDomainName handles itself.
	 */
	public AdministrationDomainName administration_domain_name;
	/**
	 * Optional; carried under context tag 0 in primitive form, which replaces the component's own
	 * tag.
	 */
	public NetworkAddress network_address;
	public TerminalIdentifier terminal_identifier;
	/**
	 * Optional; the only context-tagged component whose own tag is kept inside its context tag 2.
	 */
	public PrivateDomainName private_domain_name;
	public OrganizationName organization_name;
	public NumericUserIdentifier numeric_user_identifier;
	public PersonalName personal_name;
	public OrganizationalUnitNames organizational_unit_names;


	public String getAsn1TypeName() {
		return "BuiltInStandardAttributes";
	}

	// Default constructor
	public BuiltInStandardAttributes () {
		init();
	}

	// Constructor for sequence with mandatory fields
	public BuiltInStandardAttributes (
			CountryName country_name_,
			AdministrationDomainName administration_domain_name_,
			NetworkAddress network_address_,
			TerminalIdentifier terminal_identifier_,
			PrivateDomainName private_domain_name_,
			OrganizationName organization_name_,
			NumericUserIdentifier numeric_user_identifier_,
			PersonalName personal_name_,
			OrganizationalUnitNames organizational_unit_names_)
	{
		// Every component is optional, so nulls are accepted and simply leave that component out
		// of the encoding.
		country_name = country_name_;
		administration_domain_name = administration_domain_name_;
		network_address = network_address_;
		terminal_identifier = terminal_identifier_;
		private_domain_name = private_domain_name_;
		organization_name = organization_name_;
		numeric_user_identifier = numeric_user_identifier_;
		personal_name = personal_name_;
		organizational_unit_names = organizational_unit_names_;
	}

	// Constructor for primitive sized sequence with mandatory fields
	public BuiltInStandardAttributes (
			CountryName country_name_,
			AdministrationDomainName administration_domain_name_,
			String network_address_,
			String terminal_identifier_,
			PrivateDomainName private_domain_name_,
			String organization_name_,
			String numeric_user_identifier_,
			PersonalName personal_name_,
			OrganizationalUnitNames organizational_unit_names_)
	{
		country_name = country_name_;
		administration_domain_name = administration_domain_name_;
		// Unlike the other constructor, these four components are always created here, so they
		// always appear in the encoding.
		network_address = new NetworkAddress(network_address_);
		terminal_identifier = new TerminalIdentifier(terminal_identifier_);
		private_domain_name = private_domain_name_;
		organization_name = new OrganizationName(organization_name_);
		numeric_user_identifier = new NumericUserIdentifier(numeric_user_identifier_);
		personal_name = personal_name_;
		organizational_unit_names = organizational_unit_names_;
	}

	// Initialize optional/default elements
	public void init() {
		country_name = null;
		administration_domain_name = null;
		network_address = null;
		terminal_identifier = null;
		private_domain_name = null;
		organization_name = null;
		numeric_user_identifier = null;
		personal_name = null;
		organizational_unit_names = null;
	}

	// Get number of components
	public int getElementCount() {
		// Fixed at 9, matching the indexes 0 to 8 served by getElementValue and getElementName.
		return (9);
	}

	// Get components
	public Object getElementValue(int index) {
		switch (index) {
		case 0: return country_name;
		case 1: return administration_domain_name;
		case 2: return network_address;
		case 3: return terminal_identifier;
		case 4: return private_domain_name;
		case 5: return organization_name;
		case 6: return numeric_user_identifier;
		case 7: return personal_name;
		case 8: return organizational_unit_names;
		}
		// An index outside 0 to 8 yields null, the same result as an absent optional component, so
		// callers cannot tell the two apart from this value.
		return null;
	}

	// Get component names
	public String getElementName(int index) {
		switch (index) {
		// These names use hyphens, while the event dispatcher calls in decode and encode use
		// underscore names for the same components.
		case 0: return "country-name";
		case 1: return "administration-domain-name";
		case 2: return "network-address";
		case 3: return "terminal-identifier";
		case 4: return "private-domain-name";
		case 5: return "organization-name";
		case 6: return "numeric-user-identifier";
		case 7: return "personal-name";
		case 8: return "organizational-unit-names";
		}
		return null;
	}

	// Decode
	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {

		// With explicit set, the SEQUENCE tag is matched and its length used; otherwise the caller
		// passes the content length of an implicitly tagged sequence.
		int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		// Resets all nine to null, so components absent from the input end up null rather than
		// keeping values from an earlier decode.
		init();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// Decode and verify country_name
		if (_context.matchElemTag((short)0x40, (short)0x20, 1, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("country_name", -1);
			country_name = new CountryName();
			// Decoded with explicit set, so CountryName matches its own application tag and
			// length.
			country_name.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("country_name", -1);
		}

		// Decode and verify administration_domain_name
		if (_context.matchElemTag((short)0x40, (short)0x20, 2, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("administration_domain_name", -1);
			administration_domain_name = new AdministrationDomainName();
			administration_domain_name.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("administration_domain_name", -1);
		}

		// Decode and verify network-address (-9999 marks an indefinite length)
		if (_context.matchElemTag((short)0x80, (short)0x00, 0, elemLen, true)) {
			// The byte count taken before and after decoding checks that the component used
			// exactly the length its context tag announced; for example, a tag announcing 6 bytes
			// where decoding used 5 throws Asn1InvalidLengthException.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("network_address", -1);
			network_address = new NetworkAddress();
			// Decoded with explicit false and the announced length, because context tag 0 replaces
			// the component's own tag.
			network_address.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("network_address", -1);
			int declen = buffer.getByteCount()-offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();

		}

		// Decode and verify terminal-identifier
		if (_context.matchElemTag((short)0x80, (short)0x00, 1, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("terminal_identifier", -1);
			terminal_identifier = new TerminalIdentifier();
			terminal_identifier.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("terminal_identifier", -1);
			int declen = buffer.getByteCount()-offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();

		}

		// Decode and verify private-domain-name
		if (_context.matchElemTag((short)0x80, (short)0x20, 2, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("private_domain_name", -1);
			private_domain_name = new PrivateDomainName();
			// Decoded with explicit set, so the component reads its own tag inside context tag 2;
			// encode mirrors this by encoding it explicitly before adding tag 2.
			private_domain_name.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("private_domain_name", -1);
			int declen = buffer.getByteCount()-offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();

		}

		// Decode and verify organization-name
		if (_context.matchElemTag((short)0x80, (short)0x00, 3, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("organization_name", -1);
			organization_name = new OrganizationName();
			organization_name.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("organization_name", -1);
			int declen = buffer.getByteCount()-offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();

		}

		// Decode and verify numeric-user-identifier
		if (_context.matchElemTag((short)0x80, (short)0x00, 4, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("numeric_user_identifier", -1);
			numeric_user_identifier = new NumericUserIdentifier();
			numeric_user_identifier.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("numeric_user_identifier", -1);
			int declen = buffer.getByteCount()-offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();

		}

		// Decode and verify personal-name
		if (_context.matchElemTag((short)0x80, (short)0x20, 5, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("personal_name", -1);
			personal_name = new PersonalName();
			// Context tag 5 is in constructed form, yet the component is decoded implicitly
			// because its content follows the context tag directly.
			personal_name.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("personal_name", -1);
			int declen = buffer.getByteCount()-offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();

		}

		// Decode and verify organizational-unit-names
		if (_context.matchElemTag((short)0x80, (short)0x20, 6, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("organizational_unit_names", -1);
			organizational_unit_names = new OrganizationalUnitNames();
			organizational_unit_names.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("organizational_unit_names", -1);
			int declen = buffer.getByteCount()-offset;
			if (declen != elemLen.value && elemLen.value != -9999)
				throw new Asn1InvalidLengthException();

		}


		// Check that the end of sequence is reached
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			// If what remains starts with one of the listed tags, a component came out of order or
			// twice, and the sequence is rejected; other trailing tags raise no error here.
			if ( _tag.equals((short)0x40, (short)0x20, 1) || _tag.equals((short)0x40, (short)0x20, 2) || _tag.equals((short)0x80, (short)0x20, 0) || _tag.equals((short)0x80, (short)0x20, 1) || _tag.equals((short)0x80, (short)0x20, 2) || _tag.equals((short)0x80, (short)0x20, 3) || _tag.equals((short)0x80, (short)0x20, 4) || _tag.equals((short)0x80, (short)0x20, 5) || _tag.equals((short)0x80, (short)0x20, 6) ) {
				throw new Asn1SeqOrderException();
			}
		}
	}

	// Encode
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

		// Running total of bytes written, adding each component's size including any context tag
		// added here.
		int _aal = 0;

		// Encode organizational-unit-names
		if (organizational_unit_names != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("organizational_unit_names", -1);

			// Encoding goes from the last component, index 8, back to the first, because each
			// piece is put in front of what was already written; reordering these blocks would
			// reorder the output.
			len = organizational_unit_names.encode(buffer, false);
			// Adds context tag 6 in constructed form over the implicit encoding; for example, 20
			// content bytes with a 1-byte tag and a 1-byte length give len 22.
			len += buffer.encodeTagAndLength((short)0x80, (short)0x20, 6, len);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("organizational_unit_names", -1);
		}

		// Encode personal-name
		if (personal_name != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("personal_name", -1);

			len = personal_name.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x20, 5, len);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("personal_name", -1);
		}

		// Encode numeric-user-identifier
		if (numeric_user_identifier != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("numeric_user_identifier", -1);

			len = numeric_user_identifier.encode(buffer, false);
			// Primitive form here matches the primitive context tag 4 that decode expects for
			// numeric-user-identifier.
			len += buffer.encodeTagAndLength((short)0x80, (short)0x00, 4, len);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("numeric_user_identifier", -1);
		}

		// Encode organization-name
		if (organization_name != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("organization_name", -1);

			len = organization_name.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x00, 3, len);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("organization_name", -1);
		}

		// Encode private-domain-name
		if (private_domain_name != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("private_domain_name", -1);

			// Encoded with explicit set so its own tag sits inside context tag 2, the counterpart
			// of the explicit decode.
			len = private_domain_name.encode(buffer, true);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x20, 2, len);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("private_domain_name", -1);
		}

		// Encode terminal-identifier
		if (terminal_identifier != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("terminal_identifier", -1);

			len = terminal_identifier.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x00, 1, len);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("terminal_identifier", -1);
		}

		// Encode network-address
		if (network_address != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("network_address", -1);

			len = network_address.encode(buffer, false);
			len += buffer.encodeTagAndLength((short)0x80, (short)0x00, 0, len);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("network_address", -1);
		}

		// Encode administration_domain_name
		if (administration_domain_name != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("administration_domain_name", -1);


			// No context tag is added; the component's own tag, written by the explicit encode, is
			// the one decode looks for.
			len = administration_domain_name.encode(buffer, true);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("administration_domain_name", -1);
		}

		// Encode country_name
		if (country_name != null) {
			int len;
			buffer.getContext().eventDispatcher.startElement("country_name", -1);


			len = country_name.encode(buffer, true);
			_aal += len;

			buffer.getContext().eventDispatcher.endElement("country_name", -1);
		}

		if (explicit) {
			// The SEQUENCE header is added only when the caller asked for an explicit tag, using
			// the content total gathered above.
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}

		// Returns the header plus content when explicit is set, otherwise only the content bytes,
		// so the caller can add its own implicit tag.
		return (_aal);
	}

}
