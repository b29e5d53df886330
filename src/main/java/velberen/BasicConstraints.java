/*
 * Codes a SEQUENCE of an optional BOOLEAN cA, whose default is false, and an optional INTEGER
 * pathLenConstraint that must not be negative. decode resets the fields with init, then reads each
 * universally tagged element only if it comes next in order. encode writes the fields
 * last-to-first and leaves cA out when it is false, so the default is never written. A negative
 * pathLenConstraint fails in both directions.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class BasicConstraints extends Asn1Seq {

	private static final long serialVersionUID = 0x37L;

	public String getAsn1TypeName() {
		return "BasicConstraints";
	}

	public Asn1Boolean cA;
	public Asn1Integer pathLenConstraint;


	public BasicConstraints() {
		init();
	}

	public BasicConstraints( Asn1Boolean cA_, Asn1Integer pathLenConstraint_
	) {
		cA = cA_;
		pathLenConstraint = pathLenConstraint_;
	}

	/**
	 * A negative pathLenConstraint_ is stored without complaint here and is only rejected when
	 * encode runs.
	 */
	public BasicConstraints( boolean cA_, long pathLenConstraint_
	) {
		cA = new Asn1Boolean(cA_);
		pathLenConstraint = new Asn1Integer(pathLenConstraint_);
	}

	/**
	 * cA starts as false rather than null, so after decoding input with no BOOLEAN the field holds
	 * the default.
	 */
	public void init() {
		this.cA=new Asn1Boolean(false);
		this.pathLenConstraint=null;
	}

	public int getElementCount() {
		return 2;
	}

	public Object getElementValue(int i) {
		Object value = null;
		switch(i) {
			case 0:
				value = cA;
				break;
			case 1:
				value = pathLenConstraint;
				break;
		}
		return value;
	}

	public String getElementName(int i) {
		String name = null;
		switch(i) {
			case 0:
				name = "cA";
				break;
			case 1:
				name = "pathLenConstraint";
				break;
		}
		return name;
	}

	public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
		throws Asn1Exception, java.io.IOException {

		int llen = (explicit) ? matchTag(buffer, Asn1Tag.SEQUENCE): implicitLength;
		init();
		Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
		IntHolder elemLen = new IntHolder();
		// decode cA
		if (_context.matchElemTag((short)0, (short)0, 1, elemLen, false)) {
			// The BOOLEAN tag was left in the buffer, so Asn1Boolean reads it itself with explicit
			// true.
			buffer.getContext().eventDispatcher.startElement("cA", -1);
			cA = new Asn1Boolean();
			cA.decode(buffer,true,elemLen.value);
			buffer.getContext().eventDispatcher.endElement("cA", -1);
		}
		// decode pathLenConstraint
		if (_context.matchElemTag((short)0, (short)0, 2, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("pathLenConstraint", -1);
			pathLenConstraint = new Asn1Integer();
			pathLenConstraint.decode(buffer,true,elemLen.value);
			// The check runs inside the element, so a decoded -2 throws before endElement is sent.
			if (pathLenConstraint.value < 0) {
				throw new Asn1ConsVioException("pathLenConstraint.value", pathLenConstraint.value);
			}
			buffer.getContext().eventDispatcher.endElement("pathLenConstraint", -1);
		}
		// Remaining content that starts with a BOOLEAN or INTEGER tag means a field repeated or
		// came out of order.
		if (!_context.expired()) {
			Asn1Tag _tag = buffer.peekTag();
			if (_tag.equals((short)0, (short)0, 1) || _tag.equals((short)0, (short)0, 2))
				throw new Asn1SeqOrderException();
		}
	}

	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception {

		int _aal = 0;
		// encode pathLenConstraint
		if (pathLenConstraint != null) {
			buffer.getContext().eventDispatcher.startElement("pathLenConstraint", -1);
			// The check runs before this field is written, though startElement has already been
			// sent.
			if (pathLenConstraint.value < 0) {
				throw new Asn1ConsVioException("pathLenConstraint.value", pathLenConstraint.value);
			}
			int len = pathLenConstraint.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("pathLenConstraint", -1);
		}
		// encode cA
		if ((cA != null)&&(!cA.equals(false))) {
			// Only a true cA reaches this point; a false or null cA is left out.
			buffer.getContext().eventDispatcher.startElement("cA", -1);
			int len = cA.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("cA", -1);
		}
		// With cA false and no pathLenConstraint, _aal is 0 and an explicit call writes the empty
		// SEQUENCE 30 00.
		if (explicit) _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
		return _aal;
	}

}
