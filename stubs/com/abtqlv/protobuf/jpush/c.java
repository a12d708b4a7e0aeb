// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): immutable bytes.
package com.abtqlv.protobuf.jpush;

import java.nio.charset.StandardCharsets;

public final class c {
	public static final c a = new c(new byte[0]);

	final byte[] bytes;

	c(byte[] bytes) {
		this.bytes = bytes;
	}

	public int size() {
		return bytes.length;
	}

	public String toStringUtf8() {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
