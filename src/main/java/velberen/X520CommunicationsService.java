package velberen;

/**
 * Definition of the X520CommunicationsService type
 */
public class X520CommunicationsService extends
    com.objsys.asn1j.runtime.Asn1ObjectIdentifier {

    /**
     * The value is an object identifier. Encoding and decoding are inherited unchanged; this class
     * only adds its type name.
     */
    private static final long serialVersionUID = 55L;

    public String getAsn1TypeName() {
        return "X520CommunicationsService";
    }

    /**
     * Default constructor for X520CommunicationsService type.
     */
    public X520CommunicationsService() {
        super();
    }

    /**
     * Constructor for X520CommunicationsService type.
     */
    public X520CommunicationsService(int[] value_) {
        super(value_);
    }

} // End class X520CommunicationsService
