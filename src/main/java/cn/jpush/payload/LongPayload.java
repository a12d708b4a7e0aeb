package cn.jpush.payload;

import cn.jpush.protocol.Timestamp;
import cn.jpush.protocol.TimestampBuilder;
import com.google.gson.annotations.Expose;

public class LongPayload extends Payload {
	
	@Expose
	long msgId;

	@Override
	final Message2 buildMessage(long timestamp, String tag) {
		TimestampBuilder builder = Timestamp.newBuilder().setSeconds(msgId);
		return new Message2(6, 1, timestamp, tag, builder.build());
	}

}
