/*
 * Holds a non-empty SET OF octet strings carried under context tag [3] and converts it to and from
 * BER. Decode collects strings until the set's length runs out. Encode encodes each string on its
 * own, sorts the results so the set comes out in DER order, then adds the SET header and,
 * optionally, the [3] header.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1SetOf;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;

public class PresentationAddress_nAddresses extends Asn1SetOf
{
    private static final long serialVersionUID = 0x37L;

    public String getAsn1TypeName()
    {
        return "SET OF";
    }

    /**
     * A constructed context-specific [3] tag; it is written and matched here only when explicit is
     * true.
     */
    public static final Asn1Tag TAG = new Asn1Tag((short)128, (short)32, (short)3);
    public Asn1OctetString elements[];

    public PresentationAddress_nAddresses()
    {
        elements = null;
    }

    public PresentationAddress_nAddresses(int numRecords)
    {
        elements = new Asn1OctetString[numRecords];
    }

    public PresentationAddress_nAddresses(Asn1OctetString elements_[])
    {
        elements = elements_;
    }

    public Asn1Type[] getElementValues()
    {
        return elements;
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, IOException
    {
        int llen = explicit ? matchTag(buffer, TAG) : implicitLength;
        int llen2 = llen;
        // Whether or not [3] was read, a universal SET header must follow, and its length bounds
        // the loop below.
        llen = matchTag(buffer, Asn1Tag.SET);
        LinkedList<Asn1OctetString> llist = new LinkedList<Asn1OctetString>();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        int elemLen = 0;
        int i = 0;
        // Each element is decoded with explicit true, so it reads its own OCTET STRING header from
        // the buffer.
        while (!_context.expired())
        {
            buffer.getContext().eventDispatcher.startElement("elements", i++);
            Asn1OctetString element = new Asn1OctetString();
            element.decode(buffer, true, elemLen);
            buffer.getContext().eventDispatcher.endElement("elements", i);
            llist.add(element);
        }
        elements = new Asn1OctetString[llist.size()];
        llist.toArray(elements);
        // An empty SET fails here, after decoding, because at least one element is required.
        // Encode applies the same rule before writing anything.
        if (elements.length < 1)
            throw new Asn1ConsVioException("elements.length", elements.length);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        if (elements.length < 1)
            throw new Asn1ConsVioException("elements.length", elements.length);
        Asn1BerEncodeBuffer savedBuffer = buffer;
        // Elements are encoded separately so they can be sorted into DER order
        Asn1DerEncodeBuffer buffer1 = new Asn1DerEncodeBuffer();
        Asn1OctetString elems[] = new Asn1OctetString[elements.length];
        // Each element goes into a scratch DER buffer, is copied out as raw bytes, and the buffer
        // is reset, so elems[i] holds exactly one complete encoding.
        for (int i = elements.length - 1; i >= 0; i--)
        {
            buffer1.getContext().eventDispatcher.startElement("elements[" + i + "]", -1);
            int len = elements[i].encode(buffer1, true);
            _aal += len;
            buffer1.getContext().eventDispatcher.endElement("elements[" + i + "]", -1);
            elems[i] = new Asn1OctetString(buffer1.getMsgCopy());
            buffer1.reset();
        }

        buffer = savedBuffer;
        // Orders the copied encodings using Asn1OctetString's comparison. Writing them from the
        // last index down then places the first sorted entry at the front of the output.
        Arrays.sort(elems);
        for (int j = elements.length - 1; j >= 0; j--)
            elems[j].encode(buffer, false);

        // _aal already equals the element bytes from the first pass. For example, two three-byte
        // strings give 6, and the SET header 31 06 brings the total to 8.
        _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
        if (explicit)
            _aal += buffer.encodeTagAndLength(TAG, _aal);
        return _aal;
    }
}
