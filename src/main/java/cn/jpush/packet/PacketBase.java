/*
 * Serializes a packet as a fixed ten-byte header followed by a body that a subclass writes,
 * growing the buffer to fit each write.
 */
package cn.jpush.packet;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A packet: header (version u8, command u8, rid i64) and a body that each subclass writes and reads
 * through buffer.
 */
public abstract class PacketBase {
	static final int HEADER_SIZE = 10;

	int version;
	int command;
	long rid;
	ByteBuffer buffer;

	PacketBase(int version, int command, long rid) {
		this.version = version;
		this.command = command;
		this.rid = rid;
	}

	public abstract void writeBody();

	public abstract void readBody();

	/** The packet's bytes: its header, then the body writeBody writes. */
	public final byte[] encode() {
		// The header fills the ten bytes exactly, so every body write must go through writeShort
		// or writeBytes, which grow the buffer first.
		buffer = ByteBuffer.allocate(HEADER_SIZE);
		buffer.put((byte) version).put((byte) command).putLong(rid);
		writeBody();
		// Returns only the bytes written: after the header and one writeShort the position is 12,
		// so 12 bytes come back.
		return Arrays.copyOf(buffer.array(), buffer.position());
	}

	final void writeShort(int value) {
		ensure(2);
		buffer.putShort((short) value);
	}

	final void writeBytes(byte[] bytes) {
		ensure(bytes.length);
		buffer.put(bytes);
	}

	private void ensure(int size) {
		if (buffer.remaining() < size) {
			// The new buffer holds the bytes written so far plus the requested size, and flip lets
			// put copy exactly those bytes across.
			ByteBuffer bigger = ByteBuffer.allocate(buffer.position() + size);
			buffer.flip();
			buffer = bigger.put(buffer);
		}
	}

	@Override
	public String toString() {
		return "[version " + version + ", command " + command + ", rid " + rid + "]";
	}
}
