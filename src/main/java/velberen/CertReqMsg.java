/*
 * Carries one certificate request message as a BER SEQUENCE: a required CertRequest followed by an
 * optional proof of possession and optional registration info. decode resets the fields with init
 * and reads the components in wire order, choosing pop by its context tag and regInfo by a
 * following SEQUENCE. encode writes them in reverse because the buffer fills from its end. Start
 * and end events on the buffer context bracket each component.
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

public class CertReqMsg extends Asn1Seq
{
    private static final long serialVersionUID = 55;

    @Override
    public String getAsn1TypeName() { return "CertReqMsg"; }

    public CertRequest certReq;

    public ProofOfPossession pop;  // opt

    public CertReqMsg_regInfo regInfo;  // opt

    public CertReqMsg()
    {
        init();
    }

    public CertReqMsg(CertRequest certReq_, ProofOfPossession pop_, CertReqMsg_regInfo regInfo_)
    {
        certReq = certReq_;
        pop = pop_;
        regInfo = regInfo_;
    }

    /**
     * pop and regInfo keep their default null here, so the encoding leaves them out.
     */
    public CertReqMsg(CertRequest certReq_)
    {
        certReq = certReq_;
    }

    public void init()
    {
        certReq = null;
        pop = null;
        regInfo = null;
    }

    public int getElementCount()
    {
        return 3;
    }

    public Object getElementValue(int index)
    {
        switch(index)
        {
        case 0:
            return certReq;
        case 1:
            return pop;
        case 2:
            return regInfo;
        default:
            return null;
        }
    }

    public String getElementName(int index)
    {
        switch(index)
        {
        case 0:
            return "certReq";
        case 1:
            return "pop";
        case 2:
            return "regInfo";
        default:
            return null;
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException
    {
        int llen = explicit?matchTag(buffer, Asn1Tag.SEQUENCE):implicitLength;

        init();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

        IntHolder elemLen = new IntHolder();

        if(!_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false))
            throw new Asn1MissingRequiredException(buffer, "certReq");

        // certReq must open with a universal constructed SEQUENCE tag. CertRequest is decoded with
        // explicit set, so it reads that tag and its length itself.
        buffer.getContext().eventDispatcher.startElement("certReq", -1);
        certReq = new CertRequest();
        certReq.decode(buffer, true, elemLen.value);
        buffer.getContext().eventDispatcher.endElement("certReq", -1);

        if(!_context.expired())
        {
            // pop is optional and is recognised only by its tag: primitive [0] or constructed [1],
            // [2] or [3]. Any other tag means pop is absent, and the element is left for the
            // regInfo check.
            Asn1Tag tag_ = buffer.peekTag();

            if(tag_.equals((short)128, (short)0, 0) ||
               tag_.equals((short)128, (short)32, 1) ||
               tag_.equals((short)128, (short)32, 2) ||
               tag_.equals((short)128, (short)32, 3))
            {
                // pop
                buffer.getContext().eventDispatcher.startElement("pop", -1);
                pop = new ProofOfPossession();
                pop.decode(buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement("pop", -1);
            }
        }

        // A SEQUENCE here is regInfo; no pop tag can match it because all of those are context
        // tags. Without a SEQUENCE, regInfo stays null.
        if(_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false))
        {
            // regInfo
            buffer.getContext().eventDispatcher.startElement("regInfo", -1);
            regInfo = new CertReqMsg_regInfo();
            regInfo.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("regInfo", -1);
        }

        if(!_context.expired())
        {
            // A further SEQUENCE after regInfo counts as out of order; other trailing tags raise
            // nothing here.
            Asn1Tag _tag = buffer.peekTag();
            if(_tag.equals((short)0, (short)32, 16))
                throw new Asn1SeqOrderException();
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        int _aal = 0;

        // Optional components are written first because the encoding is built backwards; on the
        // wire certReq still comes first, then pop, then regInfo.
        if (regInfo != null)
        {
            // regInfo
            buffer.getContext().eventDispatcher.startElement("regInfo", -1);
            int len = regInfo.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("regInfo", -1);
        }

        if (pop != null)
        {
            // pop
            buffer.getContext().eventDispatcher.startElement("pop", -1);
            int len = pop.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("pop", -1);
        }

        // This check runs after any optional parts have been written, so a failure can leave their
        // bytes in the buffer.
        if (certReq == null)
            throw new Asn1MissingRequiredException("certReq");

        // certReq
        buffer.getContext().eventDispatcher.startElement("certReq", -1);
        int len = certReq.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement("certReq", -1);

        // With explicit set, a SEQUENCE header covering all component bytes is prepended, and its
        // size is added to the returned total.
        if(explicit)
        {
            len = buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
            _aal += len;
        }

        return _aal;
    }
}
