/*
 * Restricts an ASN.1 ENUMERATED to the values 0, 1 and 2, each backed by one shared instance.
 * valueOf turns a decoded integer into that instance, and the nested Decoder does the same for
 * callers working through the Asn1BerDecoder interface. encode refuses any value outside the three
 * before delegating to Asn1Enumerated.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecoder;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Enumerated;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidEnumException;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class ObjectDigestInfo_digestedObjectType
   extends Asn1Enumerated {

   private static final long serialVersionUID = 55L;


   @Override
   public String getAsn1TypeName() { return "ENUMERATED"; }






   public static final int _PUBLICKEY = 0;
   public static final int _PUBLICKEYCERT = 1;
   public static final int _OTHEROBJECTTYPES = 2;

   /**
    * Protected, so outside code normally gets instances through the accessors or valueOf rather
    * than creating new ones.
    */
   protected ObjectDigestInfo_digestedObjectType(int value_) {
      super(value_);
   }

   // Enumerated object values

   public static ObjectDigestInfo_digestedObjectType publicKey() { return _publicKey; }
   /**
    * Created once at class load; every accessor and valueOf hand out these same objects.
    */
   protected static final ObjectDigestInfo_digestedObjectType _publicKey = new ObjectDigestInfo_digestedObjectType(_PUBLICKEY);

   public static ObjectDigestInfo_digestedObjectType publicKeyCert() { return _publicKeyCert; }
   protected static final ObjectDigestInfo_digestedObjectType _publicKeyCert = new ObjectDigestInfo_digestedObjectType(_PUBLICKEYCERT);

   public static ObjectDigestInfo_digestedObjectType otherObjectTypes() { return _otherObjectTypes; }
   protected static final ObjectDigestInfo_digestedObjectType _otherObjectTypes = new ObjectDigestInfo_digestedObjectType(_OTHEROBJECTTYPES);


   // Static Decoder object
   public static final Decoder DECODER = new Decoder();


   // Enumerated item decoder class
   public static class Decoder implements Asn1BerDecoder { // Class implements decoder interface
      public Asn1Type decode(Asn1BerDecodeBuffer buf, boolean explicit, int tlen) throws Asn1Exception, IOException
      {
         // Reads the integer and then maps it, so an out-of-range value surfaces as
         // Asn1InvalidEnumException.
         return ObjectDigestInfo_digestedObjectType.valueOf(buf.decodeEnumValue(explicit, tlen));
      }
   } // Decoder

   // valueOf returns the enum object for the given value
   public static ObjectDigestInfo_digestedObjectType valueOf(int _value)
      throws Asn1InvalidEnumException
   {
      // For example, 1 returns the publicKeyCert instance, while 3 or -1 throws
      // Asn1InvalidEnumException carrying that number.
      switch (_value) {
      case _PUBLICKEY:
         return publicKey();
      case _PUBLICKEYCERT:
         return publicKeyCert();
      case _OTHEROBJECTTYPES:
         return otherObjectTypes();
         default:
            throw new Asn1InvalidEnumException(_value);
      }
   } // valueOf


   @Override
   public int encode(Asn1BerEncodeBuffer buf, boolean explicit)
      throws Asn1Exception
   {
      // Check to see if value is one of defined enumerated values
      switch (getValue()) {
         // Values 0 to 2 fall through to the normal encoding; any other value throws before
         // anything is written.
         case _PUBLICKEY:
         case _PUBLICKEYCERT:
         case _OTHEROBJECTTYPES:
            break;
         default:
            throw new Asn1InvalidEnumException(getValue());
      }

      return super.encode(buf, explicit);
   } // encode

}
