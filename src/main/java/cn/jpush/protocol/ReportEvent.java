/*
 * Holds one event as an immutable protobuf-lite message and writes it in protobuf wire format.
 * Instances come from ReportEventBuilder.buildPartial, which fills the package-private fields
 * right after the constructor runs, or from the shared default instance set up in the static
 * block. presenceBits records which optional scalar and bytes fields were set. writeTo and
 * getSerializedSize test the same bits, so the size they cache matches what is written. The
 * repeated ids list has no bit and is emitted once per element whenever it is non-empty.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ReportEvent extends GeneratedMessageLite
{
    /**
     * Shared empty message whose presenceBits stays 0, so every has method returns false and it
     * serializes to zero bytes; builders compare against it by identity.
     */
    private static final ReportEvent defaultInstance = new ReportEvent();
    long timestampMs;
    int count;
    long startTime;
    long endTime;
    List ids;
    ByteString payload;
    int level;
    int retries;
    int priority;
    /**
     * One bit per optional field: 0x1 timestampMs, 0x2 count, 0x4 startTime, 0x8 endTime, 0x10
     * payload, 0x20 level, 0x40 retries, 0x80 priority. Above 0x8 these differ from the builder's
     * bits, which buildPartial shifts down by one position.
     */
    int presenceBits;
    /**
     * A value of -1 means not yet computed. Neither cache is ever reset, so fields must not change
     * once getSerializedSize() or isInitialized() has run.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    public static ReportEventBuilder toBuilder(ReportEvent reportevent)
    {
        return ReportEventBuilder.newInstance().mergeFrom(reportevent);
    }

    public static ReportEventBuilder newBuilder()
    {
        return ReportEventBuilder.newInstance();
    }

    /**
     * No field is required, so the first call stores 1 and the answer is always true.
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
        // Called only to fill memoizedSerializedSize before writing; the returned value is not
        // used here.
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
        // Ids are written unpacked, one field-5 tag per element, which is why getSerializedSize
        // adds one tag byte per element.
        for (int i = 0; i < ids.size(); i++)
        {
            long l = ((Long)ids.get(i)).longValue();
            output.writeInt64(5, l);
        }

        if ((presenceBits & 0x10) == 16)
        {
            output.writeBytes(6, payload);
        }
        if ((presenceBits & 0x20) == 32)
        {
            output.writeUInt32(7, level);
        }
        if ((presenceBits & 0x40) == 64)
        {
            output.writeInt32(8, retries);
        }
        if ((presenceBits & 0x80) == 128)
        {
            output.writeInt32(9, priority);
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

    public final ByteString getPayload()
    {
        return payload;
    }

    public final int getLevel()
    {
        return level;
    }

    public final int getRetries()
    {
        return retries;
    }

    public final int getPriority()
    {
        return priority;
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

    public final boolean hasPayload()
    {
        return (presenceBits & 0x10) == 16;
    }

    public final boolean hasLevel()
    {
        return (presenceBits & 0x20) == 32;
    }

    public final boolean hasRetries()
    {
        return (presenceBits & 0x40) == 64;
    }

    public final boolean hasPriority()
    {
        return (presenceBits & 0x80) == 128;
    }

    @Override
    public final int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i != -1)
        {
            return i;
        }
        // Each set optional field adds its tag plus its varint. For example, timestampMs 300 costs
        // 1 tag byte plus 2 varint bytes, 3 in all, while a negative int64 takes 10 varint bytes.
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
        int j = 0;
        for (int k = 0; k < ids.size(); k++)
        {
            // computeRawVarint64Size counts only the value's varint bytes; the tags for the ids
            // are added after the loop.
            j += CodedOutputStream.computeRawVarint64Size(((Long)ids.get(k)).longValue());
        }

        // one tag byte per repeated id
        j = i + j + ids.size() * 1;
        if ((presenceBits & 0x10) == 16)
        {
            j += CodedOutputStream.computeBytesSize(6, payload);
        }
        if ((presenceBits & 0x20) == 32)
        {
            j += CodedOutputStream.computeUInt32Size(7, level);
        }
        if ((presenceBits & 0x40) == 64)
        {
            j += CodedOutputStream.computeInt32Size(8, retries);
        }
        if ((presenceBits & 0x80) == 128)
        {
            j += CodedOutputStream.computeInt32Size(9, priority);
        }
        memoizedSerializedSize = j;
        return j;
    }

    public static ReportEvent getDefaultInstance()
    {
        return defaultInstance;
    }


    /**
     * Used only for defaultInstance; -1 in both caches means not yet computed.
     */
    private ReportEvent()
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * The builder argument is not read; buildPartial assigns every field after construction, and
     * both caches stay -1 until first use.
     */
    private ReportEvent(ReportEventBuilder reporteventbuilder)
    {
        super((byte)0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Package-private route that lets ReportEventBuilder, in the same package, reach the private
     * constructor.
     */
    ReportEvent(ReportEventBuilder reporteventbuilder, byte byte0)
    {
        this(reporteventbuilder);
    }

    static 
    {
        defaultInstance.timestampMs = 0L;
        defaultInstance.count = 0;
        defaultInstance.startTime = 0L;
        defaultInstance.endTime = 0L;
        defaultInstance.ids = Collections.emptyList();
        defaultInstance.payload = ByteString.EMPTY;
        defaultInstance.level = 0;
        defaultInstance.retries = 0;
        defaultInstance.priority = 0;
    }
}
