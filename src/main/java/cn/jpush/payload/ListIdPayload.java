package cn.jpush.payload;

import cn.jpush.protocol.SampleBatch;
import com.abtqlv.gson.jpush.annotations.Expose;
import java.util.List;

public class ListIdPayload extends Payload {

	@Expose
	long msgId;
	@Expose
	List items;

	@Override
	protected final Message2 buildMessage(long timestamp, String tag) {
		SampleBatch batches = SampleBatch.newBuilder().setMsgId(msgId).addAllItems(items).setCount(items.size()).build();
		return new Message2(10, 1, timestamp, tag, batches);
	}

}
