/*
 * Holds an immutable message with an optional int64 timestamp, an optional int32 count and a
 * repeated int64 values field, encoded as protobuf fields 1, 2 and 3. writeTo and
 * getSerializedSize check presence bits 1 and 2 for the scalar fields. They walk values element by
 * element, one tagged field-3 entry per element. The total size is computed once and memoized, so
 * the fields and list must stay as TimedBatchBuilder.buildPartial left them.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class TimedBatch extends GeneratedMessageLite
{
    private TimedBatch()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    TimedBatch(TimedBatchBuilder builder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static TimedBatch getDefaultInstance()
    {
        return defaultInstance;
    }

    public static TimedBatchBuilder newBuilderFrom(TimedBatch timedbatch)
    {
        return (new TimedBatchBuilder()).mergeFrom(timedbatch);
    }

    public static TimedBatchBuilder newBuilder()
    {
        return new TimedBatchBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException
    {
        // The size is computed before writing only to fill the cache; the returned value is not
        // used.
        getSerializedSize();
        if((bits & 1) == 1)
            output.writeInt64(1, timestamp);
        if((bits & 2) == 2)
            output.writeInt32(2, count);
        for(int i = 0; i < values.size(); i++)
            output.writeInt64(3, ((Long)values.get(i)).longValue());

    }

    public final boolean hasTimestamp()
    {
        return (bits & 1) == 1;
    }

    public final long getTimestamp()
    {
        return timestamp;
    }

    public final boolean hasCount()
    {
        return (bits & 2) == 2;
    }

    public final int getCount()
    {
        return count;
    }

    @Override
    public final int getSerializedSize()
    {
        // Example: timestamp 5 and values [-1] give 2 bytes for the timestamp, a 10-byte varint
        // for -1 and 1 tag byte, so 13. -1 marks a size not yet computed.
        int i = memoizedSerializedSize;
        if(i == -1)
        {
            int j = 0;
            if((bits & 1) == 1)
                j = CodedOutputStream.computeInt64Size(1, timestamp) + 0;
            if((bits & 2) == 2)
                j += CodedOutputStream.computeInt32Size(2, count);
            int k = 0;
            for(i = 0; i < values.size(); i++)
                k += CodedOutputStream.computeRawVarint64Size(((Long)values.get(i)).longValue());

            // one tag byte per repeated value
            i = (j + k) + values.size() * 1;
            memoizedSerializedSize = i;
        }
        return i;
    }

    public final boolean isInitialized()
    {
        // Only -1 and 1 are ever stored here, so the answer is always true.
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

    private static final TimedBatch defaultInstance;
    int bits;
    long timestamp;
    int count;
    /**
     * List of Long; the default instance holds the shared empty list.
     */
    List values;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static 
    {
        defaultInstance = new TimedBatch();
        defaultInstance.timestamp = 0L;
        defaultInstance.count = 0;
        defaultInstance.values = Collections.emptyList();
    }
}
