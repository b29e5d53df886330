package velberen;

import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1ValueParseException;

import java.util.BitSet;

/**
 * Value class for the ReasonFlags BIT STRING ASN.1 type.
 * The named bits are listed as constants below.
 **/

public class ReasonFlags extends Asn1BitString {

    private static final long serialVersionUID = 55L;

	public String getAsn1TypeName() {
		return "ReasonFlags";
	}

  /**
   * Constants are bit positions, position 0 being the first bit of the string; every constructor
   * sets trimZeroBits, so all instances trim.
   */
  public final static int notused = 0;
  public final static int keyCompromise = 1;
  public final static int cACompromise = 2;
  public final static int affiliationChanged = 3;
  public final static int superseded = 4;
  public final static int cessationOfOperation = 5;
  public final static int certificateHold = 6;
  /**
   * Constructs an empty ReasonFlags object backed by a single
   * zero octet.
   **/
  public ReasonFlags()
  {
    // One zero octet holds bits 0 to 7, all clear.
    value = new byte[1];
    trimZeroBits = true;  // Trim encoded trailing zeroes, if present
  }


  /**
   * Constructs a ReasonFlags object from an array of
   * <code>byte</code>s, using <code>data.length</code> to
   * determine the bit size.
   *
   * @param data  An array containing all the bit values.
   **/
  public ReasonFlags(byte[] data)
  {
    // Bit count is 8 per byte, e.g. 2 bytes give 16 bits; use the numbits_ constructor for a
    // shorter string.
    this (8*data.length, data);
  }


  /**
   * Constructor used to create a ReasonFlags object from    
   * a specific number of bytes in an array of
   * <code>byte</code>s. 
   * The <code>numbits_</code> argument is used to determine the bit 
   * size of the object, while the <code>data</code> array should
   * contain the value of all the octets.
   *
   * @param numbits_  The number of bits in the <code>data</code> 
   *                  array.
   *
   * @param data  An array containing all the bit values.
   **/ 
  public ReasonFlags(int numbits_, byte[] data)
  {
    super(numbits_, data);
    trimZeroBits = true;  // Trim encoded trailing zeroes, if present
  }


  /**
   * Constructor used to create a ReasonFlags object from    
   * a boolean array.
   *
   * @param bitValues  The bit indicated as a boolean array
   **/ 
  public ReasonFlags(boolean[] bitValues)
  {
    super(bitValues);
    trimZeroBits = true;  // Trim encoded trailing zeroes, if present
  }


  /**
   * Constructor used to create a ReasonFlags object from    
   * a String parameter.
   *
   * @param value_  A String containing the value to parse.
   *
   * @exception Asn1ValueParseException  Thrown if the String could
   *                not be parsed into a ReasonFlags object.
   *
   * @see Asn1BitString
   **/
  public ReasonFlags(String value_)
    throws Asn1ValueParseException
  {
    super (value_);
    trimZeroBits = true;  // Trim encoded trailing zeroes, if present
  }

  /**
   * Constructor used to create a ReasonFlags object from    
   * a BitSet object.
   *
   * @param bitSet  The BitSet object to use as value.
   **/ 
  public ReasonFlags(BitSet bitSet)
  {
    super(bitSet);
    trimZeroBits = true;  // Trim encoded trailing zeroes, if present
  }


}  // End class ReasonFlags
