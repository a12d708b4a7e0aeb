// Stand-in for the protobuf-lite runtime the push codec was built against (outside code): reads the protobuf
// wire format from an array. Malformed or truncated input throws IllegalArgumentException (the callers catch
// no checked exception).
package com.google.protobuf.jpush;

import java.util.Arrays;

public final class CodedInputStream {
	private final byte[] buffer;
	private int position;
	private int limit;
	private int lastTag;

	private CodedInputStream(byte[] buffer) {
		this.buffer = buffer;
		limit = buffer.length;
	}

	public static CodedInputStream newInstance(byte[] bytes) {
		return new CodedInputStream(bytes);
	}

	// the next tag; 0 at the end of the input or of the current message
	public int readTag() {
		if (position == limit) {
			return lastTag = 0;
		}
		lastTag = readRawVarint32();
		if (lastTag >>> 3 == 0) {
			// Bad input throws IllegalArgumentException throughout this stub, where protobuf's
			// CodedInputStream throws the checked InvalidProtocolBufferException.
			throw new IllegalArgumentException("invalid tag " + lastTag);
		}
		return lastTag;
	}

	// an int64 varint
	public long readInt64() {
		return varint();
	}

	// an int32 varint
	public int readInt32() {
		return (int) varint();
	}

	// a uint32 varint
	public int readUInt32() {
		return (int) varint();
	}

	// a length
	public int readRawVarint32() {
		return (int) varint();
	}

	// a length-delimited bytes field
	public ByteString readBytes() {
		int size = readRawVarint32();
		skip(size);
		return new ByteString(Arrays.copyOfRange(buffer, position - size, position));
	}

	// skips the field of this tag; false for an end-group tag
	public boolean skipField(int tag) {
		switch (tag & 7) {
		case 0:
			varint();
			return true;
		case 1:
			skip(8);
			return true;
		case 2:
			skip(readRawVarint32());
			return true;
		case 3:
			int next;
			do {
				next = readTag();
				if (next == 0) {
					throw new IllegalArgumentException("truncated group");
				}
			} while (skipField(next));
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
	public int pushLimit(int length) {
		if (length < 0 || length > limit - position) {
			throw new IllegalArgumentException("truncated message");
		}
		int old = limit;
		limit = position + length;
		return old;
	}

	public void popLimit(int oldLimit) {
		limit = oldLimit;
	}

	// bytes left before the limit
	public int getBytesUntilLimit() {
		return limit - position;
	}

	// a length-delimited message, merged into builder
	public void readMessage(MessageLite.Builder builder, ExtensionRegistryLite registry) {
		// No nesting depth is counted here; protobuf's readMessage throws once messages nest
		// deeper than its recursion limit.
		int old = pushLimit(readRawVarint32());
		builder.mergeFrom(this, registry);
		if (lastTag != 0) {
			throw new IllegalArgumentException("unmatched end-group tag");
		}
		popLimit(old);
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
