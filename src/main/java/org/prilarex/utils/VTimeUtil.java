/*
 * Wall-clock time in milliseconds since the epoch, as a long or as its decimal text.
 */
package org.prilarex.utils;

public final class VTimeUtil {
	private VTimeUtil() {
	}

	public static long getTimeMillis() {
		return System.currentTimeMillis();
	}

	public static String getTimeMillisText() {
		return Long.toString(getTimeMillis());
	}
}
