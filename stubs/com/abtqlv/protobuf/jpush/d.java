// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): reads the protobuf
// wire format from an array. Malformed or truncated input throws IllegalArgumentException (the callers catch
// no checked exception).
package com.abtqlv.protobuf.jpush;

import java.util.Arrays;

public final class d {
	private final byte[] buffer;
	private int position;
	private int limit;
	private int lastTag;

	private d(byte[] buffer) {
		this.buffer = buffer;
		limit = buffer.length;
	}

	public static d a(byte[] bytes) {
		return new d(bytes);
	}

	// next tag; 0 at the end of the input or of the current message
	public int a() {
		if (position == limit) {
			return lastTag = 0;
		}
		lastTag = f();
		if (lastTag >>> 3 == 0) {
			throw new IllegalArgumentException("invalid tag " + lastTag);
		}
		return lastTag;
	}

	// int64
	public long b() {
		return varint();
	}

	// int32
	public int c() {
		return (int) varint();
	}

	// uint32
	public int e() {
		return (int) varint();
	}

	// a length
	public int f() {
		return (int) varint();
	}

	// bytes
	public c d() {
		int size = f();
		skip(size);
		return new c(Arrays.copyOfRange(buffer, position - size, position));
	}

	// skips the field of this tag; false for an end-group tag
	public boolean b(int tag) {
		switch (tag & 7) {
		case 0:
			varint();
			return true;
		case 1:
			skip(8);
			return true;
		case 2:
			skip(f());
			return true;
		case 3:
			int next;
			do {
				next = a();
				if (next == 0) {
					throw new IllegalArgumentException("truncated group");
				}
			} while (b(next));
			if (next != (tag & ~7 | 4)) {
				throw new IllegalArgumentException("unmatched end-group tag");
			}
			return true;
		case 4:
			return false;
		case 5:
			skip(4);
			return true;
		default:
			throw new IllegalArgumentException("invalid wire type in tag " + tag);
		}
	}

	// limits reading to the next length bytes; returns the old limit
	public int c(int length) {
		if (length < 0 || length > limit - position) {
			throw new IllegalArgumentException("truncated message");
		}
		int old = limit;
		limit = position + length;
		return old;
	}

	public void d(int oldLimit) {
		limit = oldLimit;
	}

	// bytes left before the limit
	public int g() {
		return limit - position;
	}

	// a length-delimited message, merged into builder
	public void a(l builder, g registry) {
		int old = c(f());
		builder.b(this, registry);
		if (lastTag != 0) {
			throw new IllegalArgumentException("unmatched end-group tag");
		}
		d(old);
	}

	private void skip(int size) {
		if (size < 0 || size > limit - position) {
			throw new IllegalArgumentException("truncated message");
		}
		position += size;
	}

	private long varint() {
		long result = 0;
		for (int shift = 0; shift < 64; shift += 7) {
			if (position >= limit) {
				throw new IllegalArgumentException("truncated message");
			}
			byte b = buffer[position++];
			result |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return result;
			}
		}
		throw new IllegalArgumentException("malformed varint");
	}
}
