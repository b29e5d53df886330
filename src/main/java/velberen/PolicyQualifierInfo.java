/*
 * Holds a BER SEQUENCE of a required qualifier identifier followed by a required qualifier kept as
 * raw open-type content. decode reads the identifier under the OBJECT IDENTIFIER tag. It then
 * takes whatever element comes next as an Asn1OpenType, without checking its tag. encode writes
 * the qualifier and then the identifier into the backward-filling buffer, throwing if either is
 * null.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class PolicyQualifierInfo extends Asn1Seq
  {
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName ()
    {
    return "PolicyQualifierInfo";
    }

  
  public PolicyQualifierId policyQualifierId;
  
  /**
   * Declared as Asn1OctetString so it can hold the Asn1OpenType that decode creates; this class
   * does not interpret its bytes.
   */
  public Asn1OctetString qualifier;

  
// empty constructor
public PolicyQualifierInfo ()
  {
  init();
  }

  
public PolicyQualifierInfo (PolicyQualifierId policyQualifierId_, Asn1OctetString qualifier_)
  {
  policyQualifierId = policyQualifierId_;
  qualifier = qualifier_;
}

  
/**
 * The byte array is wrapped in a new Asn1OctetString rather than an Asn1OpenType, so encode goes
 * through that type's encode.
 */
public PolicyQualifierInfo (int[] policyQualifierId_, byte[] qualifier_)
  {
  policyQualifierId = new PolicyQualifierId(policyQualifierId_) ;
  qualifier = new Asn1OctetString(qualifier_) ;
}

  /**
   * Sets element fields to their default values
   */
  public void init(){
    policyQualifierId = null;
  qualifier = null;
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
	return policyQualifierId;
    case 1:
	return qualifier;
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
	return "policyQualifierId";
    case 1:
	return "qualifier";
    default:	return null;
  }
}

  public void decode (Asn1BerDecodeBuffer _b, boolean  _expl, int implicitLength)
   throws Asn1Exception, IOException
    {
    int llen = _expl ? matchTag(_b, Asn1Tag.SEQUENCE) : implicitLength;

	    IntHolder intHolder = new IntHolder();
	    init();
	    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(_b, llen);
	// Reqired element Decoding
	if (_context.matchElemTag( (short)0x0000,  (short)0x0000, 6, intHolder, false)) {
	        // Start non-implicit logging
	        _b.getContext().eventDispatcher.startElement("policyQualifierId", -1);
	    	// If the identifier is missing or not first, decoding stops with a missing-required
	    	// error.
	    	policyQualifierId = new PolicyQualifierId();
		policyQualifierId.decode(_b, true, intHolder.value);
		    	        _b.getContext().eventDispatcher.endElement("policyQualifierId", -1);
	} else throw new Asn1MissingRequiredException(_b, "policyQualifierId");

	// Reqired element Decoding
	if (!_context.expired()) {
	        // Start non-implicit logging
	        _b.getContext().eventDispatcher.startElement("qualifier", -1);
	    	// The qualifier is matched by presence, not by tag. If any bytes remain in the
	    	// sequence, the next element is read whole as an open type, whatever its tag. If none
	    	// remain, it is reported missing.
	    	qualifier = new Asn1OpenType();
		qualifier.decode(_b, true, intHolder.value);
		    	        _b.getContext().eventDispatcher.endElement("qualifier", -1);
	} else throw new Asn1MissingRequiredException(_b, "qualifier");


		// Check that there are no elements left to be decoded
		if(!_context.expired() ) {
		Asn1Tag _tag = _b.peekTag();
		// A leftover identifier or OCTET STRING (universal tag 4) is an ordering error; other
		// trailing tags are not rejected here.
		if( _tag.equals( (short)0x0000,  (short)0x0000, 6) || _tag.equals( (short)0x0000,  (short)0x0000, 4) )
			throw new Asn1SeqOrderException();
		}

  }

  public int encode (Asn1BerEncodeBuffer _b, boolean _expl)
   throws Asn1Exception
    {
    int _aal = 0;
int len;
	// The qualifier is written first because the buffer fills from the end, so in the output it
	// follows the identifier, as decode expects.
	if( qualifier != null ) {
	    // Start non-implicit tag logging
    _b.getContext().eventDispatcher.startElement("qualifier", -1);
	len = qualifier.encode (_b, true);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("qualifier", -1);
	} else throw new Asn1MissingRequiredException("qualifier");
	if( policyQualifierId != null ) {
	    // Start non-implicit tag logging
    _b.getContext().eventDispatcher.startElement("policyQualifierId", -1);
	len = policyQualifierId.encode (_b, true);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("policyQualifierId", -1);
	} else throw new Asn1MissingRequiredException("policyQualifierId");
	// The result counts both elements plus, when explicit, the SEQUENCE tag and length around
	// them.
	if (_expl) _aal += _b.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
    return _aal;
    }

  } // SEQ
