/*
 * Keeps an object identifier as an int array of its arcs. The array is either taken as given or
 * parsed from a dotted string, printed back in dotted form, and compared by content.
 */
package com.telvenix.tti;

import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * Support for Object Identifiers
 */
public class ObjectIdentifier {
	private int[] m_value;

    /**
     * Default constructor.
     */
    public ObjectIdentifier() {
        super();
    }

	public ObjectIdentifier(int[] oid) {
		m_value = oid;
	}

	public ObjectIdentifier(String oid) throws Exception{
		try {
			// Sizes the array by counting dots, where n dots give n+1 arcs; for example "1.2.840"
			// has 2 dots and 3 arcs.
			int elems = 1;
			for (int pos = oid.indexOf('.'); pos != -1; pos = oid.indexOf('.', pos+1)) {
				elems++;
			}

			m_value = new int[elems];

			// Spaces also split tokens, and each token fills the next slot in order.
			StringTokenizer st = new StringTokenizer(oid, " .");
			int pos = 0;
			while (st.hasMoreTokens()) {
				m_value[pos] = Integer.valueOf(st.nextToken()).intValue();
				pos++;
			}
		}
		catch (Exception e) {
			// Every failure, such as a non-numeric token or more tokens than slots, is rethrown as
			// one generic Exception that carries the input string.
			throw new Exception("Malformed object identifier string: " + oid);
		}
	}

	public int[] getValue(){ return m_value; }
	public void setValue(int[] oid){ m_value = oid; }

	public String toString() {
		String s = new String();
		// An empty arc array prints as the empty string; a value of {1, 2, 840} prints "1.2.840".
		if (m_value.length > 0) {
			s = "" + m_value[0];
			for (int i=1; i < m_value.length; i++) {
				s += "." + m_value[i];
			}
		}
		return s;
	}
	
	public boolean equals(Object obj) {
        if (null == obj) return false;
        if( null == obj || ( !(obj instanceof ObjectIdentifier) ))
        {
            return false;
        }
        // Compares arc arrays by content, so two identifiers of different subclasses with equal
        // arcs are equal, and two null arrays also count as equal.
        return Arrays.equals(m_value, ((ObjectIdentifier)obj).getValue());
	}
	
	
}
