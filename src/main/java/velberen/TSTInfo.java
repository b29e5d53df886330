package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Boolean;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * ASN.1 SEQUENCE of ten components in a fixed order. version, policy, messageImprint, serialNumber
 * and genTime are required; accuracy, ordering, nonce, tsa and extensions are optional.
 */
public class TSTInfo extends Asn1Seq {
	private static final long serialVersionUID = 55;

	public String getAsn1TypeName() {
		return "TSTInfo";
	}

	public TSTInfo_version version;
	public TSAPolicyId policy;
	public MessageImprint messageImprint;
	public BigIntegerStr serialNumber;
	public Asn1GeneralizedTime genTime;
	public Accuracy accuracy;
	public Asn1Boolean ordering;
	public BigIntegerStr nonce;
	public GeneralName tsa;
	public Extensions extensions;

	/**
	 * Constructs a <code>TSTInfo</code> with all fields
	 * initialized to <b>null</b>, except <code>ordering</code>,
	 * which defaults to false.
	 */
	public TSTInfo() { init(); }

	/**
	 *  Constructs a <code>TSTInfo</code> with all fields set
	 *  to the values supplied by the caller.
	 */
	public TSTInfo(TSTInfo_version version,
	 TSAPolicyId policy,
	 MessageImprint messageImprint,
	 BigIntegerStr serialNumber,
	 Asn1GeneralizedTime genTime,
	 Accuracy accuracy,
	 Asn1Boolean ordering,
	 BigIntegerStr nonce,
	 GeneralName tsa,
	 Extensions extensions) {
		this.version = version;
		this.policy = policy;
		this.messageImprint = messageImprint;
		this.serialNumber = serialNumber;
		this.genTime = genTime;
		this.accuracy = accuracy;
		this.ordering = ordering;
		this.nonce = nonce;
		this.tsa = tsa;
		this.extensions = extensions;
	}

	/**
	 *  Constructs a <code>TSTInfo</code> with only the
	 *  required fields set to the values supplied by the caller.
	 */
	public TSTInfo(TSTInfo_version version,
	 TSAPolicyId policy,
	 MessageImprint messageImprint,
	 BigIntegerStr serialNumber,
	 Asn1GeneralizedTime genTime) {
		this.version = version;
		this.policy = policy;
		this.messageImprint = messageImprint;
		this.serialNumber = serialNumber;
		this.genTime = genTime;
		// Besides the required five fields, only ordering gets a value here. The optional
		// references stay null and are left out when encoding.
		this.ordering = new Asn1Boolean(false);
	}

	/**
	 *  Constructs a <code>TSTInfo</code> with all fields
	 *  set to the values supplied by the called. The constructed
	 *  object contains copies of the actual parameters that
	 *  are converted to suitable ASN.1 types.
	 */
	public TSTInfo(long version,
	 int[] policy,
	 MessageImprint messageImprint,
	 byte[] serialNumber,
	 String genTime,
	 Accuracy accuracy,
	 boolean ordering,
	 byte[] nonce,
	 GeneralName tsa,
	 Extensions extensions) {
		// nonce is wrapped unconditionally, so an object built this way always writes a nonce on
		// encode.
		this.version = new TSTInfo_version(version);
		this.policy = new TSAPolicyId(policy);
		this.messageImprint = messageImprint;
		this.serialNumber = new BigIntegerStr(serialNumber);
		this.genTime = new Asn1GeneralizedTime(genTime);
		this.accuracy = accuracy;
		this.ordering = new Asn1Boolean(ordering);
		this.nonce = new BigIntegerStr(nonce);
		this.tsa = tsa;
		this.extensions = extensions;
	}

	/**
	 *  Constructs a <code>TSTInfo</code> with only the
	 *  required fields set to the values supplied by the called. The
	 *  constructed object contains copies of the actual parameters
	 *  that are converted to suitable ASN.1 types.
	 */
	public TSTInfo(long version,
	 int[] policy,
	 MessageImprint messageImprint,
	 byte[] serialNumber,
	 String genTime) {
		this.version = new TSTInfo_version(version);
		this.policy = new TSAPolicyId(policy);
		this.messageImprint = messageImprint;
		this.serialNumber = new BigIntegerStr(serialNumber);
		this.genTime = new Asn1GeneralizedTime(genTime);
		this.ordering = new Asn1Boolean(false);
	}

