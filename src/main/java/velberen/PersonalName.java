/*
 * Holds the PersonalName SET of up to four PrintableString parts, each under its own implicit
 * context-specific primitive tag: surname [0], given-name [1], initials [2] and
 * generation-qualifier [3]. Only surname is required. decode accepts the parts in any order,
 * rejecting repeats and unknown tags, and encode writes them back in tag order. Both paths enforce
 * the same character-count ranges: surname 1 to 40, given name 1 to 16, initials 1 to 5 and
 * generation qualifier 1 to 3. Any value outside its range throws Asn1ConsVioException.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1PrintableString;
import com.objsys.asn1j.runtime.Asn1Set;
import com.objsys.asn1j.runtime.Asn1Tag;

public class PersonalName extends Asn1Set
{

  private static final long serialVersionUID = 0x37L;
  
  @Override
  public String getAsn1TypeName() {
      return "PersonalName";
  }


  /**
   * Required: decode fails if no [0] element arrives, and encode throws
   * Asn1MissingRequiredException when this is null.
   */
  public Asn1PrintableString surname;
  /**
   * Optional, like initials and generation_qualifier; a null value is simply left out of the
   * encoding.
   */
  public Asn1PrintableString given_name;
  public Asn1PrintableString initials;
  public Asn1PrintableString generation_qualifier;
  /**
   * Constructor. Will create an uninitialized PersonalName object.
   */
  public PersonalName ()
  {
  init();
  }

  /**
   * Constructor. Will create an PersonalName object and initialize
   * it with passed values.
   */
  public PersonalName (Asn1PrintableString surname_, Asn1PrintableString given_name_, Asn1PrintableString initials_, Asn1PrintableString generation_qualifier_)
  {
  surname = surname_;
  given_name = given_name_;
  initials = initials_;
  generation_qualifier = generation_qualifier_;
  }

  /**
   * Constructor. Will create an PersonalName object and initialize
   * it with passed values.
   */
  public PersonalName (Asn1PrintableString surname_)
  {
  // Only surname is set; the other three parts stay null and are omitted on encode.
  surname = surname_;
  }

  /**
   * Constructor. Will create an PersonalName object and initialize
   * it with passed value.
   */
  public PersonalName (String surname_, String given_name_, String initials_, String generation_qualifier_)
  {
  // Wraps each string in a new Asn1PrintableString. All four parts are then present on encode and
  // must each meet their length range, or encode throws.
  surname = new Asn1PrintableString(surname_);
  given_name = new Asn1PrintableString(given_name_);
  initials = new Asn1PrintableString(initials_);
  generation_qualifier = new Asn1PrintableString(generation_qualifier_);
  }

  /**
   * Constructor. Will create an PersonalName object and initialize
   * it with passed value.
   */
  public PersonalName (String surname_)
  {
  surname = new Asn1PrintableString(surname_);
  }

  public void init()
  {
    // decode calls this first, so the required-surname check at its end reflects only the current
    // input.
    surname = null;
    given_name = null;
    initials = null;
    generation_qualifier = null;
  }

  // methods returning info about the set elements

  public int getElementCount() {
      return 4;
  }

  /**
   * Indexes follow the tag numbers, from 0 for surname to 3 for generation_qualifier; any other
   * index gives null.
   */
  public Object getElementValue(int index) {
      switch (index) {
          case 0: return surname;
          case 1: return given_name;
          case 2: return initials;
          case 3: return generation_qualifier;
          default: return null;
      }
  }

  public String getElementName(int index) {
      switch (index) {
          case 0: return "surname";
          case 1: return "given-name";
          case 2: return "initials";
          case 3: return "generation-qualifier";
          default: return null;
      }
  }

  // decode method

  public void decode(Asn1BerDecodeBuffer buffer, boolean explicit, int implicitLength)
    throws com.objsys.asn1j.runtime.Asn1Exception,
           java.io.IOException
  {

  // When explicit is set, the universal SET tag is matched; otherwise the length given by the
  // caller is used.
  int llen = explicit ? matchTag(buffer, Asn1Tag.SET) : implicitLength;

      init();

      // The context tracks how much SET content remains and which tags have already appeared.
      Asn1BerDecodeContext _context = new Asn1BerDecodeContext(buffer, llen);

      Asn1Tag tag = new Asn1Tag();

      // Elements can arrive in any order, so each pass reads one tag and length and dispatches on
      // the tag number.
      while (!_context.expired()) {

          buffer.mark(8);

          // len is this element's content length. Each string decodes with explicit false because
          // its own tag has just been consumed.
          int len = buffer.decodeTagAndLength(tag);

          // context prim 0 [8 00]
          if (tag.equals((short)128, (short)0, 0)) {

              // A second element with the same tag throws Asn1SetDuplicateException instead of
              // replacing the first.
              if (!_context.hasDecoded(tag)) {

                  _context.addTag(tag);
                  buffer.getContext().eventDispatcher.startElement("surname", -1);
                  surname  = (Asn1PrintableString) new Asn1PrintableString();
                  surname.decode(buffer, false, len);
                  // Example: a 41-character surname decodes as a string but fails here, with the
                  // exception naming surname.getLength() and 41.
                  if( !( (surname.getLength() >= 1) && 
                        (surname.getLength() <= 40) )) {
                      throw new com.objsys.asn1j.runtime.Asn1ConsVioException("surname.getLength()", surname.getLength());
                  }
                  buffer.getContext().eventDispatcher.endElement("surname", -1);
              }
              else {
                  throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
              }
          }

          // context prim 1 [8 01]
          else if (tag.equals((short)128, (short)0, 1)) {

              if (!_context.hasDecoded(tag)) {

                  _context.addTag(tag);
                  buffer.getContext().eventDispatcher.startElement("given_name", -1);
                  given_name  = (Asn1PrintableString) new Asn1PrintableString();
                  given_name.decode(buffer, false, len);
                  if( !( (given_name.getLength() >= 1) && 
                        (given_name.getLength() <= 16) )) {
                      throw new com.objsys.asn1j.runtime.Asn1ConsVioException("given_name.getLength()", given_name.getLength());
                  }
                  buffer.getContext().eventDispatcher.endElement("given_name", -1);
              }
              else {
                  throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
              }
          }

          // context prim 2 [8 02]
          else if (tag.equals((short)128, (short)0, 2)) {

              if (!_context.hasDecoded(tag)) {

                  _context.addTag(tag);
                  buffer.getContext().eventDispatcher.startElement("initials", -1);
                  initials  = (Asn1PrintableString) new Asn1PrintableString();
                  initials.decode(buffer, false, len);
                  // Example: initials "ABCDEF" has length 6, above 5, so it throws; "AB" passes.
                  if( !( (initials.getLength() >= 1) && 
                        (initials.getLength() <= 5) )) {
                      throw new com.objsys.asn1j.runtime.Asn1ConsVioException("initials.getLength()", initials.getLength());
                  }
                  buffer.getContext().eventDispatcher.endElement("initials", -1);
              }
              else {
                  throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
              }
          }

          // context prim 3 [8 03]
          else if (tag.equals((short)128, (short)0, 3)) {

              if (!_context.hasDecoded(tag)) {

                  _context.addTag(tag);
                  buffer.getContext().eventDispatcher.startElement("generation_qualifier", -1);
                  generation_qualifier  = (Asn1PrintableString) new Asn1PrintableString();
                  generation_qualifier.decode(buffer, false, len);
                  if( !( (generation_qualifier.getLength() >= 1) && 
                        (generation_qualifier.getLength() <= 3) )) {
                      throw new com.objsys.asn1j.runtime.Asn1ConsVioException("generation_qualifier.getLength()", generation_qualifier.getLength());
                  }
                  buffer.getContext().eventDispatcher.endElement("generation_qualifier", -1);
              }
              else {
                  throw new com.objsys.asn1j.runtime.Asn1SetDuplicateException(buffer, tag);
              }
          }

          else {
              // Any tag outside [0] to [3] lands here, including other tag classes and constructed
              // forms, and throws Asn1NotInSetException.
              throw new com.objsys.asn1j.runtime.Asn1NotInSetException(buffer, tag);
          }

      }
      // The loop accepts any subset of parts, so the required surname can only be checked once the
      // SET content is used up.
      if( surname == null ) {
          throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException(buffer);
      }

  }

  // encode method

  public int encode(Asn1BerEncodeBuffer buffer, boolean explicit) 
  throws com.objsys.asn1j.runtime.Asn1Exception

  {

  // Becomes the SET content length once every present part has been added.
  int _aal = 0;  // accumulated element length


  // Parts are written in reverse tag order, because each header follows its measured contents, so
  // the output reads [0] through [3].
  if(generation_qualifier != null)
  {
    {
    buffer.getContext().eventDispatcher.startElement("generation_qualifier", -1);
    // The range is checked before encoding, so an out-of-range value is never written to the
    // buffer.
    if( (generation_qualifier.getLength() < 1) || 
    (generation_qualifier.getLength() > 3) ) {
    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("generation_qualifier.getLength()", generation_qualifier.getLength());
    }

    int len = generation_qualifier.encode(buffer, false);
    // Example: a 2-character generation qualifier encodes 2 content bytes plus a 2-byte header, so
    // len is 4.
    len += buffer.encodeTagAndLength((short)128, (short)0, 3, len);
      _aal += len ;
      buffer.getContext().eventDispatcher.endElement("generation_qualifier", -1);
    }
  }



    if(initials != null)
    {
    {
    buffer.getContext().eventDispatcher.startElement("initials", -1);
    if( (initials.getLength() < 1) || 
    (initials.getLength() > 5) ) {
    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("initials.getLength()", initials.getLength());
    }

    int len = initials.encode(buffer, false);
    len += buffer.encodeTagAndLength((short)128, (short)0, 2, len);
      _aal += len ;
      buffer.getContext().eventDispatcher.endElement("initials", -1);
    }
  }



    if(given_name != null)
    {
    {
    buffer.getContext().eventDispatcher.startElement("given_name", -1);
    if( (given_name.getLength() < 1) || 
    (given_name.getLength() > 16) ) {
    throw new com.objsys.asn1j.runtime.Asn1ConsVioException("given_name.getLength()", given_name.getLength());
    }

    int len = given_name.encode(buffer, false);
    len += buffer.encodeTagAndLength((short)128, (short)0, 1, len);
      _aal += len ;
      buffer.getContext().eventDispatcher.endElement("given_name", -1);
    }
  }



    // surname is written last so it lands first in the output. A null surname therefore throws
    // only after any optional parts have been written.
    if(surname != null)
    {
    {
    buffer.getContext().eventDispatcher.startElement("surname", -1);
    if( (surname.getLength() >= 1) && 
      (surname.getLength() <= 40) )
    {
      // Example: surname "Smith" gives 5 content bytes and a 2-byte [0] header, adding 7 to _aal.
      int len = surname.encode(buffer, false);
      len += buffer.encodeTagAndLength((short)128, (short)0, 0, len);
      _aal += len ;
      buffer.getContext().eventDispatcher.endElement("surname", -1);
    }
    else
    {throw new com.objsys.asn1j.runtime.Asn1ConsVioException("surname.getLength()", surname.getLength());
    }
    }
  }
    else
    {
      throw new com.objsys.asn1j.runtime.Asn1MissingRequiredException("surname");
    }


  // Example: a 7-byte surname part plus a 4-byte initials part gives 11; explicit adds a 2-byte
  // SET header for 13.
  if( explicit ) {
  _aal += buffer.encodeTagAndLength( com.objsys.asn1j.runtime.Asn1Tag.SET, _aal );
      }
  return _aal;
  }

}
