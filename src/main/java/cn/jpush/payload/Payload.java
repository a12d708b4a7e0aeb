/*
 * Base for messages described in JSON. create picks a subclass from a numeric type and lets Gson
 * fill only @Expose fields. toPacket then has the subclass build its PushMessage and wraps it in
 * an OutgoingPacket, with sessionId as the sequence. Subclasses pass PushMessage the same number
 * create maps to them; for example, 18 selects ListPayload, which builds type 18.
 */
package cn.jpush.payload;

import cn.jpush.packet.OutgoingPacket;
import com.google.gson.annotations.Expose;

public abstract class Payload {
	@Expose
	protected long sessionId = 0L;
	@Expose
	protected long timestamp = 0L;

	/**
	 * Called only from toPacket, with this object's timestamp as l and the toPacket argument as s.
	 */
	abstract PushMessage buildMessage(long l, String s);

	public final OutgoingPacket toPacket(String s) {
		// sessionId and timestamp stay 0 unless the JSON supplied them.
		return new OutgoingPacket(sessionId, buildMessage(timestamp, s));
	}

	/**
	 * An unknown type prints errorPrefix plus the number and returns null, so callers must check
	 * the result. For example, create(json, 18) deserializes into a ListPayload. Gson also returns
	 * null for null json.
	 */
	public static Payload create(String json, int messageType) {
    	Class<?> clazz;
    	switch(messageType) {
    	case 12:
    		clazz = ChunkFramePayload.class;
    		break;
    	case 23:
    		clazz = ReplyPayload.class;
    		break;
    	case 9:
    		clazz = ObjectPayload.class;
    		break;
    	case 8:
    		clazz = KeyValuePayload.class;
    		break;
    	case 10:
    		clazz = ListIdPayload.class;
    		break;
    	case 18:
    		clazz = ListPayload.class;
    		break;
    	case 19:
    		clazz = EntriesPayload.class;
    		break;
    	case 11:
    		clazz = ItemsPayload.class;
    		break;
    	case 3:
    		clazz = TimedSequencePayload.class;
    		break;
    	case 5:
    		clazz = TextPayload.class;
    		break;
    	case 4:
    		clazz = StringPayload.class;
    		break;
    	case 1:
    		clazz = ProtoPayload.class;
    		break;
    	case 2:
    		clazz = SimplePayload.class;
    		break;
    	case 6:
    		clazz = LongPayload.class;
    		break;
    	case 7:
    		clazz = RecordPayload.class;
    		break;
		default:
			System.out.println(new StringBuilder(errorPrefix).append(messageType).toString());
			return null;
    	}
    	return (Payload)gson.fromJson(json, clazz);
	}

	private static final String errorPrefix;
	/**
	 * Built once in the static block but not final, so reassigning it changes every later create
	 * call.
	 */
	protected static com.google.gson.Gson gson;

	static {
		// decode the obfuscated string
		char[] cs = "".toCharArray();
		int pos = 0;
		// Same five-key, position-cycled XOR as the packet classes, applied to the single prefix
		// string.
		while (pos < cs.length) {
			int key;
			switch (pos % 5) {
			case 0:
				key = 57;
				break;
			case 1:
				key = 60;
				break;
			case 2:
				key = 28;
				break;
			case 3:
				key = 120;
				break;
			default:
				key = 8;
				break;
			}
			cs[pos] = (char) (key ^ cs[pos]);
			pos++;
		}
		errorPrefix = new String(cs).intern();
		// Fields without @Expose in any subclass are ignored when reading JSON.
		gson = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
	}
}
