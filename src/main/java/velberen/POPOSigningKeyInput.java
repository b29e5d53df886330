/*
 * Converts the two-part POPOSigningKeyInput SEQUENCE to and from BER: an authInfo choice followed
 * by a public key. decode reads authInfo first and then publicKey, and throws
 * Asn1MissingRequiredException when either is absent. encode writes publicKey before authInfo and
 * adds the SEQUENCE header last, so the finished output still lists authInfo first. Each component
 * is handled by its own type's decode or encode. Each is bracketed by start and end events on the
 * buffer context's event dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

public class POPOSigningKeyInput extends Asn1Seq
{

  private static final long serialVersionUID = 0x37L;
  
  @Override
  public String getAsn1TypeName() {
      return "POPOSigningKeyInput";
  }

  /**
   * Required in both directions. decode accepts it only under a SEQUENCE tag or a constructed
   * context tag [0], the two tags its choice type recognises.
   */
  public POPOSigningKeyInput_authInfo authInfo;
  public SubjectPublicKeyInfo publicKey;
  /**
   * Constructor. Will create an uninitialized POPOSigningKeyInput object.
   */
  public POPOSigningKeyInput ()
  {
  init();
  }

  /**
   * Constructor. Will create an POPOSigningKeyInput object and initialize
   * it with passed values.
   */
  public POPOSigningKeyInput (POPOSigningKeyInput_authInfo authInfo_, SubjectPublicKeyInfo publicKey_)
  {
  authInfo = authInfo_;
  publicKey = publicKey_;
  }


  /**
   * Clears both components; decode calls it first so a reused object keeps nothing from an earlier
   * decode.
   */
  public void init()
  {
    authInfo = null;
    publicKey = null;
  }

  // methods returning info about the sequence elements

  public int getElementCount() {
      return 2;
  }

  /**
   * Index 0 is authInfo and 1 is publicKey, matching getElementName; any other index gives null.
   */
  public Object getElementValue(int index) {
      switch (index) {
          case 0: return authInfo;
          case 1: return publicKey;
          default: return null;
      }
  }

  public String getElementName(int index) {
      switch (index) {
          case 0: return "authInfo";
          case 1: return "publicKey";
          default: return null;
      }
  }

  // decode method

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws com.objsys.asn1j.runtime.Asn1Exception,
           java.io.IOException
  {

  // With explicit set, the SEQUENCE tag is matched and its content length is used; otherwise the
  // caller's implicitLength bounds the content.
  int llen = explicit?matchTag(buffer, Asn1Tag.SEQUENCE):implicitLength;

      init();

      Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
      IntHolder elemLen = new IntHolder();

    // Component authInfo

    if (!_context.expired())
    {
    // The tag is only peeked, not consumed, because the choice type's decode reads the tag itself
    // to pick its alternative.
    com.objsys.asn1j.runtime.Asn1Tag tag = buffer.peekTag();

    if (tag.equals((short)0, (short)32, 16) ||
         tag.equals((short)128, (short)32, 0))
    {
      {
          buffer.getContext().eventDispatcher.startElement("authInfo", -1);
      authInfo = new POPOSigningKeyInput_authInfo();
      // elemLen has not been filled at this point; the choice decode takes its length from the
      // header it reads itself.
      authInfo.decode(buffer, true, elemLen.value);
      buffer.getContext().eventDispatcher.endElement("authInfo", -1);
      }
    }
    else
    {
      throw new Asn1MissingRequiredException(buffer, "authInfo");
    }
    }
    else
    {
      throw new Asn1MissingRequiredException(buffer, "authInfo");
    }
        // Last component publicKey

    if (_context.matchElemTag((short)0, (short)32, 16, elemLen, false))
    {
      {
        buffer.getContext().eventDispatcher.startElement("publicKey", -1);
      publicKey = new SubjectPublicKeyInfo();
      publicKey.decode(buffer, true, elemLen.value);  // nested asn1 type
      buffer.getContext().eventDispatcher.endElement("publicKey", -1);
      }
    }

    else
    {
      throw new Asn1MissingRequiredException(buffer, "publicKey");
    }
    // If content remains and it starts with another SEQUENCE tag, this throws
    // Asn1SeqOrderException; other leftover tags are not checked here.
    if (!_context.expired())
    {
    Asn1Tag _tag = buffer.peekTag();

    if( _tag.equals( (short)0, (short)32, 16 )) {
      throw new Asn1SeqOrderException();
    }
    }
    return;
  }

  // encode method

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) 
  throws com.objsys.asn1j.runtime.Asn1Exception

  {

  // Each nested encode returns the bytes it wrote, and their sum becomes the SEQUENCE content
  // length.
  int _aal = 0;  // accumulated element length


  // encode last component which is publicKey
  {
    // A header can only be written once its contents have been measured, so components go in
    // reverse: publicKey first, which leaves authInfo ahead of it in the output.
    if (publicKey != null)
    {
      buffer.getContext().eventDispatcher.startElement("publicKey", -1);
      int len = publicKey.encode(buffer, true);  // nested asn1 type
      _aal += len;
      buffer.getContext().eventDispatcher.endElement("publicKey", -1);
      }
    else
    {
      throw new Asn1MissingRequiredException("publicKey");
    }

  }

  // encode component which is authInfo
    if (authInfo != null)
    {
      {
        buffer.getContext().eventDispatcher.startElement("authInfo", -1);
      int len = authInfo.encode(buffer, true);
    _aal += len;
      buffer.getContext().eventDispatcher.endElement("authInfo", -1);
      }
    }
    else
    {
      throw new Asn1MissingRequiredException("authInfo");
    }

  // Example: a 300-byte publicKey and a 40-byte authInfo give 340. A long-form header for 340 adds
  // 4 bytes (tag, length-of-length, two length bytes), returning 344; without explicit, 340 is
  // returned and the caller supplies the tag.
  if( explicit ) {
  _aal += buffer.encodeTagAndLength( com.objsys.asn1j.runtime.Asn1Tag.SEQUENCE, _aal );
  }
  return _aal;
  }

}