	/**
	 * Resets all fields of this object to their defaults.
	 */
	public void init() {
		version = null;
		policy = null;
		messageImprint = null;
		serialNumber = null;
		genTime = null;
		accuracy = null;
		// ordering defaults to a false value rather than null. A decode that finds no BOOLEAN
		// leaves it false, and encode treats false the same as absent.
		ordering = new Asn1Boolean(false);
		nonce = null;
		tsa = null;
		extensions = null;
	}

	/**
	 * This must equal the number of cases in getElementValue and getElementName. The indices
	 * follow the field order of the sequence.
	 */
	public int getElementCount() {
		return 10;
	}

	public Object getElementValue(int index) {
		switch (index) {
		case 0:
			return version;
		case 1:
			return policy;
		case 2:
			return messageImprint;
		case 3:
			return serialNumber;
		case 4:
			return genTime;
		case 5:
			return accuracy;
		case 6:
			return ordering;
		case 7:
			return nonce;
		case 8:
			return tsa;
		case 9:
			return extensions;
		default:
			return null;
		}
	}

	public String getElementName(int index) {
		switch (index) {
		case 0:
			return "version";
		case 1:
			return "policy";
		case 2:
			return "messageImprint";
		case 3:
			return "serialNumber";
		case 4:
			return "genTime";
		case 5:
			return "accuracy";
		case 6:
			return "ordering";
		case 7:
			return "nonce";
		case 8:
			return "tsa";
		case 9:
			return "extensions";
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
		int elemLen, bytesDecoded;

		if (explicit) {
			len = matchTag(buffer, Asn1Tag.SEQUENCE);
		} else
			len = implicitLen;

		// Resetting first means optional fields absent from this input do not keep values from an
		// earlier decode into the same object.
		init();   // init all elements to not-present

		// The context limits matching to the len bytes of this sequence. Required fields are
		// matched strictly in order. The first one that is missing or out of place throws
		// Asn1MissingRequiredException naming it, and nothing after it is read.
		Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, len);
		IntHolder lenHolder1 = new IntHolder();

		/* version */

		if (context.matchElemTag((short)0,
		                   (short)0,
		                   2,
		                   lenHolder1,
		                   false)) {
			// Tag numbers are universal ASN.1 tags: 2 INTEGER, 6 OBJECT IDENTIFIER, 16 SEQUENCE
			// with the constructed bit 32, 24 GeneralizedTime, 1 BOOLEAN. Each start/end event
			// pair brackets one field, and if a field's decode throws, its end event is not sent.
			buffer.getContext().eventDispatcher.startElement("version", -1);

			version = new TSTInfo_version();
			version.decode(buffer, true, lenHolder1.value);

			buffer.getContext().eventDispatcher.endElement("version", -1);

			if (context.matchElemTag((short)0,
			                   (short)0,
			                   6,
			                   lenHolder1,
			                   false)) {
				buffer.getContext().eventDispatcher.startElement("policy", -1);

				policy = new TSAPolicyId();
				policy.decode(buffer, true, lenHolder1.value);

				buffer.getContext().eventDispatcher.endElement("policy", -1);

				if (context.matchElemTag((short)0,
				                   (short)32,
				                   16,
				                   lenHolder1,
				                   false)) {
					buffer.getContext().eventDispatcher.startElement("messageImprint", -1);

					messageImprint = new MessageImprint();
					messageImprint.decode(buffer, true, lenHolder1.value);

					buffer.getContext().eventDispatcher.endElement("messageImprint", -1);

					if (context.matchElemTag((short)0,
					                   (short)0,
					                   2,
					                   lenHolder1,
					                   false)) {
						buffer.getContext().eventDispatcher.startElement("serialNumber", -1);

						serialNumber = new BigIntegerStr();
						serialNumber.decode(buffer, true, lenHolder1.value);

						buffer.getContext().eventDispatcher.endElement("serialNumber", -1);

						if (context.matchElemTag((short)0,
						                   (short)0,
						                   24,
						                   lenHolder1,
						                   false)) {
							buffer.getContext().eventDispatcher.startElement("genTime", -1);

							genTime = new Asn1GeneralizedTime(true);
							genTime.decode(buffer, true, lenHolder1.value);

							buffer.getContext().eventDispatcher.endElement("genTime", -1);
						} else {
							throw new Asn1MissingRequiredException
								(buffer, "genTime");
						}
					} else {
						throw new Asn1MissingRequiredException
							(buffer, "serialNumber");
					}
				} else {
					throw new Asn1MissingRequiredException
						(buffer, "messageImprint");
				}
			} else {
				throw new Asn1MissingRequiredException
					(buffer, "policy");
			}
		} else {
			throw new Asn1MissingRequiredException
				(buffer, "version");
		}

		// Optional components

		if (context.matchElemTag((short)0,
		                   (short)32,
		                   16,
		                   lenHolder1,
		                   false)) {
			// accuracy shares the SEQUENCE tag with messageImprint, and nonce shares INTEGER with
			// version and serialNumber. They are told apart only by their position after the
			// required fields.
			buffer.getContext().eventDispatcher.startElement("accuracy", -1);
			accuracy = new Accuracy();
			accuracy.decode(buffer, true, lenHolder1.value);

			buffer.getContext().eventDispatcher.endElement("accuracy", -1);
		}

		if (context.matchElemTag((short)0,
		                   (short)0,
		                   1,
		                   lenHolder1,
		                   false)) {
			buffer.getContext().eventDispatcher.startElement("ordering", -1);

			ordering = new Asn1Boolean();
			ordering.decode(buffer, true, lenHolder1.value);

			buffer.getContext().eventDispatcher.endElement("ordering", -1);
		}

		if (context.matchElemTag((short)0,
		                   (short)0,
		                   2,
		                   lenHolder1,
		                   false)) {
			buffer.getContext().eventDispatcher.startElement("nonce", -1);

			nonce = new BigIntegerStr();
			nonce.decode(buffer, true, lenHolder1.value);

			buffer.getContext().eventDispatcher.endElement("nonce", -1);
		}

		if (context.matchElemTag((short)128,
		                   (short)32,
		                   0,
		                   lenHolder1,
		                   true)) {
			/* The element is present as an ASN.1
			 * context-specific tag which means we are
			 * processing an EXPLICITLY tagged object
			 * whose length we have just matched, so
			 * now decode the actual element content.
			 */

			bytesDecoded = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("tsa", -1);

			tsa = new GeneralName();
			tsa.decode(buffer, true, lenHolder1.value);

			buffer.getContext().eventDispatcher.endElement("tsa", -1);

			// Bytes consumed by the inner GeneralName must equal the length in the [0] header.
			// Extra bytes inside the wrapper throw Asn1InvalidLengthException unless the matched
			// length is -9999.
			elemLen = buffer.getByteCount() - bytesDecoded;
			if ((elemLen != lenHolder1.value)
			        && (lenHolder1.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		if (context.matchElemTag((short)128,
		                   (short)32,
		                   1,
		                   lenHolder1,
		                   true)) {
			/* The element is IMPLICITLY tagged with the
			 * context-specific tag just matched, so the
			 * content is decoded without its own header.
			 */

			bytesDecoded = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("extensions", -1);

			extensions = new Extensions();
			// explicit is false because the [1] tag takes the place of the Extensions tag. The [1]
			// length is passed as the content length.
			extensions.decode(buffer, false, lenHolder1.value);

			buffer.getContext().eventDispatcher.endElement("extensions", -1);

			elemLen = buffer.getByteCount() - bytesDecoded;
			if ((elemLen != lenHolder1.value)
			        && (lenHolder1.value != -9999))
				throw new Asn1InvalidLengthException();
		}

		// Leftover data is checked only for a known field tag, which would mean a field that is
		// repeated or out of order. Any other trailing tag is left unread without error.
		if (! context.expired()) {
			Asn1Tag tag = buffer.peekTag();

			if (tag.equals((short)0, (short)0, 2) ||
					tag.equals((short)0, (short)0, 6) ||
					tag.equals((short)0, (short)32, 16) ||
					tag.equals((short)0, (short)0, 24) ||
					tag.equals((short)0, (short)0, 1) ||
					tag.equals((short)128, (short)32, 0) ||
					tag.equals((short)128, (short)32, 1))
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
		// The encode buffer is filled from the back, so fields are written in reverse order,
		// extensions first and version last. The SEQUENCE header goes in only once len holds the
		// total content length.
		int len = 0;

		// Implicit [1]: Extensions is written without its own tag, then prefixed with a
		// context-specific constructed tag over those bytes.
		if (extensions != null) {
			buffer.getContext().eventDispatcher.startElement("extensions", -1);

			int extensionstaglen = extensions.encode(buffer, false);
			extensionstaglen +=
			    buffer.encodeTagAndLength((short)128,
			                              (short)32,
			                              1,
			                              extensionstaglen);
			len += extensionstaglen;

			buffer.getContext().eventDispatcher.endElement("extensions", -1);
		}

		if (tsa != null) {
			buffer.getContext().eventDispatcher.startElement("tsa", -1);

			// Explicit [0]: GeneralName keeps its own tag and length, and the [0] header wraps all
			// of it, so tsataglen counts both.
			int tsataglen = tsa.encode(buffer, true);
			tsataglen +=
			    buffer.encodeTagAndLength((short)128,
			                              (short)32,
			                              0,
			                              tsataglen);
			len += tsataglen;

			buffer.getContext().eventDispatcher.endElement("tsa", -1);
		}

		if (nonce != null) {
			buffer.getContext().eventDispatcher.startElement("nonce", -1);

			int nonceTagAndLen = nonce.encode(buffer, true);
			len += nonceTagAndLen;

			buffer.getContext().eventDispatcher.endElement("nonce", -1);
		}

		// A false ordering is omitted, matching a default of FALSE. Decode restores false through
		// init, so an absent value and an explicit false read back the same.
		if ((ordering != null) && (! ordering.equals(false))) {
			buffer.getContext().eventDispatcher.startElement("ordering", -1);

			int orderingTagAndLen = ordering.encode(buffer, true);
			len += orderingTagAndLen;

			buffer.getContext().eventDispatcher.endElement("ordering", -1);
		}

		if (accuracy != null) {
			buffer.getContext().eventDispatcher.startElement("accuracy", -1);

			int accuracyTagAndLen = accuracy.encode(buffer, true);
			len += accuracyTagAndLen;

			buffer.getContext().eventDispatcher.endElement("accuracy", -1);
		}

		if (genTime != null) {
			buffer.getContext().eventDispatcher.startElement("genTime", -1);

			int genTimeTagAndLen = genTime.encode(buffer, true);
			len += genTimeTagAndLen;

			buffer.getContext().eventDispatcher.endElement("genTime", -1);

		} else {
			// A null required field throws Asn1MissingRequiredException. Because writing runs in
			// reverse, optional fields may already be in the buffer when this fires.
			throw new Asn1MissingRequiredException
				("genTime");
		}

		if (serialNumber != null) {
			buffer.getContext().eventDispatcher.startElement("serialNumber", -1);

			int serialNumberTagAndLen = serialNumber.encode(buffer, true);
			len += serialNumberTagAndLen;

			buffer.getContext().eventDispatcher.endElement("serialNumber", -1);

		} else {
			throw new Asn1MissingRequiredException
				("serialNumber");
		}

		if (messageImprint != null) {
			buffer.getContext().eventDispatcher.startElement("messageImprint", -1);

			int messageImprintTagAndLen = messageImprint.encode(buffer, true);
			len += messageImprintTagAndLen;

			buffer.getContext().eventDispatcher.endElement("messageImprint", -1);

		} else {
			throw new Asn1MissingRequiredException
				("messageImprint");
		}

		if (policy != null) {
			buffer.getContext().eventDispatcher.startElement("policy", -1);

			int policyTagAndLen = policy.encode(buffer, true);
			len += policyTagAndLen;

			buffer.getContext().eventDispatcher.endElement("policy", -1);

		} else {
			throw new Asn1MissingRequiredException
				("policy");
		}

		if (version != null) {
			buffer.getContext().eventDispatcher.startElement("version", -1);

			int versionTagAndLen = version.encode(buffer, true);
			len += versionTagAndLen;

			buffer.getContext().eventDispatcher.endElement("version", -1);

		} else {
			throw new Asn1MissingRequiredException
				("version");
		}

		if (explicit) {
			len += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, len);
		}
		return len;
	}

}
