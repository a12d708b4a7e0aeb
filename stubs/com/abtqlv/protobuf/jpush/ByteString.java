// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): makes bytes (c).
package com.abtqlv.protobuf.jpush;

import java.nio.charset.StandardCharsets;

public final class ByteString {
	private ByteString() {
	}

	public static c copyFromUtf8(String text) {
		return new c(text.getBytes(StandardCharsets.UTF_8));
	}
}
