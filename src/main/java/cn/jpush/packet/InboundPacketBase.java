/*
 * Reads a received packet's ten-byte header in the constructor and stores the buffer's backing
 * array in Connection.
 */
package cn.jpush.packet;

import java.nio.ByteBuffer;

/**
 * A packet read from received bytes: the constructor reads the header, then the body (readBody).
 */
public abstract class InboundPacketBase extends PacketBase {
	InboundPacketBase(Connection connection, ByteBuffer buffer) {
		super(0, 0, 0L);
		// array() exposes the whole backing array, not only the remaining bytes.
		Connection.data = buffer.array();
		this.buffer = buffer;
		// readBody runs from the constructor, before any subclass field initializers, and a
		// subclass override replaces the header read unless it calls super.readBody().
		readBody();
	}

	/** The header is written by encode(). */
	@Override
	public void writeBody() {
	}

	/** Reads the header. */
	@Override
	public void readBody() {
		version = buffer.get() & 0xFF;
		command = buffer.get() & 0xFF;
		rid = buffer.getLong();
	}
}
