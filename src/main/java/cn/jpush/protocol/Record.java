/*
 * Holds a protobuf-lite message with three optional fields: a 64-bit seconds value, and title and
 * content as byte strings. Each field's presence is one bit in bitField, and the has* methods,
 * getSerializedSize and writeTo all test that bit, so only set fields are sized and written.
 * getSerializedSize computes the byte count once and caches it in memoizedSerializedSize, and
 * writeTo calls it first. Instances come from the builder or as the shared default instance.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class Record extends GeneratedMessageLite
{
  /**
   * Shared empty message: bitField stays 0, so every has* method returns false and it serializes
   * to zero bytes.
   */
  private static final Record defaultInstance = new Record();
  /**
   * Presence bits are 0x1 for seconds, 0x2 for title and 0x4 for content.
   */
  int bitField;
  ByteString content;
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  long seconds;
  ByteString title;

  static
  {
    defaultInstance.seconds = 0L;
    defaultInstance.title = ByteString.EMPTY;
    defaultInstance.content = ByteString.EMPTY;
  }

  private Record()
  {
    // -1 marks both caches as not yet computed.
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  /**
   * The builder argument is unused here. RecordBuilder.buildPartial assigns the fields and
   * bitField afterwards.
   */
  private Record(RecordBuilder builder)
  {
    super((byte) 0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  Record(RecordBuilder builder, byte unused)
  {
    this(builder);
  }

  public static Record getDefaultInstance()
  {
    return defaultInstance;
  }

  public static RecordBuilder newBuilder()
  {
    return new RecordBuilder();
  }

  public static RecordBuilder newBuilder(Record prototype)
  {
    return new RecordBuilder().mergeFrom(prototype);
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException
  {
    // This fills the memoized size before writing. The bit checks must match getSerializedSize() field for field.
    getSerializedSize();
    if ((0x1 & this.bitField) == 1)
      output.writeInt64(1, this.seconds);
    if ((0x2 & this.bitField) == 2)
      output.writeBytes(2, this.title);
    if ((0x4 & this.bitField) == 4)
      output.writeBytes(3, this.content);
  }

  public final long getSeconds()
  {
    return this.seconds;
  }

  @Override
  public final int getSerializedSize()
  {
    // Sums tag plus value size for each present field; e.g. seconds = 300 alone gives 1 tag byte +
    // 2 varint bytes = 3.
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    if ((0x1 & this.bitField) == 1)
      i += CodedOutputStream.computeInt64Size(1, this.seconds);
    if ((0x2 & this.bitField) == 2)
      i += CodedOutputStream.computeBytesSize(2, this.title);
    if ((0x4 & this.bitField) == 4)
      i += CodedOutputStream.computeBytesSize(3, this.content);
    this.memoizedSerializedSize = i;
    return i;
  }

  public final boolean hasSeconds()
  {
    return (0x1 & this.bitField) == 1;
  }

  public final boolean hasTitle()
  {
    return (0x2 & this.bitField) == 2;
  }

  public final ByteString getTitle()
  {
    return this.title;
  }

  public final boolean hasContent()
  {
    return (0x4 & this.bitField) == 4;
  }

  public final ByteString getContent()
  {
    return this.content;
  }

  public final boolean isComplete()
  {
    // With no required fields, the first call caches 1 and returns true; only a cached value other
    // than 1 yields false.
    boolean bool = true;
    byte b = this.memoizedIsInitialized;
    if (b != -1)
    {
      if (b != 1)
        bool = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
    }
    return bool;
  }
}
