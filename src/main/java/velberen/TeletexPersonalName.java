/*
 * Models a personal name as an ASN.1 SET of up to four T61 strings and converts it to and from
 * BER, with each string under its own context-specific primitive tag [0] to [3]. Decoding accepts
 * the members in any order, rejects repeated and unknown tags, checks each string's length and
 * then requires surname. Encoding applies the same length limits and also requires surname. The
 * public fields are the shared state: constructors and init fill them, getElementValue and
 * getElementName expose them by position 0 to 3, and decode overwrites them.
 */
package velberen;

public class TeletexPersonalName extends com.objsys.asn1j.runtime.Asn1Set {
	
	private static final long serialVersionUID = 55;	
	
	/**
	 * @return ASN.1 type name represented by this class 
	 * (basically, the name in the module from which this class was built);
	*/
	public String getAsn1TypeName() {
		return "TeletexPersonalName";
	}
	
	/** Creates a new instance of TeletexPersonalName */
	public TeletexPersonalName() { 
		// Clearing through init makes a new empty object match the state that decode starts from.
		init(); 
	}
	
	/** Creates a new instance of TeletexPersonalName */
	public TeletexPersonalName(
		com.objsys.asn1j.runtime.Asn1T61String surname_
		, com.objsys.asn1j.runtime.Asn1T61String given_name_
		, com.objsys.asn1j.runtime.Asn1T61String initials_
		, com.objsys.asn1j.runtime.Asn1T61String generation_qualifier_
	) {
		// The given objects are stored without checks, so null members or out-of-range lengths
		// only show up when encode runs.
		surname = surname_; 
		given_name = given_name_; 
		initials = initials_; 
		generation_qualifier = generation_qualifier_; 
	}
	/** Creates a new instance of TeletexPersonalName */
	public TeletexPersonalName(
		com.objsys.asn1j.runtime.Asn1T61String surname_
	) {
		// Only surname is set, and the other three fields keep the Java default of null, so encode
		// leaves them out.
		surname = surname_; 
	}

	/** Creates a new instance of TeletexPersonalName */
	public TeletexPersonalName(
		String surname_
		, String given_name_
		, String initials_
		, String generation_qualifier_
	) {
		// Each string is wrapped in a new T61 string object, the optional ones included, so encode
		// will length-check and write all four members.
		surname = new com.objsys.asn1j.runtime.Asn1T61String(surname_); 
		given_name = new com.objsys.asn1j.runtime.Asn1T61String(given_name_); 
		initials = new com.objsys.asn1j.runtime.Asn1T61String(initials_); 
		generation_qualifier = new com.objsys.asn1j.runtime.Asn1T61String(generation_qualifier_); 
	}
	/** Creates a new instance of TeletexPersonalName */
	public TeletexPersonalName(
		String surname_
	) {
		surname = new com.objsys.asn1j.runtime.Asn1T61String(surname_); 
	}

	/** 
	 * Initializes elements to their default values
	*/
	public void init() { 
		// Every member is optional except surname, and none has a default, so all go back to null.
		// Decode calls this before reading so that values from an earlier decode do not linger.
		surname = null; 
		given_name = null; 
		initials = null; 
		generation_qualifier = null; 
	}
	
	public com.objsys.asn1j.runtime.Asn1T61String surname;
	public com.objsys.asn1j.runtime.Asn1T61String given_name;
	public com.objsys.asn1j.runtime.Asn1T61String initials;
	public com.objsys.asn1j.runtime.Asn1T61String generation_qualifier;
	
	/**
	 * Fixed at four, matching the index range 0 to 3 that the two lookups below answer.
	 */
	public int getElementCount() { return 4; }  

	public Object getElementValue(int index) {
		switch(index) {	
		case 0:
			return surname;
		case 1:
			return given_name;
		case 2:
			return initials;
		case 3:
			return generation_qualifier;
		}
		// Any index outside 0 to 3, negative ones included, gives null rather than an exception.
		return null;
	}

