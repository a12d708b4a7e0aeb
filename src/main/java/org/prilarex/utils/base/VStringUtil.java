/*
 * Static helper; a null string throws NullPointerException from hashCode.
 */
package org.prilarex.utils.base;

public final class VStringUtil {
	private VStringUtil() {
	}

	/**
	 * The mark of a key: its String.hashCode.
	 */
	public static int getHashCode(String s) {
		return s.hashCode();
	}
}
