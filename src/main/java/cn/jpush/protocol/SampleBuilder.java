/*
 * Collects the six fields of a Sample message, read from protobuf input, copied from another
 * Sample or set one at a time, and records in flags which fields were given. mergeFromStream
 * parses the wire format, and mergeFrom(Sample) copies only the fields that are present.
 * buildPartial hands every value plus the flag bits to a new Sample, and build adds the
 * isInitialized check on top. The nested details field is an IdList that is merged through an
 * IdListBuilder when one is already present, rather than replaced. Clones pass through
 * buildPartial and mergeFrom, so they keep only the present fields.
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
 * Builder for Sample. Each flags bit marks one field as set: 1 type, 2 code, 4 timestamp, 8
 * payload, 16 details, 32 level. buildPartial copies these bits one-to-one into Sample.bits, so
 * the numbering must stay aligned.
 */
public final class SampleBuilder extends GeneratedMessageLite.Builder {
     /**
      * Starts at 0, so a new builder has no field marked as set; bits are only ever added, never
      * cleared.
      */
     private int flags;

     /**
      * Scalar values start at Java's zero defaults and mean something only where their flag bit is
      * set.
      */
     private int type;
     private int code;
     private long timestamp;
     private ByteString payload;
     private IdList details;
     private int level;

     /**
      * Object fields start as ByteString.EMPTY and the IdList default instance rather than null.
      */
     SampleBuilder() {
          this.payload = ByteString.EMPTY;
          this.details = IdList.getDefaultInstance();
     }

     /**
      * Reads tagged fields until tag 0, or until input.skipField rejects a tag. Each tag is field number ×
      * 8 + wire type; for example 42 = 5 × 8 + 2 is the length-delimited details. A scalar that
      * appears twice keeps the last value read, while a second details is merged into the first.
      */
     private SampleBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          // Declared once for the loop and reused for each tag 42.
          IdListBuilder subBuilder;
          boolean hasSubBuilder;
          IdList subMessage;
          int tag;

