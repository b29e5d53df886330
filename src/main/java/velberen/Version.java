/*
 * Wraps an ASN.1 INTEGER under the type name Version and names the values 0, 1 and 2; nothing in
 * this class limits the value to those three.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1Integer;

public class Version extends Asn1Integer {
    private static final long serialVersionUID = 55L;

    public static final int pkix1_v1                  = 0;
    public static final int pkix1_v2                  = 1;
    public static final int pkix1_v3                  = 2;

    public String getAsn1TypeName() {
        return "Version";
    }


    public Version() { 
    }
          

    public Version(long value_) {
        super(value_);
    }

}
