/*
 * Holds an ASN.1 INTEGER whose named constants 0 to 9 label delivery methods; storage and coding
 * come from Asn1Integer.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

public class X520PreferredDeliveryMethod_element extends Asn1Integer {

    private static final long serialVersionUID = 0x37L;

    /**
     * Reports the base type name INTEGER, not the class name.
     */
    public String getAsn1TypeName() {
        return "INTEGER";
    }

    // Named number constants.
    public static final int any_delivery_method = 0;
    public static final int mhs_delivery = 1;
    public static final int physical_delivery = 2;
    public static final int telex_delivery = 3;
    public static final int teletex_delivery = 4;
    public static final int g3_facsimile_delivery = 5;
    public static final int g4_facsimile_delivery = 6;
    public static final int ia5_terminal_delivery = 7;
    public static final int videotex_delivery = 8;
    public static final int telephone_delivery = 9;

    /**
     * Default constructor
     */
    public X520PreferredDeliveryMethod_element ()
    {
    }

    /**
     * Construct an instance from a primitive Java type
     */
    public X520PreferredDeliveryMethod_element (long value_)
    {
        // value_ is passed on unchecked, so numbers outside the named 0 to 9 are accepted.
        super (value_);
    }
}