          do {
               tag = input.readTag();
               switch (tag) {
                    // tag 0 marks the end of the input
                    case 0:
                         return this;
                    default:
                         // Any tag not listed goes to input.skipField. When it returns false, parsing
                         // stops and keeps the fields read so far.
                         if (!input.skipField(tag)) {
                              return this;
                         }

                         break;
                    case 8:
                         // The flag is set before the read. Tags 8, 16 and 48 are the varint int32
                         // fields 1, 2 and 6, and tag 24 is the int64 field 3.
                         this.flags |= 1;
                         this.type = input.readInt32();
                         break;
                    case 16:
                         this.flags |= 2;
                         this.code = input.readInt32();
                         break;
                    case 24:
                         this.flags |= 4;
                         this.timestamp = input.readInt64();
                         break;
                    // Tag 34 = 4 × 8 + 2: field 4, a length-delimited byte string that replaces
                    // any earlier payload.
                    case 34:
                         this.flags |= 8;
                         this.payload = input.readBytes();
                         break;
                    case 42:
                         // A new IdListBuilder for each occurrence, so nothing carries over from
                         // an earlier tag 42 except what mergeFrom(this.details) copies in.
                         subBuilder = IdList.newBuilder();
                         // Merges into the earlier details only when flag 16 is already set;
                         // otherwise the new details start from empty.
                         hasSubBuilder = (this.flags & 16) == 16;
                         if (hasSubBuilder) {
                              subBuilder.mergeFrom(this.details);
                         }

                         // Reads the length prefix and merges the nested message into subBuilder,
                         // leaving the stream just after it.
                         input.readMessage(subBuilder, extensionRegistry);
                         subMessage = subBuilder.build();
                         // A null from build becomes a NullPointerException before details
                         // changes.
                         if (subMessage == null) {
                              throw new NullPointerException();
                         }
                         this.details = subMessage;
                         // Set only after the nested message is built and stored.
                         this.flags |= 16;
                         break;
                    case 48:
                         this.flags |= 32;
                         this.level = input.readInt32();
                         break;
               }
          } while(true);
     }

     /**
      * Builds a partial Sample from the current state and merges it into a fresh builder, so only
      * fields that Sample reports as set carry over.
      */
     private SampleBuilder copy() {
          SampleBuilder newBuilder = new SampleBuilder();
          newBuilder.mergeFrom(this.buildPartial());
          return newBuilder;
     }

     /**
      * Throws UninitializedMessageException if the Sample fails isInitialized; buildPartial makes no such check.
      */
     public final Sample build() {
          Sample result = this.buildPartial();
          if (!result.isInitialized()) {
               throw new UninitializedMessageException();
          } else {
               return result;
          }
     }

     /**
      * Each setter sets the flag and the value together and returns this, so calls can be chained.
      */
     public final SampleBuilder setType(int value) {
          this.flags |= 1;
          this.type = value;
          return this;
     }

     public final SampleBuilder setTimestamp(long value) {
          this.flags |= 4;
          this.timestamp = value;
          return this;
     }

     /**
      * Each field set in other overwrites this builder's value, and merging the default instance
      * changes nothing. Sample's sequence, retryCount, timestampMs and status land in type, code,
      * timestamp and level.
      */
     public final SampleBuilder mergeFrom(Sample other) {
          if (other != Sample.getDefaultInstance()) {
               IdList mergedSubMessage;
               if (other.hasSequence()) {
                    this.setType(other.getSequence());
               }

               if (other.hasRetryCount()) {
                    this.setCode(other.getRetryCount());
               }

               if (other.hasTimestampMs()) {
                    this.setTimestamp(other.getTimestampMs());
               }

               if (other.hasPayload()) {
                    this.setPayload(other.getPayload());
               }

               if (other.hasExtras()) {
                    IdListBuilder messageBuilderFrom;
                    IdList otherSubMessage = other.getExtras();
                    // Flag 16 tells whether details was set; the default-instance test also treats
                    // a set but default details as empty.
                    boolean hasPreviousSubMessage = (this.flags & 16) == 16;
                    // Existing non-default details are merged with the incoming ones; otherwise
                    // the incoming details replace them as is.
                    if (hasPreviousSubMessage && this.details != IdList.getDefaultInstance()) {
                         // E.g. existing details a and incoming b become one IdList built from a
                         // merged with b, not b alone.
                         messageBuilderFrom = IdList.newBuilderFrom(this.details);
                         messageBuilderFrom.mergeFrom(otherSubMessage);
                         mergedSubMessage = messageBuilderFrom.build();
                    } else {
                         // The incoming IdList reference is stored directly.
                         mergedSubMessage = otherSubMessage;
                    }

                    this.details = mergedSubMessage;
                    this.flags |= 16;
               }

               if (other.hasStatus()) {
                    // Written inline instead of through a setter, but it still sets flag 32 along
                    // with the value.
                    int status = other.getStatus();
                    this.flags |= 32;
                    this.level = status;
               }
          }

          return this;
     }

     public final SampleBuilder setPayload(ByteString value) {
          // Null is rejected before the flag or the value changes.
          if (value == null) {
               throw new NullPointerException();
          } else {
               this.flags |= 8;
               this.payload = value;
               return this;
          }
     }

     /**
      * Both parse entry points (the two mergeFrom methods) end in mergeFromStream and return this builder.
      */
     @Override
     public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

     /**
      * Values are copied whether set or not. Only the flag bits say which ones count, so unset
      * fields carry the builder's defaults.
      */
     public final Sample buildPartial() {
          // The new Sample takes the builder, then receives every field and the rebuilt bit mask
          // below.
          Sample result = new Sample(this);
          int bitField0 = this.flags;
          // bitField1 collects the same bits one by one: flags 41 (1 + 8 + 32, for type, payload
          // and level) gives bits 41.
          int bitField1 = 0;
          if ((bitField0 & 1) == 1) {
               bitField1 = 1;
          }

          result.sequence = this.type;
          if ((bitField0 & 2) == 2) {
               bitField1 |= 2;
          }

          result.retryCount = this.code;
          if ((bitField0 & 4) == 4) {
               bitField1 |= 4;
          }

          result.timestampMs = this.timestamp;
          if ((bitField0 & 8) == 8) {
               bitField1 |= 8;
          }

          result.payload = this.payload;
          if ((bitField0 & 16) == 16) {
               bitField1 |= 16;
          }

          result.extras = this.details;
          if ((bitField0 & 32) == 32) {
               bitField1 |= 32;
          }

          result.status = this.level;
          // Written last, after all values are in place.
          result.bits = bitField1;
          return result;
     }

     /**
      * Also the path mergeFrom takes for retryCount.
      */
     public final SampleBuilder setCode(int value) {
          this.flags |= 2;
          this.code = value;
          return this;
     }

     @Override
     public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

     /**
      * The three clone methods each return an independent builder via copy().
      */
     @Override
     public final GeneratedMessageLite.Builder cloneGeneratedBuilder() {
          return this.copy();
     }

     @Override
     public final Object clone() {
          return this.copy();
     }

     @Override
     public final AbstractMessageLite.Builder cloneAbstractBuilder() {
          return this.copy();
     }
}
