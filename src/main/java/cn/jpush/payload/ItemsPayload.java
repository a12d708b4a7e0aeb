/*
 * Puts msgId in a TimedBatch timestamp, items in its values and items.size() in its count, sent as
 * type 11; JSON lacking items leaves the list null and size() throws.
 */
package cn.jpush.payload;

import cn.jpush.protocol.TimedBatch;
import com.google.gson.annotations.Expose;
import java.util.List;

public class ItemsPayload extends Payload {

	@Expose
	long msgId;
	@Expose
	List<Long> items;


	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		TimedBatch batches = TimedBatch.newBuilder().setTimestamp(msgId).setCount(items.size()).addAllValues(items).build();
		return new PushMessage(11, 1, timestamp, tag, batches);
	}

}
