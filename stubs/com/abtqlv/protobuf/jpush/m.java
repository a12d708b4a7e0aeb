// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): a message lacks a
// required field.
package com.abtqlv.protobuf.jpush;

public class m extends RuntimeException {
	public m() {
		super("Message is missing required fields");
	}
}
