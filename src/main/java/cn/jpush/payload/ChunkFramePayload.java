/*
 * Turns its exposed fields into a type-12 PushMessage whose value is a ChunkFrame.
 */
package cn.jpush.payload;

import cn.jpush.protocol.ChunkFrame;
import cn.jpush.protocol.ChunkFrameBuilder;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class ChunkFramePayload extends Payload {

	@Expose
	long msgId;
	@Expose
	String label;
	@Expose
	String content;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		// msgId goes into the frame's timestamp field, and label and content are set only when
		// non-null because the builder's setters throw on null.
		ChunkFrameBuilder builder = ChunkFrame.newBuilder().setTimestamp(msgId);
		if (label != null) builder.setLabel(ByteString.copyFromUtf8(label));
		if (content != null) builder.setPayload(ByteString.copyFromUtf8(content));
		return new PushMessage(12, 1, timestamp, tag, builder.build());
	}
}
