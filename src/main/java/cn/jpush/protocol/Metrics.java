/*
 * Holds a fixed snapshot of up to three optional numbers (a 64-bit timestamp and two 32-bit ints)
 * and writes them in protobuf wire format. MetricsBuilder.buildPartial fills the package-private
 * fields and the presence mask, and after that only the getters read them. Bits 1, 2 and 4 of
 * flags mark fields 1, 2 and 3 as present. writeTo and getSerializedSize both skip any field whose
 * bit is clear, so the cached size matches the bytes written.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.io.IOException;

public final class Metrics extends GeneratedMessageLite {
     private static final Metrics DEFAULT_INSTANCE = new Metrics();
     private byte memoizedIsInitialized = -1;
     private int memoizedSerializedSize = -1;
     /**
      * Presence bits are 1 for timestamp, 2 for count and 4 for value. For example, flags 5 marks
      * timestamp and value present, so count is neither written nor sized even if it is nonzero.
      */
     int flags;
     long timestamp;
     int count;
     int value;

     private Metrics() {
     }

     private Metrics(MetricsBuilder builder) {
          super((byte) 0);
     }

     Metrics(MetricsBuilder builder, byte b) {
          this(builder);
     }

     public static Metrics getDefaultInstance() {
          return DEFAULT_INSTANCE;
     }

     public static MetricsBuilder newBuilderFrom(Metrics prototype) {
          return new MetricsBuilder().mergeFrom(prototype);
     }

     public static MetricsBuilder newBuilder() {
          return new MetricsBuilder();
     }

     @Override
     public final void writeTo(CodedOutputStream output) throws IOException {
          // Called only to fill the size cache before writing. Fields are then written in
          // field-number order.
          this.getSerializedSize();
          if ((this.flags & 1) == 1) {
               output.writeInt64(1, this.timestamp);
          }

          if ((this.flags & 2) == 2) {
               output.writeInt32(2, this.count);
          }

          if ((this.flags & 4) == 4) {
               output.writeInt32(3, this.value);
          }

     }

     public final boolean hasTimestamp() {
          return (this.flags & 1) == 1;
     }

     // serialized size, computed once and cached
     @Override
     public final int getSerializedSize() {
          int size = this.memoizedSerializedSize;
          if (size == -1) {
               size = 0;
               if ((this.flags & 1) == 1) {
                    size += CodedOutputStream.computeInt64Size(1, this.timestamp);
               }

               if ((this.flags & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.count);
               }

               if ((this.flags & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.value);
               }

               this.memoizedSerializedSize = size;
          }

          return size;
     }

     public final long getTimestamp() {
          return this.timestamp;
     }

     public final boolean hasCount() {
          return (this.flags & 2) == 2;
     }

     public final int getCount() {
          return this.count;
     }

     public final boolean hasValue() {
          return (this.flags & 4) == 4;
     }

     public final int getValue() {
          return this.value;
     }

     static {
          // The shared default keeps flags at 0, so it reports every field absent and serializes
          // to zero bytes.
          DEFAULT_INSTANCE.timestamp = 0L;
          DEFAULT_INSTANCE.count = 0;
          DEFAULT_INSTANCE.value = 0;
     }
}
