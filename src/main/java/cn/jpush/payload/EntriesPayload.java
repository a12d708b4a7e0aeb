/*
 * Wraps the exposed entries list in an EntryListMessage sent as PushMessage type 19, the number
 * Payload.create maps to this class.
 */
package cn.jpush.payload;

import cn.jpush.protocol.EntryListMessage;
import com.google.gson.annotations.Expose;
import java.util.List;

public class EntriesPayload extends Payload {

	@Expose
	List<Long> entries;



	@Override
	final PushMessage buildMessage(long timestamp, String tag) {
		EntryListMessage proto = EntryListMessage.newBuilder().addAll(entries).build();
		return new PushMessage(19, 1, timestamp, tag, proto);
	}

}
