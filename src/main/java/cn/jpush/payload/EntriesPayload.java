package cn.jpush.payload;

import cn.jpush.protocol.LongListMessage2;
import com.abtqlv.gson.jpush.annotations.Expose;
import java.util.List;

public class EntriesPayload extends Payload {

	@Expose
	List entries;



	@Override
	final Message2 buildMessage(long timestamp, String tag) {
		LongListMessage2 proto = LongListMessage2.newBuilder().addAllEntries(entries).build();
		return new Message2(19, 1, timestamp, tag, proto);
	}

}
