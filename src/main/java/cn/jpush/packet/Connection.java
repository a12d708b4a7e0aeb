/*
 * Holds the backing array of the most recently received frame in one static field that every
 * instance shares.
 */
package cn.jpush.packet;

/**
 * The push connection; it keeps the last frame received, for logging.
 */
public class Connection {
	static byte[] data;

	public static byte[] getData() {
		return data;
	}
}
