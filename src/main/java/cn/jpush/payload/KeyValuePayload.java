/*
 * Maps four JSON-bound fields onto a RecordPacket and wraps it as PushMessage type 8, the type
 * Payload.create binds to this class.
 */
package cn.jpush.payload;

import cn.jpush.protocol.RecordPacket;
import cn.jpush.protocol.RecordPacketBuilder;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class KeyValuePayload extends Payload {

	@Expose
	int level;
	@Expose
	int flags;
	@Expose
	String key;
	@Expose
	String value;

	@Override
	protected final PushMessage buildMessage(long timestamp, String tag) {
		RecordPacketBuilder builder = RecordPacket.newBuilder().setLevel(flags).setKind(level);
		// A null key or value leaves that field unset; present strings are stored as UTF-8 bytes.
		if (key != null) builder.setName(ByteString.copyFromUtf8(key));
		if (value != null) builder.setLabel(ByteString.copyFromUtf8(value));
		return new PushMessage(8, 1, timestamp, tag, builder.build());
	}

}
