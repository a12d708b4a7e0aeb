/*
 * Builds TraceRecord messages from up to seven optional fields. Values come from protobuf bytes,
 * from the setters for start time, end time, duration and status, or from copying another builder.
 * The result comes out of buildPartial or build. Each field has a presence bit in flags that is
 * set together with its value, and buildPartial transfers both, so readers of the result use the
 * bits to decide what is present and serialized. RecordListBuilder creates one of these builders
 * for each nested record it parses and calls buildPartial on it.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class TraceRecordBuilder extends GeneratedMessageLite.Builder {
     /**
      * Bits match TraceRecord.flags: 1 startTime, 2 endTime, 4 duration, 8 status, 16 extra, 32
      * count, 64 level. Nothing in this class clears a bit.
      */
     private int flags;

     private long startTime;
     private long endTime;
     private long duration;
     private int status;
     private ReportPayload extra;
     private int count;
     private int level;

     TraceRecordBuilder() {
          // extra starts as the ReportPayload default, so it is never null, even before bit 16 is
          // set.
          this.extra = ReportPayload.getDefaultInstance();
     }

     /**
      * Tags are field number × 8 + wire type: 8, 16, 24, 32, 48 and 56 are varint fields 1–4, 6
      * and 7, and 42 = 5 × 8 + 2 is the length-delimited extra. Scalars keep the last value read,
      * and a second extra merges into the first. Unknown tags go to input.skipField, and a false result
      * ends parsing.
      */
     private TraceRecordBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          ReportPayloadBuilder subBuilder;
          boolean hasPreviousExtra;
          ReportPayload subMessage;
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
                         this.startTime = input.readInt64();
                         break;
                    case 16:
                         this.flags |= 2;
                         this.endTime = input.readInt64();
                         break;
                    case 24:
                         this.flags |= 4;
                         this.duration = input.readInt64();
                         break;
                    case 32:
                         this.flags |= 8;
                         this.status = input.readInt32();
                         break;
                    case 42:
                         subBuilder = ReportPayload.newBuilder();
                         // mergeMessage seeds the sub-builder with the earlier extra before
                         // readMessage parses the new bytes into it. Without this seeding, the
                         // earlier nested values would be lost.
                         hasPreviousExtra = (this.flags & 16) == 16;
                         if (hasPreviousExtra) {
                              subBuilder.mergeMessage(this.extra);
                         }

                         input.readMessage(subBuilder, extensionRegistry);
                         subMessage = subBuilder.buildPartial();
                         if (subMessage == null) {
                              throw new NullPointerException();
                         }
                         // extra and bit 16 change only after the nested read returns. If
                         // readMessage throws, the previous extra stays in place.
                         this.extra = subMessage;
                         this.flags |= 16;
                         break;
                    case 48:
                         this.flags |= 32;
                         // count is read with readUInt32, not input.readInt32, to match writeUInt32 and
                         // CodedOutputStream.computeUInt32Size in
                         // TraceRecord.
                         this.count = input.readUInt32();
                         break;
                    case 56:
                         this.flags |= 64;
                         this.level = input.readInt32();
               }
          } while(true);
     }

     private TraceRecordBuilder copy() {
          TraceRecordBuilder copied = new TraceRecordBuilder();
          // Snapshots this builder through buildPartial, then replays each present field into the
          // fresh builder. Absent fields keep the new builder's defaults.
          TraceRecord record = this.buildPartial();
          if (record != TraceRecord.getDefaultInstance()) {
               if (record.hasStartTime()) {
                    copied.setStartTime(record.getStartTime());
               }

               if (record.hasEndTime()) {
                    copied.setEndTime(record.getEndTime());
               }

               if (record.hasDuration()) {
                    copied.setDuration(record.getDuration());
               }

               if (record.hasStatus()) {
                    copied.setStatus(record.getStatus());
               }

               ReportPayload mergedExtra;
               if (record.hasExtra()) {
                    ReportPayload otherExtra = record.getExtra();
                    // copied is newly constructed, so bit 16 is clear here and the else branch
                    // runs, taking the record's extra object as it is. The merge branch applies
                    // only when the target already holds a non-default extra.
                    boolean hasPreviousExtra = (copied.flags & 16) == 16;
                    if (hasPreviousExtra && copied.extra != ReportPayload.getDefaultInstance()) {
                         mergedExtra = ReportPayload.toBuilder(copied.extra).mergeMessage(otherExtra).buildPartial();
                    } else {
                         mergedExtra = otherExtra;
                    }

                    copied.extra = mergedExtra;
                    copied.flags |= 16;
               }

               if (record.hasCount()) {
                    int otherCount = record.getCount();
                    copied.flags |= 32;
                    copied.count = otherCount;
               }

               if (record.hasLevel()) {
                    int otherLevel = record.getLevel();
                    copied.flags |= 64;
                    copied.level = otherLevel;
               }
          }

          return copied;
     }

     /**
      * Throws UninitializedMessageException only when isValid fails, and TraceRecord.isValid always returns true.
      */
     public final TraceRecord build() {
          TraceRecord result = this.buildPartial();
          if (!result.isValid()) {
               throw new UninitializedMessageException();
          } else {
               return result;
          }
     }

     /**
      * Each setter sets the value and its presence bit together. Setting 0 still marks the field
      * present, so it is written: status 0 adds tag 32 plus one zero byte, two bytes in total.
      */
     public final TraceRecordBuilder setStatus(int value) {
          this.flags |= 8;
          this.status = value;
          return this;
     }

     public final TraceRecordBuilder setStartTime(long value) {
          this.flags |= 1;
          this.startTime = value;
          return this;
     }

     /**
      * the two mergeFrom methods both parse into this builder and return it.
      */
     @Override
     public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

     /**
      * Values are copied regardless of their bit, but only the bits decide presence. extra is
      * passed by reference, so the result and this builder refer to the same ReportPayload object.
      */
     public final TraceRecord buildPartial() {
          TraceRecord result = new TraceRecord(this, (byte) 0);
          // bitField1 rebuilds the mask one bit at a time from bitField0. Only bits 1 through 64
          // are carried over, and those are the only bits this class ever sets.
          int bitField0 = this.flags;
          int bitField1 = 0;
          if ((bitField0 & 1) == 1) {
               bitField1 = 1;
          }

          result.startTime = this.startTime;
          if ((bitField0 & 2) == 2) {
               bitField1 |= 2;
          }

          result.endTime = this.endTime;
          if ((bitField0 & 4) == 4) {
               bitField1 |= 4;
          }

          result.duration = this.duration;
          if ((bitField0 & 8) == 8) {
               bitField1 |= 8;
          }

          result.status = this.status;
          if ((bitField0 & 16) == 16) {
               bitField1 |= 16;
          }

          result.extra = this.extra;
          if ((bitField0 & 32) == 32) {
               bitField1 |= 32;
          }

          result.count = this.count;
          if ((bitField0 & 64) == 64) {
               bitField1 |= 64;
          }

          result.level = this.level;
          result.flags = bitField1;
          return result;
     }

     public final TraceRecordBuilder setEndTime(long value) {
          this.flags |= 2;
          this.endTime = value;
          return this;
     }

     @Override
     public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

     /**
      * The setters store each time independently. Nothing here checks that duration equals endTime
      * minus startTime.
      */
     public final TraceRecordBuilder setDuration(long value) {
          this.flags |= 4;
          this.duration = value;
          return this;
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
