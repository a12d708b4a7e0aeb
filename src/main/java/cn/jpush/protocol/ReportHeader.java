/*
 * Holds a header of four numeric fields and a session id as an immutable protobuf-lite message and
 * writes them in wire format. ReportHeaderBuilder.build fills the package-private fields after
 * construction. presenceBits (0x1 timestampMs, 0x2 count, 0x4 startTime, 0x8 endTime, 0x10
 * sessionId) decides which fields writeTo emits and getSerializedSize counts. The size is cached
 * on its first computation.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.io.IOException;

public final class ReportHeader extends GeneratedMessageLite
{
    /**
     * Shared empty message with all bits clear, so it serializes to zero bytes;
     * ReportHeaderBuilder.mergeFrom skips it by identity.
     */
    private static final ReportHeader defaultInstance = new ReportHeader();
    long timestampMs;
    int count;
    long startTime;
    long endTime;
    ByteString sessionId;
    int presenceBits;
    private byte memoizedIsInitialized;
    /**
     * A value of -1 means not yet computed. The size is never recomputed, so fields must not
     * change after getSerializedSize() first runs.
     */
    private int memoizedSerializedSize;

    public static ReportHeaderBuilder toBuilder(ReportHeader reportheader)
    {
        return ReportHeaderBuilder.newInstance().mergeFrom(reportheader);
    }

    public static ReportHeaderBuilder newBuilder()
    {
        return ReportHeaderBuilder.newInstance();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException
    {
        // Fills the size cache before writing; the returned value is discarded.
        getSerializedSize();
        if ((presenceBits & 1) == 1)
        {
            output.writeInt64(1, timestampMs);
        }
        if ((presenceBits & 2) == 2)
        {
            output.writeInt32(2, count);
        }
        if ((presenceBits & 4) == 4)
        {
            output.writeInt64(3, startTime);
        }
        if ((presenceBits & 8) == 8)
        {
            output.writeInt64(4, endTime);
        }
        if ((presenceBits & 0x10) == 16)
        {
            output.writeBytes(5, sessionId);
        }
    }

    public final long getTimestampMs()
    {
        return timestampMs;
    }

    public final int getCount()
    {
        return count;
    }

    public final long getStartTime()
    {
        return startTime;
    }

    public final long getEndTime()
    {
        return endTime;
    }

    public final ByteString getSessionId()
    {
        return sessionId;
    }

    public final boolean hasTimestampMs()
    {
        return (presenceBits & 1) == 1;
    }

    public final boolean hasCount()
    {
        return (presenceBits & 2) == 2;
    }

    public final boolean hasStartTime()
    {
        return (presenceBits & 4) == 4;
    }

    public final boolean hasEndTime()
    {
        return (presenceBits & 8) == 8;
    }

    public final boolean hasSessionId()
    {
        return (presenceBits & 0x10) == 16;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i != -1)
        {
            return i;
        }
        // Only set fields count. For example, if only a 10-byte sessionId is set, the size is 1
        // tag byte + 1 length byte + 10 = 12.
        i = 0;
        if ((presenceBits & 1) == 1)
        {
            i += CodedOutputStream.computeInt64Size(1, timestampMs);
        }
        if ((presenceBits & 2) == 2)
        {
            i += CodedOutputStream.computeInt32Size(2, count);
        }
        if ((presenceBits & 4) == 4)
        {
            i += CodedOutputStream.computeInt64Size(3, startTime);
        }
        if ((presenceBits & 8) == 8)
        {
            i += CodedOutputStream.computeInt64Size(4, endTime);
        }
        if ((presenceBits & 0x10) == 16)
        {
            i += CodedOutputStream.computeBytesSize(5, sessionId);
        }
        memoizedSerializedSize = i;
        return i;
    }

    public static ReportHeader getDefaultInstance()
    {
        return defaultInstance;
    }


    private ReportHeader()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * The builder argument is not read; build assigns every field afterwards.
     */
    private ReportHeader(ReportHeaderBuilder reportheaderbuilder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Package-private route from ReportHeaderBuilder to the private constructor.
     */
    ReportHeader(ReportHeaderBuilder reportheaderbuilder, byte byte0)
    {
        this(reportheaderbuilder);
    }

    /**
     * presenceBits stays 0, so every has method on the default instance returns false even though
     * its values are assigned.
     */
    static 
    {
        defaultInstance.timestampMs = 0L;
        defaultInstance.count = 0;
        defaultInstance.startTime = 0L;
        defaultInstance.endTime = 0L;
        defaultInstance.sessionId = ByteString.EMPTY;
    }
}
