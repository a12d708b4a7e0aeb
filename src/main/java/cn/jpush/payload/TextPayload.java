/*
 * Copies msgId into the seconds field and kind into the level of a TaskStatus. It adds title, body
 * and extra as UTF-8 fields when they are non-null. The result is sent as PushMessage type 5, the
 * type Payload.create maps to this class.
 */
package cn.jpush.payload;

import cn.jpush.protocol.TaskStatus;
import cn.jpush.protocol.TaskStatusBuilder;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class TextPayload extends Payload {

	@Expose
	long msgId;
	@Expose
	int kind;
	@Expose
	String title;
	@Expose
	String body;
	@Expose
	String extra;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		TaskStatusBuilder builder = TaskStatus.newBuilder().setSeconds(msgId).setLevel(kind);
		if (title != null) builder.setTitle(ByteString.copyFromUtf8(title));
		if (body != null) builder.setContent(ByteString.copyFromUtf8(body));
		if (extra != null) builder.setDetail(ByteString.copyFromUtf8(extra));
		return new PushMessage(5, 1, timestamp, tag, builder.build());
	}
}
