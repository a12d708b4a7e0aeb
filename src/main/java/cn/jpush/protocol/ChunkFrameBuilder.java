/*
 * Accumulates the three fields of a ChunkFrame, a timestamp and two byte strings, and records
 * which of them were set in a has-bit mask. Values arrive from the setters, from another frame
 * through mergeFrom, or from the wire through mergeFromStream. buildPartial copies the fields and
 * the mask into a new ChunkFrame, and build also requires the frame to report itself initialized.
 * Cloning passes through buildPartial and mergeFrom.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

/**
 * Builder for ChunkFrame. Its bits match the message's: 1 timestamp, 2 label, 4 payload.
 */
public final class ChunkFrameBuilder extends GeneratedMessageLite.Builder
{
  private int bits;
  private long timestamp;
  /**
   * Unset byte fields stay ByteString.EMPTY instead of null, so buildPartial never hands a frame a
   * null.
   */
  private ByteString label = ByteString.EMPTY;
  private ByteString payload = ByteString.EMPTY;

  ChunkFrameBuilder()
  {
  }

  // Tags 8, 18 and 26 are fields 1, 2 and 3. A repeated tag keeps the last value.
  private ChunkFrameBuilder mergeFromStream(CodedInputStream input)
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        setTimestamp(input.readInt64());
        break;
      case 18:
        setLabel(input.readBytes());
        break;
      case 26:
        setPayload(input.readBytes());
        break;
      default:
        // skipField consumes an unknown field so that later known tags still parse; a false result
        // stops the merge with whatever was read so far.
        if (!input.skipField(tag))
          return this;
        break;
      }
    }
  }

  private ChunkFrameBuilder copy()
  {
    // Only fields whose has-bit is set carry over, and their ByteString values are shared rather
    // than copied, since ByteString is immutable.
    return new ChunkFrameBuilder().mergeFrom(buildPartial());
  }

  public final ChunkFrame build()
  {
    ChunkFrame frame = buildPartial();
    // Throws UninitializedMessageException when the frame reports itself not initialized;
    // buildPartial makes no such check.
    if (!frame.isInitialized())
      throw new UninitializedMessageException();
    return frame;
  }

  public final ChunkFrame buildPartial()
  {
    ChunkFrame frame = new ChunkFrame(this);
    // The mask is copied unchanged, along with every field whether it was set or not.
    frame.bits = bits;
    frame.timestamp = timestamp;
    frame.label = label;
    frame.payload = payload;
    return frame;
  }

  public final ChunkFrameBuilder mergeFrom(ChunkFrame frame)
  {
    // Merging the default instance changes nothing; otherwise each set field of frame overwrites
    // this builder's value and sets its bit.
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
    // The bit is set even when value is 0, so a timestamp of 0 still counts as set.
    bits |= 1;
    timestamp = value;
    return this;
  }

  public final ChunkFrameBuilder setLabel(ByteString value)
  {
    // Null is rejected before the bit is touched, so a failed call leaves the builder unchanged.
    if (value == null)
      throw new NullPointerException();
    bits |= 2;
    label = value;
    return this;
  }

  public final ChunkFrameBuilder setPayload(ByteString value)
  {
    if (value == null)
      throw new NullPointerException();
    bits |= 4;
    payload = value;
    return this;
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input);
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input);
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
