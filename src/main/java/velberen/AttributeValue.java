/*
 * An attribute value held as an ASN.1 PrintableString, built from a Java string or left empty for
 * decoding.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1PrintableString;

/**
 * Класс, реализующий AttributeValue.
 */
public class AttributeValue extends Asn1PrintableString
{
    
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName()
    {
        return "AttributeValue";
    }

    public AttributeValue()
    {
    }

    public AttributeValue(String value_)
    {
        super(value_);
    }
}
