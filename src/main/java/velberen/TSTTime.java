package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * SEQUENCE of three required components in order: genTime (GeneralizedTime, tag 24),
 * fractionOfSecond (BIT STRING, tag 3) and precisionFactor (INTEGER, tag 2). There are no optional
 * fields and no defaults.
 */
public class TSTTime extends Asn1Seq {
	private static final long serialVersionUID = 55;

	public String getAsn1TypeName() {
		return "TSTTime";
	}

	public Asn1GeneralizedTime genTime;
	public Asn1BitString fractionOfSecond;
	public Asn1Integer precisionFactor;

	/**
	 * Constructs a <code>TSTTime</code> with all fields
	 * initialized to <b>null</b>.
	 */
	public TSTTime() { init(); }

	/**
	 *  Constructs a <code>TSTTime</code> with all required fields set
	 *  to the values supplied by the caller.
	 */
	public TSTTime(Asn1GeneralizedTime genTime,
	 Asn1BitString fractionOfSecond,
	 Asn1Integer precisionFactor) {
		// No argument is checked here. A null is reported only when encode throws
		// Asn1MissingRequiredException for it.
		this.genTime = genTime;
		this.fractionOfSecond = fractionOfSecond;
		this.precisionFactor = precisionFactor;
	}

	/**
	 *  Constructs a <code>TSTTime</code> with all required fields
	 *  set to the values supplied by the called. The constructed
	 *  object contains copies of the actual parameters that
	 *  are converted to suitable ASN.1 types.
	 */
	public TSTTime(String genTime,
	 Asn1BitString fractionOfSecond,
	 long precisionFactor) {
		this.genTime = new Asn1GeneralizedTime(genTime);
		this.fractionOfSecond = fractionOfSecond;
		this.precisionFactor = new Asn1Integer(precisionFactor);
	}

	/**
	 * Clears all fields of this object.
	 */
	public void init() {
		// Unlike TSTInfo, every field goes back to null, so encoding a freshly constructed object
		// throws until all three are set.
		genTime = null;
		fractionOfSecond = null;
		precisionFactor = null;
	}

	public int getElementCount() {
		return 3;
	}

	public Object getElementValue(int index) {
		switch (index) {
		case 0:
			return genTime;
		case 1:
			return fractionOfSecond;
		case 2:
			return precisionFactor;
		default:
			return null;
		}
	}

	public String getElementName(int index) {
		switch (index) {
		case 0:
			return "genTime";
		case 1:
			return "fractionOfSecond";
		case 2:
			return "precisionFactor";
		default:
			return null;
		}
	}

	/**
	 * Decode the components of this object from the
	 * input BER decode buffer.
	 *
	 * @param buffer the buffer containing the encoded data.
	 * @param explicit if true, this object is preceded by a header.
	 * @param implicitLen if explicit is false and this is a variable
	 *        length tagless object, this is the length of the type. Otherwise,
	 *        this is ignored.
	 * @exception Asn1Exception
	 *            a decoding error occurred.
	 * @exception IOException
	 *            an I/O error occurred while reading encoded data.
	 */
	public void decode(Asn1BerDecodeBuffer buffer,
	                   boolean explicit, int implicitLen)
		throws Asn1Exception, IOException
	{
		int len;

		if (explicit) {
			len = matchTag(buffer, Asn1Tag.SEQUENCE);
		} else
			len = implicitLen;

		// After a failed decode, fields read before the failure hold new values and the rest are
		// null.
		init();   // init all elements to not-present

		// Fields are matched strictly in order within len bytes. The first one that is missing or
		// out of place throws Asn1MissingRequiredException naming it.
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, len);
		IntHolder lenHolder1 = new IntHolder();

		/* genTime */

		if (context.matchElemTag((short)0,
		                   (short)0,
		                   24,
		                   lenHolder1,
		                   false)) {
			buffer.getContext().eventDispatcher.startElement("genTime", -1);

			genTime = new Asn1GeneralizedTime(true);
			genTime.decode(buffer, true, lenHolder1.value);

			buffer.getContext().eventDispatcher.endElement("genTime", -1);

			if (context.matchElemTag((short)0,
			                   (short)0,
			                   3,
			                   lenHolder1,
			                   false)) {
				buffer.getContext().eventDispatcher.startElement("fractionOfSecond", -1);

				fractionOfSecond = new Asn1BitString();
				fractionOfSecond.decode(buffer, true, lenHolder1.value);

				buffer.getContext().eventDispatcher.endElement("fractionOfSecond", -1);

				if (context.matchElemTag((short)0,
				                   (short)0,
				                   2,
				                   lenHolder1,
				                   false)) {
					buffer.getContext().eventDispatcher.startElement("precisionFactor", -1);

					precisionFactor = new Asn1Integer();
					precisionFactor.decode(buffer, true, lenHolder1.value);

					buffer.getContext().eventDispatcher.endElement("precisionFactor", -1);
				} else {
					throw new Asn1MissingRequiredException
						(buffer, "precisionFactor");
				}
			} else {
				throw new Asn1MissingRequiredException
					(buffer, "fractionOfSecond");
			}
		} else {
			throw new Asn1MissingRequiredException
				(buffer, "genTime");
		}

		// Only a repeat of one of the three known tags is rejected as out of order. An unknown
		// trailing tag is left unread.
		if (! context.expired()) {
			Asn1Tag tag = buffer.peekTag();

			if (tag.equals((short)0, (short)0, 24) ||
					tag.equals((short)0, (short)0, 3) ||
					tag.equals((short)0, (short)0, 2))
				throw new Asn1SeqOrderException();

		}
	}

	/**
	 * Encode this object to the specified encode buffer.
	 *
	 * @param buffer	the buffer into which the object is
	 *					to be encoded.
	 * @param explicit
	 *					if true, the object is to be preceded
	 *					by a header containing the type tag
	 *          and length.
	 * @return The number of bytes encoded.
	 */
	public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
		throws Asn1Exception
	{
		// Fields are written in reverse, precisionFactor first, because the buffer fills from the
		// back. The SEQUENCE header is added last, once len is known.
		int len = 0;

		if (precisionFactor != null) {
			buffer.getContext().eventDispatcher.startElement("precisionFactor", -1);

			int precisionFactorTagAndLen = precisionFactor.encode(buffer, true);
			len += precisionFactorTagAndLen;

			buffer.getContext().eventDispatcher.endElement("precisionFactor", -1);

		} else {
			throw new Asn1MissingRequiredException
				("precisionFactor");
		}

		if (fractionOfSecond != null) {
			buffer.getContext().eventDispatcher.startElement("fractionOfSecond", -1);

			int fractionOfSecondTagAndLen = fractionOfSecond.encode(buffer, true);
			len += fractionOfSecondTagAndLen;

			buffer.getContext().eventDispatcher.endElement("fractionOfSecond", -1);

		} else {
			throw new Asn1MissingRequiredException
				("fractionOfSecond");
		}

		if (genTime != null) {
			buffer.getContext().eventDispatcher.startElement("genTime", -1);

			int genTimeTagAndLen = genTime.encode(buffer, true);
			len += genTimeTagAndLen;

			buffer.getContext().eventDispatcher.endElement("genTime", -1);

		} else {
			throw new Asn1MissingRequiredException
				("genTime");
		}

		if (explicit) {
			len += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, len);
		}
		return len;
	}

}
