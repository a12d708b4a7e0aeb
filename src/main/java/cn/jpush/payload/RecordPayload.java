/*
 * Turns its exposed fields into a type-7 PushMessage whose value is a Record, the class
 * PushMessage.toProto casts to for code 7.
 */
package cn.jpush.payload;

import cn.jpush.protocol.Record;
import cn.jpush.protocol.RecordBuilder;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class RecordPayload extends Payload {

	@Expose
	long msgId;
	@Expose
	String title;
	@Expose
	String body;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		// msgId becomes the record's seconds, and a null title or body leaves that field unset.
		RecordBuilder builder = Record.newBuilder().setSeconds(msgId);
		if (title != null) builder.setTitle(ByteString.copyFromUtf8(title));
		if (body != null) builder.setContent(ByteString.copyFromUtf8(body));
		return new PushMessage(7, 1, timestamp, tag, builder.build());
	}
}
