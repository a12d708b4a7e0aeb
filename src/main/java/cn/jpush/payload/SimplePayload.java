/*
 * Wraps text as the UTF-8 token of a TokenMessage in PushMessage type 2; when text is null the
 * token stays unset and buildChecked runs on the bare builder.
 */
package cn.jpush.payload;

import cn.jpush.protocol.TokenBuilder;
import cn.jpush.protocol.TokenMessage;
import com.google.gson.annotations.Expose;
import com.google.protobuf.jpush.ByteString;

public class SimplePayload extends Payload {

	@Expose
	String text;

	@Override
    final PushMessage buildMessage(long timestamp, String tag) {
        TokenBuilder builder = TokenMessage.newBuilder();
        if (text != null) {builder.setToken(ByteString.copyFromUtf8(text));}
        return new PushMessage(2, 1, timestamp, tag, builder.buildChecked());
    }
}
