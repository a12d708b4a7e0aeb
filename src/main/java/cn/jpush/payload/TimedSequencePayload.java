/*
 * Builds a type-3 PushMessage whose value is a TimedSequenceMessage carrying msgId as its
 * timestamp.
 */
package cn.jpush.payload;

import cn.jpush.protocol.ReportPayload;
import cn.jpush.protocol.TimedSequenceBuilder;
import cn.jpush.protocol.TimedSequenceMessage;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class TimedSequencePayload extends Payload {

	@Expose
	long msgId;
	@Expose
	String text;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		TimedSequenceBuilder builder = TimedSequenceMessage.newBuilder().setTimestamp(msgId);
		// The text is not set directly: it becomes the first bytes of a ReportPayload that serves
		// as the message's header, and a null text leaves no header.
		if (text != null) {builder.setHeader(ReportPayload.newBuilder().setFirstBytes(ByteString.copyFromUtf8(text)).build());}
		return new PushMessage(3, 1, timestamp, tag, builder.buildChecked());
	}
}
