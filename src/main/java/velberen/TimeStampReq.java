/*
 * Represents a time-stamp request as an ASN.1 SEQUENCE and converts it to and from BER. Its
 * members are version, message imprint, optional policy OID, optional nonce, a certReq boolean
 * that defaults to false, and optional [0] extensions. Decoding reads the members strictly in that
 * order, each identified by its tag, and fails if version or messageImprint is absent or a known
 * tag shows up out of place. Encoding writes from the last member back to the first, leaves out
 * absent members and a false certReq, and requires version and messageImprint.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Seq;

public class TimeStampReq extends Asn1Seq {
	
	private static final long serialVersionUID = 55;	
	
	/**
	 * @return ASN.1 type name represented by this class 
	 * (basically, the name in the module from which this class was built);
	*/
	public String getAsn1TypeName() {
		return "TimeStampReq";
	}
	
	/** Creates a new instance of TimeStampReq */
	public TimeStampReq() { 
		init(); 
	}
	
	/** Creates a new instance of TimeStampReq */
	public TimeStampReq(
		velberen.TimeStampReq_version version_
		, velberen.MessageImprint messageImprint_
		, velberen.TSAPolicyId reqPolicy_
		, velberen.BigIntegerStr nonce_
		, com.objsys.asn1j.runtime.Asn1Boolean certReq_
		, velberen.Extensions extensions_
	) {
		version = version_; 
		messageImprint = messageImprint_; 
		reqPolicy = reqPolicy_; 
		nonce = nonce_; 
		certReq = certReq_; 
		extensions = extensions_; 
	}
	/** Creates a new instance of TimeStampReq */
	public TimeStampReq(
		velberen.TimeStampReq_version version_
		, velberen.MessageImprint messageImprint_
	) {
		// Only the two required members are set. certReq gets its default false object, as init
		// would set it, and the optional members stay null.
		version = version_; 
		messageImprint = messageImprint_; 
		certReq = new com.objsys.asn1j.runtime.Asn1Boolean(false);
	}

	/** Creates a new instance of TimeStampReq */
	public TimeStampReq(
		long version_
		, velberen.MessageImprint messageImprint_
		, int[] reqPolicy_
		, byte[] nonce_
		, boolean certReq_
		, velberen.Extensions extensions_
	) {
		// The primitive values are wrapped in new member objects. reqPolicy and nonce are always
		// created here, so both get encoded, while extensions is stored as given.
		version = new velberen.TimeStampReq_version(version_); 
		messageImprint = messageImprint_; 
		reqPolicy = new velberen.TSAPolicyId(reqPolicy_); 
		nonce = new velberen.BigIntegerStr(nonce_); 
		certReq = new com.objsys.asn1j.runtime.Asn1Boolean(certReq_); 
		extensions = extensions_; 
	}
	/** Creates a new instance of TimeStampReq */
	public TimeStampReq(
		long version_
		, velberen.MessageImprint messageImprint_
	) {
		version = new velberen.TimeStampReq_version(version_); 
		messageImprint = messageImprint_; 
		certReq = new com.objsys.asn1j.runtime.Asn1Boolean(false);
	}

	/** 
	 * Initializes elements to their default values
	*/
	public void init() { 
		version = null; 
		messageImprint = null; 
		reqPolicy = null; 
		nonce = null; 
		// certReq is the only member with a default. It is reset to a false object rather than
		// null, so encode still finds a value and drops it as the default.
		certReq = new com.objsys.asn1j.runtime.Asn1Boolean(false); 
		extensions = null; 
	}
	
	public velberen.TimeStampReq_version version;
	public velberen.MessageImprint messageImprint;
	public velberen.TSAPolicyId reqPolicy;
	public velberen.BigIntegerStr nonce;
	public com.objsys.asn1j.runtime.Asn1Boolean certReq;
	public velberen.Extensions extensions;
	
	public int getElementCount() { return 6; }  

	public Object getElementValue(int index) {
		switch(index) {	
		case 0:
			return version;
		case 1:
			return messageImprint;
		case 2:
			return reqPolicy;
		case 3:
			return nonce;
		case 4:
			return certReq;
		case 5:
			return extensions;
		}
		return null;
	}

	public String getElementName(int index) {
		switch(index) {	
		case 0:
			return "version";
		case 1:
			return "messageImprint";
		case 2:
			return "reqPolicy";
		case 3:
			return "nonce";
		case 4:
			return "certReq";
		case 5:
			return "extensions";
		}
		return null;
	}


	public void decode(com.objsys.asn1j.runtime.Asn1BerDecodeBuffer buffer, 
    boolean explicit, int implicitLength) throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
         
		// When explicit is set, the outer universal SEQUENCE tag is read here. Otherwise the
		// caller supplies the content length.
		int llen = (explicit) ? matchTag(buffer, com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE) : implicitLength;
		init();    
		com.objsys.asn1j.runtime.Asn1BerDecodeContext _context = new com.objsys.asn1j.runtime.Asn1BerDecodeContext(buffer, llen);
		com.objsys.asn1j.runtime.IntHolder elemLen = new com.objsys.asn1j.runtime.IntHolder();
		// Version is matched first as a universal INTEGER (tag 2). Because it is required, a
		// missing or differently tagged first element throws.
		if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("version", -1);
			version = new velberen.TimeStampReq_version();
			version.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("version", -1);			
			
		} else {
			throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer, "version");
		}	
		
		// Universal constructed SEQUENCE (tag 16) marks messageImprint, which is also required.
		if (_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("messageImprint", -1);
			messageImprint = new velberen.MessageImprint();
			messageImprint.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("messageImprint", -1);			
			
		} else {
			throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer, "messageImprint");
		}	
		
		// Universal OBJECT IDENTIFIER (tag 6) marks the optional policy. If it is absent, the same
		// element is tried against the next member.
		if (_context.matchElemTag((short) 0, (short) 0, 6, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("reqPolicy", -1);
			reqPolicy = new velberen.TSAPolicyId();
			reqPolicy.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("reqPolicy", -1);			
			
		}
		
		// nonce is also a universal INTEGER and is told apart from version only by position. For
		// example, an INTEGER that follows messageImprint or the policy is taken as the nonce.
		if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("nonce", -1);
			nonce = new velberen.BigIntegerStr();
			nonce.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("nonce", -1);			
			
		}
		
		// Optional BOOLEAN. When it is absent, certReq keeps the false value that init assigned.
		if (_context.matchElemTag((short) 0, (short) 0, 1, elemLen, false)) {
			buffer.getContext().eventDispatcher.startElement("certReq", -1);
			certReq = new com.objsys.asn1j.runtime.Asn1Boolean();
			certReq.decode(buffer, true, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("certReq", -1);			
			
		}
		
		// [0] is context-specific and constructed. The extensions are decoded implicitly with the
		// length from that header, and the consumed byte count is then compared with it.
		if (_context.matchElemTag((short) 128, (short) 32, 0, elemLen, true)) {
			int offset = buffer.getByteCount();
			buffer.getContext().eventDispatcher.startElement("extensions", -1);
			extensions = new velberen.Extensions();
			extensions.decode(buffer, false, elemLen.value);
			buffer.getContext().eventDispatcher.endElement("extensions", -1);			
			
			int declen = buffer.getByteCount() - offset;
			// -9999 marks an indefinite length
			if ((declen != elemLen.value) && (elemLen.value != -9999)) {
				throw new com.objsys.asn1j.runtime.Asn1InvalidLengthException();
			}
		}
		// Leftover bytes are inspected. A tag that belongs to a member means members came out of
		// order or repeated, such as a second INTEGER after certReq. Any other tag raises nothing
		// here.
		if (!_context.expired())
		{
			com.objsys.asn1j.runtime.Asn1Tag _tag = buffer.peekTag();
			if ((_tag.equals((short) 0, (short) 0, 2)) || (_tag.equals((short) 0, (short) 32, 16)) || (_tag.equals((short) 0, (short) 0, 6)) || (_tag.equals((short) 0, (short) 0, 1)) || (_tag.equals((short) 128, (short) 32, 0))) {
			throw new com.objsys.asn1j.runtime.Asn1SeqOrderException();
			}
		}
		
	}
	
	public int encode(com.objsys.asn1j.runtime.Asn1BerEncodeBuffer buffer, 
    boolean explicit) throws com.objsys.asn1j.runtime.Asn1Exception { 
		int len;
		int _aal = 0;
        
        
        
		// Members are encoded in reverse order, which suits a buffer built from the back, so
		// version ends up first. _aal totals their bytes.
		if (extensions != null ) {
			buffer.getContext().eventDispatcher.startElement("extensions", -1);
			len = extensions.encode(buffer, false);
			// Extensions are encoded without their own tag and then given the constructed context
			// tag [0] around their length.
			len+= buffer.encodeTagAndLength((short) 128, (short) 32, 0, len);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("extensions", -1);
		}
		// A certReq equal to its default false is left out, so only true is ever written.
		if ((certReq != null ) && (!certReq.equals(false))) {
			buffer.getContext().eventDispatcher.startElement("certReq", -1);
			len = certReq.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("certReq", -1);
		}
		if (nonce != null ) {
			buffer.getContext().eventDispatcher.startElement("nonce", -1);
			len = nonce.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("nonce", -1);
		}
		if (reqPolicy != null ) {
			buffer.getContext().eventDispatcher.startElement("reqPolicy", -1);
			len = reqPolicy.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("reqPolicy", -1);
		}
		if (messageImprint != null ) {
			buffer.getContext().eventDispatcher.startElement("messageImprint", -1);
			len = messageImprint.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("messageImprint", -1);
		} else {
			// Required members are checked only when reached, so the optional ones above are
			// already in the buffer when this throws.
			throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("messageImprint");
		}
		
		if (version != null ) {
			buffer.getContext().eventDispatcher.startElement("version", -1);
			len = version.encode(buffer, true);
			_aal += len;
			buffer.getContext().eventDispatcher.endElement("version", -1);
		} else {
			throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("version");
		}
		if (explicit) {
			// The outer SEQUENCE header wraps the total only when explicit is requested.
			_aal += buffer.encodeTagAndLength(com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE, _aal);
		}    
		return _aal;
	}

	
} // TimeStampReq
