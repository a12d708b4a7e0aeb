/*
 * Sends msgId as the seconds field of a Timestamp inside PushMessage type 6; JSON without msgId
 * leaves it 0, since Gson keeps the field default.
 */
package cn.jpush.payload;

import cn.jpush.protocol.Timestamp;
import cn.jpush.protocol.TimestampBuilder;
import com.google.gson.annotations.Expose;

public class LongPayload extends Payload {
	
	@Expose
	long msgId;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		TimestampBuilder builder = Timestamp.newBuilder().setSeconds(msgId);
		return new PushMessage(6, 1, timestamp, tag, builder.build());
	}

}
