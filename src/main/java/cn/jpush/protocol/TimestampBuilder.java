/*
 * Builds Timestamp messages from setSeconds, from another Timestamp, or by parsing wire data in
 * which tag 8 carries seconds. Setting or parsing seconds also sets bit 0x1, which buildPartial
 * copies into the new Timestamp. build adds an isComplete check and throws
 * UninitializedMessageException when it fails. Every clone method goes through copy.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class TimestampBuilder extends GeneratedMessageLite.Builder
{
  private int bitField;
  private long seconds;

  TimestampBuilder()
  {
  }

  /**
   * A repeated tag 8 (field 1, wire type 0) keeps the last value. The loop ends on 0 or when
   * input.skipField(i) is false.
   */
  private TimestampBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
  {
    while (true)
    {
      int i = input.readTag();
      switch (i)
      {
      case 0:
        // end of input
        return this;
      case 8:
        this.bitField = (0x1 | this.bitField);
        this.seconds = input.readInt64();
        break;
      default:
        // Other tags are consumed and dropped.
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  private TimestampBuilder copy()
  {
    // Takes a snapshot through buildPartial and merges it into a fresh builder, so seconds carries
    // over only when its bit is set.
    return new TimestampBuilder().mergeFrom(buildPartial());
  }

  public final Timestamp build()
  {
    Timestamp result = buildPartial();
    if (!result.isComplete())
      throw new UninitializedMessageException();
    return result;
  }

  public final TimestampBuilder mergeFrom(Timestamp other)
  {
    // The default instance, or one without seconds set, leaves this builder untouched.
    if (other != Timestamp.getDefaultInstance() && other.hasSeconds())
      setSeconds(other.getSeconds());
    return this;
  }

  public final TimestampBuilder setSeconds(long value)
  {
    this.bitField = (0x1 | this.bitField);
    this.seconds = value;
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  public final Timestamp buildPartial()
  {
    // i becomes 0 when bit 0x1 is clear and stays 1 otherwise, so the result's presence bit
    // matches the builder's.
    int i = 1;
    Timestamp result = new Timestamp(this, (byte) 0);
    if ((0x1 & this.bitField) != i)
      i = 0;
    result.seconds = this.seconds;
    result.bitField = i;
    return result;
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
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
}
