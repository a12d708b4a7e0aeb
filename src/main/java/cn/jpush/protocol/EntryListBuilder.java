/*
 * Collects a repeated list of long values for EntryListMessage from wire input, from another
 * message or from an iterable. The list can be shared with built messages and with other builders.
 * The low bit of bitField records whether this builder owns a private ArrayList, and every write
 * path calls ensureValuesMutable first. buildPartial freezes the list and clears the bit before
 * handing the list to the message.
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
 * Builder for EntryListMessage. Bit 0x1 is set only while values is an ArrayList that nothing else
 * references.
 */
public final class EntryListBuilder extends GeneratedMessageLite.Builder
{
  private int bitField;
  /**
   * Starts as the immutable empty list, so the first write must copy it; adding to it directly
   * would throw UnsupportedOperationException.
   */
  private List<Long> values = Collections.emptyList();

  EntryListBuilder()
  {
  }

  /**
   * This accepts both one value per tag (8) and a packed run (10) for field 1, appending in input
   * order.
   */
  private EntryListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry)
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
        ensureValuesMutable();
        // Each unpacked occurrence appends one value and keeps the earlier ones.
        this.values.add(Long.valueOf(input.readInt64()));
        break;
      case 10:
        // packed encoding of the repeated field
        int j = input.pushLimit(input.readRawVarint32());
        while (input.getBytesUntilLimit() > 0)
        {
          long l = input.readInt64();
          // Only the first call in the run copies the list, because it sets the bit and later
          // calls then do nothing.
          ensureValuesMutable();
          this.values.add(Long.valueOf(l));
        }
        // Keep this call paired with input.pushLimit above; an exit inside the inner loop would skip it.
        input.popLimit(j);
        break;
      default:
        if (!input.skipField(i))
          return this;
        break;
      }
    }
  }

  /**
   * This freezes this builder's list through buildPartial, so the copy and the original share it
   * until one writes.
   */
  private EntryListBuilder copy()
  {
    return new EntryListBuilder().mergeFrom(buildPartial());
  }

  /**
   * values may be the shared empty list or a message's list, so it is copied before the first
   * write.
   */
  private void ensureValuesMutable()
  {
    if ((0x1 & this.bitField) != 1)
    {
      // For example, a list [5] taken from a message becomes a new ArrayList [5] owned by this
      // builder, and the message's list is left untouched.
      this.values = new ArrayList<Long>(this.values);
      this.bitField = (0x1 | this.bitField);
    }
  }

  public final EntryListMessage build()
  {
    EntryListMessage result = buildPartial();
    if (!result.isComplete())
      throw new UninitializedMessageException();
    return result;
  }

  public final EntryListBuilder mergeFrom(EntryListMessage other)
  {
    // Merging a message with no values changes nothing.
    if (other != EntryListMessage.getDefaultInstance() && !other.values.isEmpty())
    {
      if (this.values.isEmpty())
      {
        // The list is shared without a copy. The cleared bit forces a copy before the next write.
        this.values = other.values;
        this.bitField = (0xFFFFFFFE & this.bitField);
      }
      else
      {
        ensureValuesMutable();
        this.values.addAll(other.values);
      }
    }
    return this;
  }

  public final EntryListBuilder addAll(Iterable<? extends Long> values)
  {
    // The list is made private to this builder before addAll appends into it.
    ensureValuesMutable();
    // The two-argument addAll is inherited from the builder base class and appends the given
    // values to this builder's list.
    addAll(values, this.values);
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  public final EntryListMessage buildPartial()
  {
    EntryListMessage result = new EntryListMessage(this, (byte) 0);
    // For example, after adding 1 the bit is set; buildPartial freezes [1] and clears the bit, so
    // adding 2 copies into a new list [1, 2] while the message keeps [1].
    if ((0x1 & this.bitField) == 1)
    {
      // The message and the builder now share this frozen list until the builder next writes.
      this.values = Collections.unmodifiableList(this.values);
      this.bitField = (0xFFFFFFFE & this.bitField);
    }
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
