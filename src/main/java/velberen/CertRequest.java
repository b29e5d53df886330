/*
 * Represents one certificate request as a BER SEQUENCE of an integer request id, a certificate
 * template and optional controls. decode clears the fields, requires an INTEGER and then a
 * SEQUENCE, and takes a further SEQUENCE as controls. encode walks the same components backwards
 * because the buffer fills from its end. CertReq reuses this type by inheritance, and CertReqMsg
 * holds it as its certReq component.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

public class CertRequest extends Asn1Seq
{
    private static final long serialVersionUID = 55;

    @Override
    public String getAsn1TypeName() { return "CertRequest"; }

    public Asn1Integer certReqId;

    public CertTemplate certTemplate;

    public Controls controls;  // opt

    public CertRequest()
    {
        init();
    }

    public CertRequest(Asn1Integer certReqId_, CertTemplate certTemplate_, Controls controls_)
    {
        certReqId = certReqId_;
        certTemplate = certTemplate_;
        controls = controls_;
    }

    public CertRequest(Asn1Integer certReqId_, CertTemplate certTemplate_)
    {
        certReqId = certReqId_;
        certTemplate = certTemplate_;
    }

    /**
     * The long forms wrap the id in a new Asn1Integer. The two-argument forms leave controls null,
     * so encode omits it.
     */
    public CertRequest(long certReqId_, CertTemplate certTemplate_, Controls controls_)
    {
        certReqId = new Asn1Integer(certReqId_);
        certTemplate = certTemplate_;
        controls = controls_;
    }

    public CertRequest(long certReqId_, CertTemplate certTemplate_)
    {
        certReqId = new Asn1Integer(certReqId_);
        certTemplate = certTemplate_;
    }

    public void init()
    {
        certReqId = null;
        certTemplate = null;
        controls = null;
    }

    public int getElementCount()
    {
        return 3;
    }

    public Object getElementValue(int index)
    {
        // Indexes 0 to 2 follow the wire order and line up with getElementName; other indexes give
        // null.
        switch(index)
        {
        case 0:
            return certReqId;
        case 1:
            return certTemplate;
        case 2:
            return controls;
        default:
            return null;
        }
    }

    public String getElementName(int index)
    {
        switch(index)
        {
        case 0:
            return "certReqId";
        case 1:
            return "certTemplate";
        case 2:
            return "controls";
        default:
            return null;
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException
    {
        // With explicit set, the universal SEQUENCE tag is matched here; otherwise the caller
        // passes the content length of an implicitly tagged value.
        int llen = explicit?matchTag(buffer, Asn1Tag.SEQUENCE):implicitLength;

        // Clearing first means an absent controls is null after decode, even when this object held
        // an earlier value.
        init();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

        IntHolder elemLen = new IntHolder();

        if(!_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false))
            throw new Asn1MissingRequiredException(buffer, "certReqId");

        // The match checks for a universal primitive INTEGER and records its length. Asn1Integer
        // is decoded with explicit set, so it reads the tag itself.
        buffer.getContext().eventDispatcher.startElement("certReqId", -1);
        certReqId = new Asn1Integer();
        certReqId.decode(buffer, true, elemLen.value);
        buffer.getContext().eventDispatcher.endElement("certReqId", -1);

        if(!_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false))
            throw new Asn1MissingRequiredException(buffer, "certTemplate");

        // certTemplate and controls carry the same universal SEQUENCE tag, so only their position
        // tells them apart: the first SEQUENCE is the template and a second is controls.
        buffer.getContext().eventDispatcher.startElement("certTemplate", -1);
        certTemplate = new CertTemplate();
        certTemplate.decode(buffer, true, elemLen.value);
        buffer.getContext().eventDispatcher.endElement("certTemplate", -1);

        if(_context.matchElemTag((short) 0, (short) 32, 16, elemLen, false))
        {
            // controls
            buffer.getContext().eventDispatcher.startElement("controls", -1);
            controls = new Controls();
            controls.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("controls", -1);
        }

        // An INTEGER or a third SEQUENCE left after the known components is reported as out of
        // order.
        if(!_context.expired())
        {
            Asn1Tag _tag = buffer.peekTag();
            if(_tag.equals((short)0, (short)0, 2) ||
               _tag.equals((short)0, (short)32, 16))
                throw new Asn1SeqOrderException();
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        // Components are written in reverse, controls first, so on the wire the order is
        // certReqId, certTemplate, controls.
        int _aal = 0;

        if (controls != null)
        {
            // controls
            buffer.getContext().eventDispatcher.startElement("controls", -1);
            int len = controls.encode(buffer, true);
            _aal += len;
            buffer.getContext().eventDispatcher.endElement("controls", -1);
        }

        if (certTemplate == null)
            throw new Asn1MissingRequiredException("certTemplate");

        // certTemplate
        buffer.getContext().eventDispatcher.startElement("certTemplate", -1);
        int len = certTemplate.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement("certTemplate", -1);

        // certReqId is checked last, after controls and certTemplate have been written, so its
        // absence surfaces only at this point.
        if (certReqId == null)
            throw new Asn1MissingRequiredException("certReqId");

        // certReqId
        buffer.getContext().eventDispatcher.startElement("certReqId", -1);
        len = certReqId.encode(buffer, true);
        _aal += len;
        buffer.getContext().eventDispatcher.endElement("certReqId", -1);

        // For example, 3 bytes of id, 20 of template and no controls give 23 content bytes; a
        // two-byte SEQUENCE header makes the result 25.
        if(explicit)
        {
            len = buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
            _aal += len;
        }

        return _aal;
    }
}
