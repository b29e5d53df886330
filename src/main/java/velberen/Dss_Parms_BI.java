/*
 * Carries DSS domain parameters p, q and g with the same BER layout as Dss_Parms, but each
 * component is held as a BigIntegerStr, which can be built from a byte array. decode matches a
 * universal INTEGER tag for each of the three components in turn and fails on the first one that
 * is missing. encode walks the fields from last to first and sums the byte counts. The index-based
 * accessors present the fields in declaration order.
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

public class Dss_Parms_BI extends Asn1Seq {

	private static final long serialVersionUID = 55L;
	public BigIntegerStr p;
	public BigIntegerStr q;
	public BigIntegerStr g;

public String getAsn1TypeName() {
return "Dss-Parms-BI";
}

public Dss_Parms_BI() {
init();
}

/**
 * Stores the given references as they are, so a null argument is reported only when encode runs.
 */
public Dss_Parms_BI(BigIntegerStr p_, BigIntegerStr q_, BigIntegerStr g_) {
p = p_;
q = q_;
g = g_;
}

	/**
	 * Each array becomes the content of a new BigIntegerStr.
	 */
	public Dss_Parms_BI(byte[] p_, byte[] q_, byte[] g_) {
		p = new BigIntegerStr(p_);
		q = new BigIntegerStr(q_);
		g = new BigIntegerStr(g_);
	}

public void init() {
p = null;
q = null;
g = null;
}

public int getElementCount() {
return 3;
}

/**
 * Indices 0, 1 and 2 map to p, q and g, and any other index returns null.
 */
public Object getElementValue(int index) {
switch (index) {
    case 0:
        return p;
    case 1:
        return q;
    case 2:
        return g;
default:
return null;
}
}
public String getElementName(int index) {
switch (index) {
    case 0:
        return "p";
    case 1:
        return "q";
    case 2:
        return "g";
default:
return null;
}
}
public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException {

// The content length comes either from the SEQUENCE header read here or, for implicit decoding,
// from the caller.
int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;

// Nulls the fields before reading, so no stale component remains from a previous decode.
init();

Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
IntHolder elemLen = new IntHolder();
// Each component must carry the universal INTEGER tag, and BigIntegerStr then decodes that element
// with its own tag.
if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("p", -1);
p = new BigIntegerStr();
p.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("p", -1);
} else {
throw new Asn1MissingRequiredException(buffer, "p");
}
if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("q", -1);
q = new BigIntegerStr();
q.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("q", -1);
} else {
throw new Asn1MissingRequiredException(buffer, "q");
}
if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
buffer.getContext().eventDispatcher.startElement("g", -1);
g = new BigIntegerStr();
g.decode(buffer, true, elemLen.value);
buffer.getContext().eventDispatcher.endElement("g", -1);
} else {
throw new Asn1MissingRequiredException(buffer, "g");
}

 
Asn1Tag _tag;
// Trailing bytes within the sequence length fail only when the next tag is an INTEGER, which
// indicates an extra component.
if (!_context.expired()) {
_tag = buffer.peekTag();
if (_tag.equals((short)0, (short)0, 2)) {
throw new Asn1SeqOrderException();
}

}
}

public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

int _aal = 0;

// The order g, q, p is the reverse of the wire order, because each encoded element is placed ahead
// of what has already been written.
if (g != null) {
buffer.getContext().eventDispatcher.startElement("g", -1);
int len = g.encode(buffer, true);
_aal += len;
buffer.getContext().eventDispatcher.endElement("g", -1);
} else {
throw new Asn1MissingRequiredException("g");
}

if (q != null) {
buffer.getContext().eventDispatcher.startElement("q", -1);
int len = q.encode(buffer, true);
_aal += len;
buffer.getContext().eventDispatcher.endElement("q", -1);
} else {
throw new Asn1MissingRequiredException("q");
}

if (p != null) {
buffer.getContext().eventDispatcher.startElement("p", -1);
int len = p.encode(buffer, true);
_aal += len;
buffer.getContext().eventDispatcher.endElement("p", -1);
} else {
throw new Asn1MissingRequiredException("p");
}

// The SEQUENCE header is added last and wraps all component bytes; without explicit, only the
// content length is returned, for an enclosing implicit tag.
if (explicit) {
_aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
}

return _aal;
}

}
