/*
 * Collects the five RecordPacket fields in three ways: from setters, from another RecordPacket
 * through mergeFrom, or from protobuf input through parseStream. buildPartial then copies them
 * into a new message. Presence is tracked in bits with the same layout as the message.
 * buildPartial copies every value whether set or not, but passes on only the bits that are set.
 * startTime is assigned only by parsing or by mergeFrom. The builder keeps its state after
 * building, so it can be changed and built again.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class RecordPacketBuilder extends GeneratedMessageLite.Builder
{
    /**
     * Starting from EMPTY keeps an unset name or label equal to the default instance's. This matters
     * because buildPartial copies both regardless of presence.
     */
    RecordPacketBuilder()
    {
        name = ByteString.EMPTY;
        label = ByteString.EMPTY;
    }

    // Reads tagged fields until tag 0 or until skipping an unknown tag reports the end.
    private RecordPacketBuilder parseStream(CodedInputStream input, ExtensionRegistryLite registry)
    {
        while(true)
        {
            int tag = input.readTag();
            switch(tag)
            {
            case 0:
                break;
            // A tag is the field number times 8 plus the wire type. 10 and 18 are length-delimited
            // fields 1 and 2, while 24, 32 and 40 are varint fields 3, 4 and 5.
            case 10:
                bits = bits | 1;
                name = input.readBytes();
                continue;
            case 18:
                bits = bits | 2;
                label = input.readBytes();
                continue;
            case 24:
                bits = bits | 4;
                kind = input.readInt32();
                continue;
            case 32:
                bits = bits | 8;
                level = input.readInt32();
                continue;
            case 40:
                bits = bits | 0x10;
                startTime = input.readInt64();
                continue;
            default:
                if(!input.skipField(tag))
                    break;
                continue;
            }
            return this;
        }
    }

    public final RecordPacketBuilder setName(ByteString c)
    {
        // A null name is rejected before bits changes, so a failed call leaves the builder as it
        // was.
        if(c == null)
        {
            throw new NullPointerException();
        } else
        {
            bits = 1 | bits;
            name = c;
            return this;
        }
    }

    public final RecordPacketBuilder setLabel(ByteString c)
    {
        if(c == null)
        {
            throw new NullPointerException();
        } else
        {
            bits = 2 | bits;
            label = c;
            return this;
        }
    }

    public final RecordPacketBuilder setKind(int i)
    {
        bits = 4 | bits;
        kind = i;
        return this;
    }

    public final RecordPacketBuilder setLevel(int i)
    {
        bits = 8 | bits;
        level = i;
        return this;
    }

    public final RecordPacket build()
    {
        RecordPacket recordpacket = buildPartial();
        // RecordPacket.isInitialized always returns true, so this branch never throws.
        if(!recordpacket.isInitialized())
            throw new UninitializedMessageException();
        else
            return recordpacket;
    }

    public final RecordPacketBuilder mergeFrom(RecordPacket recordpacket)
    {
        // Only fields present in the source overwrite this builder; absent ones keep their current
        // values. Merging the default instance changes nothing.
        if(recordpacket != RecordPacket.getDefaultInstance())
        {
            if(recordpacket.hasName())
                setName(recordpacket.getName());
            if(recordpacket.hasLabel())
                setLabel(recordpacket.getLabel());
            if(recordpacket.hasKind())
                setKind(recordpacket.getKind());
            if(recordpacket.hasLevel())
                setLevel(recordpacket.getLevel());
            if(recordpacket.hasStartTime())
            {
                // Assigned directly, making the same bit 16 and value update that parsing tag 40
                // makes.
                long l = recordpacket.getStartTime();
                bits = 0x10 | bits;
                startTime = l;
            }
        }
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return parseStream(input, registry);
    }

    public final RecordPacket buildPartial()
    {
        RecordPacket recordpacket = new RecordPacket(this);
        // Each step ORs one presence bit into the message's mask. For builder bits 0b10101 (name,
        // kind, startTime), the message gets 21, while label and level still carry the builder's
        // defaults.
        int i = bits;
        int j;
        if((i & 1) == 1)
            j = 1;
        else
            j = 0;
        recordpacket.name = name;
        int k = j;
        if((i & 2) == 2)
            k = j | 2;
        recordpacket.label = label;
        int l = k;
        if((i & 4) == 4)
            l = k | 4;
        recordpacket.kind = kind;
        int i1 = l;
        if((i & 8) == 8)
            i1 = l | 8;
        recordpacket.level = level;
        int j1 = i1;
        if((i & 0x10) == 16)
            j1 = i1 | 0x10;
        recordpacket.startTime = startTime;
        recordpacket.bits = j1;
        return recordpacket;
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

    /**
     * Round-trips through buildPartial, so the clone marks only the present fields. Absent ones
     * stay at the constructor's defaults: ByteString.EMPTY for name and label, 0 for the rest.
     */
    private RecordPacketBuilder cloneBuilder()
    {
        return (new RecordPacketBuilder()).mergeFrom(buildPartial());
    }

    /**
     * Same layout as RecordPacket.bits. Setters, parsing and merging only add bits; none are
     * cleared.
     */
    private int bits;
    private ByteString name;
    private ByteString label;
    private int kind;
    private int level;
    private long startTime;
}
