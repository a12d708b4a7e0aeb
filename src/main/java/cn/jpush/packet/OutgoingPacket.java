/*
 * Carries one PushMessage for sending, passing the caller's sequence to PacketBase with fixed
 * arguments 1 and 100. writeBody emits a 16-bit length followed by the protobuf bytes, and writes
 * nothing when message is null. readBody parses the same layout back into message. toString places
 * the message text, or an empty string, between string-table entries and appends the superclass
 * description.
 */
package cn.jpush.packet;

import cn.jpush.payload.PushMessage;
import cn.jpush.client.net.util.HexEncoder;
import cn.jpush.client.net.util.MessageParser;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class OutgoingPacket extends PacketBase {
	int bodyLength;
	PushMessage message;

	public OutgoingPacket(long sequence, PushMessage message) {
		// Payload.toPacket supplies its sessionId as this sequence.
		super(1, 100, sequence);
		this.message = message;
	}

	public final PushMessage getMessage() {
		return message;
	}

	@Override
	public final void writeBody() {
		// Unlike IncomingPacket.writeBody, no superclass body is written first, so a null message
		// yields an empty body.
		if (message != null) {
			byte[] proto = message.toProto().toByteArray();
			bodyLength = proto.length;
			writeShort(bodyLength);
			writeBytes(proto);
		}
	}

	@Override
	public final void readBody() {
		new StringBuilder(strings[2]).append(HexEncoder.encode(Connection.getData()));

		// Signed 16-bit read: a body longer than 32767 bytes would come back negative.
		bodyLength = this.buffer.getShort();
		
		new StringBuilder(strings[3]).append(bodyLength);
		
		try {
			message = new PushMessage(MessageParser.readBytes(this.buffer));
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final String toString() {
		return new StringBuilder(strings[0])
			.append(message == null ? "" : message.toString())
			.append(strings[1]).append(super.toString())
			.toString();
	}

	private static final String[] strings;

	static {
		// decode the obfuscated string table
		String[] sources = { "", "", "", "" };
		String[] decoded = new String[sources.length];
		// Same position-cycled XOR decoding as IncomingPacket, with its own five keys.
		for (int index = 0; index < sources.length; index++) {
			char[] cs = sources[index].toCharArray();
			int pos = 0;
			while (pos < cs.length) {
				int key;
				switch (pos % 5) {
				case 0:
					key = 8;
					break;
				case 1:
					key = 39;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 65;
					break;
				default:
					key = 110;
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
