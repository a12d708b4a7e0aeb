package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

/**
 * Builder for TaskStatus. Its bitField uses the same bit per field as the message.
 */
public final class TaskStatusBuilder extends GeneratedMessageLite.Builder
{
  private int bitField;
  private ByteString content = ByteString.EMPTY;
  private ByteString detail = ByteString.EMPTY;
  private int level;
  private long seconds;
  private ByteString title = ByteString.EMPTY;

  TaskStatusBuilder()
  {
  }

  /**
   * A later tag for the same field overwrites the earlier value and its bit stays set. The loop
   * ends when the switch value is 0 or paramd.skipField(i) is false.
   */
  private TaskStatusBuilder mergeFromStream(CodedInputStream paramd, ExtensionRegistryLite paramg)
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
      // Tag values are field << 3 | wire type. For example, 18 = 2 << 3 | 2 and 32 = 4 << 3 | 0.
      case 18:
        this.bitField = (0x2 | this.bitField);
        this.title = paramd.readBytes();
        break;
      case 26:
        this.bitField = (0x4 | this.bitField);
        this.content = paramd.readBytes();
        break;
      case 32:
        this.bitField = (0x8 | this.bitField);
        this.level = paramd.readInt32();
        break;
      case 42:
        this.bitField = (0x10 | this.bitField);
        this.detail = paramd.readBytes();
        break;
      default:
        if (!paramd.skipField(i))
          return this;
        break;
      }
    }
  }

  private TaskStatusBuilder copy()
  {
    return new TaskStatusBuilder().mergeFrom(buildPartial());
  }

  public final TaskStatus build()
  {
    TaskStatus localTaskStatus = buildPartial();
    if (!localTaskStatus.isComplete())
      throw new UninitializedMessageException();
    return localTaskStatus;
  }

  /**
   * The default instance is skipped. Only fields present in the argument overwrite this builder,
   * and absent ones leave its values as they are.
   */
  public final TaskStatusBuilder mergeFrom(TaskStatus paramTaskStatus)
  {
    if (paramTaskStatus != TaskStatus.getDefaultInstance())
    {
      if (paramTaskStatus.hasSeconds())
        setSeconds(paramTaskStatus.getSeconds());
      if (paramTaskStatus.hasTitle())
        setTitle(paramTaskStatus.getTitle());
      if (paramTaskStatus.hasContent())
        setContent(paramTaskStatus.getContent());
      if (paramTaskStatus.hasLevel())
        setLevel(paramTaskStatus.getLevel());
      if (paramTaskStatus.hasDetail())
        setDetail(paramTaskStatus.getDetail());
    }
    return this;
  }

  /**
   * 0 is accepted and still marks the field present, so it is written, unlike an unset field.
   */
  public final TaskStatusBuilder setSeconds(long paramLong)
  {
    this.bitField = (0x1 | this.bitField);
    this.seconds = paramLong;
    return this;
  }

  /**
   * A null value is rejected before the present bit is set, so the builder is left unchanged.
   */
  public final TaskStatusBuilder setTitle(ByteString paramc)
  {
    if (paramc == null)
      throw new NullPointerException();
    this.bitField = (0x2 | this.bitField);
    this.title = paramc;
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    return mergeFromStream(paramd, paramg);
  }

  /**
   * Values are copied whether or not they are set, so unset fields carry the builder defaults. For
   * example, builder bits 0x6 give i = 0, then 0 | 2 | 4 = 6.
   */
  public final TaskStatus buildPartial()
  {
    int i = 1;
    TaskStatus localTaskStatus = new TaskStatus(this, (byte) 0);
    int j = this.bitField;
    if ((j & 0x1) != i)
      i = 0;
    localTaskStatus.seconds = this.seconds;
    if ((j & 0x2) == 2)
      i |= 2;
    localTaskStatus.title = this.title;
    if ((j & 0x4) == 4)
      i |= 4;
    localTaskStatus.content = this.content;
    if ((j & 0x8) == 8)
      i |= 8;
    localTaskStatus.level = this.level;
    if ((j & 0x10) == 16)
      i |= 16;
    localTaskStatus.detail = this.detail;
    localTaskStatus.bitField = i;
    return localTaskStatus;
  }

  public final TaskStatusBuilder setContent(ByteString paramc)
  {
    if (paramc == null)
      throw new NullPointerException();
    this.bitField = (0x4 | this.bitField);
    this.content = paramc;
    return this;
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    return mergeFromStream(paramd, paramg);
  }

  public final TaskStatusBuilder setDetail(ByteString paramc)
  {
    if (paramc == null)
      throw new NullPointerException();
    this.bitField = (0x10 | this.bitField);
    this.detail = paramc;
    return this;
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

  public final TaskStatusBuilder setLevel(int paramInt)
  {
    this.bitField = (0x8 | this.bitField);
    this.level = paramInt;
    return this;
  }
}
