/*
 * Holds a repeated long field and serializes it as one tagged varint per element, caching both the
 * serialized size and the initialization check. EntryListBuilder.buildPartial assigns the list
 * after construction, and the default instance gets the empty list in the static initializer.
 * writeTo fills the size cache before writing, and nothing resets that cache.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Message with one repeated long field. The builder hands over values unmodifiable or as a list it
 * will copy before writing, so the cached size stays valid.
 */
public final class EntryListMessage extends GeneratedMessageLite
{
  private static final EntryListMessage defaultInstance = new EntryListMessage();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  List<Long> values;

  static
  {
    // The private constructor leaves values null, so this block runs after the field initializer
    // above to give the default instance an empty list.
    defaultInstance.values = Collections.emptyList();
  }

  private EntryListMessage()
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private EntryListMessage(EntryListBuilder builder)
  {
    super((byte) 0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  EntryListMessage(EntryListBuilder builder, byte unused)
  {
    this(builder);
  }

  public static EntryListMessage getDefaultInstance()
  {
    return defaultInstance;
  }

  public static EntryListBuilder newBuilder()
  {
    return new EntryListBuilder();
  }

  public static EntryListBuilder newBuilder(EntryListMessage other)
  {
    return new EntryListBuilder().mergeFrom(other);
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException
  {
    // Called only to fill the size cache before any output is written.
    getSerializedSize();
    // Each element is written with its own field 1 tag, not as one packed payload.
    for (int i = 0; i < this.values.size(); i++)
      output.writeInt64(1, ((Long)this.values.get(i)).longValue());
  }

  /**
   * memoizedIsInitialized is only ever set to 1 here, so the result is always true.
   */
  public final boolean isComplete()
  {
    boolean bool = true;
    byte b1 = this.memoizedIsInitialized;
    if (b1 != -1)
    {
      if (b1 != 1)
        bool = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
    }
    return bool;
  }

  @Override
  public final int getSerializedSize()
  {
    // -1 means not yet computed.
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int k = 0;
    for (int m = 0; m < this.values.size(); m++)
      k += CodedOutputStream.computeRawVarint64Size(((Long)this.values.get(m)).longValue());
    // one tag byte per element
    int n = k + 1 * this.values.size();
    this.memoizedSerializedSize = n;
    return n;
  }
}
