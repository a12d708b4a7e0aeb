// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): the generated builder base.
package com.abtqlv.protobuf.jpush;

public abstract class i extends b {
	protected i() {
	}

	// copy of this builder
	public abstract i c();
}
