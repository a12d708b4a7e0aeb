/*
 * Puts msgId into a Heartbeat's timestamp and sends it as PushMessage type 9, which Payload.create
 * maps to this class.
 */
package cn.jpush.payload;

import cn.jpush.protocol.Heartbeat;
import com.google.gson.annotations.Expose;

public class ObjectPayload extends Payload {

	@Expose
	long msgId;

	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		Heartbeat air = Heartbeat.newBuilder().setTimestamp(msgId).build();
		return new PushMessage(9, 1, timestamp, tag, air);
	}

}
