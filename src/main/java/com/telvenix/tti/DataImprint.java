package com.telvenix.tti;

/**
 * This class represents the message imprint contained within RFC-3161
 * time-stamp requests and responses.
 */
public class DataImprint {

    /** Hash algorithm object identifier */
    private AlgorithmIdentifier m_hashAlgorithm;

    /** Hashed data */
    private byte[] m_hashedData;

    /**
     * Default constructor.
     */
    public DataImprint() {
    }

    /**
     * Constructs a DataImprint object using the given hash algorithm and
     * hashed data.
     *
     * @param hashAlgorithm  algorithm used to hash the data.
     * @param hashedData the message hash
     */
    public DataImprint(AlgorithmIdentifier hashAlgorithm, byte[] hashedData) {
        // Both references are stored without copying. Changing the caller's array later also
        // changes this imprint's hashed data.
        m_hashAlgorithm = hashAlgorithm;
        m_hashedData = hashedData;
    }

    /**
     * Gets the hash algorithm identifier contained in this DataImprint object.
     *
     * @return the hash algorithm
     *
     * @see AlgorithmIdentifier
     */
    public AlgorithmIdentifier getHashAlgorithm(){ return m_hashAlgorithm;}

    /**
     * Sets the hash algorithm identifier contained in this DataImprint object.
     *
     * @param hashAlgorithm  hash algorithm
     *
     * @see AlgorithmIdentifier
     */
    public void setHashAlgorithm(AlgorithmIdentifier hashAlgorithm){ m_hashAlgorithm = hashAlgorithm; }

    /**
     * Gets the hashed data contained in this DataImprint object.
     *
     * @return the hashed data
     */
    public byte[] getHashedData() { return m_hashedData; }

    /**
     * Sets the hashed data contained in this DataImprint object.
     *
     * @param hashedData  hashed data
     */
    public void setHashedData(byte[] hashedData) { m_hashedData = hashedData; }
}
