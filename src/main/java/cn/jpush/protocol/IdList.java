package cn.jpush.protocol;

import java.io.IOException;

/**
 * Field 5 of Sample. Nothing here sets any of its fields, so it holds none: parsing skips what it
 * reads and it writes nothing.
 */
public final class IdList extends com.abtqlv.protobuf.jpush.h {
  private static final IdList defaultInstance = new IdList();

  private IdList() {
  }

  IdList(IdListBuilder builder) {
    super((byte) 0);
  }

  public static IdList getDefaultInstance() {
    return defaultInstance;
  }

  public static IdListBuilder newBuilder() {
    return new IdListBuilder();
  }

  public static IdListBuilder newBuilderFrom(IdList list) {
    return new IdListBuilder().mergeFrom(list);
  }

  @Override
  public final void a(com.abtqlv.protobuf.jpush.e output) throws IOException {
  }

  @Override
  public final int c() {
    return 0;
  }
}
