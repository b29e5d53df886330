/*
 * Holds a country name as one of two alternatives: a numeric-string code that must be exactly 3
 * characters, or a printable-string code that must be exactly 2. A choice id records which
 * alternative is set, either through the constructor or through one of the two setters. The length
 * rule is checked on both sides: decode checks after reading the inner string, and encode checks
 * before writing it. Either path throws a constraint-violation exception carrying the actual
 * length. On the wire the chosen string sits inside an outer tag that is written or matched only
 * when explicit is true.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1InvalidChoiceOptionException;
import com.objsys.asn1j.runtime.Asn1InvalidLengthException;
import com.objsys.asn1j.runtime.Asn1NumericString;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Tag;

public class CountryName extends com.objsys.asn1j.runtime.Asn1Choice {

    private static final long serialVersionUID = 55L;
            
    public String getAsn1TypeName() {
        return "CountryName";
    }
    
    /**
     * Compile-time defined tag token.
     */
    public static final Asn1Tag TAG = new Asn1Tag (
        (short)0x40, (short)0x20, 1
    );
    
    /**
     * Choice ids stored in choiceID: 1 selects the 3-character numeric code and 2 selects the
     * 2-character printable code.
     */
    public static final byte
        _X121_DCC_CODE = 1;
    public static final byte
        _ISO_3166_ALPHA2_CODE = 2;
    
    public CountryName () {
    }
    
    public CountryName (byte choiceId_, com.objsys.asn1j.runtime.Asn1Type element_) {
        setElement (choiceId_, element_);
    }
    
    /**
     * Maps the current choice id to the field name; any id other than the two constants gives
     * "UNDEFINED".
     */
    public String getElemName () {
        switch (choiceID) {
            case _X121_DCC_CODE:
                return "x121_dcc_code";
            case _ISO_3166_ALPHA2_CODE:
                return "iso_3166_alpha2_code";
        }
        
        return "UNDEFINED";
    }
    
    /**
     * The setters store the value without a length check, so a wrong length is reported only
     * later, at encode time.
     */
    public void set_x121_dcc_code (Asn1NumericString value) {
        super.setElement (_X121_DCC_CODE, value);
    }
    
    public void set_iso_3166_alpha2_code (Asn1PrintableString value) {
        super.setElement (_ISO_3166_ALPHA2_CODE, value);
    }
    
    /**
     * The inner element's tag, not a stored id, decides which alternative is decoded; the outer
     * tag is consumed first only when explicit is true.
     */
    public void decode
        (Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
        throws Asn1Exception, java.io.IOException {
        
        int llen = explicit ?
                   matchTag (buffer, TAG) : implicitLength;
                   
        Asn1Tag tag = new Asn1Tag();
        // Marks the position so the tag and length can be peeked at, and then rewound, letting the
        // chosen string decode its own header with explicit set.
        buffer.mark (8);
        int len = buffer.decodeTagAndLength (tag);
        int choiceLen = len;
        
        int offset = buffer.getByteCount();
        
        // The universal tag for NumericString selects the numeric alternative; the one for
        // PrintableString, below, selects the printable alternative.
        if (tag.equals ((short)0, (short)0, 18)) {
            buffer.reset();
            
            
            buffer.getContext().eventDispatcher. startElement (  "x121_dcc_code", -1);
        Asn1NumericString x121_dcc_code = new Asn1NumericString();
            x121_dcc_code.decode (buffer, true, len);
            
            // A decoded value such as "12" has length 2 and fails this check, while "123" passes.
            if (x121_dcc_code.getLength() != 3)
            throw new Asn1ConsVioException ("x121_dcc_code.getLength()",
                x121_dcc_code.getLength());
            
            
            buffer.getContext().eventDispatcher. endElement (  "x121_dcc_code", -1);
            setElement (_X121_DCC_CODE, x121_dcc_code);
        }
        else if (tag.equals ((short)0, (short)0, 19)) {
            buffer.reset();
            
            
            buffer.getContext().eventDispatcher. startElement (  "iso_3166_alpha2_code", -1);
        Asn1PrintableString iso_3166_alpha2_code = new Asn1PrintableString();
            iso_3166_alpha2_code.decode (buffer, true, len);
            
            if (iso_3166_alpha2_code.getLength() != 2)
            throw new Asn1ConsVioException ("iso_3166_alpha2_code.getLength()",
                iso_3166_alpha2_code.getLength());
            
            
            buffer.getContext().eventDispatcher. endElement (  "iso_3166_alpha2_code", -1);
            setElement (_ISO_3166_ALPHA2_CODE, iso_3166_alpha2_code);
        } else
            throw new Asn1InvalidChoiceOptionException (buffer, tag);
            
        // Compares the bytes consumed from the recorded offset with the declared choice length, so
        // that trailing or missing content is rejected.
        int declen = buffer.getByteCount() - offset;
        // -9999 marks an indefinite length
        if (choiceLen != -9999 && choiceLen != declen)
            throw new Asn1InvalidLengthException();
    }

    /**
     * Returns the total number of bytes written, including the outer tag and length when explicit
     * is true.
     */
    public int encode
        (Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception {
        int _aal = 0;
        
        switch (choiceID) {
        case _X121_DCC_CODE: {
                Asn1NumericString x121_dcc_code = (Asn1NumericString)getElement();
                
                buffer.getContext().eventDispatcher. startElement (  "x121_dcc_code", -1);
            // The check runs before anything is written, so a bad length, for example 4 digits,
            // leaves the buffer untouched for this element.
            if (x121_dcc_code.getLength() != 3)
            throw new Asn1ConsVioException ("x121_dcc_code.getLength()",
                x121_dcc_code.getLength());
            
            int len = x121_dcc_code.encode (buffer, true);
            _aal += len;
            
            buffer.getContext().eventDispatcher. endElement (  "x121_dcc_code", -1);
            break;
        }
        case _ISO_3166_ALPHA2_CODE: {
                Asn1PrintableString iso_3166_alpha2_code = (Asn1PrintableString)getElement();
                
                buffer.getContext().eventDispatcher. startElement (  "iso_3166_alpha2_code", -1);
            if (iso_3166_alpha2_code.getLength() != 2)
            throw new Asn1ConsVioException ("iso_3166_alpha2_code.getLength()",
                iso_3166_alpha2_code.getLength());
            
            int len = iso_3166_alpha2_code.encode (buffer, true);
            _aal += len;
            
            buffer.getContext().eventDispatcher. endElement (  "iso_3166_alpha2_code", -1);
            break;
        }
        // Reached when no alternative has been set, or when the id is unknown.
        default:
            throw new Asn1InvalidChoiceOptionException();
        }
        
        // The buffer is filled from the end backward, so the outer tag and length are added after
        // the contents, using the content length in _aal.
        if (explicit)
            _aal += buffer.encodeTagAndLength (TAG, _aal);
            
        
        return _aal;
    }
    
}
