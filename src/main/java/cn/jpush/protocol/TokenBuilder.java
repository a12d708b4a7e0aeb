/*
 * Builds a TokenMessage, which holds one optional byte string, token, as field 1. The value enters
 * through setToken, through mergeFromMessage from another message, or through readFields parsing
 * tag 10 from a CodedInputStream, and each path sets presence bit 1. buildPartial copies the value
 * and that bit into a new message. The clone methods rebuild a fresh builder from that snapshot.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class TokenBuilder extends GeneratedMessageLite.Builder {
   /**
    * Only bit 1 is used. It marks token as set and is never cleared.
    */
   private int bitField;
   private ByteString   token    = ByteString.EMPTY;


   TokenBuilder() {}


   /**
    * Repeated tag 10 entries replace one another, so the last one read is kept.
    */
   private TokenBuilder readFields( CodedInputStream input, ExtensionRegistryLite registry ) {
      // Reads tagged fields until the end of input or a tag that cannot be skipped
      while( true ) {
         int tag = input.readTag();
         switch( tag ) {
            case 0:
               break;
            // Field 1 with wire type 2, a length-delimited byte string.
            case 10:
               this.bitField |= 1;
               this.token = input.readBytes();
               continue;
            default:
               // If input.skipField(tag) returns false, reading stops here just as it does for tag 0.
               if( !input.skipField( tag ) ) {
                  break;
               }
               continue;
         }

         return this;
      }
   }


   /**
    * The snapshot from buildPartial is a new object, never the default instance, so a set token is
    * always carried into the copy.
    */
   private TokenBuilder copyBuilder() {
      return ( new TokenBuilder() ).mergeFromMessage( this.buildPartial() );
   }


   /**
    * Throws UninitializedMessageException when isReady is false. With the shown TokenMessage code,
    * the built message is returned.
    */
   public final TokenMessage buildChecked() {
      TokenMessage result = this.buildPartial();
      if( result.isReady() ) {
         return result;
      } else {
         throw new UninitializedMessageException();
      }
   }


   /**
    * The default instance is skipped by identity. Its bitField is 0, so the field check would copy
    * nothing anyway.
    */
   public final TokenBuilder mergeFromMessage( TokenMessage other ) {
      if( other == TokenMessage.getDefaultInstance() ) {
         return this;
      } else {
         if( other.hasToken() ) {
            this.setToken( other.getToken() );
         }

         return this;
      }
   }


   /**
    * Rejecting null keeps the message from holding a null token under a set bit.
    */
   public final TokenBuilder setToken( ByteString value ) {
      if( value == null ) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.token = value;
         return this;
      }
   }


   @Override
   public final AbstractMessageLite.Builder mergeFromInput( CodedInputStream input, ExtensionRegistryLite registry ) {
      return this.readFields( input, registry );
   }


   public final TokenMessage buildPartial() {
      TokenMessage result = new TokenMessage( this, ( byte )0 );
      // Reduces the mask to bit 1 alone: bitField 1 gives presence 1, and bitField 0 gives 0.
      int presence = ( this.bitField & 1 ) != 1 ? 0 : 1;
      result.token = this.token;
      result.bitField = presence;
      return result;
   }


   /**
    * Shares readFields with mergeFromInput, so both parse paths agree.
    */
   @Override
   public final MessageLite.Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite registry ) {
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
