/*
 * Holds a fixed message with an optional 32-bit code (field 1) and an optional byte payload (field
 * 2), serialized in protobuf wire format. SessionInfoBuilder.build fills the package-private
 * fields and the presence bits in flags. writeTo and getSerializedSize test the same bits, so the
 * cached size matches the bytes written.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.io.IOException;

public final class SessionInfo extends GeneratedMessageLite {
     private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
     private byte memoizedIsInitialized = -1;
     private int memoizedSerializedSize = -1;
     /**
      * Bit 1 marks code present and bit 2 marks payload present. For example, flags 2 writes only
      * the payload, even if code is nonzero.
      */
     int flags;
     int code;
     ByteString payload;

     private SessionInfo() {
     }

     private SessionInfo(SessionInfoBuilder builder) {
          super((byte) 0);
     }

     SessionInfo(SessionInfoBuilder builder, byte b) {
          this(builder);
     }

     public static SessionInfo getDefaultInstance() {
          return DEFAULT_INSTANCE;
     }

     public static SessionInfoBuilder newBuilderFrom(SessionInfo prototype) {
          return new SessionInfoBuilder().mergeFrom(prototype);
     }

     public static SessionInfoBuilder newBuilder() {
          return new SessionInfoBuilder();
     }

     @Override
     public final void writeTo(CodedOutputStream output) throws IOException {
          this.getSerializedSize();
          if ((this.flags & 1) == 1) {
               output.writeInt32(1, this.code);
          }

          if ((this.flags & 2) == 2) {
               output.writeBytes(2, this.payload);
          }

     }

     public final boolean hasCode() {
          return (this.flags & 1) == 1;
     }

     // serialized size, computed once and cached
     @Override
     public final int getSerializedSize() {
          int size = this.memoizedSerializedSize;
          if (size == -1) {
               size = 0;
               if ((this.flags & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.code);
               }

               if ((this.flags & 2) == 2) {
                    // Counts the tag, a length prefix and the payload bytes. An empty but present
                    // payload still adds two bytes: one for the tag and one for the zero length.
                    size += CodedOutputStream.computeBytesSize(2, this.payload);
               }

               this.memoizedSerializedSize = size;
          }

          return size;
     }

     public final int getCode() {
          return this.code;
     }

     public final boolean hasPayload() {
          return (this.flags & 2) == 2;
     }

     public final ByteString getPayload() {
          return this.payload;
     }

     static {
          DEFAULT_INSTANCE.code = 0;
          // The default's flags stay 0, so hasPayload is false even though getPayload returns an
          // empty ByteString rather than null.
          DEFAULT_INSTANCE.payload = ByteString.EMPTY;
     }
}
