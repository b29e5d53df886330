/*
 * Holds one of two context-tagged alternatives and converts it to and from BER: fullName [0] as
 * GeneralNames, or nameRelativeToCRLIssuer [1] as RelativeDistinguishedName. decode reads the tag
 * and length once, picks the alternative by tag number, and has it decode only its contents.
 * encode writes the held alternative's contents and then its context tag and length. Both tags are
 * constructed, and the alternative's own tag is never written.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.Asn1Type;

import java.io.IOException;

public class DistributionPointName extends Asn1Choice {

    private static final long serialVersionUID = 55L;

    /**
     * The setters store these as choiceID; getElemName uses the literals 1 and 2 and encode
     * switches on these constants, so all three must stay in step.
     */
    public static final byte _FULLNAME = 1;
    public static final byte _NAMERELATIVETOCRLISSUER = 2;

    @Override
    public String getAsn1TypeName() {
        return "DistributionPointName";
    }

    public DistributionPointName() {
        super();
    }

    public DistributionPointName(byte choiceId_, Asn1Type element_) {
        setElement(choiceId_,element_);
    }

    @Override
    public String getElemName(){
        switch(choiceID) {
            case 1: return "fullName";
            case 2: return "nameRelativeToCRLIssuer";
        };
        return "UNDEFINED";
    }

    public void set_fullName(GeneralNames value) {
        setElement(_FULLNAME, value);
    }

    public void set_nameRelativeToCRLIssuer(RelativeDistinguishedName value) {
        setElement(_NAMERELATIVETOCRLISSUER, value);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength)
            throws Asn1Exception, IOException {
        int llen = implicitLength;

        Asn1Tag tag = new Asn1Tag();
        buffer.mark(8);
        // Unlike a universal-tagged choice, the tag is consumed here and not rewound, because each
        // alternative is decoded with explicit false and expects to start at its contents.
        int len = buffer.decodeTagAndLength(tag);
        int choiceLen = len;
        int offset = buffer.getByteCount();

        // Only a constructed context tag matches; a primitive [0] or any other tag falls through
        // to the invalid-choice exception.
        if (tag.equals((short)0x0080, (short)0x0020, 0)) {
            // Begin decode fullName
            buffer.getContext().eventDispatcher.startElement("fullName", -1);
            GeneralNames fullName = new GeneralNames();
            fullName.decode(buffer, false, len);

            buffer.getContext().eventDispatcher.endElement("fullName", -1);
            setElement(_FULLNAME, fullName);

        } else if (tag.equals((short)0x0080, (short)0x0020, 1)) {
            // Begin decode nameRelativeToCRLIssuer
            buffer.getContext().eventDispatcher.startElement("nameRelativeToCRLIssuer", -1);
            RelativeDistinguishedName nameRelativeToCRLIssuer = new RelativeDistinguishedName();
            nameRelativeToCRLIssuer.decode(buffer, false, len);

            buffer.getContext().eventDispatcher.endElement("nameRelativeToCRLIssuer", -1);
            setElement(_NAMERELATIVETOCRLISSUER, nameRelativeToCRLIssuer);

        } else {
            throw new Asn1InvalidChoiceOptionException(buffer, tag);
        }

        // offset was taken after the header, so declen counts content bytes only and must equal
        // the header's length; e.g. a [0] header of length 12 whose GeneralNames consumes 10 bytes
        // throws, and -9999 skips the check.
        int declen = buffer.getByteCount() - offset;
        if ((choiceLen != -9999) && (choiceLen != declen)) {
            throw new Asn1InvalidLengthException();
        }
    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
            throws Asn1Exception {
        int _aal = 0;

        switch (choiceID) {

            case _FULLNAME: {
                GeneralNames fullName = (GeneralNames) getElement();

                // Begin encode fullName
                buffer.getContext().eventDispatcher.startElement("fullName", -1);
                // Contents come first, then encodeTagAndLength with the same len, so the returned
                // count covers both header and contents.
                int len = fullName.encode(buffer, false);

                _aal += len + buffer.encodeTagAndLength((short)0x0080,
                        (short)0x0020, 0, len);
                buffer.getContext().eventDispatcher.endElement("fullName", -1);
                break;
            }

            case _NAMERELATIVETOCRLISSUER: {
                RelativeDistinguishedName nameRelativeToCRLIssuer = (RelativeDistinguishedName) getElement();

                // Begin encode nameRelativeToCRLIssuer
                buffer.getContext().eventDispatcher.startElement("nameRelativeToCRLIssuer", -1);
                int len = nameRelativeToCRLIssuer.encode(buffer, false);

                _aal += len + buffer.encodeTagAndLength((short)0x0080,
                        (short)0x0020, 1, len);
                buffer.getContext().eventDispatcher.endElement("nameRelativeToCRLIssuer", -1);
                break;
            }

            // Any choiceID other than 1 or 2 throws, as does the cast above when the element's
            // class does not match its id.
            default: throw new Asn1InvalidChoiceOptionException();
        }

        return _aal;
    }
}
