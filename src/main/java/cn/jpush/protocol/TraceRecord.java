/*
 * Holds a fixed trace entry with seven optional fields, encoded in protobuf wire format: three
 * 64-bit times, a status int, a nested ReportPayload, a count and a level.
 * TraceRecordBuilder.buildPartial fills the package-private fields and the presence mask. After
 * that the getters only read the fields, and the has-methods test the mask. getSerializedSize
 * caches its total in memoizedSerializedSize. RecordList holds these records as its repeated
 * elements.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.io.IOException;

public final class TraceRecord extends GeneratedMessageLite {
     private static final TraceRecord DEFAULT_INSTANCE = new TraceRecord();
     private byte memoizedIsInitialized = -1;
     private int memoizedSerializedSize = -1;
     /**
      * Presence bits follow field order: 1 startTime, 2 endTime, 4 duration, 8 status, 16 extra,
      * 32 count, 64 level. For example, flags 41 = 32 + 8 + 1 means count, status and startTime
      * are present.
      */
     int flags;
     long startTime;
     long endTime;
     long duration;
     int status;
     ReportPayload extra;
     int count;
     int level;

     private TraceRecord() {
     }

     private TraceRecord(TraceRecordBuilder builder) {
          super((byte) 0);
     }

     TraceRecord(TraceRecordBuilder builder, byte b) {
          this(builder);
     }

     public static TraceRecord getDefaultInstance() {
          return DEFAULT_INSTANCE;
     }

     public static TraceRecordBuilder newBuilder() {
          return new TraceRecordBuilder();
     }

     @Override
     public final void writeTo(CodedOutputStream output) throws IOException {
          // Fills the size cache before writing and writes set fields in field-number order. Count
          // (field 6) goes through writeUInt32 and computeUInt32Size instead of the writeInt32 and
          // computeInt32Size pair used for the other ints. The builder reads it with readUInt32, and
          // all three must stay paired or the computed size will not match the bytes written.
          this.getSerializedSize();
          if ((this.flags & 1) == 1) {
               output.writeInt64(1, this.startTime);
          }

          if ((this.flags & 2) == 2) {
               output.writeInt64(2, this.endTime);
          }

          if ((this.flags & 4) == 4) {
               output.writeInt64(3, this.duration);
          }

          if ((this.flags & 8) == 8) {
               output.writeInt32(4, this.status);
          }

          if ((this.flags & 16) == 16) {
               // Writes extra as a length-delimited nested message. When bit 16 is clear, extra
               // still holds the default ReportPayload, but it is not written.
               output.writeMessage(5, this.extra);
          }

          if ((this.flags & 32) == 32) {
               output.writeUInt32(6, this.count);
          }

          if ((this.flags & 64) == 64) {
               output.writeInt32(7, this.level);
          }

     }

     public final boolean hasStartTime() {
          return (this.flags & 1) == 1;
     }

     // serialized size, computed once and cached
     @Override
     public final int getSerializedSize() {
          // -1 means not yet computed. A record with no present fields caches 0, which differs
          // from -1, so it is not recomputed.
          int size = this.memoizedSerializedSize;
          if (size == -1) {
               size = 0;
               if ((this.flags & 1) == 1) {
                    size += CodedOutputStream.computeInt64Size(1, this.startTime);
               }

               if ((this.flags & 2) == 2) {
                    size += CodedOutputStream.computeInt64Size(2, this.endTime);
               }

               if ((this.flags & 4) == 4) {
                    size += CodedOutputStream.computeInt64Size(3, this.duration);
               }

               if ((this.flags & 8) == 8) {
                    size += CodedOutputStream.computeInt32Size(4, this.status);
               }

               if ((this.flags & 16) == 16) {
                    size += CodedOutputStream.computeMessageSize(5, this.extra);
               }

               if ((this.flags & 32) == 32) {
                    // computeUInt32Size treats count as unsigned. A negative int such as -1 takes
                    // 5 varint bytes, whereas computeInt32Size would sign-extend it to 10.
                    size += CodedOutputStream.computeUInt32Size(6, this.count);
               }

               if ((this.flags & 64) == 64) {
                    size += CodedOutputStream.computeInt32Size(7, this.level);
               }

               this.memoizedSerializedSize = size;
          }

          return size;
     }

     public final long getStartTime() {
          return this.startTime;
     }

     public final boolean hasEndTime() {
          return (this.flags & 2) == 2;
     }

     public final long getEndTime() {
          return this.endTime;
     }

     public final boolean hasDuration() {
          return (this.flags & 4) == 4;
     }

     public final long getDuration() {
          return this.duration;
     }

     public final boolean hasStatus() {
          return (this.flags & 8) == 8;
     }

     public final int getStatus() {
          return this.status;
     }

     public final boolean hasExtra() {
          return (this.flags & 16) == 16;
     }

     public final ReportPayload getExtra() {
          // When hasExtra is false, this returns the default ReportPayload set by the builder
          // constructor or the static block, not null.
          return this.extra;
     }

     public final boolean hasCount() {
          return (this.flags & 32) == 32;
     }

     public final int getCount() {
          return this.count;
     }

     public final boolean hasLevel() {
          return (this.flags & 64) == 64;
     }

     public final int getLevel() {
          return this.level;
     }

     public final boolean isValid() {
          // Caches 1 on the first call and returns true. The field is never given another value in
          // this class, so the check passes for every record.
          boolean isValid = true;
          byte isInitialized = this.memoizedIsInitialized;
          if (isInitialized != -1) {
               if (isInitialized != 1) {
                    isValid = false;
               }
          } else {
               this.memoizedIsInitialized = 1;
          }

          return isValid;
     }

     static {
          DEFAULT_INSTANCE.startTime = 0L;
          DEFAULT_INSTANCE.endTime = 0L;
          DEFAULT_INSTANCE.duration = 0L;
          DEFAULT_INSTANCE.status = 0;
          // The default extra is the ReportPayload default rather than null, so getExtra on the
          // default record never returns null.
          DEFAULT_INSTANCE.extra = ReportPayload.getDefaultInstance();
          DEFAULT_INSTANCE.count = 0;
          DEFAULT_INSTANCE.level = 0;
     }
}
