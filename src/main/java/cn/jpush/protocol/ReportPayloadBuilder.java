/*
 * Collects up to three byte-string fields for ReportPayload, from protobuf input or from another
 * ReportPayload, and records in bitField which of them were given. readFields and mergeMessage
 * both write the fields and set the matching bits. buildPartial copies the values and bits into a
 * new message, and build adds the isInitialized check. The clone methods copy through buildPartial
 * and mergeMessage, so a clone holds only what the message reports as present.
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
 * Builder for ReportPayload with three byte-valued fields. Bits 1, 2 and 4 of bitField record
 * which fields were set, and unset fields keep ByteString.EMPTY.
 */
public final class ReportPayloadBuilder extends GeneratedMessageLite.Builder {
   private int          bitField;
   /**
    * The setter and mergeMessage reject null before storing into these fields.
    */
   private ByteString            firstBytes  = ByteString.EMPTY;
   private ByteString            secondBytes = ByteString.EMPTY;
   private ByteString            thirdBytes  = ByteString.EMPTY;


   /**
    * Package-private; a new builder has no bits set and all three fields empty.
    */
   ReportPayloadBuilder() {}


   private ReportPayloadBuilder readFields( CodedInputStream input, ExtensionRegistryLite registry ) {
      // Reads tagged fields until the end of input or a tag that cannot be skipped
      while( true ) {
         int tag = input.readTag();
         // Each tag is (field << 3) | wire type. Tags 10, 18 and 26 are fields 1, 2 and 3 with
         // wire type 2, e.g. 26 = 3 << 3 | 2.
         switch( tag ) {
            // Tag 0 leaves the loop and returns this builder.
            case 0:
               break;
            case 10:
               // A repeated tag replaces the earlier bytes; values are never concatenated.
               this.bitField |= 1;
               this.firstBytes = input.readBytes();
               continue;
            case 18:
               this.bitField |= 2;
               this.secondBytes = input.readBytes();
               continue;
            case 26:
               this.bitField |= 4;
               this.thirdBytes = input.readBytes();
               continue;
            default:
               // When input.skipField(tag) returns false, reading stops here just as it does for tag 0.
               if( !input.skipField( tag ) ) {
                  break;
               }
               continue;
         }

         return this;
      }
   }


   private ReportPayloadBuilder copyBuilder() {
      // The copy goes through buildPartial, so only fields whose bit is set carry over into it.
      return ( new ReportPayloadBuilder() ).mergeMessage( this.buildPartial() );
   }


   public final ReportPayload build() {
      ReportPayload result = this.buildPartial();
      // Throws instead of returning a message that fails isInitialized. buildPartial does not make
      // this check.
      if( result.isInitialized() ) {
         return result;
      } else {
         throw new UninitializedMessageException();
      }
   }


   /**
    * Maps the message's data to firstBytes, extra to secondBytes and signature to thirdBytes,
    * setting bits 1, 2 and 4 in the same way.
    */
   public final ReportPayloadBuilder mergeMessage( ReportPayload other ) {
      // Merging the shared default instance leaves this builder unchanged.
      if( other == ReportPayload.getDefaultInstance() ) {
         return this;
      } else {
         // Only fields present in other overwrite this builder. The other fields keep their
         // current values.
         if( other.hasData() ) {
            this.setFirstBytes( other.getData() );
         }

         if( other.hasExtra() ) {
            ByteString extra = other.getExtra();
            // The null check comes before the bit is set, so a failure leaves the builder
            // unchanged.
            if( extra == null ) {
               throw new NullPointerException();
            }

            this.bitField |= 2;
            this.secondBytes = extra;
         }

         if( other.hasSignature() ) {
            ByteString signature = other.getSignature();
            if( signature == null ) {
               throw new NullPointerException();
            }

            this.bitField |= 4;
            this.thirdBytes = signature;
         }

         return this;
      }
   }


   /**
    * Sets field 1 and its bit together; null throws before either changes, so the builder stays as
    * it was.
    */
   public final ReportPayloadBuilder setFirstBytes( ByteString value ) {
      if( value == null ) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.firstBytes = value;
         return this;
      }
   }


   @Override
   public final AbstractMessageLite.Builder mergeFromInput( CodedInputStream input, ExtensionRegistryLite registry ) {
      return this.readFields( input, registry );
   }


   public final ReportPayload buildPartial() {
      // Every value is copied whether set or not. Only the presence bits say which fields count as
      // present.
      ReportPayload result = new ReportPayload( this, ( byte )0 );
      // toBits starts at 0, so the message gets exactly the bits 1, 2 and 4 set here. E.g. after
      // setFirstBytes and a tag 26 read, bitField is 1 | 4 = 5 and presenceBits becomes 5.
      int fromBits = this.bitField;
      int toBits = 0;
      if( ( fromBits & 1 ) == 1 ) {
         toBits = 0 | 1;
      }

      result.data = this.firstBytes;
      if( ( fromBits & 2 ) == 2 ) {
         toBits |= 2;
      }

      result.extra = this.secondBytes;
      if( ( fromBits & 4 ) == 4 ) {
         toBits |= 4;
      }

      result.signature = this.thirdBytes;
      result.presenceBits = toBits;
      return result;
   }


   @Override
   public final MessageLite.Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite registry ) {
      // Same path as mergeFromInput; both parse into this builder and return it.
      return this.readFields( input, registry );
   }


   @Override
   public final GeneratedMessageLite.Builder cloneGeneratedBuilder() {
      return this.copyBuilder();
   }


   @Override
   public final Object clone() {
      return this.copyBuilder();
   }


   @Override
   public final AbstractMessageLite.Builder cloneAbstractBuilder() {
      return this.copyBuilder();
   }
}
