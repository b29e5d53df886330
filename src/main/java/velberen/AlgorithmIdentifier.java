/*
 * Holds a BER SEQUENCE made of a required object identifier and an optional element of any type,
 * and converts it to and from bytes through the runtime's BER buffers. decode reads the fields
 * front to back within the sequence's length and reports each field to the buffer's event
 * dispatcher. encode writes the fields back to front, because the contents must exist before the
 * SEQUENCE header that counts them.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OpenType;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class AlgorithmIdentifier extends Asn1Seq {
  public String getAsn1TypeName() { return "AlgorithmIdentifier"; }

   public  AlgorithmIdentifier() { init(); }
  
  public  Asn1ObjectIdentifier algorithm;
  public  Asn1OpenType parameters;

  
  

  public  AlgorithmIdentifier(Asn1ObjectIdentifier algorithm_, Asn1OpenType parameters_) {
    algorithm = algorithm_;
    parameters = parameters_;
  }

  public  AlgorithmIdentifier(Asn1ObjectIdentifier algorithm_) {
    algorithm = algorithm_;
  }

  public  AlgorithmIdentifier(int[] algorithm_, Asn1OpenType parameters_) {
    algorithm = new Asn1ObjectIdentifier(algorithm_);
    parameters = parameters_;
  }

  public  AlgorithmIdentifier(int[] algorithm_) {
    algorithm = new Asn1ObjectIdentifier(algorithm_);
  }

  /**
   * Sets both fields to null, and decode calls it first, so a reused object keeps nothing from an
   * earlier value.
   */
  public void init() {
    algorithm = null;
    parameters = null;
  }

  public int getElementCount() { return 2; }

  public Object getElementValue(int i) {
    switch(i) {
      case 0: return algorithm;
      case 1: return parameters;
    }
    return null;
  }

  public String  getElementName(int i)
  {
    switch(i) {
      case 0: return "algorithm";
      case 1: return "parameters";
    }
    return null;
  }

    private static final long serialVersionUID = 55L;
  public void decode(Asn1BerDecodeBuffer aBuffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
  {
    // When explicit is set, the SEQUENCE tag is read here and its length bounds the context;
    // otherwise the caller has already read the tag and passes the length in.
    int llen = explicit ? matchTag(aBuffer, Asn1Tag.SEQUENCE) : implicitLength;
    init();

    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(aBuffer, llen);
    IntHolder lenHolder = new IntHolder();

    // Universal tag 6 is OBJECT IDENTIFIER; the first element must carry it, or decoding stops
    // with a missing-field error.
    if (_context.matchElemTag((short)0, (short)0, 6, lenHolder, false)) {
      aBuffer.getContext().eventDispatcher.startElement("algorithm", -1);
      algorithm = new Asn1ObjectIdentifier();
      algorithm.decode(aBuffer, true, lenHolder.value);
      aBuffer.getContext().eventDispatcher.endElement("algorithm", -1);
    }
    else throw new Asn1MissingRequiredException(aBuffer, "algorithm");

    // Any bytes left in the sequence are taken as the parameters element whatever their tag, which
    // is why no tag is matched first.
    if (!_context.expired()) {
      aBuffer.getContext().eventDispatcher.startElement("parameters", -1);
      parameters  = new Asn1OpenType();
      parameters .decode(aBuffer, true, 0);
      aBuffer.getContext().eventDispatcher.endElement("parameters", -1);
    }

    // If content still remains and the next tag is another object identifier, the first field has
    // been repeated, and this is rejected as out of order.
    if (!_context.expired()) {
      Asn1Tag _tag = aBuffer.peekTag();
      if (_tag.equals((short)0, (short)0, 6))
        throw new Asn1SeqOrderException();
    }
  }

  public int encode(Asn1BerEncodeBuffer aBuffer, boolean explicit) throws Asn1Exception
  {
    int _aal = 0;

    // The buffer fills from its end backwards, so parameters, the later field, is written first
    // and algorithm lands in front of it.
    if (parameters != null) { // parameters
      aBuffer.getContext().eventDispatcher.startElement("parameters", -1);
      int len = parameters.encode(aBuffer, true);
      _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("parameters", -1);
    }

    if (algorithm != null) { // algorithm
      aBuffer.getContext().eventDispatcher.startElement("algorithm", -1);
      int len = algorithm.encode(aBuffer, true);
      _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("algorithm", -1);
    }
    else throw new Asn1MissingRequiredException("algorithm");

    // The header goes in last; for 13 content bytes it adds the 2 bytes 30 0D, so the method
    // returns 15.
    if (explicit) {
      _aal += aBuffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);    
    }
    return _aal;
  }
}
