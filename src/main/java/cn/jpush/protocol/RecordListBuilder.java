/*
 * Collects TraceRecord entries, from parsed bytes or from another RecordList, and turns them into
 * a RecordList. The records list is either shared (bit 1 of flags clear) or owned and mutable (bit
 * set). Every write first calls ensureRecordsMutable, which takes a private ArrayList copy.
 * buildPartial freezes the list into an unmodifiable view and clears the bit, so the next write
 * copies again. This copy-on-write keeps a built RecordList unaffected by later additions.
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

public final class RecordListBuilder extends GeneratedMessageLite.Builder
{

    RecordListBuilder()
    {
        // Starts on the shared empty list with bit 1 clear, so the first add copies it instead of
        // writing into Collections.emptyList.
        records = Collections.emptyList();
    }

    private RecordListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        int tag;
        do
            switch(tag = input.readTag())
            {
            // tag 0 marks the end of the input
            case 0:
                return this;

            default:
                if(!input.skipField(tag))
                {
                    return this;
                }
                break;

            case 10:
                // Tag 10 is field 1 × 8 + wire type 2. Each occurrence parses one nested record
                // and appends it, so repeats add elements rather than replace them.
                TraceRecordBuilder subBuilder = TraceRecord.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addRecords(subBuilder.buildPartial());
                break;
            }
        while(true);
    }

    private RecordListBuilder copy()
    {
        return (new RecordListBuilder()).mergeFrom(buildPartial());
    }

    // copies the shared list before the first write
    private void ensureRecordsMutable()
    {
        if((flags & 1) != 1)
        {
            records = new ArrayList(records);
            flags |= 1;
        }
    }

    /**
     * Throws UninitializedMessageException only when isValid fails, and RecordList.isValid always returns true.
     */
    public final RecordList build()
    {
        RecordList result = buildPartial();
        if(!result.isValid())
        {
            throw new UninitializedMessageException();
        } else
        {
            return result;
        }
    }

    public final RecordListBuilder addRecords(TraceRecord value)
    {
        if(value == null)
        {
            throw new NullPointerException();
        } else
        {
            ensureRecordsMutable();
            records.add(value);
            return this;
        }
    }

    public final RecordListBuilder mergeFrom(RecordList other)
    {
        if(other != RecordList.getDefaultInstance() && !other.records.isEmpty())
        {
            if(records.isEmpty())
            {
                // When this builder is empty, it adopts other's list without copying and clears
                // bit 1 (flags & -2 zeroes only the lowest bit). A later add therefore copies
                // before writing, and other's list is left untouched.
                records = other.records;
                flags &= -2;
            } else
            {
                ensureRecordsMutable();
                records.addAll(other.records);
            }
        }
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        return mergeFromStream(input, extensionRegistry);
    }

    public final RecordList buildPartial()
    {
        RecordList result = new RecordList(this, (byte)0);
        if((flags & 1) == 1)
        {
            // Wrapping the list and clearing the bit hands it to the result. A further add then
            // copies it, so the built message never sees later changes.
            records = Collections.unmodifiableList(records);
            flags &= -2;
        }
        result.records = records;
        return result;
    }

    @Override
    public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final GeneratedMessageLite.Builder cloneGeneratedBuilder()
    {
        return copy();
    }

    @Override
    public final Object clone()
    {
        return copy();
    }

    @Override
    public final AbstractMessageLite.Builder cloneAbstractBuilder()
    {
        return copy();
    }

    private int flags;
    private List records;
}
