// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): the message base.
package com.abtqlv.protobuf.jpush;

import java.io.IOException;

public abstract class h implements k {
	protected h() {
	}

	protected h(byte unused) {
	}

	@Override
	public abstract void a(e output) throws IOException;

	@Override
	public abstract int c();

	public final byte[] toByteArray() {
		e output = new e(c());
		try {
			a(output);
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
		return output.bytes();
	}
}
