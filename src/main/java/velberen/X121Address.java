/*
 * A numeric string whose length must be from 1 to 16, checked on both decode and encode.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1ConsVioException;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1NumericString;

import java.io.IOException;

public class X121Address extends Asn1NumericString {
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "X121Address";
    }


    public X121Address() { 
    }
          

    public X121Address(String value_) {
        super(value_);
    }


    
    

    public void decode (Asn1BerDecodeBuffer buffer, boolean explicit, int elmLen) throws Asn1Exception, IOException {
        super.decode (buffer, explicit, elmLen);

       	// The check runs only after the superclass has read the value, so an out-of-range string
       	// has already used up its bytes when the error is thrown; 16 digits pass and 17 fail.
       	if (getLength() < 1 || getLength() > 16) {
       		throw new Asn1ConsVioException("getLength()", getLength());
       	}
    } 


    
    

    public int encode (Asn1BerEncodeBuffer buffer, boolean explicit) throws Asn1Exception {
        int encodeLength = 0;

       	// Because the check comes before super.encode, a rejected value, for example an empty
       	// string, writes nothing to the buffer.
       	if (getLength() < 1 || getLength() > 16) {
       		throw new Asn1ConsVioException("getLength()", getLength());
       	}        
        int totlen = super.encode (buffer, explicit);

        encodeLength += totlen;
        return encodeLength;

    } 
}
