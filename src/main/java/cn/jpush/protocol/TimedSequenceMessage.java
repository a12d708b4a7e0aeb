/*
 * Holds a timestamp, a nested ReportPayload header and a sequence number, with presence bits 1, 2
 * and 4, and serializes the present ones as protobuf fields 1, 2 and 3 in that order.
 * TimedSequenceBuilder.buildPartial fills the package-private fields, and the static block sets up
 * the shared default instance. getSerializedSize computes the size once and caches it, and writeTo
 * calls it before writing. isReady caches its answer in memoizedIsInitialized.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class TimedSequenceMessage extends GeneratedMessageLite {
   /**
    * Its bitField stays 0, so every has method returns false on it.
    */
   private static final TimedSequenceMessage DEFAULT_INSTANCE = new TimedSequenceMessage();
   private byte             memoizedIsInitialized             = -1;
   /**
    * Package-private so that TimedSequenceBuilder.buildPartial can assign it.
    */
   int                      bitField;
   /**
    * -1 means the size has not been computed yet. A stored size is never recomputed, so every
    * field must be assigned before the first call to getSerializedSize() or writeTo().
    */
   private int              memoizedSize                      = -1;
   long                     timestamp;
   /**
    * The static block sets it to ReportPayload's default instance on the default message.
    */
   ReportPayload            header;
   long                     sequenceNumber;


   private TimedSequenceMessage() {}


   /**
    * The builder argument is not read; buildPartial assigns the fields afterwards.
    */
   private TimedSequenceMessage( TimedSequenceBuilder builder ) {
      super( ( byte )0 );
   }


   TimedSequenceMessage( TimedSequenceBuilder builder, byte unused ) {
      this( builder );
   }


   public static TimedSequenceMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }


   public static TimedSequenceBuilder toBuilder( TimedSequenceMessage message ) {
      // Passing the default instance returns a builder with no fields set.
      return ( new TimedSequenceBuilder() ).mergeFromMessage( message );
   }


   public static TimedSequenceBuilder newBuilder() {
      return new TimedSequenceBuilder();
   }


   @Override
   public final void writeTo( CodedOutputStream output ) throws IOException {
      // Fills memoizedSize before any output; the returned value is discarded.
      this.getSerializedSize();
      if( ( this.bitField & 1 ) == 1 ) {
         output.writeInt64( 1, this.timestamp );
      }

      if( ( this.bitField & 2 ) == 2 ) {
         // The nested header is written after its tag with its own length prefix.
         output.writeMessage( 2, this.header );
      }

      if( ( this.bitField & 4 ) == 4 ) {
         output.writeInt64( 3, this.sequenceNumber );
      }

   }


   public final boolean hasTimestamp() {
      return( this.bitField & 1 ) == 1;
   }


   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      // Example: timestamp 1 and sequenceNumber 150 give (1 tag + 1 varint) + (1 tag + 2 varint) =
      // 5. A negative int64 always takes 10 varint bytes plus the tag.
      if( this.memoizedSize == -1 ) {
         size = 0;
         if( ( this.bitField & 1 ) == 1 ) {
            size = 0 + CodedOutputStream.computeInt64Size( 1, this.timestamp );
         }

         if( ( this.bitField & 2 ) == 2 ) {
            size += CodedOutputStream.computeMessageSize( 2, this.header );
         }

         if( ( this.bitField & 4 ) == 4 ) {
            size += CodedOutputStream.computeInt64Size( 3, this.sequenceNumber );
         }

         this.memoizedSize = size;
      }

      return size;
   }


   public final long getTimestamp() {
      return this.timestamp;
   }


   public final boolean hasHeader() {
      return( this.bitField & 2 ) == 2;
   }


   public final ReportPayload getHeader() {
      return this.header;
   }


   public final boolean hasSequenceNumber() {
      return( this.bitField & 4 ) == 4;
   }


   public final long getSequenceNumber() {
      return this.sequenceNumber;
   }


   /**
    * The first call stores 1 and returns true, and later calls read 1 and return true.
    */
   public final boolean isReady() {
      byte state = this.memoizedIsInitialized;
      boolean initialized = true;
      boolean result;
      switch( state ) {
         case -1:
            this.memoizedIsInitialized = 1;
            result = true;
            break;
         case 0:
         default:
            result = false;
            break;
         case 1:
            result = initialized;
      }

      return result;
   }

   static {
      TimedSequenceMessage defaults = DEFAULT_INSTANCE;
      defaults.timestamp = 0L;
      // Uses ReportPayload's default instance so that getHeader on the default message never
      // returns null.
      defaults.header = ReportPayload.getDefaultInstance();
      defaults.sequenceNumber = 0L;
   }
}
