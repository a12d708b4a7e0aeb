package cn.jpush.payload;

import cn.jpush.protocol.TimedBatch;
import com.abtqlv.gson.jpush.annotations.Expose;
import java.util.List;

public class ItemsPayload extends Payload {

	@Expose
	long msgId;
	@Expose
	List items;


	@Override
	final Message2 buildMessage(long timestamp, String tag) {
		TimedBatch batches = TimedBatch.newBuilder().setMsgId(msgId).setCount(items.size()).addAllItems(items).build();
		return new Message2(11, 1, timestamp, tag, batches);
	}

}
