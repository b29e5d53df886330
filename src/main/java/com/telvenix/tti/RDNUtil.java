/*
 * Turns a decoded X.500 name into one line of KEY=value pairs joined by semicolons.
 * toPrintableName walks every relative distinguished name and each attribute inside it in sequence
 * order. For each attribute it picks a decoder by comparing the type's arcs with fixed
 * identifiers, BER-decodes the still-encoded value bytes and appends a labelled pair. Attribute
 * types it does not list are skipped without trace, and any decoding failure aborts the whole name
 * with a DecodingException.
 */
package com.telvenix.tti;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1CharString;

import java.util.Arrays;

import velberen.AttributeTypeAndValue;
import velberen.Name;
import velberen.Pkcs9email;
import velberen.RDNSequence;
import velberen.X520CommonName;
import velberen.X520DmdName;
import velberen.X520LocalityName;
import velberen.X520OrganizationName;
import velberen.X520OrganizationalUnitName;
import velberen.X520PostalCode;
import velberen.X520SerialNumber;
import velberen.X520StateOrProvinceName;
import velberen.X520StreetAddress;
import velberen.X520countryName;
import velberen._TLCValues;

/**
 * Contains utility methods for decoding RDNs.
 * 
 */
class RDNUtil {
    /**
     * Turn an RDN into a printable name.
     * 
     * @param n
     *            the RDN to translate.
     * 
     * @return the RDN translated in string format.
     */
    public static String toPrintableName(Name n) throws DecodingException {
        // Starts empty so that the first pair gets no leading separator; a name with no recognized
        // attributes returns this empty string.
        String rdnString = new String();
        try {
            // The name's element is cast to an RDN sequence; any other alternative raises
            // ClassCastException, which the catch below turns into a DecodingException.
            RDNSequence rdnSeq = (RDNSequence) n.getElement();
            // The outer index walks the RDNs and the inner index walks the attributes of one RDN,
            // so a multi-valued RDN is flattened into the same list and repeated types are each
            // appended in order.
            for (int i = 0; i < rdnSeq.elements.length; i++) {
                for (int j = 0; j < rdnSeq.elements[i].elements.length; j++) {
                    AttributeTypeAndValue atav = rdnSeq.elements[i].elements[j];

                    // Type arcs are compared element by element with Arrays.equals; the first
                    // matching branch wins, and an unmatched type appends nothing.
                    if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_commonName)) {
                        // The attribute value still holds its encoded bytes, so each branch
                        // decodes them afresh into a type-specific object; the true argument makes
                        // the decoder read the value's own tag from the buffer.
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        X520CommonName name = new X520CommonName();
                        name.decode(decodeBuffer, true, 0);
                        // The common name is a choice type, and only a character-string
                        // alternative is appended; any other alternative drops the attribute
                        // without adding a separator.
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                // A separator is added only after earlier text, so CN, then O,
                                // then C yields "CN=Alpha;O=Beta;C=XX".
                                rdnString += ";";
                            }
                            rdnString += "CN=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_organizationName)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // Organization follows the same rule: it is decoded, then written only
                        // when the chosen alternative is a character string.
                        X520OrganizationName name = new X520OrganizationName();
                        name.decode(decodeBuffer, true, 0);
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                rdnString += ";";
                            }
                            rdnString += "O=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_countryName)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        X520countryName name = new X520countryName();
                        name.decode(decodeBuffer, true, 0);
                        // Country is appended straight from its value field with no
                        // character-string check, so it is always written once decoding succeeds.
                        if (rdnString.length() > 0) {
                            rdnString += ";";
                        }
                        rdnString += "C=";
                        rdnString += name.value;
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_organizationalUnitName)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // Organizational unit is written under OU, again only for a
                        // character-string alternative.
                        X520OrganizationalUnitName name = new X520OrganizationalUnitName();
                        name.decode(decodeBuffer, true, 0);
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                rdnString += ";";
                            }
                            rdnString += "OU=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_localityName)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // Locality is written under L when its choice holds a character string.
                        X520LocalityName name = new X520LocalityName();
                        name.decode(decodeBuffer, true, 0);
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                rdnString += ";";
                            }
                            rdnString += "L=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_stateOrProvinceName)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        X520StateOrProvinceName name = new X520StateOrProvinceName();
                        name.decode(decodeBuffer, true, 0);
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                rdnString += ";";
                            }
                            // State or province is labelled S.
                            rdnString += "S=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.pkcs_9_at_emailAddress)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // Email, like country and serial number, is written from its value field
                        // without a choice check.
                        Pkcs9email name = new Pkcs9email();
                        name.decode(decodeBuffer, true, 0);
                        if (rdnString.length() > 0) {
                            rdnString += ";";
                        }
                        rdnString += "E=";
                        rdnString += name.value;
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_streetAddress)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // Street address keeps the choice-type rule: only a character-string
                        // alternative produces STREET=.
                        X520StreetAddress name = new X520StreetAddress();
                        name.decode(decodeBuffer, true, 0);
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                rdnString += ";";
                            }
                            rdnString += "STREET=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_postalCode)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // Postal code is labelled PostalCode, and a non-string alternative is
                        // skipped.
                        X520PostalCode name = new X520PostalCode();
                        name.decode(decodeBuffer, true, 0);
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                rdnString += ";";
                            }
                            rdnString += "PostalCode=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    } else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_serialNumber)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // Serial number decodes to a type with a direct value field and is
                        // appended unconditionally after decoding.
                        X520SerialNumber name = new X520SerialNumber();
                        name.decode(decodeBuffer, true, 0);
                        if (rdnString.length() > 0) {
                            rdnString += ";";
                        }
                        rdnString += "SerialNumber=";
                        rdnString += name.value;
                    }else if (Arrays.equals(atav.type.value,
                            _TLCValues.id_at_dmdName)) {
                        Asn1BerDecodeBuffer decodeBuffer = new Asn1BerDecodeBuffer(
                                atav.value.value);
                        // The last recognized type; any type after this branch chain falls through
                        // with nothing appended.
                        X520DmdName name = new X520DmdName();
                        name.decode(decodeBuffer, true, 0);
                        if (name.getElement() instanceof Asn1CharString) {
                            if (rdnString.length() > 0) {
                                rdnString += ";";
                            }
                            rdnString += "DmdName=";
                            rdnString += ((Asn1CharString) name.getElement()).value;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, whether a bad cast, a malformed encoding or a decoder error, is
            // rethrown with only its message, which may be null; text built so far is discarded.
            throw new DecodingException(e.getMessage());
        }
        // Pairs appear in the order the attributes occur in the sequence, not in any fixed key
        // order.
        return rdnString;
    }

}
