/*
 * Holds a BER SEQUENCE of two optional SkipCerts elements: requireExplicitPolicy under context tag
 * [0] and inhibitPolicyMapping under [1]. A null field means that element is absent. decode clears
 * both fields, then looks for each tagged element in order. For each one found it requires a
 * non-negative value and a consumed length equal to the declared one. It also rejects a leftover
 * [0] or [1] tag. encode writes the elements in reverse order and returns the total byte count.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class PolicyConstraints extends Asn1Seq
  {
  private static final long serialVersionUID = 55L;

  public String getAsn1TypeName ()
    {
    return "PolicyConstraints";
    }

  
  /**
   * Null when absent: decode fills it only when a [0] tag is found, and encode skips it when null.
   */
  public SkipCerts requireExplicitPolicy;
  
  public SkipCerts inhibitPolicyMapping;

  
// empty constructor
public PolicyConstraints ()
  {
  init();
  }


/**
 * This constructor does not call init, so either argument may be null and is then left out by
 * encode.
 */
public PolicyConstraints (SkipCerts requireExplicitPolicy_, SkipCerts inhibitPolicyMapping_)
  {
  requireExplicitPolicy = requireExplicitPolicy_;
  inhibitPolicyMapping = inhibitPolicyMapping_;
}


public PolicyConstraints (long requireExplicitPolicy_, long inhibitPolicyMapping_)
  {
  requireExplicitPolicy = new SkipCerts(requireExplicitPolicy_) ;
  inhibitPolicyMapping = new SkipCerts(inhibitPolicyMapping_) ;
}

  /**
   * Sets element fields to their default values
   */
  public void init(){
    requireExplicitPolicy = null;
  inhibitPolicyMapping = null;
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
	return requireExplicitPolicy;
    case 1:
	return inhibitPolicyMapping;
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
	return "requireExplicitPolicy";
    case 1:
	return "inhibitPolicyMapping";
    default:	return null;
  }
}

  public void decode (Asn1BerDecodeBuffer _b, boolean  _expl, int implicitLength)
   throws Asn1Exception, IOException
    {
    // With explicit tagging, the outer SEQUENCE tag is read and its length is used. Otherwise the
    // caller supplies the content length already taken from an implicit tag.
    int llen = _expl ? matchTag(_b, Asn1Tag.SEQUENCE) : implicitLength;

	    IntHolder intHolder = new IntHolder();
	    // Clearing first means an element missing from the input ends up null, rather than keeping
	    // a value from an earlier decode of this object.
	    init();
	    int offset, declen;
	    // The context limits matching to llen bytes, so each optional element is looked for only
	    // inside this sequence.
	    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(_b, llen);
	// Optional element Decoding
	if (_context.matchElemTag( (short)0x0080,  (short)0x0020, 0, intHolder, true)) {
	        // Start explicit implicit tag logging
	        offset = _b.getByteCount();
	        
	        _b.getContext().eventDispatcher.startElement("requireExplicitPolicy", -1);
	    	// The match above looks for the BER context-specific class (0x0080) with the
	    	// constructed bit (0x0020) and number 0, that is, an explicit [0] wrapper. Its content
	    	// length is now in intHolder, and the SkipCerts inside is decoded with its own tag.
	    	requireExplicitPolicy = new SkipCerts();
	   requireExplicitPolicy.decode(_b, true, intHolder.value);
	    	        // Cons Value restriction
	         if (requireExplicitPolicy.value >= 0) {}// nothing
	         else throw new Asn1ConsVioException("requireExplicitPolicy.value", requireExplicitPolicy.value);
		        // The test just above rejects a negative value such as -1, even though it decoded
		        // as a well-formed element.
		        _b.getContext().eventDispatcher.endElement("requireExplicitPolicy", -1);
		        
		        // End explicit implicit tag logging

		        // Check VALID: length
		        declen = _b.getByteCount() - offset;
		        // declen counts the bytes consumed since the wrapper's content began. If the
		        // wrapper declared 3 but the inner element used 5, the length is invalid. The test
		        // is skipped when the holder carries -9999.
		        if (declen != intHolder.value && intHolder.value != -9999) throw new Asn1InvalidLengthException();
	}

	// Optional element Decoding
	if (_context.matchElemTag( (short)0x0080,  (short)0x0020, 1, intHolder, true)) {
	        // Start explicit implicit tag logging
	        offset = _b.getByteCount();
	        
	        _b.getContext().eventDispatcher.startElement("inhibitPolicyMapping", -1);
	    	inhibitPolicyMapping = new SkipCerts();
	   // Same steps as for [0], under context tag [1]; a value that is present must also be zero
	   // or more.
	   inhibitPolicyMapping.decode(_b, true, intHolder.value);
	    	        // Cons Value restriction
	         if (inhibitPolicyMapping.value >= 0) {}// nothing
	         else throw new Asn1ConsVioException("inhibitPolicyMapping.value", inhibitPolicyMapping.value);
		        _b.getContext().eventDispatcher.endElement("inhibitPolicyMapping", -1);
		        
		        // End explicit implicit tag logging

		        // Check VALID: length
		        declen = _b.getByteCount() - offset;
		        if (declen != intHolder.value && intHolder.value != -9999) throw new Asn1InvalidLengthException();
	}


		// Check that there are no elements left to be decoded
		if(!_context.expired() ) {
		Asn1Tag _tag = _b.peekTag();
		// Only a [0] or [1] tag still inside the sequence is an error here, meaning a repeated or
		// out-of-order element. For example, with [1] followed by [0], [0] is first skipped, [1]
		// is read, and the leftover [0] throws. Any other leftover tag is not rejected.
		if( _tag.equals( (short)0x0080,  (short)0x0020, 0) || _tag.equals( (short)0x0080,  (short)0x0020, 1) )
			throw new Asn1SeqOrderException();
		}

  }

  public int encode (Asn1BerEncodeBuffer _b, boolean _expl)
   throws Asn1Exception
    {
    int _aal = 0;
int len;
	// The encode buffer is filled from the end toward the start. So the last element, [1], is
	// written first, and each tag and length is written after its content, once its size is known.
	if( inhibitPolicyMapping != null ) {
	
    _b.getContext().eventDispatcher.startElement("inhibitPolicyMapping", -1);
	len = inhibitPolicyMapping.encode (_b, true);
	// Wraps the encoded SkipCerts in an explicit constructed [1] tag. For example, 3 content bytes
	// gain a one-byte tag and a one-byte length, giving len 5.
	len += _b.encodeTagAndLength ((short)0x0080,  (short)0x0020, 1, len);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("inhibitPolicyMapping", -1);
	}
	if( requireExplicitPolicy != null ) {
	
    _b.getContext().eventDispatcher.startElement("requireExplicitPolicy", -1);
	len = requireExplicitPolicy.encode (_b, true);
	len += _b.encodeTagAndLength ((short)0x0080,  (short)0x0020, 0, len);
	_aal += len;    
	_b.getContext().eventDispatcher.endElement("requireExplicitPolicy", -1);
	}
	// The outer header is added only when explicit, and its length covers whichever elements were
	// written. With both fields null the content is 0 bytes, or 2 bytes for an empty explicit
	// SEQUENCE.
	if (_expl) _aal += _b.encodeTagAndLength (Asn1Tag.SEQUENCE, _aal);
    return _aal;
    }

  } // SEQ
