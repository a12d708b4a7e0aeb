/*
 * Holds one optional byte string, reply, with presence in bit 1 of bitField, and serializes it as
 * protobuf field 1. ReplyBuilder.buildPartial fills the package-private fields, and the static
 * block gives the shared default instance an empty reply. getSerializedSize caches its result in
 * memoizedSize, and writeTo calls it before writing. isReady caches its answer in
 * memoizedIsInitialized.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class ReplyMessage extends GeneratedMessageLite {
   private static final ReplyMessage DEFAULT_INSTANCE = new ReplyMessage();
   private byte        memoizedIsInitialized = -1;
   /**
    * Package-private so that ReplyBuilder.buildPartial can assign it. Bit 1 means reply is
    * present.
    */
   int                 bitField;
   /**
    * -1 means the size has not been computed yet. The size is cached for good, so reply must be
    * set before the first getSerializedSize() or writeTo() call.
    */
   private int         memoizedSize          = -1;
   ByteString                   reply;


   private ReplyMessage() {}


   /**
    * The builder argument is not read; buildPartial assigns the fields after construction.
    */
   private ReplyMessage( ReplyBuilder builder ) {
      super( ( byte )0 );
   }


   /**
    * The byte parameter only selects this package-visible overload.
    */
   ReplyMessage( ReplyBuilder builder, byte unused ) {
      this( builder );
   }


   public static ReplyMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }


   public static ReplyBuilder toBuilder( ReplyMessage message ) {
      // Passing the default instance returns a builder with reply unset.
      return ( new ReplyBuilder() ).mergeFromMessage( message );
   }


   public static ReplyBuilder newBuilder() {
      return new ReplyBuilder();
   }


   @Override
   public final void writeTo( CodedOutputStream output ) throws IOException {
      this.getSerializedSize();
      // An absent reply writes nothing, so getSerializedSize() returns 0.
      if( ( this.bitField & 1 ) == 1 ) {
         output.writeBytes( 1, this.reply );
      }

   }


   public final boolean hasReply() {
      return( this.bitField & 1 ) == 1;
   }


   @Override
   public final int getSerializedSize() {
      // Example: a 3-byte reply gives 1 tag + 1 length + 3 data = 5 bytes.
      int size = this.memoizedSize;
      if( this.memoizedSize == -1 ) {
         size = 0;
         if( ( this.bitField & 1 ) == 1 ) {
            size = 0 + CodedOutputStream.computeBytesSize( 1, this.reply );
         }

         this.memoizedSize = size;
      }

      return size;
   }


   public final ByteString getReply() {
      return this.reply;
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
      ReplyMessage defaults = DEFAULT_INSTANCE;
      // An unset reply reads as ByteString.EMPTY, not null.
      defaults.reply = ByteString.EMPTY;
   }
}
