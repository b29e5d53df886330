/*
 * Holds a BER SEQUENCE that pairs a required object identifier with a required octet string
 * wrapped in an explicit context tag [0]. decode checks the identifier first, then the [0] wrapper
 * and the octet string inside it, and verifies that the inner string fills the wrapper exactly.
 * encode writes the same parts back to front, wrapping the string before it writes the identifier.
 * Either method raises Asn1MissingRequiredException when a field is absent.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class AnotherName extends Asn1Seq {
  public String getAsn1TypeName() { return "AnotherName"; }

   public  AnotherName() { init(); }
  
  public  Asn1ObjectIdentifier type_id;
  public  Asn1OctetString value;

  

  public  AnotherName(Asn1ObjectIdentifier type_id_, Asn1OctetString value_) {
    type_id = type_id_;
    value = value_;
  }

  /**
   * Builds both wrappers from raw values: the int array gives the identifier's arcs and the byte
   * array gives the string content.
   */
  public  AnotherName(int[] type_id_, byte[] value_) {
    type_id = new Asn1ObjectIdentifier(type_id_);
    value = new Asn1OctetString(value_);
  }

  public void init() {
    type_id = null;
    value = null;
  }

  public int getElementCount() { return 2; }

  public Object getElementValue(int i) {
    switch(i) {
      case 0: return type_id;
      case 1: return value;
    }
    return null;
  }

  public String  getElementName(int i)
  {
    switch(i) {
      case 0: return "type-id";
      case 1: return "value";
    }
    return null;
  }

    private static final long serialVersionUID = 55L;
  public void decode(Asn1BerDecodeBuffer aBuffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
  {
    int llen = explicit ? matchTag(aBuffer, Asn1Tag.SEQUENCE) : implicitLength;
    init();

    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(aBuffer, llen);
    IntHolder lenHolder = new IntHolder();

    // The identifier must come first and carry universal tag 6; anything else means the required
    // field is missing.
    if (_context.matchElemTag((short)0, (short)0, 6, lenHolder, false)) {
      aBuffer.getContext().eventDispatcher.startElement("type_id", -1);
      type_id = new Asn1ObjectIdentifier();
      type_id.decode(aBuffer, true, lenHolder.value);
      aBuffer.getContext().eventDispatcher.endElement("type_id", -1);
    }
    else throw new Asn1MissingRequiredException(aBuffer, "type_id");

    // Tag class 128 with form 32 is a context-specific constructed [0]. Its length covers the
    // whole octet string, including that string's own tag and length, because the string is then
    // decoded with explicit set.
    if (_context.matchElemTag((short)128, (short)32, 0, lenHolder, true)) {
      int offset, declen;
      offset = aBuffer.getByteCount();
      aBuffer.getContext().eventDispatcher.startElement("value", -1);
      value = new Asn1OctetString();
      value.decode(aBuffer, true, lenHolder.value);
      aBuffer.getContext().eventDispatcher.endElement("value", -1);
      // The bytes consumed by the inner decode must equal the [0] length, so content inside the
      // wrapper that is too long or too short is rejected.
      declen = aBuffer.getByteCount() - offset;
      // -9999 marks an indefinite length
      if (declen != lenHolder.value && lenHolder.value != -9999) throw new Asn1InvalidLengthException();
    }
    else throw new Asn1MissingRequiredException(aBuffer, "value");

    // A leftover element that carries either field's tag means a field was repeated, and this is
    // reported as an ordering fault.
    if (!_context.expired()) {
      Asn1Tag _tag = aBuffer.peekTag();
      if (_tag.equals((short)0, (short)0, 6) || _tag.equals((short)128, (short)32, 0))
        throw new Asn1SeqOrderException();
    }
  }

  public int encode(Asn1BerEncodeBuffer aBuffer, boolean explicit) throws Asn1Exception
  {
    int _aal = 0;

    if (value != null) { // value
      aBuffer.getContext().eventDispatcher.startElement("value", -1);
      int len = value.encode(aBuffer, true);
      // The [0] header wraps the complete octet string. For example, 3 content bytes encode to 5
      // with their own tag and length, and the header A0 05 adds 2 more, giving 7.
      len += aBuffer.encodeTagAndLength((short)128, (short)32, 0, len);
      _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("value", -1);
    }
    else throw new Asn1MissingRequiredException("value");

    // Written after value because the buffer grows from the end, which places the identifier first
    // in the output.
    if (type_id != null) { // type_id
      aBuffer.getContext().eventDispatcher.startElement("type_id", -1);
      int len = type_id.encode(aBuffer, true);
      _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("type_id", -1);
    }
    else throw new Asn1MissingRequiredException("type_id");

    if (explicit) {
      _aal += aBuffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);    
    }
    return _aal;
  }
}
