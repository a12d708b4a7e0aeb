// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): a builder.
package com.abtqlv.protobuf.jpush;

public interface l {
	// merges the fields read from input into this builder
	l b(d input, g registry);
}
