/*
 * Models the authInfo choice of POPOSigningKeyInput, holding either a PKMACValue (id 1) or a
 * GeneralName (id 2) through the inherited setElement and getElement. decode reads one tag and
 * length to pick the alternative, lets the chosen type decode, then checks the bytes used against
 * the length read. encode switches on the stored choice id and writes only that element. The
 * sender alternative is wrapped in an outer constructed context tag [0] on both paths, while
 * publicKeyMAC carries only its own SEQUENCE tag.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Type;

public class POPOSigningKeyInput_authInfo extends Asn1Choice
{

  private static final long serialVersionUID = 0x37L;
  
  @Override
  public String getAsn1TypeName() {
      return "CHOICE";
  }
  // ID's for each choice item
  
  /** Constant which is the ID for the choice item publicKeyMAC (PKMACValue) */
  public static final byte _PUBLICKEYMAC = 0x01;
  
  /** Constant which is the ID for the choice item sender (GeneralName) */
  public static final byte _SENDER = 0x02;
  

  public POPOSigningKeyInput_authInfo()
  {
  }

  /**
   * choiceId_ should be _PUBLICKEYMAC or _SENDER with an element of the matching type, because
   * encode casts getElement to the type its id names.
   */
  public POPOSigningKeyInput_authInfo(byte choiceId_, Asn1Type element_)
  {
  setElement(choiceId_, element_);
  }


  public String getElemName(){
      switch(this.choiceID){
          case 1: return "publicKeyMAC";
          case 2: return "sender";
          default: return "UNDEFINED";
      }// switch
  }

  public void set_publicKeyMAC(PKMACValue value)
  {
  setElement(1, value);
  }

  public void set_sender(GeneralName value)
  {
  setElement(2, value);
  }


    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception,
               java.io.IOException
    {

        int llen = implicitLength;

        com.objsys.asn1j.runtime.Asn1Tag tag = new com.objsys.asn1j.runtime.Asn1Tag();

        // Marks the position before the tag so the SEQUENCE branch can rewind to it.
        buffer.mark(8);

        int len = buffer.decodeTagAndLength(tag);
        int choiceLen = len;
        int offset = buffer.getByteCount();
        // univ constr 16 (SEQUENCE)
        if (tag.equals((short)0, (short)32, 16))
        {
        {
      // Rewinds so that PKMACValue, decoding with explicit set, reads its own SEQUENCE tag and
      // length.
      buffer.reset();
            buffer.getContext().eventDispatcher.startElement("publicKeyMAC", -1);
      PKMACValue publicKeyMAC  = (PKMACValue) new PKMACValue();
      publicKeyMAC.decode(buffer, true, len);
            buffer.getContext().eventDispatcher.endElement("publicKeyMAC", -1);

      setElement(1, publicKeyMAC);
      }
        }
        // cont constr 0 [A 00]
        else if (tag.equals((short)128, (short)32, 0))
        {
        {
      // No rewind here: the [0] header is already consumed, and GeneralName decodes the tag that
      // follows inside it.
      buffer.getContext().eventDispatcher.startElement("sender", -1);
      GeneralName sender  = (GeneralName) new GeneralName();
      sender.decode(buffer, true, len);
            buffer.getContext().eventDispatcher.endElement("sender", -1);

      setElement(2, sender);
      }
        }
        else
        {
          throw new Asn1InvalidChoiceOptionException(buffer, tag);
        }
        // Unless the header length is -9999, the bytes consumed since offset must equal that
        // length, else Asn1InvalidLengthException is thrown.
        int declen = buffer.getByteCount() - offset;
        if (choiceLen != -9999 && choiceLen != declen)
        {
           throw new Asn1InvalidLengthException();
        }
    }


  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
  throws com.objsys.asn1j.runtime.Asn1Exception

  {
  int _aal = 0;
  // Encode the chosen item.
  // explicit restriction does not apply here!
    switch (choiceID)
    {
    case 1: // publicKeyMAC
      {
    {
    // The cast succeeds only if the element stored under id 1 is a PKMACValue.
    PKMACValue publicKeyMAC  = (PKMACValue) getElement();
    buffer.getContext().eventDispatcher.startElement("publicKeyMAC", -1);
    int len = publicKeyMAC.encode(buffer, true);
      _aal += len;
    buffer.getContext().eventDispatcher.endElement("publicKeyMAC", -1);
    }
        }
      break;
    case 2: // sender
      {
    {
    GeneralName sender  = (GeneralName) getElement();
    buffer.getContext().eventDispatcher.startElement("sender", -1);
    int len = sender.encode(buffer, true);
    // Wraps the finished GeneralName in the [0] header. Example: a 20-byte GeneralName gets a
    // 2-byte header (tag byte and short-form length), so len becomes 22.
    len += buffer.encodeTagAndLength((short)128, (short)32, 0, len);
      _aal += len;
    buffer.getContext().eventDispatcher.endElement("sender", -1);
    }
        }
      break;
    // Reached when no element was set under id 1 or 2.
    default:
  {
    throw new Asn1InvalidChoiceOptionException();
  }
    } // switch
      return _aal;
  }


}
