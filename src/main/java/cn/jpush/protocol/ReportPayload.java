/*
 * Holds three byte-string fields as an immutable protobuf-lite message and writes each as
 * length-delimited field 1, 2 or 3 when its presence bit is set. ReportRecord embeds it as its
 * header. Instances come from a ReportPayloadBuilder through the package-private constructor, or
 * from the shared default instance. The serialized size and the initialization result are cached
 * after first use.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.io.IOException;

/**
 * Presence bits are 0x1 data, 0x2 extra and 0x4 signature. All three default to ByteString.EMPTY.
 */
public final class ReportPayload extends GeneratedMessageLite
{
    private static final ReportPayload defaultInstance = new ReportPayload();
    ByteString data;
    ByteString extra;
    ByteString signature;
    int presenceBits;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * Returns a new builder preloaded with prototype's content through mergeMessage.
     */
    public static ReportPayloadBuilder toBuilder(ReportPayload prototype)
    {
        return new ReportPayloadBuilder().mergeMessage(prototype);
    }

    public static ReportPayloadBuilder newBuilder()
    {
        return new ReportPayloadBuilder();
    }

    /**
     * No field is required; the first call caches 1, so the answer is always true.
     */
    public final boolean isInitialized()
    {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            return byte0 == 1;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException
    {
        // Called for its side effect of caching the size; the returned value is not used here.
        getSerializedSize();
        if ((presenceBits & 1) == 1)
        {
            output.writeBytes(1, data);
        }
        if ((presenceBits & 2) == 2)
        {
            output.writeBytes(2, extra);
        }
        if ((presenceBits & 4) == 4)
        {
            output.writeBytes(3, signature);
        }
    }

    public final ByteString getData()
    {
        return data;
    }

    public final ByteString getExtra()
    {
        return extra;
    }

    public final ByteString getSignature()
    {
        return signature;
    }

    public final boolean hasData()
    {
        return (presenceBits & 1) == 1;
    }

    public final boolean hasExtra()
    {
        return (presenceBits & 2) == 2;
    }

    public final boolean hasSignature()
    {
        return (presenceBits & 4) == 4;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i != -1)
        {
            return i;
        }
        // Each set field costs its tag, a varint length and the bytes themselves, so even an empty
        // but set signature adds 2 bytes.
        i = 0;
        if ((presenceBits & 1) == 1)
        {
            i += CodedOutputStream.computeBytesSize(1, data);
        }
        if ((presenceBits & 2) == 2)
        {
            i += CodedOutputStream.computeBytesSize(2, extra);
        }
        if ((presenceBits & 4) == 4)
        {
            i += CodedOutputStream.computeBytesSize(3, signature);
        }
        memoizedSerializedSize = i;
        return i;
    }

    public static ReportPayload getDefaultInstance()
    {
        return defaultInstance;
    }


    private ReportPayload()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * The builder argument is not read here; the caller assigns the fields after construction.
     */
    private ReportPayload(ReportPayloadBuilder builder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    ReportPayload(ReportPayloadBuilder builder, byte byte0)
    {
        this(builder);
    }

    /**
     * presenceBits stays 0, so the default instance writes nothing.
     */
    static 
    {
        defaultInstance.data = ByteString.EMPTY;
        defaultInstance.extra = ByteString.EMPTY;
        defaultInstance.signature = ByteString.EMPTY;
    }
}
