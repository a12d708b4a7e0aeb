// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): a message lacks a
// required field.
package com.google.protobuf.jpush;

public class UninitializedMessageException extends RuntimeException {
	public UninitializedMessageException() {
		super("Message is missing required fields");
	}
}
