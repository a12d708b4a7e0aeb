/*
 * Holds an immutable message with an int64 timestamp and two byte strings, label and payload, and
 * encodes them in protobuf wire format as fields 1, 2 and 3. Each field has a presence bit in
 * bits: 1 for timestamp, 2 for label, 4 for payload. writeTo and getSerializedSize only touch
 * fields whose bit is set, and they visit them in field-number order. The size is computed once
 * and memoized, so the fields must not change after the first size call. The package-private
 * constructor leaves every field for package code to fill; the shared default instance has no
 * field present.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class ChunkFrame extends GeneratedMessageLite
{
    private ChunkFrame()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    ChunkFrame(ChunkFrameBuilder builder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static ChunkFrame getDefaultInstance()
    {
        return defaultInstance;
    }

    public static ChunkFrameBuilder newBuilderFrom(ChunkFrame chunkframe)
    {
        return (new ChunkFrameBuilder()).mergeFrom(chunkframe);
    }

    public static ChunkFrameBuilder newBuilder()
    {
        return new ChunkFrameBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException
    {
        // The returned size is discarded; the call only fills memoizedSerializedSize so later size
        // queries reuse it.
        getSerializedSize();
        if((bits & 1) == 1)
            output.writeInt64(1, timestamp);
        if((bits & 2) == 2)
            output.writeBytes(2, label);
        if((bits & 4) == 4)
            output.writeBytes(3, payload);
    }

    public final boolean hasTimestamp()
    {
        return (bits & 1) == 1;
    }

    public final long getTimestamp()
    {
        return timestamp;
    }

    public final boolean hasLabel()
    {
        return (bits & 2) == 2;
    }

    public final ByteString getLabel()
    {
        return label;
    }

    public final boolean hasPayload()
    {
        return (bits & 4) == 4;
    }

    public final ByteString getPayload()
    {
        return payload;
    }

    @Override
    public final int getSerializedSize()
    {
        // -1 marks a size not yet computed. Example: timestamp 300 and a 5-byte label give 3 bytes
        // (tag plus a 2-byte varint) and 7 bytes (tag, length byte, 5 data bytes), so 10.
        int i = memoizedSerializedSize;
        if(i == -1)
        {
            i = 0;
            if((bits & 1) == 1)
                i = CodedOutputStream.computeInt64Size(1, timestamp) + 0;
            if((bits & 2) == 2)
                i += CodedOutputStream.computeBytesSize(2, label);
            if((bits & 4) == 4)
                i += CodedOutputStream.computeBytesSize(3, payload);
            memoizedSerializedSize = i;
        }
        return i;
    }

    public final boolean isInitialized()
    {
        // Only -1 and 1 are ever stored in this field, so this always returns true; the first call
        // just records 1.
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

    private static final ChunkFrame defaultInstance;
    /**
     * Presence mask for fields 1 to 3; stays 0 on the default instance.
     */
    int bits;
    long timestamp;
    ByteString label;
    ByteString payload;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * label and payload default to EMPTY. bits 0 means no field is present, so the default instance
     * writes nothing and its size is 0.
     */
    static 
    {
        defaultInstance = new ChunkFrame();
        defaultInstance.timestamp = 0L;
        defaultInstance.label = ByteString.EMPTY;
        defaultInstance.payload = ByteString.EMPTY;
    }
}
