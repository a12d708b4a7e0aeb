/*
 * Collects the three optional fields of a Metrics message, either by parsing protobuf bytes or by
 * merging another Metrics, and produces the message through buildPartial. Every path that stores a
 * value also sets its presence bit in flags, and buildPartial copies both values and bits to the
 * result. The builder is mutable and can be reused: a later merge overwrites any field that the
 * source has present.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;

public final class MetricsBuilder extends GeneratedMessageLite.Builder {
     /**
      * Presence bits mirror Metrics.flags: 1 for timestamp, 2 for count and 4 for value. Once set,
      * a bit is never cleared in this class.
      */
     private int flags;

     private long timestamp;
     private int count;
     private int value;

     MetricsBuilder() {
     }

     /**
      * Tags 8, 16 and 24 are fields 1–3 as varints (field × 8 + 0). A field read twice keeps the
      * last value. Other tags go to input.skipField, and a false result stops parsing with the values read
      * so far.
      */
     private MetricsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          int tag;
          do {
               tag = input.readTag();
               switch (tag) {
                    // tag 0 marks the end of the input
                    case 0:
                         return this;
                    default:
                         if (!input.skipField(tag)) {
                              return this;
                         }
                         break;
                    case 8:
                         this.flags |= 1;
                         this.timestamp = input.readInt64();
                         break;
                    case 16:
                         this.flags |= 2;
                         this.count = input.readInt32();
                         break;
                    case 24:
                         this.flags |= 4;
                         this.value = input.readInt32();
               }
          } while(true);
     }

     private MetricsBuilder copy() {
          MetricsBuilder copied = new MetricsBuilder();
          // Round-trips through buildPartial and mergeFrom, so the copy receives only the present
          // fields. Later changes to either builder do not affect the other.
          copied.mergeFrom(this.buildPartial());
          return copied;
     }

     /**
      * Makes no validity check. Values are copied even when their bit is clear, so an absent field
      * carries the builder's value (zero unless parsed or merged) but is still omitted on write
      * because its bit stays off.
      */
     public final Metrics buildPartial() {
          Metrics result = new Metrics(this, (byte) 0);
          int bitField0 = this.flags;
          int bitField1 = 0;
          if ((bitField0 & 1) == 1) {
               bitField1 = 1;
          }

          result.timestamp = this.timestamp;
          if ((bitField0 & 2) == 2) {
               bitField1 |= 2;
          }

          result.count = this.count;
          if ((bitField0 & 4) == 4) {
               bitField1 |= 4;
          }

          result.value = this.value;
          result.flags = bitField1;
          return result;
     }

     public final MetricsBuilder mergeFrom(Metrics other) {
          // A reference comparison skips the shared default. For any other message, only fields
          // whose has-method returns true overwrite this builder, and absent fields leave existing
          // values alone. For example, merging a message holding only count 7 into a builder
          // holding timestamp 100 leaves both set.
          if (other != Metrics.getDefaultInstance()) {
               if (other.hasTimestamp()) {
                    long otherTimestamp = other.getTimestamp();
                    this.flags |= 1;
                    this.timestamp = otherTimestamp;
               }

               if (other.hasCount()) {
                    int otherCount = other.getCount();
                    this.flags |= 2;
                    this.count = otherCount;
               }

               if (other.hasValue()) {
                    int otherValue = other.getValue();
                    this.flags |= 4;
                    this.value = otherValue;
               }
          }

          return this;
     }

     /**
      * the two mergeFrom methods both parse into this builder and return it.
      */
     @Override
     public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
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
