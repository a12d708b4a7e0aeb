/*
 * Builds a ReportRecord whose millisecond timestamp holds msgId. Only when text is non-null does
 * it add a nested ReportPayload header with the text as UTF-8 first bytes. The record goes out as
 * PushMessage type 4.
 */
package cn.jpush.payload;

import cn.jpush.protocol.ReportPayload;
import cn.jpush.protocol.ReportRecord;
import cn.jpush.protocol.ReportRecordBuilder;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class StringPayload extends Payload {

	@Expose
	long msgId;
	@Expose
	String text;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		ReportRecordBuilder builder = ReportRecord.newBuilder().setTimestampMs(msgId);
		if (text != null) {builder.setHeader(ReportPayload.newBuilder().setFirstBytes(ByteString.copyFromUtf8(text)).build());}
		return new PushMessage(4, 1, timestamp, tag, builder.build());
	}
}
