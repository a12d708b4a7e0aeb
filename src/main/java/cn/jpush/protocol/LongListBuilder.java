/*
 * Accumulates a list of 64-bit integers for LongListMessage, filled from protobuf input, from
 * another message or from an iterable, and then frozen into a message. Every write goes through
 * ensureValuesMutable, which copies the list the first time after it has been shared. buildPartial
 * gives the message an unmodifiable view and clears the ownership bit. A builder and the messages
 * it has built can therefore share one list until the builder writes again. Parsing accepts both
 * one-value-per-tag and packed encodings of the field.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for LongListMessage with one repeated long field. Bit 0x1 of bitField is set only while
 * values is an ArrayList owned by this builder alone.
 */
public final class LongListBuilder extends GeneratedMessageLite.Builder
{
  /**
   * Only bit 0x1 is used; it is the ownership flag for values.
   */
  private int bitField;
  /**
   * Starts as the shared immutable empty list, which is why the ownership bit starts clear.
   */
  private List<Long> values = Collections.emptyList();

  LongListBuilder()
  {
  }

  /**
   * Repeated entries are appended in input order and never deduplicated. The loop stops when the
   * switch value is 0 or when input.skipField(i) is false.
   */
  private LongListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
  {
    while (true)
    {
      int i = input.readTag();
      switch (i)
      {
      case 0:
        // end of input
        return this;
      // 8 is field 1 with wire type 0 (1 << 3 | 0), so there is one value per tag.
      case 8:
        // Called on every add but copies only once; later calls find the bit already set.
        ensureValuesMutable();
        this.values.add(Long.valueOf(input.readInt64()));
        break;
      // 10 is field 1 with wire type 2 (1 << 3 | 2). An empty payload adds nothing.
      case 10:
        // packed encoding of the repeated field
        int j = input.pushLimit(input.readRawVarint32());
        // Reads until the pushed limit is used up; e.g. a length of 3 with payload bytes 01 02 03
        // adds 1, 2 and 3.
        while (input.getBytesUntilLimit() > 0)
        {
          long l = input.readInt64();
          ensureValuesMutable();
          this.values.add(Long.valueOf(l));
        }
        // Keep this call paired with input.pushLimit above, and let no exit sit between the two.
        input.popLimit(j);
        break;
      default:
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  private LongListBuilder copy()
  {
    // buildPartial freezes this builder's list, and the new builder adopts it through mergeFrom,
    // so both share it until either one writes and copies it.
    return new LongListBuilder().mergeFrom(buildPartial());
  }

  /**
   * values may be the shared empty list or a list also held by a message, so it is copied before
   * any write.
   */
  private void ensureValuesMutable()
  {
    // The bit is clear at the start, after buildPartial and after adopting another message's list.
    if ((0x1 & this.bitField) != 1)
    {
      this.values = new ArrayList<Long>(this.values);
      this.bitField = (0x1 | this.bitField);
    }
  }

  public final LongListMessage build()
  {
    LongListMessage result = buildPartial();
    if (!result.isReady())
      throw new UninitializedMessageException();
    return result;
  }

  public final LongListBuilder mergeFrom(LongListMessage other)
  {
    // Neither the default instance nor an empty list adds anything, so the builder stays as it is.
    if (other != LongListMessage.getDefaultInstance() && !other.values.isEmpty())
    {
      if (this.values.isEmpty())
      {
        // The message's list is adopted without a copy. Clearing the bit makes the next write copy
        // it first, so the message never changes.
        this.values = other.values;
        this.bitField = (0xFFFFFFFE & this.bitField);
      }
      else
      {
        // A non-empty list is extended, never replaced: merging [3] into [1, 2] gives [1, 2, 3].
        ensureValuesMutable();
        this.values.addAll(other.values);
      }
    }
    return this;
  }

  public final LongListBuilder addAll(Iterable<? extends Long> values)
  {
    // The copy is made before the appends, so a list shared with a message is never written.
    ensureValuesMutable();
    addAll(values, this.values);
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  public final LongListMessage buildPartial()
  {
    LongListMessage result = new LongListMessage(this, (byte) 0);
    if ((0x1 & this.bitField) == 1)
    {
      // The frozen list is shared with the message. Clearing the bit makes later builder writes
      // copy it first.
      this.values = Collections.unmodifiableList(this.values);
      this.bitField = (0xFFFFFFFE & this.bitField);
    }
    // When the bit is clear, the message gets the list as it already stands, e.g. the shared empty
    // list or one adopted in mergeFrom.
    result.values = this.values;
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
