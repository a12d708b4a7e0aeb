/*
 * Wraps the exposed items list in a LongListMessage carried as PushMessage type 18, the number
 * Payload.create uses to pick this class.
 */
package cn.jpush.payload;

import cn.jpush.protocol.LongListMessage;
import com.google.gson.annotations.Expose;
import java.util.List;

public class ListPayload extends Payload {

	@Expose
	List<Long> items;



	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		LongListMessage proto = LongListMessage.newBuilder().addAll(items).build();
		return new PushMessage(18, 1, timestamp, tag, proto);
	}

}
