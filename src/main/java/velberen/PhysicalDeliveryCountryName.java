/*
 * Represents a PhysicalDeliveryCountryName choice between a three-character NumericString (id 1,
 * universal tag 18) and a two-character PrintableString (id 2, universal tag 19). decode reads the
 * tag, rewinds, lets the matching string type decode the whole element, checks its exact length
 * and stores it with setElement. encode casts the stored element by choice id, checks the same
 * length and writes it with its own universal tag. Neither path adds a wrapper tag, so the
 * string's own tag alone identifies the alternative.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Type;

public class PhysicalDeliveryCountryName extends Asn1Choice
{

  private static final long serialVersionUID = 0x37L;
  
  @Override
  public String getAsn1TypeName() {
      return "PhysicalDeliveryCountryName";
  }
  // ID's for each choice item
  
  /** Constant which is the ID for the choice item descripted as 'x121-dcc-code' */
  public static final byte _X121_DCC_CODE = 0x01;
  
  /** Constant which is the ID for the choice item descripted as 'iso-3166-alpha2-code' */
  public static final byte _ISO_3166_ALPHA2_CODE = 0x02;
  

  public PhysicalDeliveryCountryName()
  {
  }

  /**
   * choiceId_ should be one of the two constants with a string of the matching type, because
   * encode casts getElement by id.
   */
  public PhysicalDeliveryCountryName(byte choiceId_, Asn1Type element_)
  {
  setElement(choiceId_, element_);
  }


  /**
   * Any choiceID other than 1 or 2 gives "UNDEFINED".
   */
  public String getElemName(){
      switch(this.choiceID){
          case 1: return "x121_dcc_code";
          case 2: return "iso_3166_alpha2_code";
          default: return "UNDEFINED";
      }// switch
  }

  public void set_x121_dcc_code(Asn1NumericString value)
  {
  setElement(1, value);
  }

  public void set_iso_3166_alpha2_code(Asn1PrintableString value)
  {
  setElement(2, value);
  }


    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws com.objsys.asn1j.runtime.Asn1Exception,
               java.io.IOException
    {

        int llen = implicitLength;

        com.objsys.asn1j.runtime.Asn1Tag tag = new com.objsys.asn1j.runtime.Asn1Tag();

        // The mark lets each branch rewind to the tag, so the string type decodes its own header
        // with explicit set.
        buffer.mark(8);

        int len = buffer.decodeTagAndLength(tag);
        int choiceLen = len;
        int offset = buffer.getByteCount();
        // univ  prim 18 [12 12]
        if (tag.equals((short)0, (short)0, 18))
        {
            {
                buffer.reset();
                buffer.getContext().eventDispatcher.startElement("x121_dcc_code", -1);
                Asn1NumericString x121_dcc_code  = (Asn1NumericString) new Asn1NumericString();
                x121_dcc_code.decode(buffer, true, len);
                // Example: a 3-digit NumericString passes, while a 4-digit one throws
                // Asn1ConsVioException naming length 4.
                if( !(x121_dcc_code.getLength() == 3) )         throw new com.objsys.asn1j.runtime.Asn1ConsVioException("x121_dcc_code.getLength()", x121_dcc_code.getLength());
                buffer.getContext().eventDispatcher.endElement("x121_dcc_code", -1);

                setElement(1, x121_dcc_code);
            }
        }
        // univ  prim 19 [13 13]
        else if (tag.equals((short)0, (short)0, 19))
        {
            {
                buffer.reset();
                buffer.getContext().eventDispatcher.startElement("iso_3166_alpha2_code", -1);
                Asn1PrintableString iso_3166_alpha2_code  = (Asn1PrintableString) new Asn1PrintableString();
                iso_3166_alpha2_code.decode(buffer, true, len);
                // Exactly 2 characters are allowed, so a 3-character PrintableString is rejected
                // even though its tag matched.
                if( !(iso_3166_alpha2_code.getLength() == 2) )          throw new com.objsys.asn1j.runtime.Asn1ConsVioException("iso_3166_alpha2_code.getLength()", iso_3166_alpha2_code.getLength());
                buffer.getContext().eventDispatcher.endElement("iso_3166_alpha2_code", -1);

                setElement(2, iso_3166_alpha2_code);
            }
        }
        else
        {
          // Any other tag throws Asn1InvalidChoiceOptionException, including constructed forms of
          // 18 or 19, since both branches test for primitive tags.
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
  // Only the chosen element is written, so _aal is its whole encoded size, including its own tag
  // and length.
  int _aal = 0;
  // Encode the chosen item.
  // explicit restriction does not apply here!
    switch (choiceID)
    {
    case 1: // x121_dcc_code
      {
        {
        Asn1NumericString x121_dcc_code  = (Asn1NumericString) getElement();
        buffer.getContext().eventDispatcher.startElement("x121_dcc_code", -1);
        // The length is checked before encoding, so a wrong-size value writes nothing. Example:
        // "12" as an x121 code has length 2 and throws.
        if( (x121_dcc_code.getLength() == 3) )
        {
          int len = x121_dcc_code.encode(buffer, true);
          _aal += len ;
          buffer.getContext().eventDispatcher.endElement("x121_dcc_code", -1);
        }
        else
        {throw new com.objsys.asn1j.runtime.Asn1ConsVioException("x121_dcc_code.getLength()", x121_dcc_code.getLength());
        }
        }
      }
      break;
    case 2: // iso_3166_alpha2_code
      {
        {
        Asn1PrintableString iso_3166_alpha2_code  = (Asn1PrintableString) getElement();
        buffer.getContext().eventDispatcher.startElement("iso_3166_alpha2_code", -1);
        // Same rule as on decode: only a length of exactly 2 is encoded.
        if( (iso_3166_alpha2_code.getLength() == 2) )
        {
          int len = iso_3166_alpha2_code.encode(buffer, true);
          _aal += len ;
          buffer.getContext().eventDispatcher.endElement("iso_3166_alpha2_code", -1);
        }
        else
        {throw new com.objsys.asn1j.runtime.Asn1ConsVioException("iso_3166_alpha2_code.getLength()", iso_3166_alpha2_code.getLength());
        }
        }
      }
      break;
    // Reached when no element has been stored under id 1 or 2.
    default:
  {
    throw new Asn1InvalidChoiceOptionException();
  }
    } // switch
      return _aal;
  }
}
