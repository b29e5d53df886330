/*
 * Holds a SET OF TimingMetrics and converts it to and from BER. decode reads whole elements until
 * the enclosing length is used up and stores them as an array. encode encodes each element
 * separately into a scratch DER buffer, sorts the resulting byte strings and copies them into the
 * caller's buffer. There is no size check, so an empty set decodes to a zero-length array and
 * encodes as just a header.
 */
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

/*
 * When BER encoding this type, the SETOF elements are sorted
 * lexicographically based on their encoded values.
 */
public class SetOfTimingMetrics extends Asn1SetOf {

    private static final long serialVersionUID = 55L;

    /**
     * Null after the no-argument constructor; decode replaces it with a freshly sized array.
     */
    public TimingMetrics elements[];

    public String getAsn1TypeName() 
    {
        return "SetOfTimingMetrics";
    }

    public SetOfTimingMetrics()
    {
        elements = null;
    }

    public SetOfTimingMetrics(int numRecords) {
        this.elements = new TimingMetrics[numRecords];
    }

    public SetOfTimingMetrics(TimingMetrics elements_[]) {
        this.elements = elements_;
    }

  public Asn1Type[] getElementValues() {
    return elements;
  }

    public void decode(Asn1BerDecodeBuffer buffer,
                       boolean explicit,
                       int implicitLength)
         throws Asn1Exception, IOException
    {

        // When explicit, matchTag reads the SET tag and yields the content length; otherwise the
        // caller supplies it.
        int llen = 
            explicit ? matchTag(buffer, Asn1Tag.SET) : implicitLength;

        LinkedList<TimingMetrics> llist = new LinkedList<TimingMetrics>();
        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        // Left at 0 since each element is decoded with explicit true and reads its own tag and
        // length.
        int elemLen = 0;

        int i = 0;
        while (!_context.expired()) {
            buffer.getContext().eventDispatcher.startElement ("elements", i++);
            TimingMetrics element = new TimingMetrics();
            element.decode (buffer, true, elemLen);
            buffer.getContext().eventDispatcher.endElement ("elements", i);
            llist.add (element);
        }
        // The list is used while the count is unknown; the array is then sized exactly to it.
        this.elements = new TimingMetrics[llist.size()];
        llist.toArray (this.elements);

    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {
        int _aal = 0;
        int i;

        Asn1BerEncodeBuffer savedBuffer = buffer;
        // A separate buffer per element gives each element's full encoding on its own for sorting.
        Asn1DerEncodeBuffer derBuffer = new Asn1DerEncodeBuffer();
        Asn1OctetString[] elems = new Asn1OctetString[elements.length];
        int len;
        for (i = elements.length - 1; i >= 0; i--) {
            derBuffer.getContext().eventDispatcher.startElement ("elements[" + i + "]", -1);
            len = this.elements[i].encode (derBuffer, true);
            _aal += len;
            derBuffer.getContext().eventDispatcher.endElement ("elements[" + i + "]", -1);
            // The bytes are copied out before reset empties the scratch buffer.
            elems[i] = new Asn1OctetString(derBuffer.getMsgCopy());
            derBuffer.reset();
        }
        buffer = savedBuffer;
        // Sorts by encoded bytes, which the class comment describes as lexicographic.
        Arrays.sort (elems);
        // The buffer fills backwards, so writing from the last sorted entry to the first yields
        // ascending order in the output; explicit false adds no OCTET STRING header, keeping _aal
        // equal to the bytes written.
        for (i = elements.length - 1; i >= 0; i--)
          elems[i].encode (buffer, false);

        // Adds the SET header around the summed content length; the returned length includes it.
        if (explicit)
            _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
        
        return _aal;
    }

}
