/*
 * Models a message with no fields. getSerializedSize reports 0 to match a writeTo that writes
 * nothing, and newBuilderFrom returns a builder that ignores the given list.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

/**
 * Field 5 of Sample. Nothing here sets any of its fields, so it holds none: parsing skips what it
 * reads and it writes nothing.
 */
public final class IdList extends GeneratedMessageLite {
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
  public final void writeTo(CodedOutputStream output) throws IOException {
  }

  @Override
  public final int getSerializedSize() {
    // Must stay in step with writeTo; a parent that embeds this message writes only its tag and a
    // zero length byte for it.
    return 0;
  }
}
