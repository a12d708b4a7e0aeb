/*
 * Copies whatever a ByteBuffer has left into a new array.
 */
package cn.jpush.client.net.util;

import java.nio.ByteBuffer;

public final class MessageParser {
	private MessageParser() {
	}

	/** The bytes left in buffer. */
	public static byte[] readBytes(ByteBuffer buffer) {
		byte[] bytes = new byte[buffer.remaining()];
		// The read moves the buffer's position to its limit, and an empty buffer yields a
		// zero-length array.
		buffer.get(bytes);
		return bytes;
	}
}
