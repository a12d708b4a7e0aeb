// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): the builder base.
package com.abtqlv.protobuf.jpush;

import java.util.Collection;

public abstract class b implements l {
	public abstract b a(d input, g registry);

	// copy of this builder
	public abstract b d();

	// adds every value to list; a null value throws
	protected static <T> void a(Iterable<T> values, Collection<? super T> list) {
		for (T value : values) {
			if (value == null) {
				throw new NullPointerException();
			}
			list.add(value);
		}
	}
}
