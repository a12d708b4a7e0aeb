/*
 * Builds SampleBatch messages from setters, merges, added values or protobuf input. It shares its
 * values list with the messages it builds under a copy-on-write rule. Bit 4 of bits does not mean
 * presence: it means values points at a private ArrayList this builder may change. buildPartial
 * wraps that list unmodifiable, hands it to the message and clears bit 4. The next addition then
 * goes through ensureValuesMutable and copies the list first; without that step, a later add would
 * alter a message already built.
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

public final class SampleBatchBuilder extends GeneratedMessageLite.Builder
{
    SampleBatchBuilder()
    {
        values = Collections.emptyList();
    }

    // Reads tagged fields until tag 0 or until skipping an unknown tag reports the end.
    private SampleBatchBuilder parseStream(CodedInputStream input, ExtensionRegistryLite registry)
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
            // Tag 24 is one unpacked field-3 value. It is appended, so repeated entries accumulate
            // rather than overwrite.
            case 24:
                ensureValuesMutable();
                values.add(Long.valueOf(input.readInt64()));
                continue;
            case 26:
            {
                // packed encoding of field 3
                int limit = input.pushLimit(input.readRawVarint32());
                // The limit from the length prefix ends the loop at the end of the packed run. For
                // example, bytes 3, 1, 172, 2 after the tag add 1 and then 300. popLimit restores
                // the outer limit so parsing resumes after the run.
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

    private SampleBatchBuilder cloneBuilder()
    {
        return (new SampleBatchBuilder()).mergeFrom(buildPartial());
    }

    /**
     * Copies at most once between builds: after the first copy, bit 4 stays set until buildPartial
     * clears it.
     */
    private void ensureValuesMutable()
    {
        if((bits & 4) != 4)
        {
            values = new ArrayList(values);
            bits = bits | 4;
        }
    }

    public final SampleBatch build()
    {
        SampleBatch samplebatch = buildPartial();
        if(!samplebatch.isInitialized())
            throw new UninitializedMessageException();
        else
            return samplebatch;
    }

    public final SampleBatchBuilder setCount(int i)
    {
        bits = 2 | bits;
        count = i;
        return this;
    }

    public final SampleBatchBuilder setTimestamp(long l)
    {
        bits = 1 | bits;
        timestamp = l;
        return this;
    }

    public final SampleBatchBuilder mergeFrom(SampleBatch samplebatch)
    {
        if(samplebatch != SampleBatch.getDefaultInstance())
        {
            if(samplebatch.hasTimestamp())
                setTimestamp(samplebatch.getTimestamp());
            if(samplebatch.hasCount())
                setCount(samplebatch.getCount());
            // If this builder's list is empty, it adopts the source's list without copying and
            // clears bit 4, so that list is copied before any change. Otherwise the source
            // elements are appended after the current ones.
            if(!samplebatch.values.isEmpty())
                if(values.isEmpty())
                {
                    values = samplebatch.values;
                    bits = -5 & bits;
                } else
                {
                    ensureValuesMutable();
                    values.addAll(samplebatch.values);
                }
        }
        return this;
    }

    public final SampleBatchBuilder addAllValues(Iterable iterable)
    {
        // Making the list private and mutable first means adding never changes a list a built
        // message holds.
        ensureValuesMutable();
        GeneratedMessageLite.Builder.addAll(iterable, values);
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
    {
        return parseStream(input, registry);
    }

    public final SampleBatch buildPartial()
    {
        SampleBatch samplebatch = new SampleBatch(this);
        int i = bits;
        int k;
        if((i & 1) == 1)
            k = 1;
        else
            k = 0;
        samplebatch.timestamp = timestamp;
        int l = k;
        if((i & 2) == 2)
            l = k | 2;
        samplebatch.count = count;
        // Freezing here lets message and builder share one list. The message's mask gets only bits
        // 1 and 2, never 4.
        if((bits & 4) == 4)
        {
            values = Collections.unmodifiableList(values);
            bits = -5 & bits;
        }
        samplebatch.values = values;
        samplebatch.bits = l;
        return samplebatch;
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

    private int bits;
    private long timestamp;
    private int count;
    private List values;
}
