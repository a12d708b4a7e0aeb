// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): the generated message
// base and the generated builder base.
package com.google.protobuf.jpush;

import java.io.IOException;

public abstract class GeneratedMessageLite extends AbstractMessageLite {
	protected GeneratedMessageLite() {
	}

	protected GeneratedMessageLite(byte unused) {
	}

	@Override
	public abstract void writeTo(CodedOutputStream output) throws IOException;

	@Override
	public abstract int getSerializedSize();

	public abstract static class Builder extends AbstractMessageLite.Builder {
		protected Builder() {
		}

		// copy of this builder
		public abstract Builder cloneGeneratedBuilder();
	}
}
