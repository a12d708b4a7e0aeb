package cn.jpush.protocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for LongListMessage2. Bit 0x1 is set only while values is an ArrayList that nothing else
 * references.
 */
public final class LongListMessageBuilder extends com.abtqlv.protobuf.jpush.i
{
  private int bitField;
  private List<Long> values = Collections.emptyList();

  LongListMessageBuilder()
  {
  }

  /**
   * This accepts both one value per tag (8) and a packed run (10) for field 1, appending in input
   * order.
   */
  private LongListMessageBuilder mergeFromStream(com.abtqlv.protobuf.jpush.d paramd, com.abtqlv.protobuf.jpush.g paramg)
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
        int j = paramd.c(paramd.f());
        while (paramd.g() > 0)
        {
          long l = paramd.b();
          ensureValuesMutable();
          this.values.add(Long.valueOf(l));
        }
        // Keep this call paired with paramd.c above; an exit inside the inner loop would skip it.
        paramd.d(j);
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
  private LongListMessageBuilder copy()
  {
    return new LongListMessageBuilder().mergeFrom(buildPartial());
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

  public final LongListMessage2 build()
  {
    LongListMessage2 localLongListMessage2 = buildPartial();
    if (!localLongListMessage2.isComplete())
      throw new com.abtqlv.protobuf.jpush.m();
    return localLongListMessage2;
  }

  public final LongListMessageBuilder mergeFrom(LongListMessage2 paramLongListMessage2)
  {
    // Merging a message with no values changes nothing.
    if (paramLongListMessage2 != LongListMessage2.getDefaultInstance() && !paramLongListMessage2.values.isEmpty())
    {
      if (this.values.isEmpty())
      {
        // The list is shared without a copy. The cleared bit forces a copy before the next write.
        this.values = paramLongListMessage2.values;
        this.bitField = (0xFFFFFFFE & this.bitField);
      }
      else
      {
        ensureValuesMutable();
        this.values.addAll(paramLongListMessage2.values);
      }
    }
    return this;
  }

  public final LongListMessageBuilder addAll(Iterable<? extends Long> paramIterable)
  {
    // The list is made private to this builder before a() appends into it.
    ensureValuesMutable();
    a(paramIterable, this.values);
    return this;
  }

  @Override
  public final com.abtqlv.protobuf.jpush.b a(com.abtqlv.protobuf.jpush.d paramd, com.abtqlv.protobuf.jpush.g paramg)
  {
    return mergeFromStream(paramd, paramg);
  }

  public final LongListMessage2 buildPartial()
  {
    LongListMessage2 localLongListMessage2 = new LongListMessage2(this, (byte) 0);
    if ((0x1 & this.bitField) == 1)
    {
      // The message and the builder now share this frozen list until the builder next writes.
      this.values = Collections.unmodifiableList(this.values);
      this.bitField = (0xFFFFFFFE & this.bitField);
    }
    localLongListMessage2.values = this.values;
    return localLongListMessage2;
  }

  @Override
  public final com.abtqlv.protobuf.jpush.l b(com.abtqlv.protobuf.jpush.d paramd, com.abtqlv.protobuf.jpush.g paramg)
  {
    return mergeFromStream(paramd, paramg);
  }

  @Override
  public final com.abtqlv.protobuf.jpush.i c()
  {
    return copy();
  }

  @Override
  public final Object clone()
  {
    return copy();
  }

  @Override
  public final com.abtqlv.protobuf.jpush.b d()
  {
    return copy();
  }
}
