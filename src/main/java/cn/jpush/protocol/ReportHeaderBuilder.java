/*
 * Collects ReportHeader fields from another ReportHeader or from a protobuf byte stream and turns
 * them into a message with build. Its presence bits match ReportHeader's one for one, and build
 * runs no initialization check. create, used by all three clone methods, builds a message from the
 * current state and merges it into a fresh builder.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;

public final class ReportHeaderBuilder extends GeneratedMessageLite.Builder
{
    /**
     * Same layout as ReportHeader.presenceBits: 0x1 timestampMs, 0x2 count, 0x4 startTime, 0x8
     * endTime, 0x10 sessionId.
     */
    private int presenceBits;
    private long timestampMs;
    private int count;
    private long startTime;
    private long endTime;
    private ByteString sessionId;

    /**
     * Each field the other message has set overwrites this builder's value; merging the default
     * instance changes nothing.
     */
    public final ReportHeaderBuilder mergeFrom(ReportHeader reportheaderbuilder)
    {
        if (reportheaderbuilder == ReportHeader.getDefaultInstance())
        {
            return this;
        }
        if (reportheaderbuilder.hasTimestampMs())
        {
            long l1 = reportheaderbuilder.getTimestampMs();
            presenceBits = presenceBits | 1;
            timestampMs = l1;
        }
        if (reportheaderbuilder.hasCount())
        {
            int i1 = reportheaderbuilder.getCount();
            presenceBits = presenceBits | 2;
            count = i1;
        }
        if (reportheaderbuilder.hasStartTime())
        {
            long l2 = reportheaderbuilder.getStartTime();
            presenceBits = presenceBits | 4;
            startTime = l2;
        }
        if (reportheaderbuilder.hasEndTime())
        {
            long l3 = reportheaderbuilder.getEndTime();
            presenceBits = presenceBits | 8;
            endTime = l3;
        }
        if (reportheaderbuilder.hasSessionId())
        {
            ByteString c1 = reportheaderbuilder.getSessionId();
            // A null session id raises NullPointerException instead of being stored.
            if (c1 == null)
            {
                throw new NullPointerException();
            }
            presenceBits = presenceBits | 0x10;
            sessionId = c1;
        }
        return this;
    }

    @Override
    public final GeneratedMessageLite.Builder cloneGeneratedBuilder()
    {
        return create();
    }

    @Override
    public final Object clone()
    {
        return create();
    }

    @Override
    public final AbstractMessageLite.Builder cloneAbstractBuilder()
    {
        return create();
    }

    @Override
    public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return mergeFromStream(input, registry);
    }

    @Override
    public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return mergeFromStream(input, registry);
    }

    private ReportHeaderBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
    {
        while (true)
        {
            // Tags are the field number shifted left 3, ORed with the wire type: 8, 16, 24 and 32
            // are varint fields 1 to 4, and 42 is field 5 length-delimited. A tag of 0 ends the
            // message, and a repeated field keeps its last value.
            int i = input.readTag();
            switch (i)
            {
            case 0:
                return this;
            case 8:
                presenceBits = presenceBits | 1;
                timestampMs = input.readInt64();
                break;
            case 16:
                presenceBits = presenceBits | 2;
                count = input.readInt32();
                break;
            case 24:
                presenceBits = presenceBits | 4;
                startTime = input.readInt64();
                break;
            case 32:
                presenceBits = presenceBits | 8;
                endTime = input.readInt64();
                break;
            case 42:
                presenceBits = presenceBits | 0x10;
                sessionId = input.readBytes();
                break;
            default:
                // stop when an unknown field cannot be skipped
                if (!input.skipField(i))
                {
                    return this;
                }
                break;
            }
        }
    }

    /**
     * Goes through build, so the copy shares the same immutable sessionId ByteString rather than
     * duplicating its bytes.
     */
    private ReportHeaderBuilder create()
    {
        return (new ReportHeaderBuilder()).mergeFrom(build());
    }

    /**
     * Every value is copied whether set or not, but the result's presenceBits records only the set
     * ones. So has methods stay false for fields left at their defaults.
     */
    public final ReportHeader build()
    {
        ReportHeader reportheaderbuilder = new ReportHeader(this, (byte)0);
        int i = 0;
        if ((presenceBits & 1) == 1)
        {
            i = 0 | 1;
        }
        reportheaderbuilder.timestampMs = timestampMs;
        if ((presenceBits & 2) == 2)
        {
            i |= 2;
        }
        reportheaderbuilder.count = count;
        if ((presenceBits & 4) == 4)
        {
            i |= 4;
        }
        reportheaderbuilder.startTime = startTime;
        if ((presenceBits & 8) == 8)
        {
            i |= 8;
        }
        reportheaderbuilder.endTime = endTime;
        if ((presenceBits & 0x10) == 16)
        {
            i |= 0x10;
        }
        reportheaderbuilder.sessionId = sessionId;
        reportheaderbuilder.presenceBits = i;
        return reportheaderbuilder;
    }

    /**
     * sessionId starts as ByteString.EMPTY so it is never null; numeric fields start at 0 with no
     * bits set.
     */
    ReportHeaderBuilder()
    {
        sessionId = ByteString.EMPTY;
    }

    static ReportHeaderBuilder newInstance()
    {
        return new ReportHeaderBuilder();
    }
}
