/*
 * Holds one optional byte string, token, with presence in bit 1 of bitField, and serializes it as
 * protobuf field 1. TokenBuilder.buildPartial fills the package-private fields, and the static
 * block gives the shared default instance an empty token. getSerializedSize caches its result in
 * memoizedSize, and writeTo calls it before writing. isReady caches its answer in
 * memoizedIsInitialized.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class TokenMessage extends GeneratedMessageLite {
   private static final TokenMessage DEFAULT_INSTANCE = new TokenMessage();
   private byte        memoizedIsInitialized = -1;
   /**
    * Package-private so that TokenBuilder.buildPartial can assign it. Bit 1 means token is
    * present.
    */
   int                 bitField;
   /**
    * -1 means the size has not been computed yet. The size is cached for good, so token must be
    * set before the first getSerializedSize() or writeTo() call.
    */
   private int         memoizedSize          = -1;
   ByteString                   token;


   private TokenMessage() {}


   /**
    * The builder argument is not read; buildPartial assigns the fields after construction.
    */
   private TokenMessage( TokenBuilder builder ) {
      super( ( byte )0 );
   }


   /**
    * The byte parameter only selects this package-visible overload.
    */
   TokenMessage( TokenBuilder builder, byte unused ) {
      this( builder );
   }


   public static TokenMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }


   public static TokenBuilder toBuilder( TokenMessage message ) {
      // Passing the default instance returns a builder with token unset.
      return ( new TokenBuilder() ).mergeFromMessage( message );
   }


   public static TokenBuilder newBuilder() {
      return new TokenBuilder();
   }


   @Override
   public final void writeTo( CodedOutputStream output ) throws IOException {
      this.getSerializedSize();
      // An absent token writes nothing, so getSerializedSize() returns 0.
      if( ( this.bitField & 1 ) == 1 ) {
         output.writeBytes( 1, this.token );
      }

   }


   public final boolean hasToken() {
      return( this.bitField & 1 ) == 1;
   }


   @Override
   public final int getSerializedSize() {
      // Example: a 20-byte token gives 1 tag + 1 length + 20 data = 22 bytes.
      int size = this.memoizedSize;
      if( this.memoizedSize == -1 ) {
         size = 0;
         if( ( this.bitField & 1 ) == 1 ) {
            size = 0 + CodedOutputStream.computeBytesSize( 1, this.token );
         }

         this.memoizedSize = size;
      }

      return size;
   }


   public final ByteString getToken() {
      return this.token;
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
      TokenMessage defaults = DEFAULT_INSTANCE;
      // An unset token reads as ByteString.EMPTY, not null.
      defaults.token = ByteString.EMPTY;
   }
}
