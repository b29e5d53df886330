/*
 * Holds a set of LeapData values and moves it between objects and BER bytes. decode keeps reading
 * tagged LeapData elements until the set's contents are exhausted, then stores them in the public
 * elements array. encode DER-encodes each element separately and sorts those encodings by byte
 * content. It writes them into the caller's buffer and, when explicit is true, prefixes the SET
 * tag and total length.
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

import java.util.Arrays;
import java.util.LinkedList;

/**
 * The class for encoding/decoding SetOf of LeapData.
 */
public class _SetOfLeapData extends Asn1SetOf {

    private static final long serialVersionUID = 55L;

    /**
     * Contains the SetOf elements.
     */
    public LeapData[] elements;

    public String getAsn1TypeName() {
        return "SET OF";
    }

    /**
     * Constructs an instance.
     */
    public _SetOfLeapData() {
        this.elements = null;
    }

    /**
     * Constructs an instance with <code>numRecords</code> length for the SetOf.
     */
    public _SetOfLeapData(int numRecords) {
        // The slots start out null and must all be filled before encode, which calls encode on
        // every entry.
        this.elements = new LeapData[numRecords];
    }

    /**
     * Constructs an instance with given value.
     */
    public _SetOfLeapData(LeapData[] elements_) {
        this.elements = elements_;
    }

    public Asn1Type[] getElementValues() {
        // Returns the field itself, not a copy, so writes through the result change this set.
        return elements;
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws Asn1Exception, java.io.IOException{

        int llen = implicitLength;
        LinkedList<LeapData> llist = null;

        if (explicit) {
            llen = matchTag(buffer, Asn1Tag.SET);
        }
        llist = new LinkedList<LeapData>();

        Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);
        int elemLen = 0;
        // decode a BER message.
        int i = 0;
        // Each pass consumes one whole LeapData including its tag. The loop stops once the context
        // built from llen reports the contents are used up.
        while (! _context.expired()) {
            buffer.getContext().eventDispatcher.startElement ("elements", i++);
            LeapData element = new LeapData();
            element.decode(buffer, true, elemLen);
            buffer.getContext().eventDispatcher.endElement ("elements", i);
            llist.add(element);
        }

        // Sized from the list once decoding ends, so the array holds exactly the decoded elements;
        // a set with no contents yields a length of zero.
        this.elements = new LeapData[llist.size()];

        llist.toArray(this.elements);
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {

        int _aal = 0;
        Asn1BerEncodeBuffer savedBuffer = buffer;
        Asn1DerEncodeBuffer buffer1 = new Asn1DerEncodeBuffer();
        Asn1OctetString[] elems = new Asn1OctetString[elements.length];

        // Encoding all the data into the buffer
        for (int i = elements.length - 1; i >= 0; i--) {
            buffer1.getContext().eventDispatcher.startElement ("elements[" + i + "]", -1);
            // Each len counts the element's own tag, length and contents, so _aal ends up as the
            // length of the SET contents used for the outer header.
            int len = elements[i].encode(buffer1, true);
            _aal += len;
            buffer1.getContext().eventDispatcher.endElement ("elements[" + i + "]", -1);
            elems[i] = new Asn1OctetString(buffer1.getMsgCopy());
            buffer1.reset();
        }

        // Sorting encoded octet strings
        buffer = savedBuffer;
        // The ordering comes from comparing the encoded byte strings, so two LeapData values
        // always appear in the same order whatever their array positions.
        Arrays.sort(elems);

        // Encoding sorted octet strings into buffer
        for (int i = elements.length - 1; i >= 0; i--) {
            // Passing false writes only the stored bytes, with no octet string tag of their own.
            elems[i].encode(buffer, false);
        }
        if (explicit) {
            _aal += buffer.encodeTagAndLength(Asn1Tag.SET, _aal);
        }
        return _aal;
    }
}
