/*
 * Holds a BER SEQUENCE of two required GeneralizedTime values in a fixed order. Both values carry
 * the same universal tag 24, so decode tells them apart only by position. encode writes them in
 * reverse because the buffer fills from the end. A missing value on either path raises
 * Asn1MissingRequiredException.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1GeneralizedTime;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class AttCertValidityPeriod extends Asn1Seq {
  public String getAsn1TypeName() { return "AttCertValidityPeriod"; }

   public  AttCertValidityPeriod() { init(); }
  
  public  Asn1GeneralizedTime notBeforeTime;
  public  Asn1GeneralizedTime notAfterTime;

  

  public  AttCertValidityPeriod(Asn1GeneralizedTime notBeforeTime_, Asn1GeneralizedTime notAfterTime_) {
    notBeforeTime = notBeforeTime_;
    notAfterTime = notAfterTime_;
  }

  public  AttCertValidityPeriod(String notBeforeTime_, String notAfterTime_) {
    notBeforeTime = new Asn1GeneralizedTime(notBeforeTime_);
    notAfterTime = new Asn1GeneralizedTime(notAfterTime_);
  }

  public void init() {
    notBeforeTime = null;
    notAfterTime = null;
  }

  public int getElementCount() { return 2; }

  public Object getElementValue(int i) {
    switch(i) {
      case 0: return notBeforeTime;
      case 1: return notAfterTime;
    }
    return null;
  }

  public String  getElementName(int i)
  {
    switch(i) {
      case 0: return "notBeforeTime";
      case 1: return "notAfterTime";
    }
    return null;
  }

    private static final long serialVersionUID = 55L;
  public void decode(Asn1BerDecodeBuffer aBuffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException 
  {
    // When explicit is set, the SEQUENCE tag is read here and its length bounds the context;
    // otherwise the caller has already read the tag and passes the length in.
    int llen = explicit ? matchTag(aBuffer, Asn1Tag.SEQUENCE) : implicitLength;
    init();

    Asn1BerDecodeContext _context = new Asn1BerDecodeContext(aBuffer, llen);
    IntHolder lenHolder = new IntHolder();

    // Universal tag 24 is GeneralizedTime, and the first such element becomes notBeforeTime.
    if (_context.matchElemTag((short)0, (short)0, 24, lenHolder, false)) {
      aBuffer.getContext().eventDispatcher.startElement("notBeforeTime", -1);
      notBeforeTime = new Asn1GeneralizedTime(true);
      notBeforeTime.decode(aBuffer, true, lenHolder.value);
      aBuffer.getContext().eventDispatcher.endElement("notBeforeTime", -1);
    }
    else throw new Asn1MissingRequiredException(aBuffer, "notBeforeTime");

    // The second element has the same tag, so a sequence holding only one time fails here and is
    // reported as missing notAfterTime.
    if (_context.matchElemTag((short)0, (short)0, 24, lenHolder, false)) {
      aBuffer.getContext().eventDispatcher.startElement("notAfterTime", -1);
      notAfterTime = new Asn1GeneralizedTime(true);
      notAfterTime.decode(aBuffer, true, lenHolder.value);
      aBuffer.getContext().eventDispatcher.endElement("notAfterTime", -1);
    }
    else throw new Asn1MissingRequiredException(aBuffer, "notAfterTime");

    // A third GeneralizedTime left inside the sequence is rejected as out of order rather than
    // ignored.
    if (!_context.expired()) {
      Asn1Tag _tag = aBuffer.peekTag();
      if (_tag.equals((short)0, (short)0, 24))
        throw new Asn1SeqOrderException();
    }
  }

  public int encode(Asn1BerEncodeBuffer aBuffer, boolean explicit) throws Asn1Exception
  {
    int _aal = 0;

    // notAfterTime is written first so that, with the buffer growing backwards, notBeforeTime
    // comes before it in the output.
    if (notAfterTime != null) { // notAfterTime
      aBuffer.getContext().eventDispatcher.startElement("notAfterTime", -1);
      int len = notAfterTime.encode(aBuffer, true);
      _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("notAfterTime", -1);
    }
    else throw new Asn1MissingRequiredException("notAfterTime");

    if (notBeforeTime != null) { // notBeforeTime
      aBuffer.getContext().eventDispatcher.startElement("notBeforeTime", -1);
      int len = notBeforeTime.encode(aBuffer, true);
      _aal += len;
      aBuffer.getContext().eventDispatcher.endElement("notBeforeTime", -1);
    }
    else throw new Asn1MissingRequiredException("notBeforeTime");

    // When explicit is false, the caller supplies its own tag around these contents and only their
    // length is returned.
    if (explicit) {
      _aal += aBuffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);    
    }
    return _aal;
  }
}
