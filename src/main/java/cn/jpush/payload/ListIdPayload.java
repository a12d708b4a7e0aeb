/*
 * Builds a SampleBatch with msgId as the timestamp, items as the values and items.size() as the
 * count, sent as type 10. A missing items list throws NullPointerException.
 */
package cn.jpush.payload;

import cn.jpush.protocol.SampleBatch;
import com.google.gson.annotations.Expose;
import java.util.List;

public class ListIdPayload extends Payload {

	@Expose
	long msgId;
	@Expose
	List<Long> items;

	@Override
	protected final PushMessage buildMessage(long timestamp, String tag) {
		SampleBatch batches = SampleBatch.newBuilder().setTimestamp(msgId).addAllValues(items).setCount(items.size()).build();
		return new PushMessage(10, 1, timestamp, tag, batches);
	}

}
