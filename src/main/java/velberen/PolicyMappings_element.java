/*
 * Holds one BER SEQUENCE pairing two required certificate policy identifiers, issuer first and
 * subject second. Both are matched by the same universal OBJECT IDENTIFIER tag, so only position
 * tells them apart. decode assigns the first to issuerDomainPolicy and the second to
 * subjectDomainPolicy, and throws if either is missing. encode writes subject, then issuer, into
 * the backward-filling buffer and throws if either field is null.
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

public class PolicyMappings_element extends Asn1Seq
  {
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName ()
    {
    // Reports the generic name SEQUENCE rather than a type-specific name like the other sequences
    // here.
    return "SEQUENCE";
    }

  
  public CertPolicyId issuerDomainPolicy;
  
  public CertPolicyId subjectDomainPolicy;

  
// empty constructor
public PolicyMappings_element ()
  {
  init();
  }

  
public PolicyMappings_element (CertPolicyId issuerDomainPolicy_, CertPolicyId subjectDomainPolicy_)
  {
  issuerDomainPolicy = issuerDomainPolicy_;
  subjectDomainPolicy = subjectDomainPolicy_;
}

  
/**
 * Each array is handed to its own new CertPolicyId, in the issuer-then-subject order given.
 */
public PolicyMappings_element (int[] issuerDomainPolicy_, int[] subjectDomainPolicy_)
  {
  issuerDomainPolicy = new CertPolicyId(issuerDomainPolicy_) ;
  subjectDomainPolicy = new CertPolicyId(subjectDomainPolicy_) ;
}

  /**
   * Sets element fields to their default values
   */
  public void init(){
    issuerDomainPolicy = null;
  subjectDomainPolicy = null;
    }

/**
 * Returns number of elements in set/sequence/choice.
 */
public int getElementCount ()
  {
  return 2;
  }

/**
 * Returns object with index idx.
 */
public Object getElementValue(int idx)
  {
  switch (idx) {
    case 0:
	return issuerDomainPolicy;
    case 1:
	return subjectDomainPolicy;
    default:	return null;
  }
}

/**
 * Returns element name with index idx.
 */
public String getElementName (int idx)
  {
  switch (idx) {
    case 0:
	return "issuerDomainPolicy";
    case 1:
	return "subjectDomainPolicy";
    default:	return null;
  }
}

  public void decode (Asn1BerDecodeBuffer _b, boolean  _expl, int implicitLength)
   throws Asn1Exception, IOException
    {
    int llen = _expl ? matchTag(_b, Asn1Tag.SEQUENCE) : implicitLength;

	    IntHolder intHolder = new IntHolder();
	    // Clearing first ensures that a failed match leaves the field null instead of holding a
	    // value from an earlier decode.
	    init();
	    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(_b, llen);
	// Reqired element Decoding
	if (_context.matchElemTag( (short)0x0000,  (short)0x0000, 6, intHolder, false)) {
	        // Start non-implicit logging
	        _b.getContext().eventDispatcher.startElement("issuerDomainPolicy", -1);
	    	// If the sequence is empty or starts with another tag, decoding stops here with a
	    	// missing-required error naming issuerDomainPolicy.
	    	issuerDomainPolicy = new CertPolicyId();
		issuerDomainPolicy.decode(_b, true, intHolder.value);
		    	        _b.getContext().eventDispatcher.endElement("issuerDomainPolicy", -1);
	} else throw new Asn1MissingRequiredException(_b, "issuerDomainPolicy");

	// Reqired element Decoding
	if (_context.matchElemTag( (short)0x0000,  (short)0x0000, 6, intHolder, false)) {
	        // Start non-implicit logging
	        _b.getContext().eventDispatcher.startElement("subjectDomainPolicy", -1);
	    	// With only one identifier present, this second match fails and subjectDomainPolicy is
	    	// reported missing.
	    	subjectDomainPolicy = new CertPolicyId();
		subjectDomainPolicy.decode(_b, true, intHolder.value);
		    	        _b.getContext().eventDispatcher.endElement("subjectDomainPolicy", -1);
	} else throw new Asn1MissingRequiredException(_b, "subjectDomainPolicy");


		// Check that there are no elements left to be decoded
		if(!_context.expired() ) {
		Asn1Tag _tag = _b.peekTag();
		// A third identifier left in the sequence is an ordering error; anything else after the
		// pair is not rejected here.
		if( _tag.equals( (short)0x0000,  (short)0x0000, 6) )
			throw new Asn1SeqOrderException();
		}

  }

  public int encode (Asn1BerEncodeBuffer _b, boolean _expl)
   throws Asn1Exception
    {
    int _aal = 0;
int len;
	// Subject goes into the buffer first because the buffer fills from the end, so issuer still
	// comes before it in the output.
	if( subjectDomainPolicy != null ) {
	    // Start non-implicit tag logging
    _b.getContext().eventDispatcher.startElement("subjectDomainPolicy", -1);
	len = subjectDomainPolicy.encode (_b, true);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("subjectDomainPolicy", -1);
	} else throw new Asn1MissingRequiredException("subjectDomainPolicy");
	// If issuer is null, the exception comes after subject's bytes are already in the buffer.
	if( issuerDomainPolicy != null ) {
	    // Start non-implicit tag logging
    _b.getContext().eventDispatcher.startElement("issuerDomainPolicy", -1);
	len = issuerDomainPolicy.encode (_b, true);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("issuerDomainPolicy", -1);
	} else throw new Asn1MissingRequiredException("issuerDomainPolicy");
	// For example, two identifiers of 5 bytes each give 10. With explicit tagging, a 2-byte
	// SEQUENCE tag and length bring the total to 12.
	if (_expl) _aal += _b.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
    return _aal;
    }

  } // SEQ
