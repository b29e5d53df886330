/*
 * Holds and BER-encodes a two-field SEQUENCE that pairs a key-agreement recipient identifier with
 * an encrypted key. decode resets both fields, optionally consumes the outer SEQUENCE header, then
 * reads rid and encryptedKey in that fixed order. It throws if either field is absent or carries
 * an unexpected tag. encode writes the fields last-to-first and the header after them, the order a
 * buffer filled from its end needs. Each nested value reports start and end events to the buffer
 * context's dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class RecipientEncryptedKey extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "RecipientEncryptedKey";
	}

	public KeyAgreeRecipientIdentifier rid;
	public EncryptedKey encryptedKey;

	public RecipientEncryptedKey() {
		init();
	}

	public RecipientEncryptedKey(KeyAgreeRecipientIdentifier rid_, EncryptedKey encryptedKey_) {
		rid = rid_;
		encryptedKey = encryptedKey_;
	}

	public void init() {
		rid = null;
		encryptedKey = null;
	}

	public int getElementCount() {
		return 2;
	}

	public Object getElementValue(int index) {

		switch (index) {
		case 0:
			return rid;

		case 1:
			return encryptedKey;

		default:
			return null;
		}
	}

	public String getElementName(int index) {

		switch (index) {
		case 0:
			return "rid";

		case 1:
			return "encryptedKey";

		default:
			return null;
		}
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {

		Asn1BerDecodeContext _context;
		// With explicit set, matchTag consumes the universal SEQUENCE header and yields its
		// content length; otherwise the caller has already read the header and passes that length
		// in.
		int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

		// Clearing first keeps a reused instance from holding fields of an earlier decode if this
		// one throws part way.
		init();

		// The context bounds reading to llen content bytes, and expired() reports when they are
		// used up.
		_context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		if (!_context.expired()) {
			Asn1Tag tag = buffer.peekTag();
			// rid is accepted under a universal constructed SEQUENCE tag or a context-specific
			// constructed [0] tag; any other tag, or no content left, counts as missing.
			if (tag.equals((short) 0, (short) 32, 16) || tag.equals((short) 128, (short) 32, 0)) {

				buffer.getContext().eventDispatcher.startElement("rid",-1);

				rid = new KeyAgreeRecipientIdentifier();

				rid.decode(buffer, true, elemLen.value);

				buffer.getContext().eventDispatcher.endElement("rid",-1);

			} else
				throw new Asn1MissingRequiredException(buffer, "rid");
		} else
			throw new Asn1MissingRequiredException(buffer, "rid");

		if (!_context.expired()) {
			Asn1Tag tag = buffer.peekTag();
			// encryptedKey must be a universal primitive OCTET STRING, tag number 4, and must
			// follow rid.
			if (tag.equals((short) 0, (short) 0, 4)) {

				buffer.getContext().eventDispatcher.startElement("encryptedKey",-1);

				encryptedKey = new EncryptedKey();

				encryptedKey.decode(buffer, true, elemLen.value);

				buffer.getContext().eventDispatcher.endElement("encryptedKey",-1);

			} else
				throw new Asn1MissingRequiredException(buffer, "encryptedKey");
		} else
			throw new Asn1MissingRequiredException(buffer, "encryptedKey");

		if (!_context.expired()) {
			// All stuff decoded OK, but the buffer has remained
		}
	}

	/**
	 * Returns the bytes written: the two field encodings plus, only when explicit, the SEQUENCE
	 * tag and length.
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

		int _aal = 0;

		// Both fields are required here; a null field throws before anything for it is written.
		if (encryptedKey != null) {

			buffer.getContext().eventDispatcher.startElement("encryptedKey",-1);

			int len = encryptedKey.encode(buffer, true);

			_aal += len;

			buffer.getContext().eventDispatcher.endElement("encryptedKey",-1);

		} else
			throw new Asn1MissingRequiredException("encryptedKey");

		if (rid != null) {

			buffer.getContext().eventDispatcher.startElement("rid",-1);

			int len = rid.encode(buffer, true);

			_aal += len;

			buffer.getContext().eventDispatcher.endElement("rid",-1);

		} else
			throw new Asn1MissingRequiredException("rid");

		if (explicit)
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);

		return _aal;
	}

}
