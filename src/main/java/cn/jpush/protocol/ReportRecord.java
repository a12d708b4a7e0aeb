/*
 * Holds a record of two timestamps and a nested ReportPayload header as an immutable protobuf-lite
 * message. writeTo and getSerializedSize test the same presence bits (0x1 timestampMs, 0x2 header,
 * 0x4 endTime). The header is written as a length-prefixed embedded message under field 2.
 * ReportRecordBuilder.buildPartial fills the fields after the constructor returns.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.io.IOException;

public final class ReportRecord extends GeneratedMessageLite
{
    /**
     * Default instance: its header is ReportPayload's default instance, never null, and no bits
     * are set.
     */
    private static final ReportRecord defaultInstance = new ReportRecord();
    long timestampMs;
    ReportPayload header;
    long endTime;
    int presenceBits;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    public static ReportRecordBuilder toBuilder(ReportRecord reportrecord)
    {
        return ReportRecordBuilder.newInstance().mergeFrom(reportrecord);
    }

    public static ReportRecordBuilder newBuilder()
    {
        return ReportRecordBuilder.newInstance();
    }

    /**
     * No field is required; the first call caches 1 and every call returns true.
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
        // Caches this message's size before writing; the result is ignored here.
        getSerializedSize();
        if ((presenceBits & 1) == 1)
        {
            output.writeInt64(1, timestampMs);
        }
        if ((presenceBits & 2) == 2)
        {
            output.writeMessage(2, header);
        }
        if ((presenceBits & 4) == 4)
        {
            output.writeInt64(3, endTime);
        }
    }

    public final long getTimestampMs()
    {
        return timestampMs;
    }

    public final ReportPayload getHeader()
    {
        return header;
    }

    public final long getEndTime()
    {
        return endTime;
    }

    public final boolean hasTimestampMs()
    {
        return (presenceBits & 1) == 1;
    }

    public final boolean hasHeader()
    {
        return (presenceBits & 2) == 2;
    }

    public final boolean hasEndTime()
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
        // The header costs its tag, a varint of its own size and that size. For example, a 12-byte
        // header adds 1 + 1 + 12 = 14.
        i = 0;
        if ((presenceBits & 1) == 1)
        {
            i += CodedOutputStream.computeInt64Size(1, timestampMs);
        }
        if ((presenceBits & 2) == 2)
        {
            i += CodedOutputStream.computeMessageSize(2, header);
        }
        if ((presenceBits & 4) == 4)
        {
            i += CodedOutputStream.computeInt64Size(3, endTime);
        }
        memoizedSerializedSize = i;
        return i;
    }

    public static ReportRecord getDefaultInstance()
    {
        return defaultInstance;
    }


    private ReportRecord()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * The builder argument is not read; buildPartial assigns the fields afterwards.
     */
    private ReportRecord(ReportRecordBuilder reportrecordbuilder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    ReportRecord(ReportRecordBuilder reportrecordbuilder, byte byte0)
    {
        this(reportrecordbuilder);
    }

    static 
    {
        defaultInstance.timestampMs = 0L;
        defaultInstance.header = ReportPayload.getDefaultInstance();
        defaultInstance.endTime = 0L;
    }
}
