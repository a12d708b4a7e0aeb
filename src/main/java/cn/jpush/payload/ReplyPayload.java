/*
 * Wraps its text, UTF-8 encoded, in a ReplyMessage and returns it as a type-23 PushMessage, and a
 * null text leaves the reply unset.
 */
package cn.jpush.payload;

import cn.jpush.protocol.ReplyBuilder;
import cn.jpush.protocol.ReplyMessage;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class ReplyPayload extends Payload {

	@Expose
	String text;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		ReplyBuilder builder = ReplyMessage.newBuilder();
		if (text != null) {builder.setReply(ByteString.copyFromUtf8(text));}
		return new PushMessage(23, 1, timestamp, tag, builder.buildChecked());
	}
}
