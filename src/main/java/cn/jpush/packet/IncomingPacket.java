/*
 * Wraps a received packet whose body carries one PushMessage. readBody lets the superclass read
 * its part, then reads a 16-bit length and hands the buffer to MessageParser to parse the protobuf
 * message; writeBody reverses this after super.writeBody. bodyLength tracks the serialized size in
 * both directions. toString joins the message text, or a table entry when message is null, with
 * the superclass description.
 */
package cn.jpush.packet;

import cn.jpush.payload.PushMessage;
import cn.jpush.client.net.util.MessageParser;
import com.google.protobuf.jpush.InvalidProtocolBufferException;
import java.nio.ByteBuffer;

public final class IncomingPacket extends InboundPacketBase {
	/**
	 * Set by writeBody from the protobuf array length, or by readBody from the signed short read
	 * off the buffer.
	 */
	int bodyLength;
	PushMessage message;

	public IncomingPacket(Connection c, ByteBuffer buffer) {
		super(c, buffer);
	}

	public final PushMessage getMessage() {
		return message;
	}

	@Override
	public final void writeBody() {
		super.writeBody();
		if (message != null) {
			byte[] proto = message.toProto().toByteArray();
			bodyLength = proto.length;
			new StringBuilder(strings[0]).append(bodyLength);
			writeShort(bodyLength);
			writeBytes(proto);
		}
	}

	@Override
	public final void readBody() {
		super.readBody();

		// getShort is signed, so a length written above 32767 reads back negative; bodyLength is
		// not passed to MessageParser.readBytes.
		bodyLength = this.buffer.getShort();
		
		new StringBuilder(strings[0]).append(bodyLength);
		
		try {
			message = new PushMessage(
					MessageParser.readBytes(this.buffer));
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final String toString() {
		String body;
		if (message == null)
			body = strings[2];
		else
			body = message.toString();
		// Entries 1 and 3 frame the body text; entry 2 replaces it when message is null.
		return new StringBuilder(strings[1]).append(body).append(strings[3])
				.append(super.toString()).toString();
	}

	private static final String[] strings;

	static {
		// decode the obfuscated string table
		String[] sources = { "", "", "", "" };
		String[] decoded = new String[sources.length];
		// Each character is XORed with one of five keys picked by pos % 5, so position 5 reuses
		// the key of position 0; results are interned.
		for (int index = 0; index < sources.length; index++) {
			char[] cs = sources[index].toCharArray();
			int pos = 0;
			while (pos < cs.length) {
				int key;
				switch (pos % 5) {
				case 0:
					key = 57;
					break;
				case 1:
					key = 36;
					break;
				case 2:
					key = 59;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 4;
					break;
				}
				cs[pos] = (char) (key ^ cs[pos]);
				pos++;
			}
			decoded[index] = new String(cs).intern();
		}
		strings = decoded;
	}
}
