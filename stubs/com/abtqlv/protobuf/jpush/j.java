// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): the parse error.
package com.abtqlv.protobuf.jpush;

public class j extends InvalidProtocolBufferException {
	public j(String message) {
		super(message);
	}
}
