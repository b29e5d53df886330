/*
 * Holds one of three string alternatives (UTF8String, VisibleString or BMPString) as a BER CHOICE
 * and converts it to and from bytes. decode reads the next tag and picks the alternative whose
 * universal tag matches. It then rewinds, lets that string type decode its own tag and contents,
 * and stores it with setElement. encode reads the stored alternative back by choiceID and writes
 * it with its own tag. Both directions reject a value whose getLength() lies outside 1 to 200, and
 * both report the start and end of the chosen alternative to the buffer context's event
 * dispatcher.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BMPString;
import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;
import com.objsys.asn1j.runtime.Asn1UTF8String;
import com.objsys.asn1j.runtime.Asn1VisibleString;

import java.io.IOException;

public class DisplayText extends Asn1Choice {

    private static final long serialVersionUID = 55L;

    /**
     * Choice ids that setElement stores in choiceID; getElemName and encode switch on these same
     * values, so renumbering one means changing all three places.
     */
    public static final byte _UTF8STRING = 1;
    public static final byte _VISIBLESTRING = 2;
    public static final byte _BMPSTRING = 3;

    @Override
    public String getAsn1TypeName() {
        return "DisplayText";
    }

    public DisplayText() {
        super();
    }

    public DisplayText(byte choiceId_, Asn1Type element_) {
        setElement(choiceId_,element_);
    }

    @Override
    public String getElemName(){
        switch(choiceID) {
            case 1: return "utf8String";
            case 2: return "visibleString";
            case 3: return "bmpString";
        };
        return "UNDEFINED";
    }

    /**
     * Each setter replaces whatever alternative was held before; the id passed decides which cast
     * encode later applies, so the value's class must match it.
     */
    public void set_utf8String(Asn1UTF8String value) {
        setElement(_UTF8STRING, value);
    }

    public void set_visibleString(Asn1VisibleString value) {
        setElement(_VISIBLESTRING, value);
    }

    public void set_bmpString(Asn1BMPString value) {
        setElement(_BMPSTRING, value);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength)
            throws Asn1Exception, IOException {
        int llen = implicitLength;

        Asn1Tag tag = new Asn1Tag();
        // The mark lets each matching branch reset to the first byte of the tag, because the
        // alternatives are decoded with explicit set to true and read their own tag again.
        buffer.mark(8);
        int len = buffer.decodeTagAndLength(tag);
        int choiceLen = len;
        int offset = buffer.getByteCount();

        // 0x0C is the universal UTF8String tag, and 0x1A and 0x1E below are VisibleString and
        // BMPString, with class and form both zero (universal, primitive); a constructed encoding
        // of any of them matches no branch and reaches the invalid-choice exception.
        if (tag.equals((short)0x0000, (short)0x0000, 0x0C)) {
            buffer.reset();
            // Begin decode utf8String
            buffer.getContext().eventDispatcher.startElement("utf8String", -1);
            Asn1UTF8String utf8String = new Asn1UTF8String();
            utf8String.decode(buffer, true, len);

            // Constraints.
            if ( (utf8String.getLength() < 1) ||
                    (utf8String.getLength() > 200) ) {
                throw new Asn1ConsVioException("utf8String.getLength()",
                        utf8String.getLength());
            }

            buffer.getContext().eventDispatcher.endElement("utf8String", -1);
            setElement(_UTF8STRING, utf8String);

        } else if (tag.equals((short)0x0000, (short)0x0000, 0x1A)) {
            buffer.reset();
            // Begin decode visibleString
            buffer.getContext().eventDispatcher.startElement("visibleString", -1);
            Asn1VisibleString visibleString = new Asn1VisibleString();
            visibleString.decode(buffer, true, len);

            // Constraints.
            if ( (visibleString.getLength() < 1) ||
                    (visibleString.getLength() > 200) ) {
                throw new Asn1ConsVioException("visibleString.getLength()",
                        visibleString.getLength());
            }

            buffer.getContext().eventDispatcher.endElement("visibleString", -1);
            setElement(_VISIBLESTRING, visibleString);

        } else if (tag.equals((short)0x0000, (short)0x0000, 0x1E)) {
            buffer.reset();
            // Begin decode bmpString
            buffer.getContext().eventDispatcher.startElement("bmpString", -1);
            Asn1BMPString bmpString = new Asn1BMPString();
            bmpString.decode(buffer, true, len);

            // Constraints.
            if ( (bmpString.getLength() < 1) ||
                    (bmpString.getLength() > 200) ) {
                throw new Asn1ConsVioException("bmpString.getLength()",
                        bmpString.getLength());
            }

            buffer.getContext().eventDispatcher.endElement("bmpString", -1);
            setElement(_BMPSTRING, bmpString);

        } else {
            // Any other tag, such as a context-specific one, ends decoding here without storing an
            // element.
            throw new Asn1InvalidChoiceOptionException(buffer, tag);
        }

        int declen = buffer.getByteCount() - offset;
        // A length of -9999 from decodeTagAndLength turns this comparison off.
        if ((choiceLen != -9999) && (choiceLen != declen)) {
            throw new Asn1InvalidLengthException();
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        // Only the chosen alternative's bytes are counted and no extra tag is added around them,
        // since the alternative's own universal tag tells decode which branch to take.
        int _aal = 0;

        switch (choiceID) {

            case _UTF8STRING: {
                // The cast relies on the element matching choiceID; an element passed to the
                // two-argument constructor with a mismatched id throws ClassCastException here.
                Asn1UTF8String utf8String = (Asn1UTF8String) getElement();

                // Begin encode utf8String
                buffer.getContext().eventDispatcher.startElement("utf8String", -1);

                // Constraints.
                if ( (utf8String.getLength() < 1) ||
                        (utf8String.getLength() > 200) ) {
                    throw new Asn1ConsVioException("utf8String.getLength()",
                            utf8String.getLength());
                }

                // explicit is true, so the string writes its own universal tag and length, and len
                // counts those bytes as well.
                int len = utf8String.encode(buffer, true);

                _aal += len;

                buffer.getContext().eventDispatcher.endElement("utf8String", -1);
                break;
            }

            case _VISIBLESTRING: {
                Asn1VisibleString visibleString = (Asn1VisibleString) getElement();

                // Begin encode visibleString
                buffer.getContext().eventDispatcher.startElement("visibleString", -1);

                // Constraints.
                if ( (visibleString.getLength() < 1) ||
                        (visibleString.getLength() > 200) ) {
                    throw new Asn1ConsVioException("visibleString.getLength()",
                            visibleString.getLength());
                }

                int len = visibleString.encode(buffer, true);

                _aal += len;

                buffer.getContext().eventDispatcher.endElement("visibleString", -1);
                break;
            }

            case _BMPSTRING: {
                Asn1BMPString bmpString = (Asn1BMPString) getElement();

                // Begin encode bmpString
                buffer.getContext().eventDispatcher.startElement("bmpString", -1);

                // Constraints.
                if ( (bmpString.getLength() < 1) ||
                        (bmpString.getLength() > 200) ) {
                    throw new Asn1ConsVioException("bmpString.getLength()",
                            bmpString.getLength());
                }

                int len = bmpString.encode(buffer, true);

                _aal += len;

                buffer.getContext().eventDispatcher.endElement("bmpString", -1);
                break;
            }

            // Reached for any choiceID other than the three constants.
            default: throw new Asn1InvalidChoiceOptionException();
        }

        return _aal;
    }
}
