/*
 * Models an ASN.1 SEQUENCE of an AlgorithmIdentifier followed by a BIT STRING holding the public
 * key, both required. decode matches the two fields strictly in that order, throwing
 * Asn1MissingRequiredException that names whichever is absent, and then refuses a repeated field.
 * encode checks and writes the key bits before the algorithm because the buffer is built from the
 * end backward, so the output still starts with the algorithm.
 */
package velberen;

import com.objsys.asn1j.runtime.Asn1BerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1BerDecodeContext;
import com.objsys.asn1j.runtime.Asn1BerEncodeBuffer;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Exception;
import com.objsys.asn1j.runtime.Asn1MissingRequiredException;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1SeqOrderException;
import com.objsys.asn1j.runtime.Asn1Tag;
import com.objsys.asn1j.runtime.IntHolder;

import java.io.IOException;

/**
 * velberen.SubjectPublicKeyInfo
 */
public class SubjectPublicKeyInfo extends Asn1Seq {
private static final long serialVersionUID = 55L;

    public AlgorithmIdentifier algorithm;
    public Asn1BitString subjectPublicKey;

    public String getAsn1TypeName () { return "SubjectPublicKeyInfo"; }

    /**
     * Both fields start null and must be set before encode.
     */
    public SubjectPublicKeyInfo () { this.init (); }
    public SubjectPublicKeyInfo (AlgorithmIdentifier algorithm_,
                                 Asn1BitString subjectPublicKey_)
    {
        this.algorithm = algorithm_;
        this.subjectPublicKey = subjectPublicKey_;
    }

    public void init()
    {
        algorithm = null;
        subjectPublicKey = null;
    }

    public int getElementCount () { return (2); }

    /**
     * Index 0 is algorithm and 1 is subjectPublicKey, following the SEQUENCE order; other indexes
     * return null.
     */
    public Object getElementValue (int index) {
        switch (index) {
        case 0: return (algorithm);
        case 1: return (subjectPublicKey);
        }
        return (null);
    }

    public String getElementName (int index) {
        switch (index) {
        case 0: return ("algorithm");
        case 1: return ("subjectPublicKey");
        }
        return (null);
    }

    public void decode(Asn1BerDecodeBuffer buffer, boolean explicit,
                       int implicitLength) throws Asn1Exception, IOException
    {

        int llen = explicit ? matchTag(buffer, Asn1Tag.SEQUENCE) : implicitLength;
        // init runs before reading, so no field from a previous decode of this object survives.
        this.init();
        Asn1BerDecodeContext context = new Asn1BerDecodeContext(buffer, llen);
        IntHolder elemLen = new IntHolder();

        // Universal class, constructed form, tag 16 is a SEQUENCE, the form an AlgorithmIdentifier
        // takes here.
        if (context.matchElemTag ((short)0x00, (short)0x20, 16, elemLen, false))
        {

                buffer.getContext().eventDispatcher.startElement ("algorithm", -1);
                algorithm = new AlgorithmIdentifier();
                algorithm.decode (buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement ("algorithm", -1);
            // The key must follow directly as universal tag 3, a BIT STRING, matched in primitive
            // form.
            if (context.matchElemTag ((short)0x00, (short)0x00, 3, elemLen, false))
            {

                buffer.getContext().eventDispatcher.startElement ("subjectPublicKey", -1);
                subjectPublicKey = new Asn1BitString();
                subjectPublicKey.decode (buffer, true, elemLen.value);
                buffer.getContext().eventDispatcher.endElement ("subjectPublicKey", -1);

                if (!context.expired())
                {
                    Asn1Tag tag = buffer.peekTag();
                    // Once both fields are read, another SEQUENCE or BIT STRING tag means a field
                    // appears twice or out of order, which is rejected.
                    if (tag.equals((short)0x00, (short)0x20, 16) || tag.equals((short)0x00, (short)0x00, 3))
                        throw new Asn1SeqOrderException();
                }
            }
            else
            {
                throw new Asn1MissingRequiredException(buffer, "subjectPublicKey");
            }
        }
        else
        {
            throw new Asn1MissingRequiredException(buffer, "algorithm");
        }

    }

    public int encode(Asn1BerEncodeBuffer buffer, boolean explicit)
        throws Asn1Exception
    {

        int encodedLength = 0;

        // The key is written first so that, once the algorithm is placed in front of it, the bytes
        // come out in SEQUENCE order; a null key throws before anything is written.
        if (subjectPublicKey != null)
        {

            buffer.getContext().eventDispatcher.startElement ("subjectPublicKey", -1);
            int len = subjectPublicKey.encode (buffer, true);
            encodedLength += len;
            buffer.getContext().eventDispatcher.endElement ("subjectPublicKey", -1);
        }
        else
        {
            throw new Asn1MissingRequiredException("subjectPublicKey");
        }

        if (algorithm != null)
        {

            buffer.getContext().eventDispatcher.startElement ("algorithm", -1);
            int len = algorithm.encode (buffer, true);
            encodedLength += len;
            buffer.getContext().eventDispatcher.endElement ("algorithm", -1);
        }
        else
        {
            throw new Asn1MissingRequiredException("algorithm");
        }

        // With explicit true, the SEQUENCE tag and length are added and counted in the result;
        // with false, the caller supplies the tag, as for an implicitly tagged field.
        if (explicit)
        {  encodedLength += buffer.encodeTagAndLength (Asn1Tag.SEQUENCE, encodedLength);
        }

        return (encodedLength);
    }

}
