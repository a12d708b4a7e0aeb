/*
 * Builds SessionInfo messages from protobuf bytes through mergeFromStream or from another
 * SessionInfo through mergeFrom, and produces the message with build. Each accepted value also
 * sets its presence bit in flags, and build copies those bits into the result. The clone methods
 * go through copy, which builds a snapshot and merges it into a fresh builder.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;

public final class SessionInfoBuilder extends GeneratedMessageLite.Builder {
     /**
      * Presence bits are 1 for code and 2 for payload. Once set, a bit is never cleared in this
      * class.
      */
     private int flags;
     private int code;
     private ByteString payload;

     /**
      * payload starts as ByteString.EMPTY, not null.
      */
     SessionInfoBuilder() {
          this.payload = ByteString.EMPTY;
     }

     /**
      * Tag 8 is field 1 as a varint (1 × 8 + 0) and 18 is field 2 length-delimited (2 × 8 + 2). A
      * field read twice keeps the last value. Other tags go to input.skipField, and a false result ends
      * parsing.
      */
     private SessionInfoBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          while(true) {
               int tag = input.readTag();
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
                         this.code = input.readInt32();
                         break;
                    case 18:
                         this.flags |= 2;
                         this.payload = input.readBytes();
               }
          }
     }

     private SessionInfoBuilder copy() {
          SessionInfoBuilder newBuilder = new SessionInfoBuilder();
          // build performs no validity check, so copy works on any builder state. The copy
          // receives only the fields whose bit is set.
          newBuilder.mergeFrom(this.build());
          return newBuilder;
     }

     /**
      * Values are copied whether or not their bit is set, and only the bits decide what the
      * message reports and writes. result.payload refers to the same ByteString object as this
      * builder.
      */
     public final SessionInfo build() {
          int bitField0 = this.flags;
          int bitField1 = 0;
          SessionInfo result = new SessionInfo(this, (byte) 0);
          if ((bitField0 & 1) == 1) {
               bitField1 = 1;
          }

          result.code = this.code;
          if ((bitField0 & 2) == 2) {
               bitField1 |= 2;
          }

          result.payload = this.payload;
          result.flags = bitField1;
          return result;
     }

     public final SessionInfoBuilder mergeFrom(SessionInfo other) {
          // A reference comparison skips the shared default. Otherwise, present fields overwrite
          // this builder's values and absent ones leave them as they are. For example, a builder
          // with code 5, merged with a message holding only a payload, keeps code 5 and takes the
          // payload.
          if (other != SessionInfo.getDefaultInstance()) {
               if (other.hasCode()) {
                    int otherCode = other.getCode();
                    this.flags |= 1;
                    this.code = otherCode;
               }

               if (other.hasPayload()) {
                    ByteString otherPayload = other.getPayload();
                    // A present payload must not be null. The check throws before the payload's
                    // bit or value changes.
                    if (otherPayload == null) {
                         throw new NullPointerException();
                    }
                    this.flags |= 2;
                    this.payload = otherPayload;
               }
          }

          return this;
     }

     @Override
     public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

     @Override
     public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
          return this.mergeFromStream(input, extensionRegistry);
     }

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
