/*
 * Maps a sequence holding three optional octet-string selectors and a required set of network
 * addresses to Java fields, and converts it to and from BER. Each selector is wrapped in its own
 * explicit context tag, [0] to [2], and the address set carries the context tag [3]. decode reads
 * the elements in declared order, and each absent selector is left null. encode works in reverse
 * order because the buffer is filled back to front. The getElement* methods expose the same four
 * fields by index 0 to 3 in declared order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class X520PresentationAddress extends com.objsys.asn1j.runtime.Asn1Seq
{
  private static final long serialVersionUID = 55L;
  public Asn1OctetString pSelector;
  public Asn1OctetString sSelector;
  public Asn1OctetString tSelector;
  public X520PresentationAddress_nAddresses nAddresses;

  public String getAsn1TypeName() {
    return "X520PresentationAddress";
  }

  /**
   * Starts with all four fields null through init, ready for decode to fill them.
   */
  public X520PresentationAddress () {
    init ();
  }
  public X520PresentationAddress (
    Asn1OctetString pSelector_,
    Asn1OctetString sSelector_,
    Asn1OctetString tSelector_,
    X520PresentationAddress_nAddresses nAddresses_) {
    pSelector = pSelector_;
    sSelector = sSelector_;
    tSelector = tSelector_;
    nAddresses = nAddresses_;
  }
  /**
   * Leaves all three selectors null, so encode writes only the required address set.
   */
  public X520PresentationAddress (
    X520PresentationAddress_nAddresses nAddresses_) {
    nAddresses = nAddresses_;
  }
  /**
   * Wraps each byte array in a new Asn1OctetString, so all three selectors are non-null and all
   * three are encoded.
   */
  public X520PresentationAddress (
    byte pSelector_[],
    byte sSelector_[],
    byte tSelector_[],
    X520PresentationAddress_nAddresses nAddresses_) {
    pSelector = new Asn1OctetString (pSelector_);
    sSelector = new Asn1OctetString (sSelector_);
    tSelector = new Asn1OctetString (tSelector_);
    nAddresses = nAddresses_;
  }
  /**
   * decode calls this first, so a selector that is absent from the input cannot keep a value from
   * an earlier decode.
   */
  public void init () {
    pSelector = null;
    sSelector = null;
    tSelector = null;
    nAddresses = null;
  }
  public int getElementCount() {
    return 4;
  }
  public Object getElementValue(int i) {
    switch (i)
    {
     case 0: return pSelector;
     case 1: return sSelector;
     case 2: return tSelector;
     case 3: return nAddresses;
    default: return null;
    }
  }
  public String getElementName(int i) {
    switch (i)
    {
     case 0: return "pSelector";
     case 1: return "sSelector";
     case 2: return "tSelector";
     case 3: return "nAddresses";
    default: return null;
    }
  }
  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) 
   throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
    // When explicit, the universal SEQUENCE tag is consumed here and its length is used; otherwise
    // the caller has already read the tag and passes the length in.
    int llen = explicit ? matchTag (buffer, Asn1Tag.SEQUENCE) : implicitLength;
    init ();
    // The context limits the element reads to llen bytes, and expired() later reports whether any
    // of those bytes are left.
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
    IntHolder elemLen = new IntHolder();

    // Class 128 with form 32 is a constructed context-specific tag, here [0]. Passing true
    // consumes the wrapper, so the inner decode then reads the OCTET STRING's own tag.
    if (_context.matchElemTag((short)128,(short)32,0,elemLen,true)) {
      int offset = buffer.getByteCount();
      buffer.getContext().eventDispatcher.startElement("pSelector",-1);
      pSelector = new Asn1OctetString ();
      pSelector.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("pSelector",-1);
      // This compares the bytes the inner octet string consumed with the wrapper's declared
      // length. For example, a [0] wrapper of length 5 around a 3-byte string (tag, length, 3 data
      // bytes) consumes 5 and passes, and any other count throws, apart from the one length value
      // the condition exempts.
      int declen = buffer.getByteCount() - offset;
      if ( (declen != elemLen.value) && (elemLen.value != -9999))
            throw new Asn1InvalidLengthException();
    }
    // Same handling for the optional [1] selector; if its tag is not next, sSelector stays null.
    if (_context.matchElemTag((short)128,(short)32,1,elemLen,true)) {
      int offset = buffer.getByteCount();
      buffer.getContext().eventDispatcher.startElement("sSelector",-1);
      sSelector = new Asn1OctetString ();
      sSelector.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("sSelector",-1);
      int declen = buffer.getByteCount() - offset;
      if ( (declen != elemLen.value) && (elemLen.value != -9999))
            throw new Asn1InvalidLengthException();
    }
    // Same handling for the optional [2] selector.
    if (_context.matchElemTag((short)128,(short)32,2,elemLen,true)) {
      int offset = buffer.getByteCount();
      buffer.getContext().eventDispatcher.startElement("tSelector",-1);
      tSelector = new Asn1OctetString ();
      tSelector.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("tSelector",-1);
      int declen = buffer.getByteCount() - offset;
      if ( (declen != elemLen.value) && (elemLen.value != -9999))
            throw new Asn1InvalidLengthException();
    }
    // Passing false leaves the [3] tag in place, because nAddresses.decode matches TAG itself;
    // consuming it here would make that match fail.
    if (_context.matchElemTag((short)128,(short)32,3,elemLen,false)) {
      buffer.getContext().eventDispatcher.startElement("nAddresses",-1);
      nAddresses = new X520PresentationAddress_nAddresses ();
      nAddresses.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("nAddresses",-1);
      // If bytes remain and the next tag is one of [0] to [3], an element is repeated or out of
      // order, for example a [0] selector placed after [3]. Other trailing tags are not checked.
      if (_context.expired() == false) {
        Asn1Tag _tag = buffer.peekTag();
        if ((_tag.equals((short)128,(short)32,0)) ||
            (_tag.equals((short)128,(short)32,1)) ||
            (_tag.equals((short)128,(short)32,2)) ||
            (_tag.equals((short)128,(short)32,3)))
           throw new Asn1SeqOrderException ();
      }
    } else {
       // The address set is required, so input without a [3] element is rejected.
       throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException (buffer, "nAddresses");
    }
  }
  public int encode ( Asn1BerEncodeBuffer buffer, boolean explicit)
   throws com.objsys.asn1j.runtime.Asn1Exception {
    int _aal=0;
    int len;
    // Encoded first because the buffer grows toward the front, so this element ends up last in the
    // output. Its own encode writes the [3] tag.
    if (nAddresses != null) {
      buffer.getContext().eventDispatcher.startElement("nAddresses",-1);
      len = nAddresses.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("nAddresses",-1);
    }
    else { 
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException ("nAddresses");
    }
    int len1;
    if (tSelector != null) {
      buffer.getContext().eventDispatcher.startElement("tSelector",-1);
      len1 = tSelector.encode (buffer, true);
      // The wrapper's tag and length are prefixed over the inner encoding. For example, a 3-byte
      // selector encodes to 5 bytes, the [2] header adds 2, and len1 becomes 7.
      len1 += buffer.encodeTagAndLength((short)128,(short)32,2, len1);
      _aal += len1;
      buffer.getContext().eventDispatcher.endElement("tSelector",-1);
    }
    if (sSelector != null) {
      buffer.getContext().eventDispatcher.startElement("sSelector",-1);
      len1 = sSelector.encode (buffer, true);
      len1 += buffer.encodeTagAndLength((short)128,(short)32,1, len1);
      _aal += len1;
      buffer.getContext().eventDispatcher.endElement("sSelector",-1);
    }
    if (pSelector != null) {
      buffer.getContext().eventDispatcher.startElement("pSelector",-1);
      len1 = pSelector.encode (buffer, true);
      len1 += buffer.encodeTagAndLength((short)128,(short)32,0, len1);
      _aal += len1;
      buffer.getContext().eventDispatcher.endElement("pSelector",-1);
    }
    // _aal now holds the content length; the SEQUENCE header is added only when explicit. The
    // return value is the total number of bytes written.
    if (explicit) _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
    return _aal;
  }
}
/* end class X520PresentationAddress */
