/*
 * Turns a byte array into lowercase hexadecimal text.
 */
package cn.jpush.client.net.util;

public final class HexEncoder {
	private HexEncoder() {
	}

	/** Two hex digits a byte; "" for null. */
	public static String encode(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		if (bytes != null) {
			for (byte b : bytes) {
				// Masking with 0xFF formats the unsigned value, so byte -1 becomes "ff" and byte
				// 10 becomes "0a".
				hex.append(String.format("%02x", b & 0xFF));
			}
		}
		return hex.toString();
	}
}
