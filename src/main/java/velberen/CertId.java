/*
 * Holds a certificate identifier made of an issuer GeneralName and an integer serial number, both
 * required, and converts it to and from BER as a SEQUENCE. decode clears the fields with init,
 * then reads issuer and serialNumber in that order, raising Asn1MissingRequiredException when
 * either is absent. encode writes them last-to-first because the buffer fills from its end. Start
 * and end events bracket each component for listeners on the buffer context.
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

public class CertId extends Asn1Seq
{
    private static final long serialVersionUID = 55;

    @Override
    public String getAsn1TypeName() { return "CertId"; }

    public GeneralName issuer;

    public Asn1Integer serialNumber;

    public CertId()
    {
        // Установка всех полей в null.
        init();
    }

    public CertId(GeneralName issuer_, Asn1Integer serialNumber_)
    {
        issuer = issuer_;
        serialNumber = serialNumber_;
    }

    /**
     * Wraps a plain long serial in a new Asn1Integer.
     */
    public CertId(GeneralName issuer_, long serialNumber_)
    {
        issuer = issuer_;
        serialNumber = new Asn1Integer(serialNumber_);
    }

    // Обнуление всех полей.
    public void init()
    {
        issuer = null;
        serialNumber = null;
    }

    // Возвращение количества полей.
    public int getElementCount()
    {
        return 2;
    }

    // Возвращение значений полей.
    public Object getElementValue(int index)
    {
        // Indexes follow the wire order and match getElementName; any other index yields null.
        switch(index)
        {
        case 0:
            return issuer;
        case 1:
            return serialNumber;
        default:
            return null;
        }
    }

    // Возвращение названий полей.
    public String getElementName(int index)
    {
        switch(index)
        {
        case 0:
            return "issuer";
        case 1:
            return "serialNumber";
        default:
            return null;
        }
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength) throws Asn1Exception, IOException
    {
        Asn1Tag tag_;
        
        // With explicit set, the universal SEQUENCE tag is matched and its length used; otherwise
        // the caller has already consumed the tag and supplies the content length.
        int llen = explicit?matchTag(buffer, Asn1Tag.SEQUENCE):implicitLength;

        // Инициализация всех полей.
        init();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

        IntHolder elemLen = new IntHolder();

        // Content that is already used up means the required issuer is absent.
        if (_context.expired())
            throw new Asn1MissingRequiredException(buffer, "issuer");

        // Читаем тэг и помещаем его в переменную tag_.
        tag_ = buffer.peekTag();

        // Декодирование issuer.
        if (tag_.equals((short) 128, (short) 32,  0) || 
            tag_.equals((short) 128, (short)  0,  1) ||  
            tag_.equals((short) 128, (short)  0,  2) ||  
            tag_.equals((short) 128, (short) 32,  3) ||  
            tag_.equals((short) 128, (short) 32,  4) ||  
            tag_.equals((short) 128, (short) 32,  5) ||  
            tag_.equals((short) 128, (short)  0,  6) ||  
            tag_.equals((short) 128, (short)  0,  7) ||  
            tag_.equals((short) 128, (short)  0,  8))
        {
            // The tag is only peeked, so GeneralName, decoded with explicit set, reads its own
            // tag. The nine context tags [0] to [8] are the accepted alternatives: [0], [3], [4]
            // and [5] are constructed and the rest primitive.
            buffer.getContext().eventDispatcher.startElement("issuer", -1);
            issuer = new GeneralName();
            issuer.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("issuer", -1);
        }
        else
            throw new Asn1MissingRequiredException(buffer, "issuer");

        // Декодирование serialNumber.
        if (_context.matchElemTag((short) 0, (short) 0, 2, elemLen, false))
        {
            // serialNumber must be a universal primitive INTEGER (class 0, form 0, tag 2).
            // Asn1Integer is decoded with explicit set, so it reads its own tag and length.
            buffer.getContext().eventDispatcher.startElement("serialNumber", -1);
            serialNumber = new Asn1Integer();
            serialNumber.decode(buffer, true, elemLen.value);
            buffer.getContext().eventDispatcher.endElement("serialNumber", -1);
        }
        else
            throw new Asn1MissingRequiredException(buffer, "serialNumber");

        // Проверка порядка элементов.
        if (!_context.expired())
        {
            // Only a second INTEGER counts as out of order here; other trailing tags raise nothing
            // in this method.
            Asn1Tag _tag = buffer.peekTag();
            
            if (_tag.equals((short) 0, (short) 0, 2))
                throw new Asn1SeqOrderException();
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception
    {
        int _aal = 0;
        int len;

        // A null serialNumber fails before anything is written, but a null issuer is detected only
        // after serialNumber's bytes are already in the buffer.
        if(serialNumber == null)
            throw new Asn1MissingRequiredException("serialNumber");

        // Кодирование serialNumber.
        buffer.getContext().eventDispatcher.startElement("serialNumber", -1);
        len = serialNumber.encode(buffer, true);
        _aal = _aal + len;
        buffer.getContext().eventDispatcher.endElement("serialNumber", -1);

        if(issuer == null)
            throw new Asn1MissingRequiredException("issuer");

        // Кодирование issuer.
        buffer.getContext().eventDispatcher.startElement("issuer", -1);
        len = issuer.encode(buffer, true);
        _aal = _aal + len;
        buffer.getContext().eventDispatcher.endElement("issuer", -1);

        // If issuer encodes to 10 bytes and serialNumber to 3, the content is 13 bytes; the
        // SEQUENCE tag plus a one-byte length add 2, so 15 is returned.
        if (explicit)
        {
            len = buffer.encodeTagAndLength(Asn1Tag.SEQUENCE, _aal);
            _aal = _aal + len;
        }
        return _aal;
    }
}
