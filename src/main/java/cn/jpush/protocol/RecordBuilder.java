/*
 * Holds the builder state for a `Record` message with three optional fields: a 64-bit seconds
 * value, a title and a content byte string. Values arrive through the setters, through
 * `mergeFrom(Record)`, or by parsing a protobuf stream in `mergeFromStream`, and each one sets a
 * presence bit. `buildPartial` copies the values and the presence bits into a new `Record`.
 * `build` also rejects a result that reports itself incomplete, and each clone method goes through
 * `buildPartial` and `mergeFrom`.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class RecordBuilder extends GeneratedMessageLite.Builder
{
  /**
   * Presence bits: 0x1 seconds, 0x2 title, 0x4 content; setters and parsing set them and nothing
   * here clears them.
   */
  private int bitField;
  private ByteString content = ByteString.EMPTY;
  private long seconds;
  private ByteString title = ByteString.EMPTY;

  RecordBuilder()
  {
  }

  /**
   * Each tag is the field number shifted left by three, ORed with the wire type, so 8 is field 1
   * as a varint and 18 (2<<3|2) and 26 are fields 2 and 3 as length-delimited bytes; a repeated
   * field overwrites the earlier value.
   */
  private RecordBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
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
      case 18:
        this.bitField = (0x2 | this.bitField);
        this.title = input.readBytes();
        break;
      case 26:
        this.bitField = (0x4 | this.bitField);
        this.content = input.readBytes();
        break;
      // Unknown fields are skipped, and a false from skipField, as for an end-group tag, ends the
      // merge.
      default:
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  /**
   * Because the copy goes through buildPartial and mergeFrom, only fields whose presence bit is
   * set reach the new builder.
   */
  private RecordBuilder copy()
  {
    return new RecordBuilder().mergeFrom(buildPartial());
  }

  public final Record build()
  {
    Record result = buildPartial();
    if (!result.isComplete())
      throw new UninitializedMessageException();
    return result;
  }

  /**
   * The default instance has no fields set, so it is skipped; otherwise only present fields
   * overwrite this builder's values.
   */
  public final RecordBuilder mergeFrom(Record other)
  {
    if (other != Record.getDefaultInstance())
    {
      if (other.hasSeconds())
        setSeconds(other.getSeconds());
      if (other.hasTitle())
        setTitle(other.getTitle());
      if (other.hasContent())
        setContent(other.getContent());
    }
    return this;
  }

  public final RecordBuilder setSeconds(long value)
  {
    this.bitField = (0x1 | this.bitField);
    this.seconds = value;
    return this;
  }

  public final Record buildPartial()
  {
    // Builder bits are turned into result bits, with i starting at 1 and dropping to 0 if seconds
    // is unset; bitField 0b101 gives 1|4 = 5, and the values are copied even when unset.
    int i = 1;
    Record result = new Record(this, (byte) 0);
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
    result.bitField = i;
    return result;
  }

  public final RecordBuilder setTitle(ByteString value)
  {
    // The null check runs before the bit is set, so a rejected call leaves the builder unchanged.
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x2 | this.bitField);
    this.title = value;
    return this;
  }

  public final RecordBuilder setContent(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    this.bitField = (0x4 | this.bitField);
    this.content = value;
    return this;
  }

  /**
   * Both stream entry points share one parser.
   */
  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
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
