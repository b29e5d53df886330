/*
 * Represents the two signature components r and s as BigIntegerStr values, in the same BER
 * SEQUENCE form used by Dss_Sig_Value. decode requires two consecutive universal INTEGER elements,
 * fills r and then s, and throws if a third INTEGER follows within the length. encode emits s,
 * then r, then the optional SEQUENCE header, and returns the total byte count.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class Dss_Sig_Value_BI extends Asn1Seq {

	private static final long serialVersionUID = 55L;
	public BigIntegerStr r;
	public BigIntegerStr s;

public String getAsn1TypeName() {
return "Dss-Sig-Value-BI";
}

public Dss_Sig_Value_BI() {
init();
}

public Dss_Sig_Value_BI(BigIntegerStr r_, BigIntegerStr s_) {
r = r_;
s = s_;
}

	/**
	 * The byte arrays become the content of two new BigIntegerStr objects.
	 */
	public Dss_Sig_Value_BI(byte[] r_, byte[] s_) {
		r = new BigIntegerStr(r_);
		s = new BigIntegerStr(s_);
	}

public void init() {
r = null;
s = null;
}

public int getElementCount() {
return 2;
}

/**
 * Returns r for 0 and s for 1; out-of-range indices give null.
 */
public Object getElementValue(int index) {
switch (index) {
    case 0:
        return r;
    case 1:
        return s;
default:
return null;
}
}
public String getElementName(int index) {
switch (index) {
    case 0:
        return "r";
    case 1:
        return "s";
default:
return null;
}
}
public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {

// The content length comes from the matched SEQUENCE tag when explicit is set, and from the caller
// otherwise.
int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

// Reset first so that a decode into a reused object starts with both fields null.
init();

Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
IntHolder elemLen = new IntHolder();
// Both components use the universal INTEGER tag, so they are told apart only by position.
if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("r", -1);
r = new BigIntegerStr();
r.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("r", -1);
} else {
throw new Asn1MissingRequiredException(buffer, "r");
}
if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("s", -1);
s = new BigIntegerStr();
s.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("s", -1);
} else {
throw new Asn1MissingRequiredException(buffer, "s");
}

 
Asn1Tag _tag;
// Only an extra INTEGER is treated as an error here; other trailing content within the sequence is
// ignored.
if (!_context.expired()) {
_tag = buffer.peekTag();
if (_tag.equals((short)0, (short)0, 2)) {
throw new Asn1SeqOrderException();
}

}
}

public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

int _aal = 0;

// Reverse order is needed because each encode prepends its bytes; swapping these blocks would swap
// r and s on the wire.
if (s != null) {
buffer.getContext().eventDispatcher.startElement("s", -1);
int len = s.encode(buffer, true);
_aal += len;
buffer.getContext().eventDispatcher.endElement("s", -1);
} else {
throw new Asn1MissingRequiredException("s");
}

if (r != null) {
buffer.getContext().eventDispatcher.startElement("r", -1);
int len = r.encode(buffer, true);
_aal += len;
buffer.getContext().eventDispatcher.endElement("r", -1);
} else {
throw new Asn1MissingRequiredException("r");
}

// The returned total includes the header only in explicit mode, so an enclosing type can size its
// own length field.
if (explicit) {
_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
}

return _aal;
}

}
