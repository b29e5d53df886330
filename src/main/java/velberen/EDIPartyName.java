/*
 * Encodes and decodes a BER SEQUENCE of an optional nameAssigner and a required partyName, each an
 * UnboundedDirectoryString inside an explicit context-specific constructed tag, [0] and [1].
 * decode reads [0] if it is present, then requires [1], and checks that each inner value consumed
 * exactly the length of its wrapper. encode writes partyName and then nameAssigner, each followed
 * by its wrapper header, and finally the SEQUENCE header, because the buffer is filled from the
 * back. The indexed accessors list nameAssigner before partyName.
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

public class EDIPartyName extends Asn1Seq {

	private static final long serialVersionUID = 55L;
	/**
	 * nameAssigner may be null, which omits it from the encoding; partyName must be set.
	 */
	public UnboundedDirectoryString nameAssigner;
	public UnboundedDirectoryString partyName;

	public String getAsn1TypeName() {
		return "EDIPartyName";
	}

	public EDIPartyName() {
		init();
	}

	public EDIPartyName(UnboundedDirectoryString nameAssigner_, UnboundedDirectoryString partyName_) {
		nameAssigner = nameAssigner_;
		partyName = partyName_;
	}

	/**
	 * Leaves nameAssigner null, so encode omits the [0] element.
	 */
	public EDIPartyName(UnboundedDirectoryString partyName_) {
		partyName = partyName_;
	}

	public void init() {
		nameAssigner = null;
		partyName = null;
	}

	public int getElementCount() {
		return 2;
	}

	public Object getElementValue(int index) {
		switch (index) {
			case 0:
				return nameAssigner;
			case 1:
				return partyName;
			default:
				return null;
		}
	}
	public String getElementName(int index) {
		switch (index) {
			case 0:
				return "nameAssigner";
			case 1:
				return "partyName";
			default:
				return null;
		}
	}
public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {

// Content length comes from the SEQUENCE header when explicit is true, and from the caller
// otherwise.
int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

init();

Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
IntHolder elemLen = new IntHolder();
// Class 128 and form 32 select context-specific constructed tags. Because [0] is optional, a
// mismatch leaves nameAssigner null and decoding moves on to [1].
if (_context.matchElemTag((short)128, (short)32, 0, elemLen, true)) {
int offset = buffer.getByteCount();
buffer.getContext().eventDispatcher.startElement("nameAssigner", -1);
nameAssigner  = new UnboundedDirectoryString();
nameAssigner.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("nameAssigner", -1);
// declen is the number of bytes the inner string consumed, and it must equal the wrapper length,
// so inner data that is too short or too long is caught; the check is skipped when elemLen is
// -9999.
int declen = buffer.getByteCount() - offset;
if (declen != elemLen.value && elemLen.value != -9999) {
   throw new Asn1InvalidLengthException();
}
}
// The same matching and length check apply, but the absence of [1] is an error, because partyName
// is required.
if (_context.matchElemTag((short)128, (short)32, 1, elemLen, true)) {
int offset = buffer.getByteCount();
buffer.getContext().eventDispatcher.startElement("partyName", -1);
partyName  = new  UnboundedDirectoryString();
partyName.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("partyName", -1);
int declen = buffer.getByteCount() - offset;
if (declen != elemLen.value && elemLen.value != -9999) {
   throw new Asn1InvalidLengthException();
}
} else {
throw new Asn1MissingRequiredException(buffer, "partyName");
}

 
Asn1Tag _tag;
// A [0] or [1] tag after partyName means a repeated or out-of-order component.
if (!_context.expired()) {
_tag = buffer.peekTag();
if (_tag.equals((short)128, (short)32, 0) ||
_tag.equals((short)128, (short)32, 1)) {
throw new Asn1SeqOrderException();
}

}
}

public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

int _aal = 0;

if (partyName != null) {
buffer.getContext().eventDispatcher.startElement("partyName", -1);
int len = partyName.encode(buffer, true);
// The inner string is encoded with its own tag and then wrapped. For example, a 7-byte inner
// encoding gets the header A1 07, so len becomes 9.
len += buffer.encodeTagAndLength((short)128, (short)32, 1, len);
_aal += len;
buffer.getContext().eventDispatcher.endElement("partyName", -1);
} else {
throw new Asn1MissingRequiredException("partyName");
}

// Nothing is written for an absent nameAssigner, which matches decode treating [0] as optional.
if (nameAssigner != null) {
buffer.getContext().eventDispatcher.startElement("nameAssigner", -1);
int len = nameAssigner.encode(buffer, true);
len += buffer.encodeTagAndLength((short)128, (short)32, 0, len);
_aal += len;
buffer.getContext().eventDispatcher.endElement("nameAssigner", -1);
}

// The SEQUENCE header is written last, so it precedes both tagged components in the output, and
// its length covers them.
if (explicit) {
_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
}

return _aal;
}

}
