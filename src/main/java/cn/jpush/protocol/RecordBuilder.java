package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

/**
 * Builder for Record. Its bitField bits match the message's.
 */
public final class RecordBuilder extends GeneratedMessageLite.Builder
{
  private int bitField;
  private ByteString content = ByteString.EMPTY;
  private long seconds;
  private ByteString title = ByteString.EMPTY;

  RecordBuilder()
  {
  }

  /**
   * Tags are field << 3 | wire type: 8 = 1 << 3 | 0, 18 = 2 << 3 | 2 and 26 = 3 << 3 | 2. A
   * repeated tag keeps the last value.
   */
  private RecordBuilder mergeFromStream(CodedInputStream paramd, ExtensionRegistryLite paramg)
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
      case 18:
        this.bitField = (0x2 | this.bitField);
        this.title = paramd.readBytes();
        break;
      case 26:
        this.bitField = (0x4 | this.bitField);
        this.content = paramd.readBytes();
        break;
      default:
        if (!paramd.skipField(i))
          return this;
        break;
      }
    }
  }

  private RecordBuilder copy()
  {
    return new RecordBuilder().mergeFrom(buildPartial());
  }

  public final Record build()
  {
    Record localRecord = buildPartial();
    if (!localRecord.isComplete())
      throw new UninitializedMessageException();
    return localRecord;
  }

  /**
   * The default instance is skipped. Present fields in the argument overwrite this builder, while
   * absent ones are left as they are.
   */
  public final RecordBuilder mergeFrom(Record paramRecord)
  {
    if (paramRecord != Record.getDefaultInstance())
    {
      if (paramRecord.hasSeconds())
        setSeconds(paramRecord.getSeconds());
      if (paramRecord.hasTitle())
        setTitle(paramRecord.getTitle());
      if (paramRecord.hasContent())
        setContent(paramRecord.getContent());
    }
    return this;
  }

  /**
   * Any value, 0 included, marks the field present.
   */
  public final RecordBuilder setSeconds(long paramLong)
  {
    this.bitField = (0x1 | this.bitField);
    this.seconds = paramLong;
    return this;
  }

  /**
   * Values are copied regardless of presence; only the bits decide what is written. For example,
   * bits 0x5 give i = 1, then 1 | 4 = 5.
   */
  public final Record buildPartial()
  {
    int i = 1;
    Record localRecord = new Record(this, (byte) 0);
    int j = this.bitField;
    if ((j & 0x1) != i)
      i = 0;
    localRecord.seconds = this.seconds;
    if ((j & 0x2) == 2)
      i |= 2;
    localRecord.title = this.title;
    if ((j & 0x4) == 4)
      i |= 4;
    localRecord.content = this.content;
    localRecord.bitField = i;
    return localRecord;
  }

  /**
   * A null value throws before the bit is set, so a failed call leaves the builder unchanged.
   */
  public final RecordBuilder setTitle(ByteString paramc)
  {
    if (paramc == null)
      throw new NullPointerException();
    this.bitField = (0x2 | this.bitField);
    this.title = paramc;
    return this;
  }

  public final RecordBuilder setContent(ByteString paramc)
  {
    if (paramc == null)
      throw new NullPointerException();
    this.bitField = (0x4 | this.bitField);
    this.content = paramc;
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    return mergeFromStream(paramd, paramg);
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
