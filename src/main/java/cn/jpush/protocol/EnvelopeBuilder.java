/*
 * Builds Envelope messages either from the setters or by merging serialized input, and tracks
 * which of header and details were set. Parsing enters through mergeFrom or mergeFromInput, both
 * of which run mergeFields, and Envelope.parseFrom then finishes with buildParsed. buildPartial
 * moves the two references and the has-bits into a new Envelope. copyOf rebuilds an independent
 * builder from such a partial message.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.InvalidProtocolBufferException;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class EnvelopeBuilder extends GeneratedMessageLite.Builder {
  /**
   * Has-bits: 1 marks header as set and 2 marks details as set. buildPartial copies these bits to
   * the message.
   */
  private int bitField0;

  /**
   * Unset fields hold their type's default instance, so buildPartial never stores null.
   */
  private Sample header = Sample.getDefaultInstance();
  private Config details = Config.getDefaultInstance();

  EnvelopeBuilder() {
  }

  // Builds the message and reports missing required fields as a parse error.
  static Envelope buildParsed(EnvelopeBuilder builder) throws InvalidProtocolBufferException {
    // Used by Envelope.parseFrom after merging; unlike build, it reports a failed check as
    // InvalidProtocolBufferException, the exception parseFrom declares.
    Envelope $result = builder.buildPartial();
    if (!$result.isInitialized()) {
      UninitializedMessageException $uninitialized = new UninitializedMessageException();
      throw new InvalidProtocolBufferException($uninitialized.getMessage());
    }
    return $result;
  }

  static EnvelopeBuilder create() {
    return new EnvelopeBuilder();
  }

  // Tag 10 is field 1 (header), tag 18 is field 2 (details).
  private EnvelopeBuilder mergeFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      {
    while (true) {
      // A tag of 0 means end of input. Unknown tags are skipped, and a false result from the skip
      // ends the merge.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          SampleBuilder subBuilder_ = Sample.newBuilder();
          // A header that is already set is merged with the incoming one, so repeated occurrences
          // combine instead of replacing each other.
          if ( (this.bitField0 & 1) == 1 ) {
            subBuilder_.mergeFrom(this.header);
          }
          // readMessage reads the length-prefixed sub-message into subBuilder_ on top of any old
          // header merged above, and buildPartial then stores it without an initialization check.
          input.readMessage(subBuilder_, extensionRegistry);
          this.setHeader(subBuilder_.buildPartial());
          break;
        }
        case 18: {
          ConfigBuilder subBuilder_ = Config.newBuilder();
          if ( (this.bitField0 & 2) == 2 ) {
            // The same merge rule as for the header applies: a second details field adds to the
            // first instead of replacing it.
            subBuilder_.mergeFrom(this.details);
          }
          input.readMessage(subBuilder_, extensionRegistry);
          this.setDetails(subBuilder_.buildPartial());
          break;
        }
      }
    }}

  /**
   * Returns an independent builder that carries only the fields whose has-bit is set. Unset fields
   * stay at their defaults.
   */
  private EnvelopeBuilder copyOf() {
    EnvelopeBuilder $to = new EnvelopeBuilder();
    // buildPartial is used here, so sub-messages are shared by reference with the copy rather than
    // copied deeply.
    Envelope $from = this.buildPartial();
    if ($from == Envelope.getDefaultInstance()) {
      return $to;
    }
    if ($from.hasHeader()) {
      Sample $prev = $from.getHeader();
      if (($to.bitField0 & 1) == 1 && $to.header != Sample.getDefaultInstance()) {
        $to.header = Sample.toBuilder($to.header).mergeFrom($prev).buildPartial();
      } else {
        $to.header = $prev;
      }
      $to.bitField0 |= 1;
    }
    if ($from.hasDetails()) {
      Config $prev = $from.getDetails();
      if (($to.bitField0 & 2) == 2 && $to.details != Config.getDefaultInstance()) {
        $to.details = Config.newBuilder($to.details).mergeFrom($prev).buildPartial();
      } else {
        $to.details = $prev;
      }
      $to.bitField0 |= 2;
    }
    return $to;
  }

  public final Envelope build() {
    Envelope $result = buildPartial();
    // Envelope.isInitialized always returns true, so build yields the same message as
    // buildPartial.
    if (!$result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return $result;
  }

  /**
   * Package-private: build, buildParsed and copyOf reach it, and build is the public route.
   */
  final Envelope buildPartial() {
    // This constructor stores nothing from the builder, so every field is assigned below.
    Envelope $result = new Envelope(this, (byte) 0);
    // Only the header and details bits carry over to the message. Both references are copied
    // whether set or not.
    int $from_bitField0_ = this.bitField0;
    int $to_bitField0_ = 0;
    if (($from_bitField0_ & 1) == 1) {
      $to_bitField0_ |= 1;
    }
    $result.header = this.header;
    if (($from_bitField0_ & 2) == 2) {
      $to_bitField0_ |= 2;
    }
    $result.details = this.details;
    $result.bitField0 = $to_bitField0_;
    return $result;
  }

  public final EnvelopeBuilder setDetails(Config value) {
    // Null is rejected, so a built message never holds null for details.
    if (value == null) {
      throw new NullPointerException();
    }
    this.details = value;
    this.bitField0 |= 2;
    return this;
  }

  public final EnvelopeBuilder setHeader(Sample value) {
    // Unlike a repeated header on the wire, a second setHeader call replaces the stored header
    // outright.
    if (value == null) {
      throw new NullPointerException();
    }
    this.header = value;
    this.bitField0 |= 1;
    return this;
  }

  @Override
  public final Object clone() {
    // The three clone methods each return a fresh copy. Setting fields on the copy leaves this builder's
    // fields unchanged.
    return copyOf();
  }
  @Override
  public final AbstractMessageLite.Builder cloneAbstractBuilder() {
    return copyOf();
  }
  @Override
  public final GeneratedMessageLite.Builder cloneGeneratedBuilder() {
    return copyOf();
  }
  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
       {
    // Both parse entry points merge into this builder instead of clearing it first.
    return mergeFields(input, extensionRegistry);
  }
  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
       {
    return mergeFields(input, extensionRegistry);
  }
}
