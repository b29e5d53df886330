/*
 * Holds one of nine name forms, each carried in its own context-specific tag. choiceID records
 * which form is held: the setters and decode store an element together with its id through
 * setElement, and encode reads choiceID and getElement back to pick the tag and cast. decode
 * chooses a branch from the tag it reads and encode from the stored id, so the pairs in both must
 * stay in step: id n always uses tag number n minus 1, from otherName at [0] to registeredID at
 * [8].
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1IA5String;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * This class supports the choice type
 *
 */
public class GeneralName extends Asn1Choice {

  private static final long serialVersionUID = 55L;

  // Id for each element of the choice list
  public static final byte _OTHERNAME = 1;
  public static final byte _RFC822NAME = 2;
  public static final byte _DNSNAME = 3;
  public static final byte _X400ADDRESS = 4;
  public static final byte _DIRECTORYNAME = 5;
  public static final byte _EDIPARTYNAME = 6;
  public static final byte _UNIFORMRESOURCEIDENTIFIER = 7;
  public static final byte _IPADDRESS = 8;
  /**
   * Ids run 1 to 9 and are shared by getElemName, the setters, decode and encode.
   */
  public static final byte _REGISTEREDID = 9;

  public String getAsn1TypeName() { return "GeneralName"; }

  /**
   * Default constructor
   */
  public GeneralName () {}

  /**
   * Create an element caring for the given element with an id of choiceId_
   */
  public GeneralName (byte choiceId_, Asn1Type element_) {
    // The id and the element must match; encode casts by id, so a mismatched pair fails there with
    // ClassCastException.
    setElement (choiceId_, element_);
  }
  /**
   * Return the element name of this choice
   */
  public String getElemName () {
    // Any id outside 1 to 9 gives "UNDEFINED" rather than an exception.
    switch (choiceID) {
    case _OTHERNAME:
      return "otherName";

    case _RFC822NAME:
      return "rfc822Name";

    case _DNSNAME:
      return "dNSName";

    case _X400ADDRESS:
      return "x400Address";

    case _DIRECTORYNAME:
      return "directoryName";

    case _EDIPARTYNAME:
      return "ediPartyName";

    case _UNIFORMRESOURCEIDENTIFIER:
      return "uniformResourceIdentifier";

    case _IPADDRESS:
      return "iPAddress";

    case _REGISTEREDID:
      return "registeredID";

    default:
      return "UNDEFINED";
    } // switch
  }
  // Element assignment methods
  public void set_otherName (AnotherName value) {
    // Each setter fixes its own id, which keeps the id and element type paired correctly.
    setElement (_OTHERNAME, value);
  }

  public void set_rfc822Name (Asn1IA5String value) {
    setElement (_RFC822NAME, value);
  }

  public void set_dNSName (Asn1IA5String value) {
    setElement (_DNSNAME, value);
  }

  public void set_x400Address (ORAddress value) {
    setElement (_X400ADDRESS, value);
  }

  public void set_directoryName (Name value) {
    setElement (_DIRECTORYNAME, value);
  }

  public void set_ediPartyName (EDIPartyName value) {
    setElement (_EDIPARTYNAME, value);
  }

  public void set_uniformResourceIdentifier (Asn1IA5String value) {
    setElement (_UNIFORMRESOURCEIDENTIFIER, value);
  }

  public void set_iPAddress (Asn1OctetString value) {
    setElement (_IPADDRESS, value);
  }

  public void set_registeredID (Asn1ObjectIdentifier value) {
    setElement (_REGISTEREDID, value);
  }

