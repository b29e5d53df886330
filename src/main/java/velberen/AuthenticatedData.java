/*
 * Models an authenticated-data SEQUENCE of nine components and converts it to and from BER. decode
 * walks the components in their fixed order, creating each one present and throwing when a
 * required one is absent. encode writes them in the opposite order, last component first, adding
 * each context tag and the outer SEQUENCE header after the contents they wrap. Five components are
 * required (version, recipientInfos, macAlgorithm, encapContentInfo, mac) and four are optional
 * and left null when absent. getElementCount, getElementValue and getElementName expose the same
 * nine components by index 0 to 8 in declaration order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class AuthenticatedData extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public CMSVersion version;
	public OriginatorInfo originatorInfo;
	public RecipientInfos recipientInfos;
	public MessageAuthenticationCodeAlgorithm macAlgorithm;
	public DigestAlgorithmIdentifier digestAlgorithm;
	public EncapsulatedContentInfo encapContentInfo;
	public AuthAttributes authenticatedAttributes;
	public MessageAuthenticationCode mac;
	public UnauthAttributes unauthenticatedAttributes;

	public String getAsn1TypeName () {
		return ("AuthenticatedData");
	}

	public AuthenticatedData () {
		init ();
	}

	public AuthenticatedData (CMSVersion version_,
			OriginatorInfo originatorInfo_, RecipientInfos recipientInfos_,
			MessageAuthenticationCodeAlgorithm macAlgorithm_,
			DigestAlgorithmIdentifier digestAlgorithm_,
			EncapsulatedContentInfo encapContentInfo_,
			AuthAttributes authenticatedAttributes_,
			MessageAuthenticationCode mac_,
			UnauthAttributes unauthenticatedAttributes_) {
		version = version_;
		originatorInfo = originatorInfo_;
		recipientInfos = recipientInfos_;
		macAlgorithm = macAlgorithm_;
		digestAlgorithm = digestAlgorithm_;
		encapContentInfo = encapContentInfo_;
		authenticatedAttributes = authenticatedAttributes_;
		mac = mac_;
		unauthenticatedAttributes = unauthenticatedAttributes_;
	}

	/**
	 * Sets only the required components; the four optional fields keep their default null, so
	 * encode leaves them out.
	 */
	public AuthenticatedData (CMSVersion version_,
			RecipientInfos recipientInfos_,
			MessageAuthenticationCodeAlgorithm macAlgorithm_,
			EncapsulatedContentInfo encapContentInfo_,
			MessageAuthenticationCode mac_) {
		version = version_;
		recipientInfos = recipientInfos_;
		macAlgorithm = macAlgorithm_;
		encapContentInfo = encapContentInfo_;
		mac = mac_;
	}

	/**
	 * Wraps the raw version number and MAC bytes in their ASN.1 types; the other arguments are
	 * stored as given, nulls included.
	 */
	public AuthenticatedData (long version_,
			OriginatorInfo originatorInfo_, RecipientInfos recipientInfos_,
			MessageAuthenticationCodeAlgorithm macAlgorithm_,
			DigestAlgorithmIdentifier digestAlgorithm_,
			EncapsulatedContentInfo encapContentInfo_,
			AuthAttributes authenticatedAttributes_,
			byte[] mac_,
			UnauthAttributes unauthenticatedAttributes_) {
		version = new CMSVersion (version_);
		originatorInfo = originatorInfo_;
		recipientInfos = recipientInfos_;
		macAlgorithm = macAlgorithm_;
		digestAlgorithm = digestAlgorithm_;
		encapContentInfo = encapContentInfo_;
		authenticatedAttributes = authenticatedAttributes_;
		mac = new MessageAuthenticationCode (mac_);
		unauthenticatedAttributes = unauthenticatedAttributes_;
	}

	public AuthenticatedData (long version_, RecipientInfos recipientInfos_,
			MessageAuthenticationCodeAlgorithm macAlgorithm_,
			EncapsulatedContentInfo encapContentInfo_,
			byte[] mac_) {
		version = new CMSVersion (version_);
		recipientInfos = recipientInfos_;
		macAlgorithm = macAlgorithm_;
		encapContentInfo = encapContentInfo_;
		mac = new MessageAuthenticationCode (mac_);
	}

	/**
	 * Both the no-argument constructor and decode rely on this to start from all nine components
	 * null.
	 */
	public void init () {
		version = null;
		originatorInfo = null;
		recipientInfos = null;
		macAlgorithm = null;
		digestAlgorithm = null;
		encapContentInfo = null;
		authenticatedAttributes = null;
		mac = null;
		unauthenticatedAttributes = null;
	}

	public int getElementCount () {
		return (9);
	}

	public Object getElementValue (int _index) {
		switch (_index) {
		case 0:
			return (version);
		case 1:
			return (originatorInfo);
		case 2:
			return (recipientInfos);
		case 3:
			return (macAlgorithm);
		case 4:
			return (digestAlgorithm);
		case 5:
			return (encapContentInfo);
		case 6:
			return (authenticatedAttributes);
		case 7:
			return (mac);
		case 8:
			return (unauthenticatedAttributes);
		default:
			return (null);
		}
	} // getElementValue

	public String getElementName (int _index) {
		switch (_index) {
		case 0:
			return ("version");
		case 1:
			return ("originatorInfo");
		case 2:
			return ("recipientInfos");
		case 3:
			return ("macAlgorithm");
		case 4:
			return ("digestAlgorithm");
		case 5:
			return ("encapContentInfo");
		case 6:
			return ("authenticatedAttributes");
		case 7:
			return ("mac");
		case 8:
			return ("unauthenticatedAttributes");
		default:
			return (null);
		}
	} // getElementName

	public void decode (Asn1BerDecodeBuffer buffer,
			boolean explicit, int implicitLength)
					throws Asn1Exception, IOException {
		int llen;
		if (explicit)
			llen = matchTag (buffer, Asn1Tag.SEQUENCE);
		else
			llen = implicitLength;

		// Resetting first means optional components absent from this message end up null instead
		// of keeping values from an earlier decode into the same object.
		init ();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
		IntHolder elemLen = new IntHolder ();
		int ooffset, declen;
		// Tag triples are (class, form, number); universal, primitive, 2 is INTEGER, and absence
		// throws because version is required.
		if (_context.matchElemTag 
				((short)0, (short)0, 2, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement ("version", -1);
			version = new CMSVersion ();
			version.decode (buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("version", -1);
		} else {
			throw new Asn1MissingRequiredException (buffer, "version");
		}

		// Optional [0], context-specific and constructed; the tag is implicit, so OriginatorInfo
		// is decoded with explicit false and reads its contents straight under elemLen.
		if (_context.matchElemTag 
				((short)128, (short)32, 0, elemLen, true)) {
			ooffset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement ("originatorInfo", -1);
			originatorInfo = new OriginatorInfo ();
			originatorInfo.decode (buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("originatorInfo", -1);
			// Bytes consumed by the nested decode must equal the length in the [0] header; the
			// check is skipped when that length is -9999.
			declen = buffer.getByteCount() - ooffset;
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new Asn1InvalidLengthException ();
			}
		}

		// SET tag (universal, constructed, 17); a missing recipientInfos throws since it is
		// required.
		if (_context.matchElemTag 
				((short)0, (short)32, 17, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement ("recipientInfos", -1);
			recipientInfos = new RecipientInfos ();
			recipientInfos.decode (buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("recipientInfos", -1);
		} else {
			throw new Asn1MissingRequiredException (buffer, "recipientInfos");
		}

		// macAlgorithm and encapContentInfo both carry the SEQUENCE tag 16, so only their position
		// tells them apart; reordering these checks would decode one as the other.
		if (_context.matchElemTag 
				((short)0, (short)32, 16, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement ("macAlgorithm", -1);
			macAlgorithm = new MessageAuthenticationCodeAlgorithm ();
			macAlgorithm.decode (buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("macAlgorithm", -1);
		} else {
			throw new Asn1MissingRequiredException (buffer, "macAlgorithm");
		}

		// Unlike [0], the [1] tag is explicit: digestAlgorithm is decoded with explicit true and
		// matches its own inner tag inside the [1] wrapper.
		if (_context.matchElemTag 
				((short)128, (short)32, 1, elemLen, true)) {
			ooffset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement ("digestAlgorithm", -1);
			digestAlgorithm = new DigestAlgorithmIdentifier ();
			digestAlgorithm.decode (buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("digestAlgorithm", -1);
			declen = buffer.getByteCount() - ooffset;
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new Asn1InvalidLengthException ();
			}
		}

		if (_context.matchElemTag 
				((short)0, (short)32, 16, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement ("encapContentInfo", -1);
			encapContentInfo = new EncapsulatedContentInfo ();
			encapContentInfo.decode (buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("encapContentInfo", -1);
		} else {
			throw new Asn1MissingRequiredException (buffer, "encapContentInfo");
		}

		// [2] is implicit like [0], so AuthAttributes reads its SET contents directly from the
		// wrapper's length; its own decode rejects an empty set.
		if (_context.matchElemTag 
				((short)128, (short)32, 2, elemLen, true)) {
			ooffset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement ("authenticatedAttributes", -1);
			authenticatedAttributes = new AuthAttributes ();
			authenticatedAttributes.decode (buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("authenticatedAttributes", -1);
			declen = buffer.getByteCount() - ooffset;
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new Asn1InvalidLengthException ();
			}
		}

		// OCTET STRING tag (universal, primitive, 4); mac is required.
		if (_context.matchElemTag 
				((short)0, (short)0, 4, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement ("mac", -1);
			mac = new MessageAuthenticationCode ();
			mac.decode (buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("mac", -1);
		} else {
			throw new Asn1MissingRequiredException (buffer, "mac");
		}

		// Optional [3], implicit, checked for length the same way as [0] and [2].
		if (_context.matchElemTag 
				((short)128, (short)32, 3, elemLen, true)) {
			ooffset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement ("unauthenticatedAttributes", -1);
			unauthenticatedAttributes = new UnauthAttributes ();
			unauthenticatedAttributes.decode (buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("unauthenticatedAttributes", -1);
			declen = buffer.getByteCount() - ooffset;
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new Asn1InvalidLengthException ();
			}
		}

		// If bytes remain and the next tag belongs to a component of this sequence, that component
		// is repeated or out of place, for example a second INTEGER after mac; tags not listed
		// here do not raise this error.
		if (! _context.expired ()) {
			Asn1Tag _tag = buffer.peekTag ();
			if (_tag.equals ((short)0, (short)0, 2) ||
				_tag.equals ((short)128, (short)32, 0) ||
				_tag.equals ((short)0, (short)32, 17) ||
				_tag.equals ((short)0, (short)32, 16) ||
				_tag.equals ((short)128, (short)32, 1) ||
				_tag.equals ((short)128, (short)32, 2) ||
				_tag.equals ((short)0, (short)0, 4) ||
				_tag.equals ((short)128, (short)32, 3)) {
				throw new Asn1SeqOrderException ();
			}
		}
	} // decode

	/**
	 * Components are written from last to first with each length added to _aal, so the sequence
	 * header can be sized from the total. A required field that is null throws after any later
	 * components have already gone into buffer.
	 */
	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {
		int _aal = 0;

		if (unauthenticatedAttributes != null) {
			buffer.getContext().eventDispatcher.startElement ("unauthenticatedAttributes", -1);
			// Encoded without its own SET tag and then wrapped in [3]; for 10 bytes of contents
			// the tag byte and one-byte length add 2, giving len 12.
			int len = unauthenticatedAttributes.encode (buffer, false);
			len += buffer.encodeTagAndLength
				((short)128, (short)32, 3, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("unauthenticatedAttributes", -1);
		}

		if (mac != null) {
			buffer.getContext().eventDispatcher.startElement ("mac", -1);
			int len = mac.encode (buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("mac", -1);
		} else {
			throw new Asn1MissingRequiredException ("mac");
		}

		if (authenticatedAttributes != null) {
			buffer.getContext().eventDispatcher.startElement ("authenticatedAttributes", -1);
			int len = authenticatedAttributes.encode (buffer, false);
			len += buffer.encodeTagAndLength
				((short)128, (short)32, 2, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("authenticatedAttributes", -1);
		}

		if (encapContentInfo != null) {
			buffer.getContext().eventDispatcher.startElement ("encapContentInfo", -1);
			int len = encapContentInfo.encode (buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("encapContentInfo", -1);
		} else {
			throw new Asn1MissingRequiredException ("encapContentInfo");
		}

		if (digestAlgorithm != null) {
			buffer.getContext().eventDispatcher.startElement ("digestAlgorithm", -1);
			// digestAlgorithm keeps its own tag (explicit true) and the [1] header is then added
			// around it, matching how decode reads it.
			int len = digestAlgorithm.encode (buffer, true);
			len += buffer.encodeTagAndLength
				((short)128, (short)32, 1, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("digestAlgorithm", -1);
		}

		if (macAlgorithm != null) {
			buffer.getContext().eventDispatcher.startElement ("macAlgorithm", -1);
			int len = macAlgorithm.encode (buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("macAlgorithm", -1);
		} else {
			throw new Asn1MissingRequiredException ("macAlgorithm");
		}

		if (recipientInfos != null) {
			buffer.getContext().eventDispatcher.startElement ("recipientInfos", -1);
			int len = recipientInfos.encode (buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("recipientInfos", -1);
		} else {
			throw new Asn1MissingRequiredException ("recipientInfos");
		}

		if (originatorInfo != null) {
			buffer.getContext().eventDispatcher.startElement ("originatorInfo", -1);
			// OriginatorInfo is written without its own tag so that [0] replaces it, mirroring the
			// implicit decode.
			int len = originatorInfo.encode (buffer, false);
			len += buffer.encodeTagAndLength
				((short)128, (short)32, 0, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("originatorInfo", -1);
		}

		if (version != null) {
			buffer.getContext().eventDispatcher.startElement ("version", -1);
			int len = version.encode (buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("version", -1);
		} else {
			throw new Asn1MissingRequiredException ("version");
		}

		// With explicit false no SEQUENCE header is written, and the returned length covers only
		// the components.
		if (explicit) { 
			_aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
		}

		return (_aal);
	} // encode

} // AuthenticatedData
