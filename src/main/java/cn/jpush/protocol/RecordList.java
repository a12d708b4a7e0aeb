/*
 * Holds a fixed list of TraceRecord messages and serializes each one as a length-delimited field
 * 1. RecordListBuilder.buildPartial supplies the list as an unmodifiable view, and the shared
 * default uses an empty list. writeTo and getSerializedSize walk the same list, so the cached size
 * matches what writeTo emits.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RecordList extends GeneratedMessageLite
{
    private RecordList()
    {
    }

    private RecordList(RecordListBuilder builder)
    {
        super((byte)0);
    }
    RecordList(RecordListBuilder builder, byte b) {
        this(builder);
    }

    public static RecordList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static RecordListBuilder newBuilderFrom(RecordList prototype)
    {
        return (new RecordListBuilder()).mergeFrom(prototype);
    }

    public static RecordListBuilder newBuilder()
    {
        return new RecordListBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException
    {
        getSerializedSize();
        // Each element repeats the field-1 tag, so an empty list writes nothing.
        for(int i = 0; i < records.size(); i++)
        {
            output.writeMessage(1, (MessageLite)records.get(i));
        }

    }

    public final List getRecordsList()
    {
        return records;
    }

    // serialized size, computed once and cached
    @Override
    public final int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if(i == -1)
        {
            i = 0;
            for(int j = 0; j < records.size(); j++)
            {
                i += CodedOutputStream.computeMessageSize(1, (MessageLite)records.get(j));
            }

            memoizedSerializedSize = i;
        }
        return i;
    }

    public final boolean isValid()
    {
        // The first call stores 1 and returns true, and later calls read the cached byte. Only the
        // value 1 is ever stored here, so every call returns true.
        boolean flag = true;
        byte isInitialized = memoizedIsInitialized;
        if(isInitialized != -1)
        {
            if(isInitialized != 1)
            {
                flag = false;
            }
        } else
        {
            memoizedIsInitialized = 1;
        }
        return flag;
    }

    private static final RecordList DEFAULT_INSTANCE = new RecordList();
    List records;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static 
    {
        DEFAULT_INSTANCE.records = Collections.emptyList();
    }
}
