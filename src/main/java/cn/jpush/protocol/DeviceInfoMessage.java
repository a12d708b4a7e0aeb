/*
 * Holds three byte strings and an int with presence in bitField, and serializes the present ones
 * as protobuf fields 1 to 4 in ascending field order. Instances come from
 * DeviceInfoBuilder.buildPartial, which writes the package-private fields directly, or are the
 * shared DEFAULT_INSTANCE, whose fields the static block fills. getSerializedSize computes the
 * byte count once and caches it, and writeTo calls it before writing anything. isReady caches its
 * answer in memoizedIsInitialized.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class DeviceInfoMessage extends GeneratedMessageLite {
   /**
    * Created before the static block runs, so its fields stay null until that block assigns them.
    * Its bitField stays 0, so every has method returns false on it.
    */
   private static final DeviceInfoMessage DEFAULT_INSTANCE = new DeviceInfoMessage();
   /**
    * -1 means unknown and 1 means ready. isReady stores 1 on its first call, and no other value is
    * stored here.
    */
   private byte               memoizedIsInitialized = -1;
   /**
    * Package-private so that DeviceInfoBuilder.buildPartial can assign it. It uses the same mask
    * layout as the builder.
    */
   int                        bitField;
   /**
    * -1 means the size has not been computed yet. The stored size is never cleared, so fields must
    * not change after the first getSerializedSize() or writeTo() call.
    */
   private int                memoizedSize          = -1;
   ByteString                          firstBytes;
   ByteString                          secondBytes;
   int                        number;
   ByteString                          thirdBytes;

   private DeviceInfoMessage() {}


   /**
    * The builder argument is not read; the caller assigns every field after construction.
    */
   private DeviceInfoMessage( DeviceInfoBuilder builder ) {
      super( ( byte )0 );
   }


   /**
    * The byte parameter only selects this package-visible overload, and its value is unused.
    */
   DeviceInfoMessage( DeviceInfoBuilder builder, byte unused ) {
      this( builder );
   }


   public static DeviceInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }


   /**
    * Passing the default instance yields a builder with no fields set.
    */
   public static DeviceInfoBuilder toBuilder( DeviceInfoMessage message ) {
      return ( new DeviceInfoBuilder() ).mergeFromMessage( message );
   }


   public static DeviceInfoBuilder newBuilder() {
      return new DeviceInfoBuilder();
   }


   @Override
   public final void writeTo( CodedOutputStream output ) throws IOException {
      // Called only to fill memoizedSize; the returned value is discarded.
      this.getSerializedSize();
      if( ( this.bitField & 1 ) == 1 ) {
         output.writeBytes( 1, this.firstBytes );
      }

      if( ( this.bitField & 2 ) == 2 ) {
         output.writeBytes( 2, this.secondBytes );
      }

      if( ( this.bitField & 4 ) == 4 ) {
         output.writeInt32( 3, this.number );
      }

      if( ( this.bitField & 8 ) == 8 ) {
         output.writeBytes( 4, this.thirdBytes );
      }

   }


   public final boolean hasFirstBytes() {
      return( this.bitField & 1 ) == 1;
   }


   @Override
   public final int getSerializedSize() {
      // Example: firstBytes of 5 bytes plus number 300 gives (1 tag + 1 length + 5) + (1 tag + 2
      // varint) = 10.
      int size = this.memoizedSize;
      if( this.memoizedSize == -1 ) {
         size = 0;
         if( ( this.bitField & 1 ) == 1 ) {
            size = 0 + CodedOutputStream.computeBytesSize( 1, this.firstBytes );
         }

         if( ( this.bitField & 2 ) == 2 ) {
            size += CodedOutputStream.computeBytesSize( 2, this.secondBytes );
         }

         if( ( this.bitField & 4 ) == 4 ) {
            size += CodedOutputStream.computeInt32Size( 3, this.number );
         }

         if( ( this.bitField & 8 ) == 8 ) {
            size += CodedOutputStream.computeBytesSize( 4, this.thirdBytes );
         }

         this.memoizedSize = size;
      }

      return size;
   }


   public final ByteString getFirstBytes() {
      return this.firstBytes;
   }


   public final boolean hasSecondBytes() {
      return( this.bitField & 2 ) == 2;
   }


   public final ByteString getSecondBytes() {
      return this.secondBytes;
   }


   public final boolean hasNumber() {
      return( this.bitField & 4 ) == 4;
   }


   public final int getNumber() {
      return this.number;
   }


   public final boolean hasThirdBytes() {
      return( this.bitField & 8 ) == 8;
   }


   public final ByteString getThirdBytes() {
      return this.thirdBytes;
   }


   /**
    * The first call stores 1 and returns true, and later calls read 1 and return true. The
    * 0/default branch is taken only if some other state is stored.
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

   static {
      DeviceInfoMessage defaults = DEFAULT_INSTANCE;
      // Unset byte fields read as ByteString.EMPTY, never as null.
      defaults.firstBytes = ByteString.EMPTY;
      defaults.secondBytes = ByteString.EMPTY;
      // Matches the int default, so getNumber on the default instance returns 0.
      defaults.number = 0;
      defaults.thirdBytes = ByteString.EMPTY;
   }
}
