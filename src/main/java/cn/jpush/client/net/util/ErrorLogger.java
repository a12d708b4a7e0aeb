/*
 * Writes one diagnostic message per line to the standard error stream.
 */
package cn.jpush.client.net.util;

public final class ErrorLogger {
	private ErrorLogger() {
	}

	public static void log(String message) {
		System.err.println(message);
	}
}
