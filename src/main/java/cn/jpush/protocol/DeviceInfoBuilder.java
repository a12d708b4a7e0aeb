/*
 * Accumulates the fields of a DeviceInfoMessage: three byte strings and one int. Values arrive
 * through the setters, through mergeFromMessage from another message, or through readFields from a
 * protobuf wire stream, and each path records presence in bitField. buildPartial copies every
 * value and the matching presence bits into a new message, and buildChecked runs isReady on that
 * result. All three clone overrides go through copyBuilder, which snapshots this builder with
 * buildPartial and merges the snapshot into a fresh builder. The copy therefore holds the same
 * ByteString references but has its own bitField.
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
 * Builder for DeviceInfoMessage. Bits 1, 2, 4 and 8 of bitField mark fields 1 to 4, and unset byte
 * fields keep ByteString.EMPTY.
 */
public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder {
   /**
    * Bits are only ever ORed in and never cleared, so once a field has been set or read, it stays
    * present in every later buildPartial.
    */
   private int      bitField;
   private ByteString        firstBytes  = ByteString.EMPTY;
   private ByteString        secondBytes = ByteString.EMPTY;
   /**
    * Starts at the int default 0 and counts as absent until bit 4 is set.
    */
   private int      number;
   private ByteString        thirdBytes  = ByteString.EMPTY;


   DeviceInfoBuilder() {}


   /**
    * Each recognised tag overwrites any earlier value, so if field 1 appears twice in the input,
    * the last occurrence wins. The registry argument is not read by any case.
    */
   private DeviceInfoBuilder readFields( CodedInputStream input, ExtensionRegistryLite registry ) {
      // Reads tagged fields until the end of input or a tag that cannot be skipped
      while( true ) {
         int tag = input.readTag();
         switch( tag ) {
            case 0:
               // Leaves the switch and reaches return this; every other handled case uses continue
               // to read the next tag.
               break;
            // Tags 10, 18 and 34 are fields 1, 2 and 4 with wire type 2. Tag 24 is field 3 with
            // wire type 0, read through input.readInt32().
            case 10:
               this.bitField |= 1;
               this.firstBytes = input.readBytes();
               continue;
            case 18:
               this.bitField |= 2;
               this.secondBytes = input.readBytes();
               continue;
            case 24:
               this.bitField |= 4;
               this.number = input.readInt32();
               continue;
            case 34:
               this.bitField |= 8;
               this.thirdBytes = input.readBytes();
               continue;
            default:
               // If input.skipField(tag) returns false, reading stops here just as it does for tag 0.
               if( !input.skipField( tag ) ) {
                  break;
               }
               // A skipped unknown field is discarded and leaves nothing in this builder.
               continue;
         }

         return this;
      }
   }


   /**
    * buildPartial always creates a new message, so the default-instance shortcut in
    * mergeFromMessage never fires here, and every field whose bit is set is copied across.
    */
   private DeviceInfoBuilder copyBuilder() {
      return ( new DeviceInfoBuilder() ).mergeFromMessage( this.buildPartial() );
   }


   /**
    * Throws UninitializedMessageException when isReady is false. isReady checks no fields here, so
    * with the shown message code the built message is returned.
    */
   public final DeviceInfoMessage buildChecked() {
      DeviceInfoMessage result = this.buildPartial();
      if( result.isReady() ) {
         return result;
      } else {
         throw new UninitializedMessageException();
      }
   }


   /**
    * Marks field 3 present even for 0, so writeTo still emits it. Number 0 with bit 4 set costs 2
    * bytes: one tag byte and one varint byte.
    */
   public final DeviceInfoBuilder setNumber( int value ) {
      this.bitField |= 4;
      this.number = value;
      return this;
   }


   /**
    * Fields present in other overwrite this builder's values, and fields absent in other keep this
    * builder's values. The identity check against the default instance gives the same result as
    * the field checks, because the default's bitField is 0.
    */
   public final DeviceInfoBuilder mergeFromMessage( DeviceInfoMessage other ) {
      if( other == DeviceInfoMessage.getDefaultInstance() ) {
         return this;
      } else {
         if( other.hasFirstBytes() ) {
            this.setFirstBytes( other.getFirstBytes() );
         }

         if( other.hasSecondBytes() ) {
            this.setSecondBytes( other.getSecondBytes() );
         }

         if( other.hasNumber() ) {
            this.setNumber( other.getNumber() );
         }

         if( other.hasThirdBytes() ) {
            this.setThirdBytes( other.getThirdBytes() );
         }

         return this;
      }
   }


   /**
    * Rejecting null keeps buildPartial and writeTo from ever holding a null byte field under a set
    * bit.
    */
   public final DeviceInfoBuilder setFirstBytes( ByteString value ) {
      if( value == null ) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.firstBytes = value;
         return this;
      }
   }


   /**
    * Both parse entry points delegate to readFields, so parsing behaves the same whichever
    * base-class path calls in.
    */
   @Override
   public final AbstractMessageLite.Builder mergeFromInput( CodedInputStream input, ExtensionRegistryLite registry ) {
      return this.readFields( input, registry );
   }


   /**
    * Presence bits are copied only when set, but every value is copied regardless. With bitField
    * 5, toBits becomes 5, while secondBytes and thirdBytes still carry ByteString.EMPTY.
    */
   public final DeviceInfoMessage buildPartial() {
      // The constructor does not read the builder, so every field is assigned below.
      DeviceInfoMessage result = new DeviceInfoMessage( this, ( byte )0 );
      int fromBits = this.bitField;
      int toBits = 0;
      if( ( fromBits & 1 ) == 1 ) {
         toBits = 0 | 1;
      }

      result.firstBytes = this.firstBytes;
      if( ( fromBits & 2 ) == 2 ) {
         toBits |= 2;
      }

      result.secondBytes = this.secondBytes;
      if( ( fromBits & 4 ) == 4 ) {
         toBits |= 4;
      }

      result.number = this.number;
      if( ( fromBits & 8 ) == 8 ) {
         toBits |= 8;
      }

      result.thirdBytes = this.thirdBytes;
      result.bitField = toBits;
      return result;
   }


   /**
    * Null is rejected for the same reason as in setFirstBytes; bit 2 marks field 2.
    */
   public final DeviceInfoBuilder setSecondBytes( ByteString value ) {
      if( value == null ) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.secondBytes = value;
         return this;
      }
   }


   /**
    * Bit 8 marks field 4, which is written last by DeviceInfoMessage.writeTo.
    */
   public final DeviceInfoBuilder setThirdBytes( ByteString value ) {
      if( value == null ) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8;
         this.thirdBytes = value;
         return this;
      }
   }


   @Override
   public final MessageLite.Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite registry ) {
      return this.readFields( input, registry );
   }


   /**
    * Returns an independent builder, so setting fields on the copy leaves this builder's bitField
    * unchanged.
    */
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
