// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): immutable bytes.
package com.google.protobuf.jpush;

import java.nio.charset.StandardCharsets;

/**
 * No content-based equals or hashCode here, unlike protobuf's ByteString.
 */
public final class ByteString {
	public static final ByteString EMPTY = new ByteString(new byte[0]);

	final byte[] bytes;

	ByteString(byte[] bytes) {
		this.bytes = bytes;
	}

	public static ByteString copyFromUtf8(String text) {
		return new ByteString(text.getBytes(StandardCharsets.UTF_8));
	}

	public int size() {
		return bytes.length;
	}

	public String toStringUtf8() {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
