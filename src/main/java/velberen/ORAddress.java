/*
 * Maps a three-member ASN.1 SEQUENCE onto public fields and converts it to and from BER. Decoding
 * reads the members in fixed order within the sequence's length. It fails if the required first
 * member is missing and rejects a leftover element carrying a member tag. Encoding writes the
 * members last-first, then wraps their summed length in a SEQUENCE header. The indexed element
 * methods expose the same three fields as indexes 0 to 2, in the decode order.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class ORAddress
    extends Asn1Seq {

   private static final long serialVersionUID = 55L;


   @Override
   public String getAsn1TypeName() { return "ORAddress"; }


   public ORAddress() {
      init();
   }

   /**
    * Stores the three references as given; encode leaves out a null optional member but throws if
    * the first member is null.
    */
   public ORAddress (BuiltInStandardAttributes built_in_standard_attributes_, BuiltInDomainDefinedAttributes built_in_domain_defined_attributes_, ExtensionAttributes extension_attributes_) {
      built_in_standard_attributes = built_in_standard_attributes_;
      built_in_domain_defined_attributes = built_in_domain_defined_attributes_;
      extension_attributes = extension_attributes_;
   }

   /**
    * Leaves both optional members null, so an encoding from this object holds only the required
    * member.
    */
   public ORAddress (BuiltInStandardAttributes built_in_standard_attributes_) {
      built_in_standard_attributes = built_in_standard_attributes_;
   }

   @Override
   public void init() {
      built_in_standard_attributes = null;
      built_in_domain_defined_attributes = null;
      extension_attributes = null;
   }

   @Override
   public int getElementCount() {
      return 3;
   }

   @Override
   public Object getElementValue (int index) {
      switch (index) {
      case 0 : return built_in_standard_attributes;
      case 1 : return built_in_domain_defined_attributes;
      case 2 : return extension_attributes;
         }
      // Any index outside 0 to 2 yields null rather than an exception.
      return null;
   }

   @Override
   public String getElementName (int index) {
      switch (index) {
      case 0 : return "built-in-standard-attributes";
      case 1 : return "built-in-domain-defined-attributes";
      case 2 : return "extension-attributes";
         default : return null;
      }
   }


   public BuiltInStandardAttributes built_in_standard_attributes;

   public BuiltInDomainDefinedAttributes built_in_domain_defined_attributes;

   public ExtensionAttributes extension_attributes;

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

      // Clears every field first, so an optional member absent from this input ends up null
      // instead of keeping a value from an earlier decode into the same object.
      init(); // Initialize component values

      Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
      IntHolder _lenHolder = new IntHolder();

      // The first and second members both carry the universal constructed SEQUENCE tag (16), so a
      // SEQUENCE in first position is always taken as the required member, and only a second one
      // as the domain-defined member.
      if (_context.matchElemTag((short)0,
         (short)32, 16, _lenHolder, false))
      {
      buffer.getContext().eventDispatcher.startElement("built_in_standard_attributes", -1);
         built_in_standard_attributes = new BuiltInStandardAttributes();
         built_in_standard_attributes.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("built_in_standard_attributes", -1);
      }
      else {
         throw new Asn1MissingRequiredException(buffer, "built_in_standard_attributes");
      }

      // Optional: when the next tag is not SEQUENCE this is skipped. For example, input SEQUENCE
      // then SET leaves this null and hands the SET to the check below.
      if (_context.matchElemTag((short)0,
         (short)32, 16, _lenHolder, false))
      {
      buffer.getContext().eventDispatcher.startElement("built_in_domain_defined_attributes", -1);
         built_in_domain_defined_attributes = new BuiltInDomainDefinedAttributes();
         built_in_domain_defined_attributes.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("built_in_domain_defined_attributes", -1);
      }

      // Tag 17 is the universal SET tag; when it is absent the field stays null.
      if (_context.matchElemTag((short)0,
         (short)32, 17, _lenHolder, false))
      {
      buffer.getContext().eventDispatcher.startElement("extension_attributes", -1);
         extension_attributes = new ExtensionAttributes();
         extension_attributes.decode(buffer, true, _lenHolder.value);
      buffer.getContext().eventDispatcher.endElement("extension_attributes", -1);
      }

      // Bytes left in the sequence that start with one of the member tags mean a member is
      // repeated or out of order; remaining bytes with any other tag raise no error here.
      if (!_context.expired()) {
         Asn1Tag _tag = buffer.peekTag();
         if (   _tag.equals((short)0, (short)32, 16)
             || _tag.equals((short)0, (short)32, 17)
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
      // Members go into the buffer last-first, and _aal sums each member's byte count to give the
      // length for the sequence header written afterwards.
      int _aal = 0;
      if (null != extension_attributes) {
      buffer.getContext().eventDispatcher.startElement("extension_attributes", -1);
         int len = extension_attributes.encode(buffer, true);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("extension_attributes", -1);
      }
      if (null != built_in_domain_defined_attributes) {
      buffer.getContext().eventDispatcher.startElement("built_in_domain_defined_attributes", -1);
         int len = built_in_domain_defined_attributes.encode(buffer, true);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("built_in_domain_defined_attributes", -1);
      }
      if (null != built_in_standard_attributes) {
      buffer.getContext().eventDispatcher.startElement("built_in_standard_attributes", -1);
         int len = built_in_standard_attributes.encode(buffer, true);
         _aal += len;
      buffer.getContext().eventDispatcher.endElement("built_in_standard_attributes", -1);
      }
      else {
         throw new Asn1MissingRequiredException("built_in_standard_attributes");
      }

      // With explicit false only the member bytes are written and the caller supplies its own tag;
      // the returned count includes the header only when it is added.
      if (explicit) {
         _aal += buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
      }

      return _aal;
   }
}
