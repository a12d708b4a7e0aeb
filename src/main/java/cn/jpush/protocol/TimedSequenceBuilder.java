/*
 * Builds a TimedSequenceMessage from a timestamp, a nested ReportPayload header and a sequence
 * number, tracking presence in bits 1, 2 and 4. readFields parses tags 8, 18 and 24. A header that
 * is already present is merged with incoming header data rather than replaced, both when parsing
 * and in mergeFromMessage, through ReportPayload's own builder. buildPartial hands the current
 * values and presence bits to a new message, and the clone methods rebuild a new builder from that
 * snapshot.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class TimedSequenceBuilder extends GeneratedMessageLite.Builder {
   /**
    * Bit 1 is timestamp, bit 2 is header and bit 4 is sequenceNumber. Bits are only set, never
    * cleared.
    */
   private int           bitField;
   private long          timestamp;
   /**
    * Starts as the shared ReportPayload default, so a message built without a header returns that
    * default from getHeader rather than null.
    */
   private ReportPayload header         = ReportPayload.getDefaultInstance();
   private long          sequenceNumber;


   TimedSequenceBuilder() {}


   private TimedSequenceBuilder readFields( CodedInputStream input, ExtensionRegistryLite registry ) {
      // Reads tagged fields until the end of input or a tag that cannot be skipped
      while( true ) {
         int tag = input.readTag();
         switch( tag ) {
            case 0:
               break;
            // Tag 8 is field 1 and tag 24 is field 3, both varints read as int64. A later
            // occurrence overwrites an earlier one.
            case 8:
               this.bitField |= 1;
               this.timestamp = input.readInt64();
               continue;
            // Field 2 with wire type 2, a length-delimited nested message.
            case 18:
               ReportPayloadBuilder headerBuilder = ReportPayload.newBuilder();
               // If a header is already present, it is first copied into the new builder, so the
               // bytes read next are merged onto it instead of replacing it.
               if( ( this.bitField & 2 ) == 2 ) {
                  headerBuilder.mergeMessage( this.header );
               }

               input.readMessage( headerBuilder, registry );
               // setHeader stores the partial result and sets bit 2.
               this.setHeader( headerBuilder.buildPartial() );
               continue;
            case 24:
               this.bitField |= 4;
               this.sequenceNumber = input.readInt64();
               continue;
            default:
               if( !input.skipField( tag ) ) {
                  break;
               }
               continue;
         }

         return this;
      }
   }


   private TimedSequenceBuilder copyBuilder() {
      return ( new TimedSequenceBuilder() ).mergeFromMessage( this.buildPartial() );
   }


   public final TimedSequenceMessage buildChecked() {
      TimedSequenceMessage result = this.buildPartial();
      if( result.isReady() ) {
         return result;
      } else {
         throw new UninitializedMessageException();
      }
   }


   /**
    * Sets bit 1 even for 0, so writeTo still emits the field.
    */
   public final TimedSequenceBuilder setTimestamp( long value ) {
      this.bitField |= 1;
      this.timestamp = value;
      return this;
   }


   /**
    * Replaces the header outright, unlike the merging done in readFields and mergeFromMessage.
    */
   public final TimedSequenceBuilder setHeader( ReportPayload value ) {
      if( value == null ) {
         throw new NullPointerException();
      } else {
         this.header = value;
         this.bitField |= 2;
         return this;
      }
   }


   public final TimedSequenceBuilder mergeFromMessage( TimedSequenceMessage other ) {
      if( other == TimedSequenceMessage.getDefaultInstance() ) {
         return this;
      } else {
         if( other.hasTimestamp() ) {
            this.setTimestamp( other.getTimestamp() );
         }

         if( other.hasHeader() ) {
            ReportPayload otherHeader = other.getHeader();
            // Merges only when this builder already has a non-default header; otherwise other's
            // header is taken as is. Example: with stored header A and incoming B, the result is B
            // merged into a builder seeded from A.
            if( ( this.bitField & 2 ) == 2 && this.header != ReportPayload.getDefaultInstance() ) {
               otherHeader = ReportPayload.toBuilder( this.header ).mergeMessage( otherHeader ).buildPartial();
            }

            this.header = otherHeader;
            this.bitField |= 2;
         }

         if( other.hasSequenceNumber() ) {
            // Assigns the field and bit 4 directly, with the same effect a setter would have.
            long sequence = other.getSequenceNumber();
            this.bitField |= 4;
            this.sequenceNumber = sequence;
         }

         return this;
      }
   }


   @Override
   public final AbstractMessageLite.Builder mergeFromInput( CodedInputStream input, ExtensionRegistryLite registry ) {
      return this.readFields( input, registry );
   }


   /**
    * Each presence bit is copied only if set, while every value is copied regardless.
    */
   public final TimedSequenceMessage buildPartial() {
      TimedSequenceMessage result = new TimedSequenceMessage( this, ( byte )0 );
      int fromBits = this.bitField;
      int toBits = 0;
      if( ( fromBits & 1 ) == 1 ) {
         toBits = 0 | 1;
      }

      result.timestamp = this.timestamp;
      if( ( fromBits & 2 ) == 2 ) {
         toBits |= 2;
      }

      // The header reference is shared with the new message, not copied.
      result.header = this.header;
      if( ( fromBits & 4 ) == 4 ) {
         toBits |= 4;
      }

      result.sequenceNumber = this.sequenceNumber;
      result.bitField = toBits;
      return result;
   }


   @Override
   public final MessageLite.Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite registry ) {
      // Shares readFields with mergeFromInput, so both parse paths agree.
      return this.readFields( input, registry );
   }


   @Override
   public final GeneratedMessageLite.Builder cloneGeneratedBuilder() {
      // Returns an independent builder, so later changes to the copy do not affect this builder's
      // bitField.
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
