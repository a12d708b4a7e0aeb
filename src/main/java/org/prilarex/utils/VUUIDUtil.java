/*
 * Returns a new random version-4 UUID in its 36-character text form.
 */
package org.prilarex.utils;

import java.util.UUID;

public final class VUUIDUtil {
	private VUUIDUtil() {
	}

	public static String getUUID() {
		return UUID.randomUUID().toString();
	}
}
