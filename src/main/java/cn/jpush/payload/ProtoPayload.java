package cn.jpush.payload;

import cn.jpush.protocol.DeviceInfoBuilder;
import cn.jpush.protocol.DeviceInfoMessage;
import com.google.gson.annotations.Expose;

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
	final Message2 buildMessage(long timestamp, String tag) {
		DeviceInfoBuilder builder = DeviceInfoMessage.newBuilder().setNumber(kind);
		if (title != null) builder.setFirstBytes(com.abtqlv.protobuf.jpush.ByteString.copyFromUtf8(title));
		if (body != null) builder.setSecondBytes(com.abtqlv.protobuf.jpush.ByteString.copyFromUtf8(body));
		if (extra != null) builder.setThirdBytes(com.abtqlv.protobuf.jpush.ByteString.copyFromUtf8(extra));
		return new Message2(1, 1, timestamp, tag, builder.buildChecked());
	}
}
