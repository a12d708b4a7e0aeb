// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): bytes that are not
// a valid message.
package com.google.protobuf.jpush;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
	public InvalidProtocolBufferException(String message) {
		super(message);
	}
}
