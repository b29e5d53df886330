package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SetOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * SET OF TimingPolicy. encode always writes the elements sorted by their encoded bytes, whatever
 * order the array holds them in, so the output is in DER order.
 */
public  class timingPolicyObj_SYNTAX extends Asn1SetOf
{

    private static final long serialVersionUID = 55L;

    /**
     * decode replaces this array. encode throws NullPointerException if the array or any slot in
     * it is null.
     */
    public TimingPolicy[] elements;

    public  String getAsn1TypeName() {
        return "timingPolicyObj_SYNTAX";
    }

    public  timingPolicyObj_SYNTAX()
    {
        elements = null;
    }


    public  timingPolicyObj_SYNTAX(
            int numRecords)
    {
        // Every slot starts as null and must be filled before encode is called.
        elements = new TimingPolicy[numRecords];
    }

    public  timingPolicyObj_SYNTAX(
            TimingPolicy[] elements_)
    {
        // Stores the caller's array itself, so later changes to that array show up here.
        elements = elements_;
    }

    public  Asn1Type[] getElementValues() {
        return elements;
    }

    public void decode(Asn1BerDecodeBuffer _b, boolean _explicit, int _tlen)
            throws Asn1Exception, IOException
    {
        // When the tag is implicit, the caller has already read the tag and length, and _tlen is
        // the content length.
        int _llen = _explicit ? matchTag(_b, Asn1Tag.SET) : _tlen;

        LinkedList<TimingPolicy> _llist = new LinkedList<>();
        TimingPolicy _element;
Asn1BerDecodeContext _context = new Asn1BerDecodeContext(_b, _llen);
int _i=0; int _len=0;
  // Elements carry their own tags, so _len stays 0. The loop ends when the content length is used
  // up, and an empty set gives a zero-length array.
  while (!_context.expired())
        {
        _b.getContext().eventDispatcher.startElement("elements", _i++);
  _element = new TimingPolicy(); _element.decode(_b, true, _len);
        _b.getContext().eventDispatcher.endElement("elements", _i);
        _llist.add(_element);
        }

        elements = new TimingPolicy[_llist.size()];
        _llist.toArray(elements);
    }

    public int encode(Asn1BerEncodeBuffer _b, boolean _explicit)
            throws Asn1Exception
    {
        int _aal = 0;
        Asn1BerEncodeBuffer _saveBuf = _b;

        // Stage 0
        // encode each ASN.1 SET OF element in reverse order
        Asn1DerEncodeBuffer _tmpBuf = new Asn1DerEncodeBuffer();
        Asn1OctetString[] _elems = new Asn1OctetString[elements.length];

        int _len;
        for (int _i=elements.length-1; _i>=0; _i--)
        {
            // Encode the element into temporary encode buffer.
            _tmpBuf.getContext().eventDispatcher.startElement
            ("elements["+_i+"]", -1);
            // The buffer is reset after each pass, so getMsgCopy returns exactly this element's
            // tag, length and value.
            _len = elements[_i].encode(_tmpBuf, true);
            _aal += _len;
            _tmpBuf.getContext().eventDispatcher.endElement
            ("elements["+_i+"]", -1);

            // Store the result in a Asn1OctetString so it can be sorted
            // before encoding.
            _elems[_i] = new Asn1OctetString(_tmpBuf.getMsgCopy());

            // Reset encode buffer to get ready for next element.
            _tmpBuf.reset();
        }

        // Stage 1, the data is encoded via Asn1DerEncodeBuffers so all
        // elements contain only complete TLV triplets.
        _b = _saveBuf;

        // Sort the elements. Asn1OctetString's compareTo() method takes
        // this into account.
        Arrays.sort(_elems);

        // Then write the data in reverse order
        for (int _i=elements.length-1; _i>=0; _i--)
        {
            // With false, only the stored bytes are written, which already hold each element's own
            // tag and length.
            _elems[_i].encode(_b, false);
        }

        // Stage 3, all the data successfully encoded, write the TL tag if necessary.
        if (_explicit) {
            // _aal is the content length of the SET. For example, elements of 25 and 60 bytes give
            // 85, and the tag and length octets are added on top.
            _aal += _b.encodeTagAndLength(Asn1Tag.SET, _aal);
        }
        return _aal;
    }

}
