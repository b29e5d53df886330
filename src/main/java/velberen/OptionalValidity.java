package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * Type: OptionalValidity
 */
public class OptionalValidity
    extends Asn1Seq {

   private static final long serialVersionUID = 55L;


   @Override
   public String getAsn1TypeName() { return "OptionalValidity"; }




   // Constructors
   public OptionalValidity() {
      init();
   }

   public OptionalValidity (
      Time notBefore_,
      Time notAfter_)
   {
      notBefore = notBefore_;
      notAfter = notAfter_;
   }

   @Override
   public void init() {
      notBefore = null;
      notAfter = null;
   }

   @Override
   public int getElementCount() {
      return 2;
   }

   /**
    * Get the value of the specified element.
    * @param index Index of the element.
    * @see #getElementCount
    */
   @Override
   public Object getElementValue (int index) {
      switch (index) {
      case 0 : return notBefore;
      case 1 : return notAfter;
         default : return null;
      }
   }

   /**
    * Get the name of the specified element.
    * @param index Index of the element.
    * @see #getElementCount
    */
   @Override
   public String getElementName (int index) {
      switch (index) {
      case 0 : return "notBefore";
      case 1 : return "notAfter";
         default : return null;
      }
   }


   /**
    * Element: notBefore
    * Optional: true
    */
   public Time notBefore;

   /**
    * Element: notAfter
    * Optional: true
    */
   public Time notAfter;

   /**
    * Decodes object components from the specified buffer.
    * @param buffer Input buffer.
    * @param explicit true if object's tag is explicitly encoded.
    * @param implicitLength Number of bytes of object encoding if implicit tagging is used
    * (i.e. explicit = false).
    */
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

      init(); // Initialize component values

      Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
      IntHolder _lenHolder = new IntHolder();

      // Context tag [0], constructed, is an explicit wrapper. Its content is the full Time
      // encoding with its own tag, which is why decode is called with true.
      if (_context.matchElemTag((short)128,
         (short)32, 0, _lenHolder, true))
      {
         int prevpos = buffer.getByteCount();
         buffer.getContext().eventDispatcher.startElement("notBefore", -1);
         notBefore = new Time();
         notBefore.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("notBefore", -1);
         // The inner Time must fill the wrapper exactly. For example, a wrapper length of 15 with
         // 13 bytes consumed throws. The check is skipped when the held length is -9999.
         int declen = buffer.getByteCount() - prevpos;
         if (declen != _lenHolder.value && _lenHolder.value != -9999) {
            throw new Asn1InvalidLengthException();
         }
      }




      // Same rules as notBefore, under tag [1]. Either, both or neither element may be present.
      if (_context.matchElemTag((short)128,
         (short)32, 1, _lenHolder, true))
      {
         int prevpos = buffer.getByteCount();
         buffer.getContext().eventDispatcher.startElement("notAfter", -1);
         notAfter = new Time();
         notAfter.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("notAfter", -1);
         int declen = buffer.getByteCount() - prevpos;
         if (declen != _lenHolder.value && _lenHolder.value != -9999) {
            throw new Asn1InvalidLengthException();
         }
      }




      // A [0] or [1] tag still pending means a repeated or swapped element.
      if (!_context.expired()) {
         Asn1Tag _tag = buffer.peekTag();
         if (   _tag.equals((short)128, (short)32, 0)
             || _tag.equals((short)128, (short)32, 1)
            )
         {
            throw new Asn1SeqOrderException();
         }
      }
   }

   /**
    * Encodes object components to the specified buffer.
    * @param buffer Output buffer.
    * @param explicit true if object's tag is explicitly encoded.
    */
   @Override
   public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
      throws Asn1Exception
   {
      // notAfter is written first because the buffer is filled back to front. Each Time writes its
      // own tag, and then the wrapper tag and length go around it.
      int _aal = 0;
      if (null != notAfter) {
         buffer.getContext().eventDispatcher.startElement("notAfter", -1);
         int len = notAfter.encode(buffer, true);
         len += buffer.encodeTagAndLength((short)128, (short)32,
            1, len);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("notAfter", -1);
      }
      if (null != notBefore) {
         buffer.getContext().eventDispatcher.startElement("notBefore", -1);
         int len = notBefore.encode(buffer, true);
         len += buffer.encodeTagAndLength((short)128, (short)32,
            0, len);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("notBefore", -1);
      }

      // With both fields null, an explicit encoding is just the two-byte header of an empty
      // sequence.
      if (explicit) {
         _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
      }

      return _aal;
   }

}
