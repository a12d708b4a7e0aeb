/*
 * Carries a list of boxed Long values and serializes each one as a separate int64 entry for field
 * 1, in list order, without packing. The size is computed once and cached in
 * memoizedSerializedSize, and writeTo computes it before writing. The default instance holds an
 * empty list, so it serializes to zero bytes. Other instances are produced through
 * LongListBuilder.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class LongListMessage extends GeneratedMessageLite {
   private static final LongListMessage DEFAULT_INSTANCE     = new LongListMessage();
   /**
    * Elements are read back with a cast to Long, so any other element type makes writeTo and
    * getSerializedSize throw ClassCastException.
    */
   List                  values;
   private byte          memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed. Once stored, the value is never reset.
    */
   private int           memoizedSerializedSize          = -1;

   private LongListMessage() {}


   private LongListMessage( LongListBuilder builder ) {
      super( ( byte )0 );
   }


   LongListMessage( LongListBuilder builder, byte unused ) {
      this( builder );
   }


   public static LongListMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }


   public static LongListBuilder toBuilder( LongListMessage message ) {
      // Copies the given message's values into a new builder through its mergeFrom overload.
      return ( new LongListBuilder() ).mergeFrom( message );
   }


   public static LongListBuilder newBuilder() {
      return new LongListBuilder();
   }


   @Override
   public final void writeTo( CodedOutputStream output ) throws IOException {
      this.getSerializedSize();

      // Writes one tag-plus-varint entry per element; an empty list writes nothing.
      for( int index = 0; index < this.values.size(); ++index ) {
         long value = ( ( Long )this.values.get( index ) ).longValue();
         output.writeInt64( 1, value );
      }

   }


   /**
    * Stores 1 on the first call, and both that call and later ones return true.
    */
   public final boolean isReady() {
      byte state = this.memoizedIsInitialized;
      boolean initialized = true;
      boolean result = true;
      switch( state ) {
         case -1:
            this.memoizedIsInitialized = 1;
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


   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if( this.memoizedSerializedSize == -1 ) {
         int dataSize = 0;

         // A field 1 tag with wire type 0 is 8, which fits in one byte. Three values give the sum
         // of their computeRawVarint64Size results plus 3.
         for( int index = 0; index < this.values.size(); ++index ) {
            dataSize += CodedOutputStream.computeRawVarint64Size( ( ( Long )this.values.get( index ) ).longValue() );
         }

         // one tag byte per element
         size = dataSize + 0 + this.values.size() * 1;
         // Cached for good, so the list must not change after the first size or write call.
         this.memoizedSerializedSize = size;
      }

      return size;
   }

   static {
      LongListMessage defaults = DEFAULT_INSTANCE;
      // Collections.emptyList() is immutable, so the default instance's list cannot be added to.
      defaults.values = Collections.emptyList();
   }
}
