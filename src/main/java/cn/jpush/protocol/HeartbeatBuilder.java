/*
 * Gathers a timestamp for a Heartbeat in one of three ways: from setTimestamp, from another
 * Heartbeat through mergeFrom, or by parsing protobuf input. It then produces the message with
 * buildPartial or build. Its bits field tracks presence with the same layout as the message, and
 * buildPartial passes only bit 1 on. Each clone path builds a fresh builder from buildPartial's
 * result, so a clone shares no mutable state with this builder.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class HeartbeatBuilder extends GeneratedMessageLite.Builder
{
    HeartbeatBuilder()
    {
    }

    // Reads tagged fields until tag 0 or until skipping an unknown tag reports the end.
    private HeartbeatBuilder parseStream(CodedInputStream input, ExtensionRegistryLite registry)
    {
        while(true)
        {
            int tag = input.readTag();
            switch(tag)
            {
            case 0:
                break;
            // Tag 8 is field 1 with varint wire type. A later field-1 entry overwrites the earlier
            // value.
            case 8:
                bits = bits | 1;
                timestamp = input.readInt64();
                continue;
            default:
                if(!input.skipField(tag))
                    break;
                continue;
            }
            return this;
        }
    }

    private HeartbeatBuilder cloneBuilder()
    {
        return (new HeartbeatBuilder()).mergeFrom(buildPartial());
    }

    public final Heartbeat build()
    {
        Heartbeat heartbeat = buildPartial();
        // Heartbeat.isInitialized always returns true, so build returns the same as buildPartial.
        if(!heartbeat.isInitialized())
            throw new UninitializedMessageException();
        else
            return heartbeat;
    }

    public final HeartbeatBuilder setTimestamp(long l)
    {
        bits = 1 | bits;
        timestamp = l;
        return this;
    }

    public final HeartbeatBuilder mergeFrom(Heartbeat heartbeat)
    {
        // Merging the default instance, or a message with no timestamp, leaves this builder
        // unchanged. A present timestamp, even 0, replaces the current value.
        if(heartbeat != Heartbeat.getDefaultInstance() && heartbeat.hasTimestamp())
            setTimestamp(heartbeat.getTimestamp());
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return parseStream(input, registry);
    }

    public final Heartbeat buildPartial()
    {
        Heartbeat heartbeat = new Heartbeat(this);
        int i = bits;
        int j;
        if((i & 1) == 1)
            j = 1;
        else
            j = 0;
        heartbeat.timestamp = timestamp;
        heartbeat.bits = j;
        return heartbeat;
    }

    @Override
    public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return parseStream(input, registry);
    }

    @Override
    public final GeneratedMessageLite.Builder cloneGeneratedBuilder()
    {
        return cloneBuilder();
    }

    @Override
    public final Object clone()
    {
        return cloneBuilder();
    }

    @Override
    public final AbstractMessageLite.Builder cloneAbstractBuilder()
    {
        return cloneBuilder();
    }

    private int bits;
    private long timestamp;
}
