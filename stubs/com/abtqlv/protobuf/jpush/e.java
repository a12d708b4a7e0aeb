// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): writes the protobuf
// wire format (varint tags, int32/int64/uint32 varints, length-delimited bytes and messages) into an array.
package com.abtqlv.protobuf.jpush;

import java.io.IOException;

public final class e {
	private final byte[] buffer;
	private int position;

	e(int size) {
		buffer = new byte[size];
	}

	byte[] bytes() {
		if (position != buffer.length) {
			throw new IllegalStateException("wrote " + position + " of " + buffer.length + " bytes");
		}
		return buffer;
	}

	// size of a varint
	public static int a(long value) {
		int size = 1;
		while ((value & ~0x7FL) != 0) {
			value >>>= 7;
			size++;
		}
		return size;
	}

	// size of an int64 field
	public static int b(int field, long value) {
		return a(field << 3) + a(value);
	}

	// size of a bytes field
	public static int b(int field, c value) {
		return a(field << 3) + a(value.size()) + value.size();
	}

	// size of a message field
	public static int b(int field, k value) {
		int size = value.c();
		return a(field << 3) + a(size) + size;
	}

	// size of an int32 field (a negative value takes 10 bytes)
	public static int c(int field, int value) {
		return a(field << 3) + a((long) value);
	}

	// size of a uint32 field
	public static int d(int field, int value) {
		return a(field << 3) + a(value & 0xFFFFFFFFL);
	}

	// int64 field
	public void a(int field, long value) {
		varint(field << 3);
		varint(value);
	}

	// int32 field
	public void a(int field, int value) {
		varint(field << 3);
		varint(value);
	}

	// uint32 field
	public void b(int field, int value) {
		varint(field << 3);
		varint(value & 0xFFFFFFFFL);
	}

	// bytes field
	public void a(int field, c value) {
		varint(field << 3 | 2);
		varint(value.size());
		System.arraycopy(value.bytes, 0, buffer, position, value.size());
		position += value.size();
	}

	// message field
	public void a(int field, k value) throws IOException {
		varint(field << 3 | 2);
		varint(value.c());
		value.a(this);
	}

	private void varint(long value) {
		while ((value & ~0x7FL) != 0) {
			buffer[position++] = (byte) ((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buffer[position++] = (byte) value;
	}
}
