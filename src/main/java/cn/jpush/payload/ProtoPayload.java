/*
 * Fills a DeviceInfoMessage from kind and up to three UTF-8 strings, skipping any that are null,
 * and sends it as PushMessage type 1. Only this class and SimplePayload finish with buildChecked
 * rather than build.
 */
package cn.jpush.payload;

import cn.jpush.protocol.DeviceInfoBuilder;
import cn.jpush.protocol.DeviceInfoMessage;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class ProtoPayload extends Payload {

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
		DeviceInfoBuilder builder = DeviceInfoMessage.newBuilder().setNumber(kind);
		if (title != null) builder.setFirstBytes(ByteString.copyFromUtf8(title));
		if (body != null) builder.setSecondBytes(ByteString.copyFromUtf8(body));
		if (extra != null) builder.setThirdBytes(ByteString.copyFromUtf8(extra));
		return new PushMessage(1, 1, timestamp, tag, builder.buildChecked());
	}
}
