/*
 * Holds a protobuf-lite message with five optional fields, written as field numbers 1 to 5:
 * seconds (int64), title, content, level (int32) and detail. Each field's presence is one bit of
 * bitField, which the has* accessors, getSerializedSize and writeTo all test, so unset fields add
 * no bytes. getSerializedSize caches its sum in memoizedSerializedSize, and writeTo calls it
 * before writing. TaskStatusBuilder fills the package-private fields and bitField through
 * buildPartial.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class TaskStatus extends GeneratedMessageLite
{
  /**
   * Default instance with bitField 0: no field reads as present, and it serializes to zero bytes.
   */
  private static final TaskStatus defaultInstance = new TaskStatus();
  /**
   * Bits are 0x1 seconds, 0x2 title, 0x4 content, 0x8 level and 0x10 detail.
   */
  int bitField;
  ByteString content;
  ByteString detail;
  int level;
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  long seconds;
  ByteString title;

  static
  {
    defaultInstance.seconds = 0L;
    defaultInstance.title = ByteString.EMPTY;
    defaultInstance.content = ByteString.EMPTY;
    defaultInstance.level = 0;
    defaultInstance.detail = ByteString.EMPTY;
  }

  private TaskStatus()
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  /**
   * Leaves every field at its Java default; buildPartial sets the fields and bitField right after
   * construction.
   */
  private TaskStatus(TaskStatusBuilder builder)
  {
    super((byte) 0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  TaskStatus(TaskStatusBuilder builder, byte unused)
  {
    this(builder);
  }

  public static TaskStatus getDefaultInstance()
  {
    return defaultInstance;
  }

  public static TaskStatusBuilder newBuilder()
  {
    return new TaskStatusBuilder();
  }

  public static TaskStatusBuilder newBuilder(TaskStatus prototype)
  {
    return new TaskStatusBuilder().mergeFrom(prototype);
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException
  {
    getSerializedSize();
    // This must test the same bits in the same order as getSerializedSize(), or the cached size will not match the
    // bytes written.
    if ((0x1 & this.bitField) == 1)
      output.writeInt64(1, this.seconds);
    if ((0x2 & this.bitField) == 2)
      output.writeBytes(2, this.title);
    if ((0x4 & this.bitField) == 4)
      output.writeBytes(3, this.content);
    if ((0x8 & this.bitField) == 8)
      output.writeInt32(4, this.level);
    if ((0x10 & this.bitField) == 16)
      output.writeBytes(5, this.detail);
  }

  public final long getSeconds()
  {
    return this.seconds;
  }

  @Override
  public final int getSerializedSize()
  {
    // Computed once; e.g. a 5-byte title and level 2 give (1 tag + 1 length + 5) + (1 tag + 1
    // varint) = 9 bytes.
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
    if ((0x8 & this.bitField) == 8)
      i += CodedOutputStream.computeInt32Size(4, this.level);
    if ((0x10 & this.bitField) == 16)
      i += CodedOutputStream.computeBytesSize(5, this.detail);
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

  public final boolean hasLevel()
  {
    return (0x8 & this.bitField) == 8;
  }

  public final int getLevel()
  {
    return this.level;
  }

  public final boolean hasDetail()
  {
    return (0x10 & this.bitField) == 16;
  }

  public final ByteString getDetail()
  {
    return this.detail;
  }

  public final boolean isComplete()
  {
    // The first call records 1 and returns true, as no field is required; only a cached value
    // other than 1 makes it false.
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
}
