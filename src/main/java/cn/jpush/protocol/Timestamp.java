/*
 * Holds a protobuf-lite message with one optional field, a 64-bit seconds value written as field
 * 1, and serializes it in wire format. Bit 0x1 of bitField marks whether seconds is set, and
 * getSerializedSize and writeTo emit nothing when it is clear. The computed size is cached in
 * memoizedSerializedSize, which writeTo fills before writing.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class Timestamp extends GeneratedMessageLite
{
  /**
   * Shared instance with seconds 0 and bitField 0, so it serializes to zero bytes.
   */
  private static final Timestamp defaultInstance = new Timestamp();
  int bitField;
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  long seconds;

  static
  {
    defaultInstance.seconds = 0L;
  }

  private Timestamp()
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private Timestamp(TimestampBuilder builder)
  {
    super((byte) 0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  Timestamp(TimestampBuilder builder, byte unused)
  {
    this(builder);
  }

  public static Timestamp getDefaultInstance()
  {
    return defaultInstance;
  }

  public static TimestampBuilder newBuilder()
  {
    return new TimestampBuilder();
  }

  public static TimestampBuilder newBuilder(Timestamp prototype)
  {
    return new TimestampBuilder().mergeFrom(prototype);
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException
  {
    getSerializedSize();
    if ((0x1 & this.bitField) == 1)
      output.writeInt64(1, this.seconds);
  }

  public final long getSeconds()
  {
    return this.seconds;
  }

  @Override
  public final int getSerializedSize()
  {
    // E.g. seconds = 1 gives 1 tag byte + 1 varint byte = 2, which is cached for later calls.
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    if ((0x1 & this.bitField) == 1)
      i += CodedOutputStream.computeInt64Size(1, this.seconds);
    this.memoizedSerializedSize = i;
    return i;
  }

  public final boolean hasSeconds()
  {
    return (0x1 & this.bitField) == 1;
  }

  public final boolean isComplete()
  {
    // Returns true on the first call and caches 1, since no field is required.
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
