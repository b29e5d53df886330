/*
 * An object identifier that names an attribute type, built from an array of arc numbers or left
 * empty for decoding.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1ObjectIdentifier;

/**
 * Класс, реализующий AttributeType.
 */
public class AttributeType extends Asn1ObjectIdentifier
{
    
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName()
    {
        return "AttributeType";
    }

    public AttributeType()
    {
    }

    public AttributeType(int[] value_)
    {
        super(value_);
    }
}
