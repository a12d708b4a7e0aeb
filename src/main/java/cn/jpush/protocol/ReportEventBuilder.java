/*
 * Accumulates ReportEvent fields from setters, from another ReportEvent or from a protobuf byte
 * stream, then freezes them into a message. Its presenceBits uses a different layout from the
 * message's: 0x10 marks that ids is the builder's own mutable copy, and payload, level, retries
 * and priority sit at 0x20 to 0x100, one bit higher than in ReportEvent. buildPartial translates
 * between the two layouts and hands the ids list to the message, so any later id add first copies
 * the list through ensureIdsIsMutable. All three clone methods go through create, which
 * round-trips through buildPartial.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportEventBuilder extends GeneratedMessageLite.Builder
{
    /**
     * Builder bits: 0x1 timestampMs, 0x2 count, 0x4 startTime, 0x8 endTime, 0x10 ids owned, 0x20
     * payload, 0x40 level, 0x80 retries, 0x100 priority.
     */
    private int presenceBits;
    private long timestampMs;
    private int count;
    private long startTime;
    private long endTime;
    private List ids;
    private ByteString payload;
    private int level;
    private int retries;
    private int priority;

    /**
     * ReportEvent.isInitialized() always returns true, so UninitializedMessageException is never thrown here.
     */
    public final ReportEvent build()
    {
        ReportEvent reporteventbuilder = buildPartial();
        if (!reporteventbuilder.isInitialized())
        {
            throw new UninitializedMessageException();
        } else
        {
            return reporteventbuilder;
        }
    }

    /**
     * Copies by building a partial message and merging it into a new builder. As a side effect
     * this freezes this builder's ids list, so its next id add makes a fresh copy.
     */
    private ReportEventBuilder create()
    {
        return (new ReportEventBuilder()).mergeFrom(buildPartial());
    }

    @Override
    public final AbstractMessageLite.Builder cloneAbstractBuilder()
    {
        return create();
    }

    private ReportEventBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
    {
        while (true)
        {
            // A tag is the field number shifted left 3, ORed with the wire type. So 8 is field 1
            // varint, 42 is field 5 length-delimited and 72 is field 9 varint. A tag of 0 means
            // end of input.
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
            // Field 5 as a single varint element; each occurrence appends, so repeated ids
            // accumulate rather than replace each other.
            case 40:
                ensureIdsIsMutable();
                ids.add(Long.valueOf(input.readInt64()));
                break;
            case 42:
            {
                // packed list of ids
                int j = input.pushLimit(input.readRawVarint32());
                // pushLimit bounds reading to the declared byte length, and the loop reads varints
                // until those bytes are used up. popLimit then restores the outer limit saved in
                // j.
                while (input.getBytesUntilLimit() > 0)
                {
                    long l = input.readInt64();
                    ensureIdsIsMutable();
                    ids.add(Long.valueOf(l));
                }
                input.popLimit(j);
                break;
            }
            // Field 6 is payload. For scalar and bytes fields a later occurrence overwrites an
            // earlier one, so the last value wins.
            case 50:
                presenceBits = presenceBits | 0x20;
                payload = input.readBytes();
                break;
            case 56:
                presenceBits = presenceBits | 0x40;
                level = input.readUInt32();
                break;
            case 64:
                presenceBits = presenceBits | 0x80;
                retries = input.readInt32();
                break;
            case 72:
                presenceBits = presenceBits | 0x100;
                priority = input.readInt32();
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
     * Copies ids into a new ArrayList the first time it must change after it came from the
     * constructor's empty list, another message or buildPartial. The 0x10 bit then lets later adds
     * go straight in.
     */
    private void ensureIdsIsMutable()
    {
        if ((presenceBits & 0x10) != 16)
        {
            ids = new ArrayList(ids);
            presenceBits = presenceBits | 0x10;
        }
    }

    /**
     * The message gets the builder's values whether or not they were set; only its presenceBits
     * says which were set. For example, builder bits 0x121 (timestampMs, payload, priority) become
     * message bits 0x1 | 0x10 | 0x80 = 0x91.
     */
    public final ReportEvent buildPartial()
    {
        ReportEvent reportevent = new ReportEvent(this, (byte)0);
        int i = 0;
        if ((presenceBits & 1) == 1)
        {
            i = 0 | 1;
        }
        reportevent.timestampMs = timestampMs;
        if ((presenceBits & 2) == 2)
        {
            i |= 2;
        }
        reportevent.count = count;
        if ((presenceBits & 4) == 4)
        {
            i |= 4;
        }
        reportevent.startTime = startTime;
        if ((presenceBits & 8) == 8)
        {
            i |= 8;
        }
        reportevent.endTime = endTime;
        if ((presenceBits & 0x10) == 16)
        {
            // Builder and message now share one unmodifiable list. Clearing 0x10 forces a copy
            // before the builder adds again, so the built message never sees later adds.
            ids = Collections.unmodifiableList(ids);
            presenceBits = presenceBits & 0xffffffef;
        }
        reportevent.ids = ids;
        if ((presenceBits & 0x20) == 32)
        {
            i |= 0x10;
        }
        reportevent.payload = payload;
        if ((presenceBits & 0x40) == 64)
        {
            i |= 0x20;
        }
        reportevent.level = level;
        if ((presenceBits & 0x80) == 128)
        {
            i |= 0x40;
        }
        reportevent.retries = retries;
        if ((presenceBits & 0x100) == 256)
        {
            i |= 0x80;
        }
        reportevent.priority = priority;
        reportevent.presenceBits = i;
        return reportevent;
    }

    public final ReportEventBuilder setTimestampMs(long l)
    {
        presenceBits = presenceBits | 1;
        timestampMs = l;
        return this;
    }

    public final ReportEventBuilder setCount(int i)
    {
        presenceBits = presenceBits | 2;
        count = i;
        return this;
    }

    public final ReportEventBuilder setStartTime(long l)
    {
        presenceBits = presenceBits | 4;
        startTime = l;
        return this;
    }

    public final ReportEventBuilder setEndTime(long l)
    {
        presenceBits = presenceBits | 8;
        endTime = l;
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
    public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return mergeFromStream(input, registry);
    }

    @Override
    public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return mergeFromStream(input, registry);
    }

    /**
     * Fields set in the other message overwrite this builder's values, while ids are appended.
     * Merging the default instance returns at once.
     */
    public final ReportEventBuilder mergeFrom(ReportEvent reporteventbuilder)
    {
        if (reporteventbuilder == ReportEvent.getDefaultInstance())
        {
            return this;
        }
        if (reporteventbuilder.hasTimestampMs())
        {
            setTimestampMs(reporteventbuilder.getTimestampMs());
        }
        if (reporteventbuilder.hasCount())
        {
            setCount(reporteventbuilder.getCount());
        }
        if (reporteventbuilder.hasStartTime())
        {
            setStartTime(reporteventbuilder.getStartTime());
        }
        if (reporteventbuilder.hasEndTime())
        {
            setEndTime(reporteventbuilder.getEndTime());
        }
        if (!reporteventbuilder.ids.isEmpty())
        {
            // Shares the other message's list without copying; the cleared 0x10 bit makes the next
            // add copy it first.
            if (ids.isEmpty())
            {
                ids = reporteventbuilder.ids;
                presenceBits = presenceBits & 0xffffffef;
            } else
            {
                ensureIdsIsMutable();
                ids.addAll(reporteventbuilder.ids);
            }
        }
        if (reporteventbuilder.hasPayload())
        {
            ByteString c1 = reporteventbuilder.getPayload();
            // A null payload raises NullPointerException instead of being stored.
            if (c1 == null)
            {
                throw new NullPointerException();
            }
            presenceBits = presenceBits | 0x20;
            payload = c1;
        }
        if (reporteventbuilder.hasLevel())
        {
            int i = reporteventbuilder.getLevel();
            presenceBits = presenceBits | 0x40;
            level = i;
        }
        if (reporteventbuilder.hasRetries())
        {
            int j = reporteventbuilder.getRetries();
            presenceBits = presenceBits | 0x80;
            retries = j;
        }
        if (reporteventbuilder.hasPriority())
        {
            int k = reporteventbuilder.getPriority();
            presenceBits = presenceBits | 0x100;
            priority = k;
        }
        return this;
    }

    /**
     * Starts with an empty immutable list and ByteString.EMPTY, so merges and buildPartial never
     * meet null; no bits are set.
     */
    ReportEventBuilder()
    {
        ids = Collections.emptyList();
        payload = ByteString.EMPTY;
    }

    static ReportEventBuilder newInstance()
    {
        return new ReportEventBuilder();
    }
}
