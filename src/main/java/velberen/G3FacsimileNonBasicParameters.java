/*
 * Bit string whose named bits are the positions held in the constants, so setting jpeg means bit
 * 68 of the value. Every constructor turns trimZeroBits on, so an instance gets the same setting
 * however it was built. The default constructor sizes the array to hold the highest named bit.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BitString;

public class G3FacsimileNonBasicParameters extends Asn1BitString {

	private static final long serialVersionUID = 55L;
	  
	  /**
	   * These are bit indexes, not masks; positions between them, such as 10 to 19, have no name
	   * here.
	   */
	  public static final int two_dimensional = 8;
	  public static final int fine_resolution = 9;
	  public static final int unlimited_length = 20;
	  public static final int b4_length = 21;
	  public static final int a3_width = 22;
	  public static final int b4_width = 23;
	  public static final int t6_coding = 25;
	  public static final int uncompressed = 30;
	  public static final int width_middle_864_of_1728 = 37;
	  public static final int width_middle_1216_of_1728 = 38;
	  public static final int resolution_type = 44;
	  public static final int resolution_400x400 = 45;
	  public static final int resolution_300x300 = 46;
	  public static final int resolution_8x15 = 47;
	  public static final int edi = 49;
	  public static final int dtm = 50;
	  public static final int bft = 51;
	  public static final int mixed_mode = 58;
	  public static final int character_mode = 60;
	  public static final int twelve_bits = 65;
	  public static final int preferred_huffmann = 66;
	  public static final int full_colour = 67;
	  public static final int jpeg = 68;
	  public static final int processable_mode_26 = 71;

	  
	  public String getAsn1TypeName() { return "G3FacsimileNonBasicParameters"; }

	  public G3FacsimileNonBasicParameters () { 
	    // Allocate space for 72 bits
	    value = new byte[9];
	    trimZeroBits = true;
	  }

	  public G3FacsimileNonBasicParameters (byte value_[]) {
	    // Every byte is counted as 8 bits, so a 2-byte array yields a 16-bit string.
	    this (value_.length * 8, value_);
	  }

	  public G3FacsimileNonBasicParameters (int numbits_, byte value_[]) {
	    super (numbits_, value_);
	    trimZeroBits = true;
	  }

	  public G3FacsimileNonBasicParameters (boolean bitValues[]) {
	    super (bitValues);
	    trimZeroBits = true;
	  }

	  public G3FacsimileNonBasicParameters (String value_)
	    throws com.objsys.asn1j.runtime.Asn1ValueParseException {
	    // Parsing the text may throw Asn1ValueParseException, in which case no object is built.
	    super (value_);
	    trimZeroBits = true;
	  }

	  public G3FacsimileNonBasicParameters (java.util.BitSet bitSet) {
	    super (bitSet);
	    trimZeroBits = true;
	  }

}
