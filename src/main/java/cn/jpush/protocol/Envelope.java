package cn.jpush.protocol;

import java.io.IOException;

/**
 * The push message: header (field 1, bit 1) and details (field 2, bit 2), both messages.
 */
public final class Envelope extends com.abtqlv.protobuf.jpush.h {
  private static final Envelope defaultInstance = new Envelope();
  int bitField0;
  Sample header = Sample.getDefaultInstance();
  Config details = Config.getDefaultInstance();
  private int memoizedSerializedSize = -1;

  private Envelope() {
  }

  Envelope(ConfigBuilder builder, byte unused) {
    super(unused);
  }

  public static Envelope getDefaultInstance() {
    return defaultInstance;
  }

  public static ConfigBuilder newBuilder() {
    return ConfigBuilder.create();
  }

  public static Envelope parseFrom(byte[] bytes) throws com.abtqlv.protobuf.jpush.j {
    ConfigBuilder builder = newBuilder();
    try {
      builder.b(com.abtqlv.protobuf.jpush.d.a(bytes), null);
    } catch (IllegalArgumentException e) {
      throw new com.abtqlv.protobuf.jpush.j(e.getMessage());
    }
    return ConfigBuilder.buildParsed(builder);
  }

  public final boolean isInitialized() {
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
  public final void a(com.abtqlv.protobuf.jpush.e output) throws IOException {
    c();
    if (hasHeader())
      output.a(1, header);
    if (hasDetails())
      output.a(2, details);
  }

  @Override
  public final int c() {
    int size = memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if (hasHeader())
        size += com.abtqlv.protobuf.jpush.e.b(1, header);
      if (hasDetails())
        size += com.abtqlv.protobuf.jpush.e.b(2, details);
      memoizedSerializedSize = size;
    }
    return size;
  }
}
