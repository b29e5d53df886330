/*
 * Maps a sequence of a required network address octet string and a required set of protocol
 * profile identifiers, neither of which carries a context tag. decode matches each element by its
 * universal tag in declared order and rejects input in which either is missing. encode writes
 * profiles first and nAddress second into the back-to-front buffer, so the output order matches
 * decode. The getElement* methods give index access, with 0 for nAddress and 1 for profiles.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class X520ProtocolInformation extends com.objsys.asn1j.runtime.Asn1Seq
{
  private static final long serialVersionUID = 55L;
  public Asn1OctetString nAddress;
  public X520ProtocolInformation_profiles profiles;

  public String getAsn1TypeName() {
    return "X520ProtocolInformation";
  }

  public X520ProtocolInformation () {
    init ();
  }
  /**
   * Stores both references as given; encode throws if either of them is null.
   */
  public X520ProtocolInformation (
    Asn1OctetString nAddress_,
    X520ProtocolInformation_profiles profiles_) {
    nAddress = nAddress_;
    profiles = profiles_;
  }
  /**
   * Wraps the raw address bytes in a new Asn1OctetString.
   */
  public X520ProtocolInformation (
    byte nAddress_[],
    X520ProtocolInformation_profiles profiles_) {
    nAddress = new Asn1OctetString (nAddress_);
    profiles = profiles_;
  }
  /**
   * Clears both fields; decode calls this before it reads anything.
   */
  public void init () {
    nAddress = null;
    profiles = null;
  }
  public int getElementCount() {
    return 2;
  }
  public Object getElementValue(int i) {
    switch (i)
    {
     case 0: return nAddress;
     case 1: return profiles;
    default: return null;
    }
  }
  public String getElementName(int i) {
    switch (i)
    {
     case 0: return "nAddress";
     case 1: return "profiles";
    default: return null;
    }
  }
  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) 
   throws com.objsys.asn1j.runtime.Asn1Exception, java.io.IOException {
    int llen = explicit ? matchTag (buffer, Asn1Tag.SEQUENCE) : implicitLength;
    init ();
    Asn1BerDecodeContext _context = new Asn1BerDecodeContext (buffer, llen);
    IntHolder elemLen = new IntHolder();

    // Class 0 with form 0 and number 4 is the universal primitive OCTET STRING tag. Passing false
    // leaves the tag for nAddress.decode to consume with explicit true.
    if (_context.matchElemTag((short)0,(short)0,4,elemLen,false)) {
      buffer.getContext().eventDispatcher.startElement("nAddress",-1);
      nAddress = new Asn1OctetString ();
      nAddress.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("nAddress",-1);
    } else {
       throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException (buffer, "nAddress");
    }
    // Class 0 with form 32 and number 17 is the universal constructed SET tag, which
    // profiles.decode matches itself when explicit.
    if (_context.matchElemTag((short)0,(short)32,17,elemLen,false)) {
      buffer.getContext().eventDispatcher.startElement("profiles",-1);
      profiles = new X520ProtocolInformation_profiles ();
      profiles.decode (buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("profiles",-1);
      // Leftover bytes that start with another OCTET STRING or SET tag mean an element is repeated
      // or out of order, so the input is rejected.
      if (_context.expired() == false) {
        Asn1Tag _tag = buffer.peekTag();
        if ((_tag.equals((short)0,(short)0,4)) ||
            (_tag.equals((short)0,(short)32,17)))
           throw new Asn1SeqOrderException ();
      }
    } else {
       throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException (buffer, "profiles");
    }
  }
  public int encode ( Asn1BerEncodeBuffer buffer, boolean explicit)
   throws com.objsys.asn1j.runtime.Asn1Exception {
    int _aal=0;
    int len;
    // Encoded first so that it lands after nAddress in the output. It writes its own SET header.
    if (profiles != null) {
      buffer.getContext().eventDispatcher.startElement("profiles",-1);
      len = profiles.encode (buffer, true);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("profiles",-1);
    }
    else { 
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException ("profiles");
    }
    int len1;
    // No wrapper tag is needed, because nAddress.encode with explicit true writes the OCTET STRING
    // tag and length itself.
    if (nAddress != null) {
      buffer.getContext().eventDispatcher.startElement("nAddress",-1);
      len1 = nAddress.encode (buffer, true);
      _aal += len1;
      buffer.getContext().eventDispatcher.endElement("nAddress",-1);
    }
    else { 
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException ("nAddress");
    }
    // The SEQUENCE header is added only when explicit; _aal is the total number of bytes written.
    if (explicit) _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
    return _aal;
  }
}
/* end class X520ProtocolInformation */
