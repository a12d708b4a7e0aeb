package cn.jpush.protocol;

/**
 * Builder for ChunkFrame. Its bits match the message's: 1 timestamp, 2 label, 4 payload.
 */
public final class ChunkFrameBuilder extends com.abtqlv.protobuf.jpush.i
{
  private int bits;
  private long timestamp;
  private com.abtqlv.protobuf.jpush.c label = com.abtqlv.protobuf.jpush.c.a;
  private com.abtqlv.protobuf.jpush.c payload = com.abtqlv.protobuf.jpush.c.a;

  ChunkFrameBuilder()
  {
  }

  // Tags 8, 18 and 26 are fields 1, 2 and 3. A repeated tag keeps the last value.
  private ChunkFrameBuilder mergeFromStream(com.abtqlv.protobuf.jpush.d input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        setTimestamp(input.b());
        break;
      case 18:
        setLabel(input.d());
        break;
      case 26:
        setPayload(input.d());
        break;
      default:
        if (!input.b(tag))
          return this;
        break;
      }
    }
  }

  private ChunkFrameBuilder copy()
  {
    return new ChunkFrameBuilder().mergeFrom(buildPartial());
  }

  public final ChunkFrame build()
  {
    ChunkFrame frame = buildPartial();
    if (!frame.isInitialized())
      throw new com.abtqlv.protobuf.jpush.m();
    return frame;
  }

  public final ChunkFrame buildPartial()
  {
    ChunkFrame frame = new ChunkFrame(this);
    frame.bits = bits;
    frame.timestamp = timestamp;
    frame.label = label;
    frame.payload = payload;
    return frame;
  }

  public final ChunkFrameBuilder mergeFrom(ChunkFrame frame)
  {
    if (frame != ChunkFrame.getDefaultInstance())
    {
      if (frame.hasTimestamp())
        setTimestamp(frame.getTimestamp());
      if (frame.hasLabel())
        setLabel(frame.getLabel());
      if (frame.hasPayload())
        setPayload(frame.getPayload());
    }
    return this;
  }

  public final ChunkFrameBuilder setTimestamp(long value)
  {
    bits |= 1;
    timestamp = value;
    return this;
  }

  public final ChunkFrameBuilder setLabel(com.abtqlv.protobuf.jpush.c value)
  {
    if (value == null)
      throw new NullPointerException();
    bits |= 2;
    label = value;
    return this;
  }

  public final ChunkFrameBuilder setPayload(com.abtqlv.protobuf.jpush.c value)
  {
    if (value == null)
      throw new NullPointerException();
    bits |= 4;
    payload = value;
    return this;
  }

  @Override
  public final com.abtqlv.protobuf.jpush.b a(com.abtqlv.protobuf.jpush.d input, com.abtqlv.protobuf.jpush.g registry)
  {
    return mergeFromStream(input);
  }

  @Override
  public final com.abtqlv.protobuf.jpush.l b(com.abtqlv.protobuf.jpush.d input, com.abtqlv.protobuf.jpush.g registry)
  {
    return mergeFromStream(input);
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
