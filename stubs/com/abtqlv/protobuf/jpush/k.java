// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): a message.
package com.abtqlv.protobuf.jpush;

import java.io.IOException;

public interface k {
	// writes the message's fields
	void a(e output) throws IOException;

	// serialized size in bytes
	int c();
}