	public String getElementName(int index) {
		switch(index) {	
		case 0:
			return "surname";
		case 1:
			// These names use hyphens, while the event dispatcher calls in decode and encode use
			// underscored names for the same members.
			return "given-name";
		case 2:
			return "initials";
		case 3:
			return "generation-qualifier";
		}
		return null;
	}


	public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, 
    boolean explicit, int implicitLength) throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
         
		// When explicit is set, the outer universal SET tag is read here and its length is used.
		// Otherwise the caller has already consumed the tag and passes in the content length.
		int llen = (explicit) ? matchTag(buffer, com.objsys.asn1j.runtime.Asn1Tag.SET) : implicitLength;
		init();    
		// The context limits the loop to llen bytes and records which member tags have already
		// been seen.
		com.objsys.asn1j.runtime.Asn1BerDecodeContext _context = new com.objsys.asn1j.runtime.Asn1BerDecodeContext(buffer, llen);
		com.objsys.asn1j.runtime.Asn1Tag tag = new com.objsys.asn1j.runtime.Asn1Tag();
		while (!_context.expired()) {
			buffer.mark(8);			
			int len = buffer.decodeTagAndLength(tag);
			// Context-specific primitive [0] selects surname. Because members may arrive in any
			// order, every tag is tested on each pass.
			if (tag.equals((short) 128, (short) 0, 0)) { 
				// A second [0] in the same SET is rejected rather than overwriting the first
				// value.
				if (_context.hasDecoded(tag)) {
					throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
				}
				_context.addTag(tag);
				buffer.getContext().eventDispatcher.startElement("surname", -1);
				surname = new com.objsys.asn1j.runtime.Asn1T61String();
				// Decoded implicitly with the length from the member header, because [0] replaces
				// the string's own universal tag.
				surname.decode(buffer, false, len);				
				// Surname must be 1 to 40 characters. An empty or 41-character value fails here,
				// after its bytes have already been consumed.
				if ((surname.getLength() < 1) || (surname.getLength() > 40)) 
					throw new com.objsys.asn1j.runtime.Asn1ConsVioException("surname.getLength()", surname.getLength());
				buffer.getContext().eventDispatcher.endElement("surname", -1);
				continue;
			}
			if (tag.equals((short) 128, (short) 0, 1)) { 
				if (_context.hasDecoded(tag)) {
					throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
				}
				_context.addTag(tag);
				buffer.getContext().eventDispatcher.startElement("given_name", -1);
				given_name = new com.objsys.asn1j.runtime.Asn1T61String();
				given_name.decode(buffer, false, len);				
				// Given name is limited to 1 to 16 characters, checked in the same way as surname.
				if ((given_name.getLength() < 1) || (given_name.getLength() > 16)) 
					throw new com.objsys.asn1j.runtime.Asn1ConsVioException("given_name.getLength()", given_name.getLength());
				buffer.getContext().eventDispatcher.endElement("given_name", -1);
				continue;
			}
			if (tag.equals((short) 128, (short) 0, 2)) { 
				if (_context.hasDecoded(tag)) {
					throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
				}
				_context.addTag(tag);
				buffer.getContext().eventDispatcher.startElement("initials", -1);
				initials = new com.objsys.asn1j.runtime.Asn1T61String();
				initials.decode(buffer, false, len);				
				// Initials are limited to 1 to 5 characters.
				if ((initials.getLength() < 1) || (initials.getLength() > 5)) 
					throw new com.objsys.asn1j.runtime.Asn1ConsVioException("initials.getLength()", initials.getLength());
				buffer.getContext().eventDispatcher.endElement("initials", -1);
				continue;
			}
			if (tag.equals((short) 128, (short) 0, 3)) { 
				if (_context.hasDecoded(tag)) {
					throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
				}
				_context.addTag(tag);
				buffer.getContext().eventDispatcher.startElement("generation_qualifier", -1);
				generation_qualifier = new com.objsys.asn1j.runtime.Asn1T61String();
				generation_qualifier.decode(buffer, false, len);				
				// Generation qualifier is limited to 1 to 3 characters, so a 4-character value
				// throws.
				if ((generation_qualifier.getLength() < 1) || (generation_qualifier.getLength() > 3)) 
					throw new com.objsys.asn1j.runtime.Asn1ConsVioException("generation_qualifier.getLength()", generation_qualifier.getLength());
				buffer.getContext().eventDispatcher.endElement("generation_qualifier", -1);
				continue;
			}
			
			// Any tag other than [0] to [3] ends decoding with an error, so unknown members are
			// never skipped.
			throw new com.objsys.asn1j.runtime.Asn1NotInSetException(buffer, tag);
		}        
        
		// Presence is checked only after the whole SET has been read, because surname need not be
		// the first member encountered.
		if (null == surname) { throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer);}
	}
	
	public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, 
    boolean explicit) throws com.objsys.asn1j.runtime.Asn1Exception { 
		int len;
		// _aal adds up the bytes of every member written, plus the outer header when explicit is
		// set, and is returned as the encoded length.
		int _aal = 0;
        
        
        
		// Members are written from last to first, and each header is written after its content so
		// the content length is known when encodeTagAndLength runs. This order suits a buffer
		// filled from the back and leaves surname first in the output.
		if (generation_qualifier != null ) {
			buffer.getContext().eventDispatcher.startElement("generation_qualifier", -1);
			// The same length limits as in decode are checked before any byte of this member is
			// written.
			if ((generation_qualifier.getLength() < 1) || (generation_qualifier.getLength() > 3)) 
				throw new com.objsys.asn1j.runtime.Asn1ConsVioException("generation_qualifier.getLength()", generation_qualifier.getLength());
			len = generation_qualifier.encode(buffer, false);
			// The string is encoded without its universal tag and then given context tag [3]. For
			// example, a 2-character qualifier gives 2 content bytes plus a 2-byte header, adding
			// 4 to _aal.
			len+= buffer.encodeTagAndLength((short) 128, (short) 0, 3, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("generation_qualifier", -1);
		}
		if (initials != null ) {
			buffer.getContext().eventDispatcher.startElement("initials", -1);
			if ((initials.getLength() < 1) || (initials.getLength() > 5)) 
				throw new com.objsys.asn1j.runtime.Asn1ConsVioException("initials.getLength()", initials.getLength());
			len = initials.encode(buffer, false);
			len+= buffer.encodeTagAndLength((short) 128, (short) 0, 2, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("initials", -1);
		}
		if (given_name != null ) {
			buffer.getContext().eventDispatcher.startElement("given_name", -1);
			if ((given_name.getLength() < 1) || (given_name.getLength() > 16)) 
				throw new com.objsys.asn1j.runtime.Asn1ConsVioException("given_name.getLength()", given_name.getLength());
			len = given_name.encode(buffer, false);
			len+= buffer.encodeTagAndLength((short) 128, (short) 0, 1, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("given_name", -1);
		}
		if (surname != null ) {
			buffer.getContext().eventDispatcher.startElement("surname", -1);
			if ((surname.getLength() < 1) || (surname.getLength() > 40)) 
				throw new com.objsys.asn1j.runtime.Asn1ConsVioException("surname.getLength()", surname.getLength());
			len = surname.encode(buffer, false);
			len+= buffer.encodeTagAndLength((short) 128, (short) 0, 0, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("surname", -1);
		} else {
			// A missing surname fails here, after the optional members have already been written
			// into the buffer.
			throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("surname");
		}
		if (explicit) {
			// The SET header is added around the total of all members only when the caller asks
			// for the outer tag.
			_aal += buffer.encodeTagAndLength(com.objsys.asn1j.runtime.Asn1Tag.SET, _aal);
		}    
		return _aal;
	}

	
}
