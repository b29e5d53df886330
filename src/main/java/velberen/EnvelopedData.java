/*
 * Holds the five fields of an enveloped-data sequence and converts them to and from BER. decode
 * reads the fields in sequence order: version, optional [0] originatorInfo, recipientInfos,
 * encryptedContentInfo and optional [1] unprotectedAttrs. It hands each field to that field type's
 * own decode and rejects a missing required field. encode writes the same fields last to first,
 * adds the [0] and [1] context tags itself, and adds the outer SEQUENCE header only when asked.
 * The index methods expose the fields as 0 to 4 in the same order, and every decode and encode
 * step reports element boundaries through the buffer context's event dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class EnvelopedData extends Asn1Seq {
  private static final long serialVersionUID = 55L;
  public CMSVersion version;
  /**
   * Optional: null means the [0] element is absent, and encode then writes nothing for it.
   */
  public OriginatorInfo originatorInfo;
  public RecipientInfos recipientInfos;
  public EncryptedContentInfo encryptedContentInfo;
  /**
   * Optional like originatorInfo, but carried under context tag [1] instead of [0].
   */
  public UnprotectedAttributes unprotectedAttrs;

  public String getAsn1TypeName() {
    return "EnvelopedData";
  }
  public EnvelopedData() {
    init();
  }
  public EnvelopedData
  (
    CMSVersion version_,
    OriginatorInfo originatorInfo_,
    RecipientInfos recipientInfos_,
    EncryptedContentInfo encryptedContentInfo_,
    UnprotectedAttributes unprotectedAttrs_
  )
  {
    this.version = version_;
    this.originatorInfo = originatorInfo_;
    this.recipientInfos = recipientInfos_;
    this.encryptedContentInfo = encryptedContentInfo_;
    this.unprotectedAttrs = unprotectedAttrs_;
  }
  /**
   * Leaves originatorInfo and unprotectedAttrs null, so encode omits both optional elements.
   */
  public EnvelopedData
  (
    CMSVersion version_,
    RecipientInfos recipientInfos_,
    EncryptedContentInfo encryptedContentInfo_
  )
  {
    this.version = version_;
    this.recipientInfos = recipientInfos_;
    this.encryptedContentInfo = encryptedContentInfo_;
  }
  /**
   * Same as the object-based constructor, except the raw number is wrapped in a new CMSVersion.
   */
  public EnvelopedData
  (
    long version_,
    OriginatorInfo originatorInfo_,
    RecipientInfos recipientInfos_,
    EncryptedContentInfo encryptedContentInfo_,
    UnprotectedAttributes unprotectedAttrs_
  )
  {
    this.version = new CMSVersion(version_);
    this.originatorInfo = originatorInfo_;
    this.recipientInfos = recipientInfos_;
    this.encryptedContentInfo = encryptedContentInfo_;
    this.unprotectedAttrs = unprotectedAttrs_;
  }
  public EnvelopedData
  (
    long version_,
    RecipientInfos recipientInfos_,
    EncryptedContentInfo encryptedContentInfo_
  )
  {
    this.version = new CMSVersion(version_);
    this.recipientInfos = recipientInfos_;
    this.encryptedContentInfo = encryptedContentInfo_;
  }
  /**
   * Clears every field; decode calls it first so that an instance reused for a second decode keeps
   * no optional field from the earlier one.
   */
  public void init() {
    this.version = null;
    this.originatorInfo = null;
    this.recipientInfos = null;
    this.encryptedContentInfo = null;
    this.unprotectedAttrs = null;
  }

  /**
   * Must stay in step with the indices that getElementValue and getElementName answer; index 4 is
   * the last one that returns a value.
   */
  public int getElementCount() {
    return 5;
  }

  public Object getElementValue(int elemIndex) {
    switch (elemIndex) {
      case 0:
        return version;
      case 1:
        return originatorInfo;
      case 2:
        return recipientInfos;
      case 3:
        return encryptedContentInfo;
      case 4:
        return unprotectedAttrs;
      default:
        return null;
    }
  }

  public String getElementName(int elemIndex) {
    switch (elemIndex) {
      case 0:
        return "version";
      case 1:
        return "originatorInfo";
      case 2:
        return "recipientInfos";
      case 3:
        return "encryptedContentInfo";
      case 4:
        return "unprotectedAttrs";
      default:
        return null;
    }
  }

  public void decode
  (
    Asn1BerDecodeBuffer __b,
    boolean __explicit,
    int __tlvByteCount
  )
    throws Asn1Exception, IOException
  {
    int decodedByteCount;

    // With explicit tagging, the universal SEQUENCE tag is matched here and its length is read.
    // Otherwise the caller has already consumed the tag and passes the content length.
    if (__explicit) {
      decodedByteCount = matchTag(__b, Asn1Tag.SEQUENCE);
    } else {
      decodedByteCount = __tlvByteCount;
    }
    init();
    // The context limits field matching to decodedByteCount bytes, so tags past the end of this
    // sequence are never taken as its fields.
    Asn1BerDecodeContext context =
      new Asn1BerDecodeContext(__b, decodedByteCount);
    IntHolder lenHolder = new IntHolder();
    // Tag class 0, form 0, number 2 is a universal primitive INTEGER. version is decoded with
    // explicit=true, so CMSVersion reads its own tag.
    if (context.matchElemTag
                ((short) 0, (short) 0, 2,
                  lenHolder, false)) {
      __b.getContext().eventDispatcher.startElement("version", -1);
      version = new CMSVersion();
      version.decode(__b, true, lenHolder.value);
      __b.getContext().eventDispatcher.endElement("version", -1);

      // Context-specific constructed [0]: originatorInfo is decoded implicitly with the length
      // from that tag. The bytes consumed are then compared with that length, and a length of
      // -9999 skips the comparison.
      if (context.matchElemTag
                  ((short) 128, (short) 32,
                    0, lenHolder, true)) {
        __b.getContext().eventDispatcher.startElement("originatorInfo", -1);
        int savedByteCount = __b.getByteCount();
        originatorInfo = new OriginatorInfo();
        originatorInfo.decode(__b, false, lenHolder.value);
        __b.getContext().eventDispatcher.endElement("originatorInfo", -1);
        int declen = __b.getByteCount() - savedByteCount;
        if (declen != lenHolder.value && lenHolder.value != -9999) {
          throw new Asn1InvalidLengthException();
        }
      }

      // Universal constructed tag 17 (SET); if it is missing, Asn1MissingRequiredException names
      // recipientInfos.
      if (context.matchElemTag
                  ((short) 0, (short) 32, 17,
                    lenHolder, false)) {
        __b.getContext().eventDispatcher.startElement("recipientInfos", -1);
        recipientInfos = new RecipientInfos();
        recipientInfos.decode(__b, true, lenHolder.value);
        __b.getContext().eventDispatcher.endElement("recipientInfos", -1);

        // Universal constructed tag 16 (SEQUENCE) is required for encryptedContentInfo and must
        // directly follow recipientInfos.
        if (context.matchElemTag
                    ((short) 0, (short) 32,
                      16,
                      lenHolder, false)) {
          __b.getContext().eventDispatcher.startElement("encryptedContentInfo", -1);
          encryptedContentInfo = new EncryptedContentInfo();
          encryptedContentInfo.decode(__b, true, lenHolder.value);
          __b.getContext().eventDispatcher.endElement("encryptedContentInfo", -1);

          // Optional [1]; it is decoded and length-checked the same way as originatorInfo.
          if (context.matchElemTag
                      ((short) 128, (short) 32,
                        1, lenHolder, true)) {
            __b.getContext().eventDispatcher.startElement("unprotectedAttrs", -1);
            int savedByteCount = __b.getByteCount();
            unprotectedAttrs = new UnprotectedAttributes();
            unprotectedAttrs.decode(__b, false, lenHolder.value);
            __b.getContext().eventDispatcher.endElement("unprotectedAttrs", -1);
            int declen = __b.getByteCount() - savedByteCount;
            if (declen != lenHolder.value && lenHolder.value != -9999) {
              throw new Asn1InvalidLengthException();
            }
          }

        } else {
          throw new Asn1MissingRequiredException(__b, "encryptedContentInfo");
        }

      } else {
        throw new Asn1MissingRequiredException(__b, "recipientInfos");
      }

    } else {
      throw new Asn1MissingRequiredException(__b, "version");
    }

    // If bytes remain and the next tag belongs to a field already handled above, that field is
    // repeated or out of order, for example a second INTEGER after encryptedContentInfo, so
    // Asn1SeqOrderException is thrown. Any other tag is left unread.
    if (!context.expired()) {
      Asn1Tag tag = __b.peekTag();
      if (tag.equals((short) 0, (short) 0, 2) ||
        tag.equals((short) 128, (short) 32, 0) ||
        tag.equals((short) 0, (short) 32, 17) ||
        tag.equals((short) 0, (short) 32,
          16) ||
        tag.equals((short) 128, (short) 32,
          1)) {
        throw new Asn1SeqOrderException();
      }
    }
  }

  public int encode
  (
    Asn1BerEncodeBuffer __b,
    boolean __explicit
  )
    throws Asn1Exception
  {
    int encodedByteCount = 0;
    int i0;

    // Fields go out in reverse order, last first, so that each tag and length is added after its
    // content has been counted. unprotectedAttrs gets its [1] header here because it is encoded
    // without its own tag.
    if (unprotectedAttrs != null) {
      __b.getContext().eventDispatcher.startElement("unprotectedAttrs", -1);
      i0 = unprotectedAttrs.encode(__b, false);
      i0 += __b.encodeTagAndLength
        ((short) 128, (short) 32, 1, i0);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("unprotectedAttrs", -1);
    }

    // A null required field throws Asn1MissingRequiredException, so a partly built object fails
    // before the outer header is written.
    if (encryptedContentInfo != null) {
      __b.getContext().eventDispatcher.startElement("encryptedContentInfo", -1);
      i0 = encryptedContentInfo.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("encryptedContentInfo", -1);

    } else {
      throw new Asn1MissingRequiredException("encryptedContentInfo");
    }

    if (recipientInfos != null) {
      __b.getContext().eventDispatcher.startElement("recipientInfos", -1);
      i0 = recipientInfos.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("recipientInfos", -1);

    } else {
      throw new Asn1MissingRequiredException("recipientInfos");
    }

    if (originatorInfo != null) {
      __b.getContext().eventDispatcher.startElement("originatorInfo", -1);
      i0 = originatorInfo.encode(__b, false);
      i0 += __b.encodeTagAndLength
        ((short) 128, (short) 32, 0, i0);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("originatorInfo", -1);
    }

    if (version != null) {
      __b.getContext().eventDispatcher.startElement("version", -1);
      i0 = version.encode(__b, true);
      encodedByteCount += i0;
      __b.getContext().eventDispatcher.endElement("version", -1);

    } else {
      throw new Asn1MissingRequiredException("version");
    }

    // The SEQUENCE header's length covers all element bytes. For example, 100 content bytes add a
    // 2-byte header for 102 in total, while 300 bytes need one tag byte and three length bytes,
    // giving 304.
    if (__explicit) {
      encodedByteCount +=
          __b.encodeTagAndLength(Asn1Tag.SEQUENCE, encodedByteCount);
    }

    return encodedByteCount;
  }

}
