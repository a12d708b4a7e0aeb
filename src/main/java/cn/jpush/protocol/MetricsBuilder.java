package cn.jpush.protocol;

import com.abtqlv.protobuf.jpush.b;
import com.abtqlv.protobuf.jpush.d;
import com.abtqlv.protobuf.jpush.g;
import com.abtqlv.protobuf.jpush.i;
import com.abtqlv.protobuf.jpush.l;

/**
 * Builder for Metrics. Bits 1, 2 and 4 mark timestamp, count and value as set, and buildPartial
 * copies them one-to-one.
 */
public final class MetricsBuilder extends i {
     private int flags;

     private long timestamp;
     private int count;
     private int value;

     MetricsBuilder() {
     }

     /**
      * Tags 8, 16 and 24 are fields 1–3 as varints (field × 8 + 0). A field read twice keeps the
      * last value. Other tags go to input.b, and a false result stops parsing with the values read
      * so far.
      */
     private MetricsBuilder mergeFromStream(d input, g extensionRegistry) {
          int tag;
          do {
               tag = input.a();
               switch (tag) {
                    // tag 0 marks the end of the input
                    case 0:
                         return this;
                    default:
                         if (!input.b(tag)) {
                              return this;
                         }
                         break;
                    case 8:
                         this.flags |= 1;
                         this.timestamp = input.b();
                         break;
                    case 16:
                         this.flags |= 2;
                         this.count = input.c();
                         break;
                    case 24:
                         this.flags |= 4;
                         this.value = input.c();
               }
          } while(true);
     }

     /**
      * Goes through buildPartial and mergeFrom into a fresh builder, so only set fields carry
      * over.
      */
     private MetricsBuilder copy() {
          MetricsBuilder copied = new MetricsBuilder();
          copied.mergeFrom(this.buildPartial());
          return copied;
     }

     /**
      * This builder offers only buildPartial, and nothing is checked. Values are copied whether
      * set or not, and the flag bits mark which ones count.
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

     /**
      * Each field set in other overwrites this builder's value. Unset fields keep their current
      * value, and the default instance changes nothing.
      */
     public final MetricsBuilder mergeFrom(Metrics other) {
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
      * a and b both parse into this builder and return it.
      */
     @Override
     public final b a(d input, g extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

     @Override
     public final l b(d input, g extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

     /**
      * c, clone and d each return an independent builder via copy().
      */
     @Override
     public final i c() {
          return this.copy();
     }

     @Override
     public final Object clone() {
          return this.copy();
     }

     @Override
     public final b d() {
          return this.copy();
     }
}
