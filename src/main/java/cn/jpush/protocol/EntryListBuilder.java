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
  private List<Long> values = Collections.emptyList();

  EntryListBuilder()
  {
  }

  /**
   * This accepts both one value per tag (8) and a packed run (10) for field 1, appending in input
   * order.
   */
  private EntryListBuilder mergeFromStream(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    while (true)
    {
      int i = paramd.a();
      switch (i)
      {
      case 0:
        // end of input
        return this;
      case 8:
        ensureValuesMutable();
        this.values.add(Long.valueOf(paramd.b()));
        break;
      case 10:
        // packed encoding of the repeated field
        int j = paramd.pushLimit(paramd.readRawVarint32());
        while (paramd.getBytesUntilLimit() > 0)
        {
          long l = paramd.b();
          ensureValuesMutable();
          this.values.add(Long.valueOf(l));
        }
        // Keep this call paired with paramd.pushLimit above; an exit inside the inner loop would skip it.
        paramd.popLimit(j);
        break;
      default:
        if (!paramd.b(i))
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

  public final EntryListBuilder addAll(Iterable<? extends Long> paramIterable)
  {
    // The list is made private to this builder before addAll appends into it.
    ensureValuesMutable();
    addAll(paramIterable, this.values);
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream paramd, ExtensionRegistryLite paramg)
  {
    return mergeFromStream(paramd, paramg);
  }

  public final EntryListMessage buildPartial()
  {
    EntryListMessage result = new EntryListMessage(this, (byte) 0);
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
