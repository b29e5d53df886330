/*
 * Holds a CHOICE between a GeneralNames sequence (v1Form) and a V2Form carried under an implicit
 * context tag [0]. decode reads one tag and length to pick the alternative and stores it with
 * setElement. encode switches on the choiceID set by the setters or the constructor. The choice
 * adds no header of its own, so the output holds just the chosen alternative's bytes.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class AttCertIssuer extends Asn1Choice {
  public String getAsn1TypeName() { return "AttCertIssuer"; }

  public AttCertIssuer() {}
  
  /**
   * These are the choice identifiers stored in choiceID; getElemName and encode test the same
   * values as the literals 1 and 2.
   */
  public  static final byte _V1FORM = 1;
  public  static final byte _V2FORM = 2;

  public AttCertIssuer(byte choiceId_, Asn1Type element_) { setElement(choiceId_, element_); }
  
  
  public String getElemName() { 
    switch (choiceID) {
      case 1: return "v1Form";
      case 2: return "v2Form";
      default:
        return "UNDEFINED";
    }
  }

  public void set_v1Form(GeneralNames v) { setElement(_V1FORM, v); }
  public void set_v2Form(V2Form v) { setElement(_V2FORM, v); }

    private static final long serialVersionUID = 55L;
  public void decode(Asn1BerDecodeBuffer aBuffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
  {
    int llen = implicitLength;
    Asn1Tag tag = new Asn1Tag();
    int len, choiceLen;
    // The mark lets the header just read be replayed, which v1Form needs because its decoder reads
    // its own SEQUENCE tag.
    aBuffer.mark(8);
    len = aBuffer.decodeTagAndLength(tag);
    choiceLen = len;
    int offset = aBuffer.getByteCount();
    // Universal constructed tag 16 is SEQUENCE, the outer tag of GeneralNames.
    if (tag.equals((short)0, (short)32, 16)) {
      aBuffer.reset();
      aBuffer.getContext().eventDispatcher.startElement("v1Form", -1);
      GeneralNames v1Form = new GeneralNames();
      v1Form.decode(aBuffer, true, len);
      aBuffer.getContext().eventDispatcher.endElement("v1Form", -1);
    setElement(_V1FORM, v1Form);
    }
    else if (tag.equals((short)128, (short)32, 0)) {
      aBuffer.getContext().eventDispatcher.startElement("v2Form", -1);
      V2Form v2Form = new V2Form();
      v2Form.decode(aBuffer, false, len);
      aBuffer.getContext().eventDispatcher.endElement("v2Form", -1);
    setElement(_V2FORM, v2Form);
    }
    else throw new Asn1InvalidChoiceOptionException(aBuffer, tag);
    // The bytes read from the end of the header to the end of the alternative must equal the
    // decoded length; a tag that matches neither option has already thrown.
    int declen;
    declen = aBuffer.getByteCount() - offset;
    // -9999 marks an indefinite length
    if (choiceLen != -9999 && 
     choiceLen != declen) throw new Asn1InvalidLengthException();
  }

  public int encode(Asn1BerEncodeBuffer aBuffer, boolean explicit) throws Asn1Exception
  {
    int _aal = 0;

    switch (choiceID) {
      case 1: { // v1Form
        GeneralNames v1Form = (GeneralNames)getElement();
      aBuffer.getContext().eventDispatcher.startElement("v1Form", -1);
        int len = v1Form.encode(aBuffer, true);
        _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("v1Form", -1);
        break;
      }
      
      case 2: { // v2Form
        V2Form v2Form = (V2Form)getElement();
      aBuffer.getContext().eventDispatcher.startElement("v2Form", -1);
        // V2Form is written without its SEQUENCE tag, then gets the [0] constructed header in its
        // place.
        int len = v2Form.encode(aBuffer, false);
        len += aBuffer.encodeTagAndLength((short)128, (short)32, 0, len);
        _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("v2Form", -1);
        break;
      }
      
    // An unset or unknown choiceID cannot be encoded.
    default:
        throw new Asn1InvalidChoiceOptionException();
    }

    return _aal;
  }
}
