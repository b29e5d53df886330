/*
 * Models a two-component SEQUENCE: an object identifier naming the content type, followed by
 * content kept as an open type holding one undecoded element. decode matches the identifier and
 * then takes whatever element follows as content. encode writes content first and contentType
 * second, the last-first order used for sequences, before the optional SEQUENCE header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class AuthenticodeContentInfo extends Asn1Seq {
	private static final long serialVersionUID = 55L;

	public ContentType contentType;
	public Asn1OpenType content;

	public String getAsn1TypeName () {
		return ("AuthenticodeContentInfo");
	}

	public AuthenticodeContentInfo () {
		init ();
	}

	public AuthenticodeContentInfo (ContentType contentType_,
			Asn1OpenType content_) {
		contentType = contentType_;
		content = content_;
	}

	/**
	 * Converts the identifier's arc numbers into a ContentType; content is stored as given.
	 */
	public AuthenticodeContentInfo (int[] contentType_,
			Asn1OpenType content_) {
		contentType = new ContentType (contentType_);
		content = content_;
	}

	public void init () {
		contentType = null;
		content = null;
	}

	public int getElementCount () {
		return (2);
	}

	public Object getElementValue (int _index) {
		switch (_index) {
		case 0:
			return (contentType);
		case 1:
			return (content);
		default:
			return (null);
		}
	} // getElementValue

	public String getElementName (int _index) {
		switch (_index) {
		case 0:
			return ("contentType");
		case 1:
			return ("content");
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

		init ();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
		IntHolder elemLen = new IntHolder ();
		// OBJECT IDENTIFIER tag (universal, primitive, 6); absence throws since contentType is
		// required.
		if (_context.matchElemTag 
				((short)0, (short)0, 6, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement ("contentType", -1);
			contentType = new ContentType ();
			contentType.decode (buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement ("contentType", -1);
		} else {
			throw new Asn1MissingRequiredException (buffer, "contentType");
		}

		// No tag is matched for content, so any element remaining in the sequence is taken; an
		// empty remainder throws because content is required.
		if (! _context.expired ()) {
			buffer.getContext().eventDispatcher.startElement ("content", -1);
			content = new Asn1OpenType ();
			// With explicit true the open type reads the next element's own tag and length, so the
			// 0 passed here is not used as its length.
			content.decode (buffer, true, 0);
			buffer.getContext().eventDispatcher.endElement ("content", -1);
		} else {
			throw new Asn1MissingRequiredException (buffer);
		}

		// A further OBJECT IDENTIFIER after content means the identifier appears twice or out of
		// order.
		if (! _context.expired ()) {
			Asn1Tag _tag = buffer.peekTag ();
			if (_tag.equals ((short)0, (short)0, 6)) {
				throw new Asn1SeqOrderException ();
			}
		}
	} // decode

	public int encode (Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {
		int _aal = 0;

		// Content is checked first because it is written first; a null contentType therefore
		// throws only after content is already in the buffer.
		if (content != null) {
			buffer.getContext().eventDispatcher.startElement ("content", -1);
			int len = content.encode (buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("content", -1);
		} else {
			throw new Asn1MissingRequiredException ("content");
		}

		if (contentType != null) {
			buffer.getContext().eventDispatcher.startElement ("contentType", -1);
			int len = contentType.encode (buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement ("contentType", -1);
		} else {
			throw new Asn1MissingRequiredException ("contentType");
		}

		if (explicit) { 
			_aal += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
		}

		return (_aal);
	} // encode

} // AuthenticodeContentInfo
