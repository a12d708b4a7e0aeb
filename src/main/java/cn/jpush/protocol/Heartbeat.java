/*
 * Carries one optional int64 timestamp as protobuf field 1, written and sized only when bit 1 of
 * bits marks it present. HeartbeatBuilder.buildPartial fills timestamp and bits right after the
 * package-private constructor runs. The shared default instance has no field set and serializes to
 * zero bytes. The serialized size is memoized on first use.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class Heartbeat extends GeneratedMessageLite
{
    private Heartbeat()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    Heartbeat(HeartbeatBuilder builder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static Heartbeat getDefaultInstance()
    {
        return defaultInstance;
    }

    public static HeartbeatBuilder newBuilderFrom(Heartbeat heartbeat)
    {
        return (new HeartbeatBuilder()).mergeFrom(heartbeat);
    }

    public static HeartbeatBuilder newBuilder()
    {
        return new HeartbeatBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException
    {
        getSerializedSize();
        if((bits & 1) == 1)
            output.writeInt64(1, timestamp);
    }

    public final boolean hasTimestamp()
    {
        return (bits & 1) == 1;
    }

    public final long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public final int getSerializedSize()
    {
        // Cached after the first call. A timestamp of 0 gives 2 bytes, and -1 encodes as a 10-byte
        // varint, so it gives 11.
        int i = memoizedSerializedSize;
        if(i == -1)
        {
            i = 0;
            if((bits & 1) == 1)
                i = CodedOutputStream.computeInt64Size(1, timestamp) + 0;
            memoizedSerializedSize = i;
        }
        return i;
    }

    public final boolean isInitialized()
    {
        // Only -1 and 1 are ever stored here, so every call returns true.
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

    private static final Heartbeat defaultInstance;
    int bits;
    long timestamp;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static 
    {
        defaultInstance = new Heartbeat();
        defaultInstance.timestamp = 0L;
    }
}
