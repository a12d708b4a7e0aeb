/*
 * Builds ReportRecord messages from setters, from another ReportRecord or from a protobuf byte
 * stream. Its presence bits match ReportRecord's one for one, and buildPartial copies them across
 * unchanged. The header is merged rather than replaced: both stream parsing and mergeFrom combine
 * an incoming ReportPayload with one already set. All clone methods go through create, which
 * copies via buildPartial and mergeFrom.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class ReportRecordBuilder extends GeneratedMessageLite.Builder
{
    private int presenceBits;
    private long timestampMs;
    private ReportPayload header;
    private long endTime;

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

    private ReportRecordBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
    {
        while (true)
        {
            // Tags 8 and 24 are varint fields 1 and 3, and 18 is field 2 length-delimited, the
            // nested header. A tag of 0 ends the input.
            int i = input.readTag();
            switch (i)
            {
            case 0:
                return this;
            case 8:
                presenceBits = presenceBits | 1;
                timestampMs = input.readInt64();
                break;
            case 18:
            {
                // merge into the header already present, if any
                ReportPayloadBuilder builder = ReportPayload.newBuilder();
                if ((presenceBits & 2) == 2)
                {
                    builder.mergeMessage(header);
                }
                // readMessage parses the nested bytes into builder, limited to the header's length
                // prefix, so reading stops at the header's end.
                input.readMessage(builder, registry);
                // setHeader also sets bit 0x2, so a later header occurrence in the same stream
                // merges into this one.
                setHeader(builder.buildPartial());
                break;
            }
            case 24:
                presenceBits = presenceBits | 4;
                endTime = input.readInt64();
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
     * The copy shares the same header object, since mergeFrom takes it as is into an empty
     * builder.
     */
    private ReportRecordBuilder create()
    {
        return (new ReportRecordBuilder()).mergeFrom(buildPartial());
    }

    /**
     * ReportRecord.isInitialized() always returns true, so UninitializedMessageException is never thrown here.
     */
    public final ReportRecord build()
    {
        ReportRecord result = buildPartial();
        if (!result.isInitialized())
        {
            throw new UninitializedMessageException();
        } else
        {
            return result;
        }
    }

    /**
     * Values are copied whether set or not, and the bits carry over unchanged.
     */
    public final ReportRecord buildPartial()
    {
        ReportRecord result = new ReportRecord(this, (byte)0);
        int i = 0;
        if ((presenceBits & 1) == 1)
        {
            i = 0 | 1;
        }
        result.timestampMs = timestampMs;
        if ((presenceBits & 2) == 2)
        {
            i |= 2;
        }
        result.header = header;
        if ((presenceBits & 4) == 4)
        {
            i |= 4;
        }
        result.endTime = endTime;
        result.presenceBits = i;
        return result;
    }

    public final ReportRecordBuilder setTimestampMs(long l)
    {
        presenceBits = presenceBits | 1;
        timestampMs = l;
        return this;
    }

    /**
     * Rejects null before changing anything; the bit is set only after the header is stored.
     */
    public final ReportRecordBuilder setHeader(ReportPayload value)
    {
        if (value == null)
        {
            throw new NullPointerException();
        }
        header = value;
        presenceBits = presenceBits | 2;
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

    public final ReportRecordBuilder mergeFrom(ReportRecord other)
    {
        if (other == ReportRecord.getDefaultInstance())
        {
            return this;
        }
        if (other.hasTimestampMs())
        {
            setTimestampMs(other.getTimestampMs());
        }
        if (other.hasHeader())
        {
            ReportPayload otherHeader = other.getHeader();
            // Merges field by field only when this builder already holds a non-default header.
            // Otherwise the other header object is taken as is, with no copy.
            if ((presenceBits & 2) == 2 && header != ReportPayload.getDefaultInstance())
            {
                header = ReportPayload.toBuilder(header).mergeMessage(otherHeader).buildPartial();
            } else
            {
                header = otherHeader;
            }
            presenceBits = presenceBits | 2;
        }
        if (other.hasEndTime())
        {
            long l = other.getEndTime();
            presenceBits = presenceBits | 4;
            endTime = l;
        }
        return this;
    }

    /**
     * header starts as ReportPayload's default instance so it is never null, even before any set
     * or merge.
     */
    ReportRecordBuilder()
    {
        header = ReportPayload.getDefaultInstance();
    }

    static ReportRecordBuilder newInstance()
    {
        return new ReportRecordBuilder();
    }
}
