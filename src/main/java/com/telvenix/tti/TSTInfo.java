/*
 * Gives a read-only view of a decoded time-stamp token info structure. Each getter converts one
 * field of the wrapped object into a package type, BigInteger, Date or String on every call.
 * Identifier wrappers hold the decoded arc arrays themselves rather than copies.
 */
package com.telvenix.tti;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;

import velberen.GeneralName;
import velberen.Name;

/**
 * A wrapper class for the TSTInfo data type.   
 */
public class TSTInfo {
    protected velberen.TSTInfo m_tstInfo;

	/**
	 * The wrapped object must be non-null, because every getter dereferences it.
	 */
	protected TSTInfo(velberen.TSTInfo tstInfo) {
		m_tstInfo = tstInfo;
	}

    public int getVersion() { return (int)m_tstInfo.version.value; }

    public PolicyIdentifier getPolicy() {
        return new PolicyIdentifier(m_tstInfo.policy.value);
    }

    public DataImprint getDataImprint() {
        return new DataImprint(
                new AlgorithmIdentifier(m_tstInfo.messageImprint.hashAlgorithm.algorithm.value),
                m_tstInfo.messageImprint.hashedMessage.value);
    }

    public BigInteger getSerialNumber() {
        // The serial bytes are read as a big-endian two's-complement number.
        return new BigInteger(m_tstInfo.serialNumber.value);
    }

    public String getGenTime() {
        StringBuffer sb = new StringBuffer(m_tstInfo.genTime.toString());
        // Drops the final character, the zone marker that ends the generalized time string.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public Date getDate() {
        StringBuffer sb = new StringBuffer(m_tstInfo.genTime.toString());
        sb.deleteCharAt(sb.length() - 1);

        // Fixed positions are read as YYYYMMDDhhmmss; the month is lowered by one because Calendar
        // months start at zero.
        int y = Integer.parseInt(sb.substring(0, 4));
        int m = Integer.parseInt(sb.substring(4, 6)) - 1;
        int d = Integer.parseInt(sb.substring(6, 8));
        int h = Integer.parseInt(sb.substring(8, 10));
        int n = Integer.parseInt(sb.substring(10, 12));
        int s = Integer.parseInt(sb.substring(12, 14));

        // Uses a UTC zone so the fields are taken as UTC, and clears milliseconds that the
        // calendar took from the current time.
        Calendar cal = Calendar.getInstance(new SimpleTimeZone(0, "UTC"));
        cal.set(y, m, d, h, n, s);
        cal.clear(Calendar.MILLISECOND);
		Date date = cal.getTime();

        // Index 14 is the decimal point, and up to three digits after it add tenths, hundredths
        // and thousandths, ignoring any further digits. For example, a fraction of ".25" adds 200
        // + 50 = 250 ms.
        if (sb.length() > 15) {
            int ms = 100 * Integer.parseInt(String.valueOf(sb.charAt(15)));
            if (sb.length() > 16) {
                ms += 10 * Integer.parseInt(String.valueOf(sb.charAt(16)));
                if (sb.length() > 17) {
                    ms += Integer.parseInt(String.valueOf(sb.charAt(17)));
                }
            }
            date.setTime(date.getTime() + (long)ms);
        }

        return date;
    }

    public Accuracy getAccuracy() {
        // Returns null when accuracy is absent; a missing seconds, millis or micros part becomes
        // 0.
        if (null == m_tstInfo.accuracy) return null;
        return new Accuracy(
                (int)(m_tstInfo.accuracy.seconds!=null ? m_tstInfo.accuracy.seconds.value : 0),
                (int)(m_tstInfo.accuracy.millis!=null ? m_tstInfo.accuracy.millis.value : 0),
                (int)(m_tstInfo.accuracy.micros!=null ? m_tstInfo.accuracy.micros.value : 0));
    }

    public boolean getOrdering() { return m_tstInfo.ordering.value; }


    public BigInteger getNonce() {
        // Treats a missing nonce and a zero-length nonce value alike as no nonce.
        if( null == m_tstInfo.nonce || m_tstInfo.nonce.value.length == 0) return null;
        return new BigInteger(m_tstInfo.nonce.value);
    }

    public String getTsaName() throws DecodingException {
        String tsaName = "";
        // Returns the empty string when no TSA name is present.
        if (null == m_tstInfo.tsa) return tsaName;
        int choiceID = m_tstInfo.tsa.getChoiceID();
        // Only a directory name produces text; other general-name choices leave the result empty.
        switch (choiceID) {
            // directoryName; other TSA name types are ignored
            case GeneralName._DIRECTORYNAME:
                tsaName = RDNUtil.toPrintableName((Name)m_tstInfo.tsa.getElement());
                break;
        }

        return tsaName;
    }

}
