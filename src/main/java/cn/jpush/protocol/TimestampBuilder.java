package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

/**
 * Builder for Timestamp. Bit 0x1 marks seconds as set.
 */
public final class TimestampBuilder extends GeneratedMessageLite.Builder
{
  private int bitField;
  private long seconds;

  TimestampBuilder()
  {
  }

  /**
   * A repeated tag 8 (field 1, wire type 0) keeps the last value. The loop ends on 0 or when
   * paramd.skipField(i) is false.
   */
  private TimestampBuilder mergeFromStream(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    while (true)
    {
      int i = paramd.readTag();
      switch (i)
      {
      case 0:
        // end of input
        return this;
      case 8:
        this.bitField = (0x1 | this.bitField);
        this.seconds = paramd.readInt64();
        break;
      default:
        if (!paramd.skipField(i))
          return this;
        break;
      }
    }
  }

  /**
   * This goes through buildPartial, so only a set seconds is carried into the copy.
   */
  private TimestampBuilder copy()
  {
    return new TimestampBuilder().mergeFrom(buildPartial());
  }

  public final Timestamp build()
  {
    Timestamp localTimestamp = buildPartial();
    if (!localTimestamp.isComplete())
      throw new UninitializedMessageException();
    return localTimestamp;
  }

  /**
   * A source with seconds unset leaves this builder's value untouched.
   */
  public final TimestampBuilder mergeFrom(Timestamp paramTimestamp)
  {
    if (paramTimestamp != Timestamp.getDefaultInstance() && paramTimestamp.hasSeconds())
      setSeconds(paramTimestamp.getSeconds());
    return this;
  }

  public final TimestampBuilder setSeconds(long paramLong)
  {
    this.bitField = (0x1 | this.bitField);
    this.seconds = paramLong;
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    return mergeFromStream(paramd, paramg);
  }

  /**
   * i starts at 1 and drops to 0 when seconds was never set. seconds is copied either way, so an
   * unset field still carries 0.
   */
  public final Timestamp buildPartial()
  {
    int i = 1;
    Timestamp localTimestamp = new Timestamp(this, (byte) 0);
    if ((0x1 & this.bitField) != i)
      i = 0;
    localTimestamp.seconds = this.seconds;
    localTimestamp.bitField = i;
    return localTimestamp;
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    return mergeFromStream(paramd, paramg);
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
