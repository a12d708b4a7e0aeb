/*
 * Represents the outer push message, which holds a Sample header and a Config details message with
 * a has-bit for each. parseFrom builds it through EnvelopeBuilder. writeTo and getSerializedSize
 * include only the fields whose bit is set, and the size is cached on first use.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The push message: header (field 1, bit 1) and details (field 2, bit 2), both messages.
 */
public final class Envelope extends GeneratedMessageLite {
  private static final Envelope defaultInstance = new Envelope();
  int bitField0;
  /**
   * Unset fields point at the default instances, so getHeader and getDetails never return null.
   */
  Sample header = Sample.getDefaultInstance();
  Config details = Config.getDefaultInstance();
  private int memoizedSerializedSize = -1;

  private Envelope() {
  }

  Envelope(EnvelopeBuilder builder, byte unused) {
    super(unused);
  }

  public static Envelope getDefaultInstance() {
    return defaultInstance;
  }

  public static EnvelopeBuilder newBuilder() {
    return EnvelopeBuilder.create();
  }

  public static Envelope parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    EnvelopeBuilder builder = newBuilder();
    try {
      // A null extension registry is passed, and an IllegalArgumentException raised while parsing
      // is rethrown as the checked protobuf exception.
      builder.mergeFrom(CodedInputStream.newInstance(bytes), null);
    } catch (IllegalArgumentException e) {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
    return EnvelopeBuilder.buildParsed(builder);
  }

  public final boolean isInitialized() {
    // No field is required, so buildParsed and EnvelopeBuilder.build never fail this check.
    return true;
  }

  public final boolean hasHeader() {
    return (bitField0 & 1) == 1;
  }

  public final Sample getHeader() {
    return header;
  }

  public final boolean hasDetails() {
    return (bitField0 & 2) == 2;
  }

  public final Config getDetails() {
    return details;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if (hasHeader())
      output.writeMessage(1, header);
    if (hasDetails())
      output.writeMessage(2, details);
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // The sentinel is -1, so an envelope with neither field set caches 0 and is not computed
    // again.
    if (size == -1) {
      size = 0;
      if (hasHeader())
        size += CodedOutputStream.computeMessageSize(1, header);
      if (hasDetails())
        size += CodedOutputStream.computeMessageSize(2, details);
      memoizedSerializedSize = size;
    }
    return size;
  }
}
