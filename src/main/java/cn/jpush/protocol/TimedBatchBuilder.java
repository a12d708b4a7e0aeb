/*
 * Assembles TimedBatch messages from setTimestamp, setCount, addAllValues, mergeFrom or parsed
 * protobuf input. Bits 1 and 2 of bits record timestamp and count presence. Bit 4 instead records
 * that values is a private ArrayList this builder owns and may change. buildPartial freezes that
 * list into an unmodifiable view, gives the same list to the message and clears bit 4. Any later
 * change therefore copies the list first, and messages already built keep their contents.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimedBatchBuilder extends GeneratedMessageLite.Builder
{
    TimedBatchBuilder()
    {
        values = Collections.emptyList();
    }

    // Reads tagged fields until tag 0 or until skipping an unknown tag reports the end.
    private TimedBatchBuilder parseStream(CodedInputStream input, ExtensionRegistryLite registry)
    {
        while(true)
        {
            int tag = input.readTag();
            switch(tag)
            {
            case 0:
                break;
            case 8:
                bits = bits | 1;
                timestamp = input.readInt64();
                continue;
            case 16:
                bits = bits | 2;
                count = input.readInt32();
                continue;
            // Unpacked field-3 entry. Each entry is appended, so values from several entries add
            // up in stream order.
            case 24:
                ensureValuesMutable();
                values.add(Long.valueOf(input.readInt64()));
                continue;
            case 26:
            {
                // packed encoding of field 3
                int limit = input.pushLimit(input.readRawVarint32());
                // Reads varints until the pushed limit runs out. For example, length 2 with bytes
                // 5, 7 adds 5 and then 7. Packed and unpacked runs in one stream both append to
                // the same list.
                while(input.getBytesUntilLimit() > 0)
                {
                    long l = input.readInt64();
                    ensureValuesMutable();
                    values.add(Long.valueOf(l));
                }
                input.popLimit(limit);
                continue;
            }
            default:
                if(!input.skipField(tag))
                    break;
                continue;
            }
            return this;
        }
    }

    private TimedBatchBuilder cloneBuilder()
    {
        return (new TimedBatchBuilder()).mergeFrom(buildPartial());
    }

    private void ensureValuesMutable()
    {
        // The copy happens only while bit 4 is clear, so a run of additions shares one copy.
        if((bits & 4) != 4)
        {
            values = new ArrayList(values);
            bits = bits | 4;
        }
    }

    public final TimedBatch build()
    {
        TimedBatch timedbatch = buildPartial();
        if(!timedbatch.isInitialized())
            throw new UninitializedMessageException();
        else
            return timedbatch;
    }

    public final TimedBatchBuilder setCount(int i)
    {
        bits = 2 | bits;
        count = i;
        return this;
    }

    public final TimedBatchBuilder setTimestamp(long l)
    {
        bits = 1 | bits;
        timestamp = l;
        return this;
    }

    public final TimedBatchBuilder mergeFrom(TimedBatch timedbatch)
    {
        if(timedbatch != TimedBatch.getDefaultInstance())
        {
            if(timedbatch.hasTimestamp())
                setTimestamp(timedbatch.getTimestamp());
            if(timedbatch.hasCount())
                setCount(timedbatch.getCount());
            // An empty builder list simply takes the source's list and clears bit 4, deferring any
            // copy to the next change. A non-empty one gets the source elements appended in order.
            if(!timedbatch.values.isEmpty())
                if(values.isEmpty())
                {
                    values = timedbatch.values;
                    bits = -5 & bits;
                } else
                {
                    ensureValuesMutable();
                    values.addAll(timedbatch.values);
                }
        }
        return this;
    }

    public final TimedBatchBuilder addAllValues(Iterable iterable)
    {
        // Copy-on-write step before adding, so a list already given to a built message is never
        // changed.
        ensureValuesMutable();
        GeneratedMessageLite.Builder.addAll(iterable, values);
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return parseStream(input, registry);
    }

    public final TimedBatch buildPartial()
    {
        TimedBatch timedbatch = new TimedBatch(this);
        int i = bits;
        int k;
        if((i & 1) == 1)
            k = 1;
        else
            k = 0;
        timedbatch.timestamp = timestamp;
        int l = k;
        if((i & 2) == 2)
            l = k | 2;
        timedbatch.count = count;
        // The frozen list goes to the message, and clearing bit 4 forces a fresh copy before the
        // builder changes values again.
        if((bits & 4) == 4)
        {
            values = Collections.unmodifiableList(values);
            bits = -5 & bits;
        }
        timedbatch.values = values;
        timedbatch.bits = l;
        return timedbatch;
    }

    @Override
    public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return parseStream(input, registry);
    }

    @Override
    public final GeneratedMessageLite.Builder cloneGeneratedBuilder()
    {
        return cloneBuilder();
    }

    @Override
    public final Object clone()
    {
        return cloneBuilder();
    }

    @Override
    public final AbstractMessageLite.Builder cloneAbstractBuilder()
    {
        return cloneBuilder();
    }

    /**
     * Bit 1 timestamp, bit 2 count, bit 4 values is a private mutable copy.
     */
    private int bits;
    private long timestamp;
    private int count;
    private List values;
}
