// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): writes the protobuf
// wire format (varint tags, int32/int64/uint32 varints, length-delimited bytes and messages) into an array.
package com.google.protobuf.jpush;

import java.io.IOException;

public final class CodedOutputStream {
	private final byte[] buffer;
	private int position;

	/**
	 * Only this package can make one, around a new array; protobuf's CodedOutputStream is made
	 * through its newInstance factories.
	 */
	CodedOutputStream(int size) {
		buffer = new byte[size];
	}

	byte[] bytes() {
		if (position != buffer.length) {
			throw new IllegalStateException("wrote " + position + " of " + buffer.length + " bytes");
		}
		return buffer;
	}

	// size of a varint
	public static int computeRawVarint64Size(long value) {
		int size = 1;
		while ((value & ~0x7FL) != 0) {
			value >>>= 7;
			size++;
		}
		return size;
	}

	// size of an int64 field
	public static int computeInt64Size(int field, long value) {
		return computeRawVarint64Size(field << 3) + computeRawVarint64Size(value);
	}

	// size of a bytes field
	public static int computeBytesSize(int field, ByteString value) {
		return computeRawVarint64Size(field << 3) + computeRawVarint64Size(value.size()) + value.size();
	}

	// size of a message field
	public static int computeMessageSize(int field, MessageLite value) {
		int size = value.getSerializedSize();
		return computeRawVarint64Size(field << 3) + computeRawVarint64Size(size) + size;
	}

	// size of an int32 field (a negative value takes 10 bytes)
	public static int computeInt32Size(int field, int value) {
		return computeRawVarint64Size(field << 3) + computeRawVarint64Size((long) value);
	}

	// size of a uint32 field
	public static int computeUInt32Size(int field, int value) {
		return computeRawVarint64Size(field << 3) + computeRawVarint64Size(value & 0xFFFFFFFFL);
	}

	// an int64 field
	public void writeInt64(int field, long value) {
		varint(field << 3);
		varint(value);
	}

	// an int32 field (a negative value takes 10 bytes)
	public void writeInt32(int field, int value) {
		varint(field << 3);
		varint(value);
	}

	// a uint32 field
	public void writeUInt32(int field, int value) {
		varint(field << 3);
		varint(value & 0xFFFFFFFFL);
	}

	// a bytes field
	public void writeBytes(int field, ByteString value) {
		varint(field << 3 | 2);
		varint(value.size());
		System.arraycopy(value.bytes, 0, buffer, position, value.size());
		position += value.size();
	}

	// a message field
	public void writeMessage(int field, MessageLite value) throws IOException {
		varint(field << 3 | 2);
		varint(value.getSerializedSize());
		value.writeTo(this);
	}

	private void varint(long value) {
		while ((value & ~0x7FL) != 0) {
			// Writing past the array throws ArrayIndexOutOfBoundsException here, where protobuf
			// throws its OutOfSpaceException.
			buffer[position++] = (byte) ((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buffer[position++] = (byte) value;
	}
}
