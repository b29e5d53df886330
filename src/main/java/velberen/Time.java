/*
 * Holds a choice between a UTCTime and a GeneralizedTime value, selected by choiceID, and converts
 * it to and from BER. Decoding reads the universal tag to pick the alternative, rewinds so that
 * element reads its own tag, and then checks the consumed length against the header. Encoding
 * writes the chosen element with its own universal tag and adds no tag for the choice itself.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Type;

public class Time extends Asn1Choice {
	
	private static final long serialVersionUID = 55;	
	
	/**
	 * @return ASN.1 type name represented by this class 
	 * (basically, the name in the module from which this class was built);
	*/
	public String getAsn1TypeName() {
		return "Time";
	}

	/** Creates a new instance of Time */
	public Time() { 
		super();
	}
	
	/** Creates a new instance of Time */
	public Time(byte choiceId_, Asn1Type element_) {	
		// encode casts the stored element to the type that matches the id, so choiceId_ and
		// element_ must agree. For example, _UTCTIME needs an Asn1UTCTime.
		setElement(choiceId_, element_);
	}
	
	
	public static final byte _UTCTIME = 1;
	public static final byte _GENERALTIME = 2;

	public String getElemName() {
		switch (choiceID) {
			case _UTCTIME:
				return "utcTime";
			
			case _GENERALTIME:
				return "generalTime";
			
		}
		// Returned when no alternative, or an unknown id, is set.
		return "UNDEFINED";
	}
	
	public void set_utcTime(com.objsys.asn1j.runtime.Asn1UTCTime value) { 
		setElement(_UTCTIME, value); 
	}



	public void set_generalTime(com.objsys.asn1j.runtime.Asn1GeneralizedTime value) { 
		setElement(_GENERALTIME, value); 
	}




	public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer,
	boolean explicit, int implicitLength) throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
		int llen = implicitLength;
		com.objsys.asn1j.runtime.Asn1Tag tag = new com.objsys.asn1j.runtime.Asn1Tag();
		
		// The mark lets the header just read be given back, so the chosen element can decode with
		// explicit set and read its own universal tag.
		buffer.mark(8);
		int len = buffer.decodeTagAndLength(tag);			
		int choiceLen = len;
		// offset is taken just past the header, so the later difference counts content bytes. A
		// header announcing 13 bytes of UTCTime content must leave declen at 13.
		int offset = buffer.getByteCount();
		// Universal primitive tag 23 is UTCTime and tag 24 is GeneralizedTime. Any other tag fails
		// as an invalid choice.
		if (tag.equals((short) 0, (short) 0, 23)) { 
			buffer.reset();
			buffer.getContext().eventDispatcher.startElement("utcTime", -1);
			com.objsys.asn1j.runtime.Asn1UTCTime utcTime = new com.objsys.asn1j.runtime.Asn1UTCTime(true);
			utcTime.decode(buffer, true, len);
			buffer.getContext().eventDispatcher.endElement("utcTime", -1);			
			setElement(_UTCTIME, utcTime);
		} else 
		if (tag.equals((short) 0, (short) 0, 24)) { 
			buffer.reset();
			buffer.getContext().eventDispatcher.startElement("generalTime", -1);
			com.objsys.asn1j.runtime.Asn1GeneralizedTime generalTime = new com.objsys.asn1j.runtime.Asn1GeneralizedTime(true);
			generalTime.decode(buffer, true, len);
			buffer.getContext().eventDispatcher.endElement("generalTime", -1);			
			setElement(_GENERALTIME, generalTime);
		} else 
		{
			throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException(buffer, tag);
		}
		int declen = buffer.getByteCount() - offset;
		// -9999 marks an indefinite length
		if ((choiceLen != -9999) && (choiceLen != declen)) {
			throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();
		}
	}
	
	public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer,
	boolean explicit) throws com.objsys.asn1j.runtime.Asn1Exception {
		int _aal = 0;
		int len;
		
		// An unset choice falls through to default and fails rather than writing nothing.
		switch(choiceID) {
		case _UTCTIME:
			com.objsys.asn1j.runtime.Asn1UTCTime utcTime = (com.objsys.asn1j.runtime.Asn1UTCTime)getElement();
			buffer.getContext().eventDispatcher.startElement("utcTime", -1);
			len = utcTime.encode(buffer, true);
			_aal+= len;
			buffer.getContext().eventDispatcher.endElement("utcTime", -1);			
			
			break;
		case _GENERALTIME:
			com.objsys.asn1j.runtime.Asn1GeneralizedTime generalTime = (com.objsys.asn1j.runtime.Asn1GeneralizedTime)getElement();
			buffer.getContext().eventDispatcher.startElement("generalTime", -1);
			len = generalTime.encode(buffer, true);
			_aal+= len;
			buffer.getContext().eventDispatcher.endElement("generalTime", -1);			
			
			break;
		default:
			throw new com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException();
		}
		
		return _aal;
	}
}
