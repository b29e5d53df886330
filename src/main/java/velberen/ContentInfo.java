/*
 * Pairs a content-type object identifier with content of any type placed inside an explicit [0]
 * tag, and converts the pair to and from BER. decode requires both components in that order and
 * throws Asn1MissingRequiredException for either one that is absent. encode throws the same
 * exception when a field is null. The content is kept as an open type, so it passes through
 * unparsed, and reading it according to contentType is left to the caller.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * ASN.1 type 'ContentInfo' (RFC 5652)
 * <pre>
 * ContentInfo ::= SEQUENCE {
 *    contentType ContentType,
 *    content [0] EXPLICIT ANY DEFINED BY contentType }
 * </pre>
 * <code>content.value</code> holds the whole encoding (tag, length and
 * contents) of the value inside the [0] tag.
 */
public class ContentInfo extends Asn1Seq {

	private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "ContentInfo";
	}

	public ContentType contentType;
	public Asn1OpenType content;

	public ContentInfo() {
		init();
	}

	public ContentInfo(ContentType contentType_,
			Asn1OpenType content_) {
		contentType = contentType_;
		content = content_;
	}

	/**
	 * Convenience form that takes the type's object identifier as an array of arcs.
	 */
	public ContentInfo(int[] contentType_,
			Asn1OpenType content_) {
		contentType = new ContentType(contentType_);
		content = content_;
	}

	public void init() {
		contentType = null;
		content = null;
	}

	public int getElementCount() {
		return 2;
	}

	public Object getElementValue(int index) {
		switch (index) {
		case 0:
			return contentType;
		case 1:
			return content;
		}
		return null;
	}

	public String getElementName(int index) {
		switch (index) {
		case 0:
			return "contentType";
		case 1:
			return "content";
		}
		return null;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
			throws Asn1Exception, IOException {
		int llen;
		if (explicit) {
			llen = matchTag(buffer, Asn1Tag.SEQUENCE);
		} else {
			llen = implicitLength;
		}

		init();

		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();

		// contentType ContentType
		if (_context.matchElemTag((short)0, (short)0, 6, elemLen, false)) {
			// The universal OBJECT IDENTIFIER tag (6) must come first. Any other first tag means
			// contentType is missing.
			buffer.getContext().eventDispatcher.startElement("contentType", -1);
			contentType = new ContentType();
			contentType.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("contentType", -1);
		} else {
			throw new Asn1MissingRequiredException(buffer, "contentType");
		}

		// content [0] EXPLICIT ANY DEFINED BY contentType
		if (_context.matchElemTag((short)128, (short)32, 0, elemLen, true)) {
			// [0] is context-specific and constructed. The match consumes that outer header, and
			// the open type then takes the complete inner element, tag included.
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("content", -1);
			content = new Asn1OpenType();
			content.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("content", -1);
			// declen is the size of the inner element. For a definite length it must equal the [0]
			// length, so extra or missing bytes inside the wrapper raise
			// Asn1InvalidLengthException.
			int declen = buffer.getByteCount() - offset;
			// -9999 marks an indefinite length
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new Asn1InvalidLengthException();
			}
		} else {
			throw new Asn1MissingRequiredException(buffer, "content");
		}

		// Only a second contentType tag or content tag after the two fields is an order error.
		// Other trailing tags raise nothing here.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short)0, (short)0, 6) ||
					_tag.equals((short)128, (short)32, 0)) {
				throw new Asn1SeqOrderException();
			}
		}
	}

	/**
	 * content is encoded before contentType, and its [0] header is prepended once its length is
	 * known, because the buffer fills from the back. The result is the total byte count, including
	 * the SEQUENCE header when explicit is set.
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
			throws Asn1Exception {
		int _aal = 0;
		int len;

		if (content != null) {
			buffer.getContext().eventDispatcher.startElement("content", -1);
			len = content.encode(buffer, true);
			len += buffer.encodeTagAndLength((short)128, (short)32, 0, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("content", -1);
		} else {
			throw new Asn1MissingRequiredException("content");
		}

		if (contentType != null) {
			buffer.getContext().eventDispatcher.startElement("contentType", -1);
			len = contentType.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("contentType", -1);
		} else {
			throw new Asn1MissingRequiredException("contentType");
		}

		if (explicit) {
			_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		}
		return _aal;
	}
}
