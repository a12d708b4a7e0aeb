// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): a message and its
// builder.
package com.google.protobuf.jpush;

import java.io.IOException;

public interface MessageLite {
	// writes the message's fields
	void writeTo(CodedOutputStream output) throws IOException;

	// serialized size in bytes
	int getSerializedSize();

	/**
	 * mergeFrom declares no IOException here, unlike protobuf's builder.
	 */
	interface Builder {
		// merges the fields read from input into this builder
		Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry);
	}
}
