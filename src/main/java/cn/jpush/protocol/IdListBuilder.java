/*
 * Consumes and discards the fields of an IdList read from the wire, and builds new empty IdList
 * instances. The builder holds no state, so merging a message does nothing and each clone is
 * simply a new builder.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;

/**
 * Builder for IdList, which has no fields: every field read is skipped.
 */
public final class IdListBuilder extends GeneratedMessageLite.Builder {
  IdListBuilder() {
  }

  private IdListBuilder mergeFromStream(CodedInputStream input) {
    int tag;
    // For example, bytes 08 07 give tag 8, skipField consumes the 7, and tag 0 then ends the loop;
    // a false result from the skip also stops it.
    do {
      tag = input.readTag();
    } while (tag != 0 && input.skipField(tag));
    return this;
  }

  public final IdListBuilder mergeFrom(IdList list) {
    return this;
  }

  public final IdList build() {
    // No initialization check is made, and every call returns a new empty message rather than the
    // default instance.
    return new IdList(this);
  }

  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry) {
    return mergeFromStream(input);
  }

  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    return mergeFromStream(input);
  }

  @Override
  public final GeneratedMessageLite.Builder cloneGeneratedBuilder() {
    return new IdListBuilder();
  }

  @Override
  public final Object clone() {
    return new IdListBuilder();
  }

  @Override
  public final AbstractMessageLite.Builder cloneAbstractBuilder() {
    return new IdListBuilder();
  }
}
