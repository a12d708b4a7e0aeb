/*
 * Holds an immutable message with five optional fields and encodes them as protobuf fields 1 to 5:
 * name and label are byte strings, and kind, level and startTime are integers. Presence bits 1, 2,
 * 4, 8 and 16 in bits gate each field in both writeTo and getSerializedSize, so the two always
 * agree. A getter on an absent field returns whatever value RecordPacketBuilder.buildPartial or
 * the static initializer stored. The encoded size is computed once and memoized, which relies on
 * the fields staying fixed once buildPartial has filled them.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class RecordPacket extends GeneratedMessageLite
{
    private RecordPacket()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    RecordPacket(RecordPacketBuilder builder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static RecordPacket getDefaultInstance()
    {
        return defaultInstance;
    }

    public static RecordPacketBuilder newBuilderFrom(RecordPacket recordpacket)
    {
        return (new RecordPacketBuilder()).mergeFrom(recordpacket);
    }

    public static RecordPacketBuilder newBuilder()
    {
        return new RecordPacketBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException
    {
        // Fields go out in field-number order. kind and level use int32 encoding, so a negative
        // value takes 10 bytes on the wire.
        getSerializedSize();
        if((bits & 1) == 1)
            output.writeBytes(1, name);
        if((bits & 2) == 2)
            output.writeBytes(2, label);
        if((bits & 4) == 4)
            output.writeInt32(3, kind);
        if((bits & 8) == 8)
            output.writeInt32(4, level);
        if((bits & 0x10) == 16)
            output.writeInt64(5, startTime);
    }

    public final boolean hasName()
    {
        return (bits & 1) == 1;
    }

    public final ByteString getName()
    {
        return name;
    }

    public final boolean hasLabel()
    {
        return (bits & 2) == 2;
    }

    public final ByteString getLabel()
    {
        return label;
    }

    public final boolean hasKind()
    {
        return (bits & 4) == 4;
    }

    public final int getKind()
    {
        return kind;
    }

    public final boolean hasLevel()
    {
        return (bits & 8) == 8;
    }

    public final int getLevel()
    {
        return level;
    }

    public final boolean hasStartTime()
    {
        return (bits & 0x10) == 16;
    }

    public final long getStartTime()
    {
        return startTime;
    }

    @Override
    public final int getSerializedSize()
    {
        // Example with a 3-byte name and kind 2: name costs 1+1+3 = 5 bytes, kind costs 1+1 = 2,
        // total 7. The result is cached, so later calls skip the sum.
        int i = memoizedSerializedSize;
        if(i == -1)
        {
            i = 0;
            if((bits & 1) == 1)
                i = CodedOutputStream.computeBytesSize(1, name) + 0;
            if((bits & 2) == 2)
                i += CodedOutputStream.computeBytesSize(2, label);
            if((bits & 4) == 4)
                i += CodedOutputStream.computeInt32Size(3, kind);
            if((bits & 8) == 8)
                i += CodedOutputStream.computeInt32Size(4, level);
            if((bits & 0x10) == 16)
                i += CodedOutputStream.computeInt64Size(5, startTime);
            memoizedSerializedSize = i;
        }
        return i;
    }

    public final boolean isInitialized()
    {
        // Only -1 and 1 are ever stored here, so the result is always true.
        byte state = memoizedIsInitialized;
        boolean initialized = true;
        if(state != -1)
        {
            if(state != 1)
                initialized = false;
        } else
        {
            memoizedIsInitialized = 1;
        }
        return initialized;
    }

    private static final RecordPacket defaultInstance;
    /**
     * Presence mask: 1 name, 2 label, 4 kind, 8 level, 16 startTime.
     */
    int bits;
    ByteString name;
    ByteString label;
    int kind;
    int level;
    long startTime;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * name and label default to EMPTY, the same value the builder starts from. bits stays 0, so
     * every has* call returns false on the default instance.
     */
    static 
    {
        defaultInstance = new RecordPacket();
        defaultInstance.name = ByteString.EMPTY;
        defaultInstance.label = ByteString.EMPTY;
        defaultInstance.kind = 0;
        defaultInstance.level = 0;
        defaultInstance.startTime = 0L;
    }
}
