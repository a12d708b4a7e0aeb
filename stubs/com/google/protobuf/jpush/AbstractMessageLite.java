// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): the message base and
// the builder base.
package com.google.protobuf.jpush;

import java.io.IOException;
import java.util.Collection;

public abstract class AbstractMessageLite implements MessageLite {
	public final byte[] toByteArray() {
		CodedOutputStream output = new CodedOutputStream(getSerializedSize());
		try {
			writeTo(output);
		} catch (IOException ex) {
			// Wraps the IOException in IllegalStateException here, where protobuf's toByteArray
			// wraps it in a plain RuntimeException.
			throw new IllegalStateException(ex);
		}
		return output.bytes();
	}

	public abstract static class Builder implements MessageLite.Builder {
		// mergeFrom returning this builder type (the runtime's one mergeFrom and clone have a return type for
		// each builder level, which Java source can't give one class under one name)
		public abstract Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry);

		// copy of this builder
		public abstract Builder cloneAbstractBuilder();

		// adds every value to list; a null value throws
		protected static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
			for (T value : values) {
				if (value == null) {
					throw new NullPointerException();
				}
				list.add(value);
			}
		}
	}
}
