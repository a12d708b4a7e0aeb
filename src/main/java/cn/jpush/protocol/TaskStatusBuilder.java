/*
 * Builds TaskStatus messages from setter calls, by copying the set fields of another TaskStatus,
 * or by parsing protobuf wire data. Each setter call or parsed tag stores the field and sets its
 * bit in bitField, using the same bit layout as TaskStatus. buildPartial copies every field and
 * the present bits into a new TaskStatus. build does the same but throws
 * UninitializedMessageException when the result is not complete. The clone methods all go through
 * copy, which takes a snapshot through buildPartial.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class TaskStatusBuilder extends GeneratedMessageLite.Builder
{
  /**
   * Presence bits mirror TaskStatus: 0x1 seconds, 0x2 title, 0x4 content, 0x8 level, 0x10 detail.
   */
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
   * ends when the switch value is 0 or input.skipField(i) is false.
   */
  private TaskStatusBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
  {
    while (true)
    {
      // Tags are (field number << 3) | wire type: 8 and 32 are varint fields 1 and 4, while 18, 26
      // and 42 are length-delimited fields 2, 3 and 5.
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
      case 18:
        this.bitField = (0x2 | this.bitField);
        this.title = input.readBytes();
        break;
      case 26:
        this.bitField = (0x4 | this.bitField);
        this.content = input.readBytes();
        break;
      case 32:
        this.bitField = (0x8 | this.bitField);
        this.level = input.readInt32();
        break;
      case 42:
        this.bitField = (0x10 | this.bitField);
        this.detail = input.readBytes();
        break;
      default:
        // Unknown tags are skipped and their data dropped; nothing of them reaches the built
        // message.
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  private TaskStatusBuilder copy()
  {
    // Round-trips through buildPartial, so the new builder receives only the set fields and their
    // bits; unset fields keep their defaults.
    return new TaskStatusBuilder().mergeFrom(buildPartial());
  }

  public final TaskStatus build()
  {
    TaskStatus result = buildPartial();
    if (!result.isComplete())
      throw new UninitializedMessageException();
    return result;
  }

  public final TaskStatusBuilder mergeFrom(TaskStatus other)
  {
    // Identity check: merging the shared default instance changes nothing, and otherwise only
    // fields whose bit is set overwrite this builder's values.
    if (other != TaskStatus.getDefaultInstance())
    {
      if (other.hasSeconds())
        setSeconds(other.getSeconds());
      if (other.hasTitle())
        setTitle(other.getTitle());
      if (other.hasContent())
        setContent(other.getContent());
      if (other.hasLevel())
        setLevel(other.getLevel());
      if (other.hasDetail())
        setDetail(other.getDetail());
    }
    return this;
  }

  public final TaskStatusBuilder setSeconds(long value)
  {
    this.bitField = (0x1 | this.bitField);
    this.seconds = value;
    return this;
  }

  public final TaskStatusBuilder setTitle(ByteString value)
  {
    // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x2 | this.bitField);
    this.title = value;
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  public final TaskStatus buildPartial()
  {
    // i starts at 1 and drops to 0 when seconds is unset, then gains each other set bit, so
    // result.bitField equals the builder's low five bits; e.g. bitField 0b01010 gives i = 0 | 2 |
    // 8 = 10.
    int i = 1;
    TaskStatus result = new TaskStatus(this, (byte) 0);
    int j = this.bitField;
    if ((j & 0x1) != i)
      i = 0;
    result.seconds = this.seconds;
    if ((j & 0x2) == 2)
      i |= 2;
    result.title = this.title;
    if ((j & 0x4) == 4)
      i |= 4;
    result.content = this.content;
    if ((j & 0x8) == 8)
      i |= 8;
    result.level = this.level;
    if ((j & 0x10) == 16)
      i |= 16;
    result.detail = this.detail;
    result.bitField = i;
    return result;
  }

  public final TaskStatusBuilder setContent(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x4 | this.bitField);
    this.content = value;
    return this;
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  public final TaskStatusBuilder setDetail(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x10 | this.bitField);
    this.detail = value;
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

  public final TaskStatusBuilder setLevel(int value)
  {
    this.bitField = (0x8 | this.bitField);
    this.level = value;
    return this;
  }
}
