package cn.jpush.protocol;

/**
 * Builder for IdList, which has no fields: every field read is skipped.
 */
public final class IdListBuilder extends com.abtqlv.protobuf.jpush.i {
  IdListBuilder() {
  }

  private IdListBuilder mergeFromStream(com.abtqlv.protobuf.jpush.d input) {
    int tag;
    do {
      tag = input.a();
    } while (tag != 0 && input.b(tag));
    return this;
  }

  public final IdListBuilder mergeFrom(IdList list) {
    return this;
  }

  public final IdList build() {
    return new IdList(this);
  }

  @Override
  public final com.abtqlv.protobuf.jpush.b a(com.abtqlv.protobuf.jpush.d input, com.abtqlv.protobuf.jpush.g registry) {
    return mergeFromStream(input);
  }

  @Override
  public final com.abtqlv.protobuf.jpush.l b(com.abtqlv.protobuf.jpush.d input, com.abtqlv.protobuf.jpush.g registry) {
    return mergeFromStream(input);
  }

  @Override
  public final com.abtqlv.protobuf.jpush.i c() {
    return new IdListBuilder();
  }

  @Override
  public final Object clone() {
    return new IdListBuilder();
  }

  @Override
  public final com.abtqlv.protobuf.jpush.b d() {
    return new IdListBuilder();
  }
}