  /**
   * Decode an element belonging to this objects elementList.
   */
  public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException {
    
    // This starting value is overwritten at once; the choice always reads its own outer tag, so
    // neither explicit nor implicitLength affects decoding.
    int llen = implicitLength;
    
    Asn1Tag tag = new Asn1Tag();
    int offset = 0;
    
    buffer.mark (8);
    // The outer context tag and its length are read here; that length is then passed as the
    // implicit length of the chosen element.
    llen = buffer.decodeTagAndLength(tag);
    int choiceLen = llen;
    
    // offset is taken after the header, so declen later counts only the element's content bytes.
    offset = buffer.getByteCount();
    // 128 marks the context class and 32 the constructed flag, so this matches identifier byte
    // 0xA0, tag [0] constructed; otherName is then decoded with false because [0] replaces its own
    // tag.
    if (tag.equals
      ((short)128, (short)32, (int)0)) {
      buffer.getContext().eventDispatcher.startElement((String) "otherName", -1);
      AnotherName otherName = new AnotherName ();
      otherName.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "otherName", -1);
      setElement (_OTHERNAME, otherName);
    }
    else if (tag.equals
      ((short)128, (short)0, (int)1)) {
      buffer.getContext().eventDispatcher.startElement((String) "rfc822Name", -1);
      Asn1IA5String rfc822Name = new Asn1IA5String ();
      rfc822Name.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "rfc822Name", -1);
      setElement (_RFC822NAME, rfc822Name);
    }
    else if (tag.equals
      ((short)128, (short)0, (int)2)) {
      buffer.getContext().eventDispatcher.startElement((String) "dNSName", -1);
      Asn1IA5String dNSName = new Asn1IA5String ();
      dNSName.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "dNSName", -1);
      setElement (_DNSNAME, dNSName);
    }
    else if (tag.equals
      ((short)128, (short)32, (int)3)) {
      buffer.getContext().eventDispatcher.startElement((String) "x400Address", -1);
      ORAddress x400Address = new ORAddress ();
      x400Address.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "x400Address", -1);
      setElement (_X400ADDRESS, x400Address);
    }
    else if (tag.equals
      ((short)128, (short)32, (int)4)) {
      buffer.getContext().eventDispatcher.startElement((String) "directoryName", -1);
      Name directoryName = new Name ();
      // Only directoryName is decoded with true: Name's own tag sits inside the [4] wrapper and is
      // read again here, and encode mirrors this.
      directoryName.decode (buffer, true, llen);
      buffer.getContext().eventDispatcher.endElement((String) "directoryName", -1);
      setElement (_DIRECTORYNAME, directoryName);
    }
    else if (tag.equals
      ((short)128, (short)32, (int)5)) {
      buffer.getContext().eventDispatcher.startElement((String) "ediPartyName", -1);
      EDIPartyName ediPartyName = new EDIPartyName ();
      ediPartyName.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "ediPartyName", -1);
      setElement (_EDIPARTYNAME, ediPartyName);
    }
    else if (tag.equals
      ((short)128, (short)0, (int)6)) {
      buffer.getContext().eventDispatcher.startElement((String) "uniformResourceIdentifier", -1);
      Asn1IA5String uniformResourceIdentifier = new Asn1IA5String ();
      uniformResourceIdentifier.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "uniformResourceIdentifier", -1);
      setElement (_UNIFORMRESOURCEIDENTIFIER, uniformResourceIdentifier);
    }
    else if (tag.equals
      ((short)128, (short)0, (int)7)) {
      buffer.getContext().eventDispatcher.startElement((String) "iPAddress", -1);
      Asn1OctetString iPAddress = new Asn1OctetString ();
      iPAddress.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "iPAddress", -1);
      setElement (_IPADDRESS, iPAddress);
    }
    else if (tag.equals
      ((short)128, (short)0, (int)8)) {
      buffer.getContext().eventDispatcher.startElement((String) "registeredID", -1);
      Asn1ObjectIdentifier registeredID = new Asn1ObjectIdentifier ();
      registeredID.decode (buffer, false, llen);
      buffer.getContext().eventDispatcher.endElement((String) "registeredID", -1);
      setElement (_REGISTEREDID, registeredID);
    } else {
      // A tag outside [0] to [8], for example [9], throws before any element is stored.
      throw new Asn1InvalidChoiceOptionException (buffer, tag);
    }
    
    int declen = buffer.getByteCount() - offset;
    
    // Unless choiceLen holds -9999, the content consumed must equal the header length; for example
    // a header length of 12 with only 10 bytes read raises Asn1InvalidLengthException.
    if ((choiceLen != -9999) && (choiceLen != declen)) {
      throw new Asn1InvalidLengthException();
    }
  }

  /**
   *  Encode the element data into the encoding buffer
   */
  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
    
    int _aal=0;
    
    // explicit is not consulted; the context tag is always written, mirroring decode, which always
    // reads it.
    switch (choiceID) {
    case _OTHERNAME:
    {
      AnotherName otherName = (AnotherName)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "otherName", -1);
      int len = otherName.encode(buffer, false);
      // The element's content is written first without its own tag, and then the [0] header is
      // placed in front of it; len adds both parts.
      len += buffer.encodeTagAndLength((short)128, (short)32, (int)0, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "otherName", -1);
      break;
    }
    case _RFC822NAME:
    {
      Asn1IA5String rfc822Name = (Asn1IA5String)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "rfc822Name", -1);
      int len = rfc822Name.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)0, (int)1, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "rfc822Name", -1);
      break;
    }
    case _DNSNAME:
    {
      Asn1IA5String dNSName = (Asn1IA5String)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "dNSName", -1);
      int len = dNSName.encode(buffer, false);
      // For example, dNSName "a.b" gives 3 content bytes, then identifier 0x82 and a length byte,
      // so len is 5.
      len += buffer.encodeTagAndLength((short)128, (short)0, (int)2, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "dNSName", -1);
      break;
    }
    case _X400ADDRESS:
    {
      ORAddress x400Address = (ORAddress)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "x400Address", -1);
      int len = x400Address.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)32, (int)3, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "x400Address", -1);
      break;
    }
    case _DIRECTORYNAME:
    {
      Name directoryName = (Name)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "directoryName", -1);
      // true keeps Name's own tag inside [4], matching the explicit read in decode.
      int len = directoryName.encode(buffer, true);
      len += buffer.encodeTagAndLength((short)128, (short)32, (int)4, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "directoryName", -1);
      break;
    }
    case _EDIPARTYNAME:
    {
      EDIPartyName ediPartyName = (EDIPartyName)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "ediPartyName", -1);
      int len = ediPartyName.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)32, (int)5, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "ediPartyName", -1);
      break;
    }
    case _UNIFORMRESOURCEIDENTIFIER:
    {
      Asn1IA5String uniformResourceIdentifier = (Asn1IA5String)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "uniformResourceIdentifier", -1);
      int len = uniformResourceIdentifier.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)0, (int)6, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "uniformResourceIdentifier", -1);
      break;
    }
    case _IPADDRESS:
    {
      Asn1OctetString iPAddress = (Asn1OctetString)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "iPAddress", -1);
      int len = iPAddress.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)0, (int)7, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "iPAddress", -1);
      break;
    }
    case _REGISTEREDID:
    {
      Asn1ObjectIdentifier registeredID = (Asn1ObjectIdentifier)getElement();
      buffer.getContext().eventDispatcher.startElement((String) "registeredID", -1);
      int len = registeredID.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)0, (int)8, len);
      _aal += len;
      buffer.getContext().eventDispatcher.endElement((String) "registeredID", -1);
      break;
    }
    default:
      // Any id outside 1 to 9 throws here, before anything is written to the buffer.
      throw new Asn1InvalidChoiceOptionException ();
    }
    
    // The total covers the context tag, the length bytes and the element, ready for an enclosing
    // encoder to add.
    return _aal;
  }

}
