/*
 * Holds the four members of an ASN.1 SEQUENCE as public fields and converts them to and from BER:
 * an ENUMERATED kind, an optional OBJECT IDENTIFIER, an AlgorithmIdentifier sequence and a BIT
 * STRING. decode reads them in that order within the enclosing length and throws when any of the
 * three required members is missing. encode writes them in reverse and then wraps the result in a
 * SEQUENCE header. The indexed element methods report the same fields in the same order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * Object: ObjectDigestInfo
 */
public class ObjectDigestInfo
    extends Asn1Seq {

   private static final long serialVersionUID = 55L;


   @Override
   public String getAsn1TypeName() { return "ObjectDigestInfo"; }






   // Constructors
   public ObjectDigestInfo() {
      init();
   }

   /**
    * Sets all four members; passing null for otherObjectTypeID drops it from the encoding, but
    * null for any other member makes encode throw.
    */
   public ObjectDigestInfo (
      ObjectDigestInfo_digestedObjectType digestedObjectType_,
      Asn1ObjectIdentifier otherObjectTypeID_,
      AlgorithmIdentifier digestAlgorithm_,
      Asn1BitString objectDigest_)
   {
      digestedObjectType = digestedObjectType_;
      otherObjectTypeID = otherObjectTypeID_;
      digestAlgorithm = digestAlgorithm_;
      objectDigest = objectDigest_;
   }

   /**
    * Leaves otherObjectTypeID null, so the encoding has no OBJECT IDENTIFIER member.
    */
   public ObjectDigestInfo (
      ObjectDigestInfo_digestedObjectType digestedObjectType_,
      AlgorithmIdentifier digestAlgorithm_,
      Asn1BitString objectDigest_)
   {
      digestedObjectType = digestedObjectType_;
      digestAlgorithm = digestAlgorithm_;
      objectDigest = objectDigest_;
   }

   public ObjectDigestInfo (
      ObjectDigestInfo_digestedObjectType digestedObjectType_,
      int[] otherObjectTypeID_,
      AlgorithmIdentifier digestAlgorithm_,
      Asn1BitString objectDigest_)
   {
      digestedObjectType = digestedObjectType_;
      // Builds the identifier from its arc numbers, so callers can pass plain ints instead of an
      // Asn1ObjectIdentifier.
      otherObjectTypeID = new Asn1ObjectIdentifier(otherObjectTypeID_);
      digestAlgorithm = digestAlgorithm_;
      objectDigest = objectDigest_;
   }

   @Override
   public void init() {
      digestedObjectType = null;
      otherObjectTypeID = null;
      digestAlgorithm = null;
      objectDigest = null;
   }

   @Override
   public int getElementCount() {
      return 4;
   }

   @Override
   public Object getElementValue (int index) {
      switch (index) {
      case 0 : return digestedObjectType;
      case 1 : return otherObjectTypeID;
      case 2 : return digestAlgorithm;
      case 3 : return objectDigest;
         // Indexes beyond 3 return null.
         default : return null;
      }
   }

   @Override
   public String getElementName (int index) {
      switch (index) {
      case 0 : return "digestedObjectType";
      case 1 : return "otherObjectTypeID";
      case 2 : return "digestAlgorithm";
      case 3 : return "objectDigest";
         default : return null;
      }
   }


   public ObjectDigestInfo_digestedObjectType digestedObjectType = null;

   public Asn1ObjectIdentifier otherObjectTypeID;

   public AlgorithmIdentifier digestAlgorithm;

   public Asn1BitString objectDigest;

   @Override
   public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
      throws Asn1Exception, IOException
   {
      int llen;
      if (explicit) {
         llen = matchTag(buffer, Asn1Tag.SEQUENCE);
      }
      else {
         llen = implicitLength;
      }

      // Resets every member to null, so otherObjectTypeID is null after decoding input that omits
      // it, even if this object was decoded before.
      init(); // Initialize component values

      Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
      IntHolder _lenHolder = new IntHolder();

      // Universal primitive tag 10 is ENUMERATED. The raw integer is read here and mapped through
      // valueOf, which throws Asn1InvalidEnumException for any number other than 0, 1 or 2, so a
      // decoded kind is always one of the three shared instances.
      if (_context.matchElemTag((short)0,
                            (short)0, 10, _lenHolder, false))
      {
      buffer.getContext().eventDispatcher.startElement("digestedObjectType", -1);
         int tval = buffer.decodeEnumValue(
            ObjectDigestInfo_digestedObjectType.TAG, true, _lenHolder.value);

         digestedObjectType = ObjectDigestInfo_digestedObjectType.valueOf(tval);
      buffer.getContext().eventDispatcher.endElement("digestedObjectType", -1);
      }
      else {
         throw new Asn1MissingRequiredException(buffer, "digestedObjectType");
      }

      // Universal tag 6 is OBJECT IDENTIFIER; when the next element has another tag, this optional
      // member is skipped and matching moves on to the algorithm.
      if (_context.matchElemTag((short)0,
                            (short)0, 6, _lenHolder, false))
      {
      buffer.getContext().eventDispatcher.startElement("otherObjectTypeID", -1);
         otherObjectTypeID = new Asn1ObjectIdentifier();
         otherObjectTypeID.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("otherObjectTypeID", -1);
      }

      // Constructed tag 16 is SEQUENCE, the form an AlgorithmIdentifier takes; its own decode is
      // handed the length found here.
      if (_context.matchElemTag((short)0,
         (short)32, 16, _lenHolder, false))
      {
      buffer.getContext().eventDispatcher.startElement("digestAlgorithm", -1);
         digestAlgorithm = new AlgorithmIdentifier();
         digestAlgorithm.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("digestAlgorithm", -1);
      }
      else {
         throw new Asn1MissingRequiredException(buffer, "digestAlgorithm");
      }

      // Tag 3 is BIT STRING; the digest bits are required.
      if (_context.matchElemTag((short)0,
                            (short)0, 3, _lenHolder, false))
      {
      buffer.getContext().eventDispatcher.startElement("objectDigest", -1);
         objectDigest = new Asn1BitString();
         objectDigest.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("objectDigest", -1);
      }
      else {
         throw new Asn1MissingRequiredException(buffer, "objectDigest");
      }

      // A leftover element whose tag belongs to any of the four members means a duplicated or
      // misplaced member and is rejected; other leftover tags pass.
      if (!_context.expired()) {
         Asn1Tag _tag = buffer.peekTag();
         if (   _tag.equals((short)0, (short)0, 10)
             || _tag.equals((short)0, (short)0, 6)
             || _tag.equals((short)0, (short)32, 16)
             || _tag.equals((short)0, (short)0, 3)
            )
         {
            throw new Asn1SeqOrderException();
         }
      }
   }

   @Override
   public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
      throws Asn1Exception
   {
      // Walks the members from last to first, summing their byte counts into _aal; each required
      // member that is null throws Asn1MissingRequiredException when its turn in this walk comes.
      int _aal = 0;
      if (null != objectDigest) {
      buffer.getContext().eventDispatcher.startElement("objectDigest", -1);
         int len = objectDigest.encode(buffer, true);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("objectDigest", -1);
      }
      else {
         throw new Asn1MissingRequiredException("objectDigest");
      }
      if (null != digestAlgorithm) {
      buffer.getContext().eventDispatcher.startElement("digestAlgorithm", -1);
         int len = digestAlgorithm.encode(buffer, true);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("digestAlgorithm", -1);
      }
      else {
         throw new Asn1MissingRequiredException("digestAlgorithm");
      }
      if (null != otherObjectTypeID) {
      buffer.getContext().eventDispatcher.startElement("otherObjectTypeID", -1);
         int len = otherObjectTypeID.encode(buffer, true);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("otherObjectTypeID", -1);
      }
      // The enum's own encode rejects values outside its three defined ones.
      if (null != digestedObjectType) {
      buffer.getContext().eventDispatcher.startElement("digestedObjectType", -1);
         int len = digestedObjectType.encode(buffer, true);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("digestedObjectType", -1);
      }
      else {
         throw new Asn1MissingRequiredException("digestedObjectType");
      }

      // The SEQUENCE header is added only when explicit is true, and the returned count then
      // includes it: members totalling 22 bytes get a two-byte header, so the result is 24.
      if (explicit) {
         _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
      }

      return _aal;
   }

}
