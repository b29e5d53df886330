/*
 * Holds a BER SEQUENCE of a required certificate policy identifier followed by an optional
 * qualifiers sequence. decode reads the identifier under the universal OBJECT IDENTIFIER tag and
 * throws Asn1MissingRequiredException if it is not first. It then takes qualifiers only if a
 * constructed SEQUENCE tag follows. encode writes qualifiers before the identifier into a buffer
 * that fills backward, and throws on a null identifier.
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

public class PolicyInformation extends Asn1Seq
  {
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName ()
    {
    return "PolicyInformation";
    }

  
  /**
   * Required: decode throws if it is missing, and encode throws if it is null.
   */
  public CertPolicyId policyIdentifier;
  
  /**
   * Optional: null means no qualifiers were decoded and none will be encoded.
   */
  public PolicyInformation_policyQualifiers policyQualifiers;

  
// empty constructor
public PolicyInformation ()
  {
  init();
  }

  
public PolicyInformation (CertPolicyId policyIdentifier_, PolicyInformation_policyQualifiers policyQualifiers_)
  {
  policyIdentifier = policyIdentifier_;
  policyQualifiers = policyQualifiers_;
}

  
/**
 * Leaves policyQualifiers at its default null, so the encoded sequence holds only the identifier.
 */
public PolicyInformation (CertPolicyId policyIdentifier_)
  {
  policyIdentifier = policyIdentifier_;
}
  
public PolicyInformation (int[] policyIdentifier_, PolicyInformation_policyQualifiers policyQualifiers_)
  {
  policyIdentifier = new CertPolicyId(policyIdentifier_) ;
  policyQualifiers = policyQualifiers_;
}
  
public PolicyInformation (int[] policyIdentifier_)
  {
  policyIdentifier = new CertPolicyId(policyIdentifier_) ;
}

  /**
   * Sets element fields to their default values
   */
  public void init(){
    policyIdentifier = null;
  policyQualifiers = null;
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
	return policyIdentifier;
    case 1:
	return policyQualifiers;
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
	return "policyIdentifier";
    case 1:
	return "policyQualifiers";
    default:	return null;
  }
}

  public void decode (Asn1BerDecodeBuffer _b, boolean  _expl, int implicitLength)
   throws Asn1Exception, IOException
    {
    int llen = _expl ? matchTag(_b, Asn1Tag.SEQUENCE) : implicitLength;

	    IntHolder intHolder = new IntHolder();
	    // Resetting both fields keeps a qualifiers value from an earlier decode out of a result
	    // whose input has none.
	    init();
	    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(_b, llen);
	// Reqired element Decoding
	if (_context.matchElemTag( (short)0x0000,  (short)0x0000, 6, intHolder, false)) {
	        // Start non-implicit logging
	        _b.getContext().eventDispatcher.startElement("policyIdentifier", -1);
	    	// Class 0, form 0, number 6 is the universal primitive OBJECT IDENTIFIER tag. If the
	    	// first element has any other tag, decoding stops with a missing-required error.
	    	policyIdentifier = new CertPolicyId();
		policyIdentifier.decode(_b, true, intHolder.value);
		    	        _b.getContext().eventDispatcher.endElement("policyIdentifier", -1);
	} else throw new Asn1MissingRequiredException(_b, "policyIdentifier");

	// Optional element Decoding
	if (_context.matchElemTag( (short)0x0000,  (short)0x0020, 16, intHolder, false)) {
	        // Start non-implicit logging
	        _b.getContext().eventDispatcher.startElement("policyQualifiers", -1);
	    	// Number 16 with the constructed bit 0x0020 is the universal SEQUENCE tag. If the next
	    	// element carries any other tag, policyQualifiers stays null.
	    	policyQualifiers = new PolicyInformation_policyQualifiers();
		policyQualifiers.decode(_b, true, intHolder.value);
		    	        _b.getContext().eventDispatcher.endElement("policyQualifiers", -1);
	}


		// Check that there are no elements left to be decoded
		if(!_context.expired() ) {
		Asn1Tag _tag = _b.peekTag();
		// A second identifier or a second qualifiers sequence left over counts as an ordering
		// error; other trailing tags are not rejected here.
		if( _tag.equals( (short)0x0000,  (short)0x0000, 6) || _tag.equals( (short)0x0000,  (short)0x0020, 16) )
			throw new Asn1SeqOrderException();
		}

  }

  public int encode (Asn1BerEncodeBuffer _b, boolean _expl)
   throws Asn1Exception
    {
    int _aal = 0;
int len;
	// Qualifiers are written first because the buffer fills from the end, so in the output the
	// identifier still comes first.
	if( policyQualifiers != null ) {
	
    _b.getContext().eventDispatcher.startElement("policyQualifiers", -1);
	len = policyQualifiers.encode (_b, true);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("policyQualifiers", -1);
	}
	// A null identifier throws only after any qualifiers have already been written to the buffer.
	if( policyIdentifier != null ) {
	    // Start non-implicit tag logging
    _b.getContext().eventDispatcher.startElement("policyIdentifier", -1);
	len = policyIdentifier.encode (_b, true);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("policyIdentifier", -1);
	} else throw new Asn1MissingRequiredException("policyIdentifier");
	// Unlike the context-tagged elements in PolicyConstraints, these elements carry their own
	// universal tags, so no extra tag and length is added per element.
	if (_expl) _aal += _b.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
    return _aal;
    }

  } // SEQ
