/*
 * Holds an immutable protobuf message with six optional fields, numbered 1 to 6: three int32
 * values, an int64 value, a byte string, and a nested `IdList`. The `bits` field records which
 * fields are present, and the has-methods, `writeTo` and `getSerializedSize` all test it.
 * Serialization writes only present fields, in field-number order, using `CodedOutputStream`. The
 * encoded size is computed once and cached, and the initialization check is cached the same way.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class Sample extends GeneratedMessageLite {
  private Sample() {
  }

  /**
   * Every field is zero or empty and bits stays 0, so each has-method on the default instance
   * returns false.
   */
  private static final Sample defaultInstance;

  static {
    defaultInstance = new Sample();
    defaultInstance.sequence = 0;
    defaultInstance.retryCount = 0;
    defaultInstance.timestampMs = 0l;
    defaultInstance.payload = ByteString.EMPTY;
    defaultInstance.extras = IdList.getDefaultInstance();
    defaultInstance.status = 0;
  }


  public static Sample getDefaultInstance() {
    return defaultInstance;
  }


  public static SampleBuilder toBuilder(Sample prototype) {
    return new SampleBuilder().mergeFrom(prototype);
  }


  public static SampleBuilder newBuilder() {
    return new SampleBuilder();
  }
  /**
   * One presence bit per field, 0x1 for sequence up to 0x20 for status, matching field numbers 1
   * to 6.
   */
  int bits;
  public final boolean hasSequence() {
    return (bits & 0x1) == 0x1;
  }

  int sequence;


  public final int getSequence() {
    return sequence;
  }

  public final boolean hasRetryCount() {
    return (bits & 0x2) == 0x2;
  }

  int retryCount;


  public final int getRetryCount() {
    return retryCount;
  }

  public final boolean hasTimestampMs() {
    return (bits & 0x4) == 0x4;
  }

  long timestampMs;


  public final long getTimestampMs() {
    return timestampMs;
  }

  public final boolean hasPayload() {
    return (bits & 0x8) == 0x8;
  }

  ByteString payload;


  public final ByteString getPayload() {
    return payload;
  }


  public final boolean hasExtras() {
    return (bits & 0x10) == 0x10;
  }

  IdList extras;

  public final IdList getExtras() {
    return extras;
  }


  public final boolean hasStatus() {
    return (bits & 0x20) == 0x20;
  }

  int status;


  public final int getStatus() {
    return status;
  }

  /**
   * -1 means not yet computed and 1 means initialized; no field is checked, so the result is
   * always true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // The size is computed first so that it is cached before any bytes are written.
    getSerializedSize();
    if (((bits & 0x1) == 0x1)) {
      output.writeInt32(1, sequence);
    }
    if (((bits & 0x2) == 0x2)) {
      output.writeInt32(2, retryCount);
    }
    if (((bits & 0x4) == 0x4)) {
      output.writeInt64(3, timestampMs);
    }
    if (((bits & 0x8) == 0x8)) {
      output.writeBytes(4, payload);
    }
    if (((bits & 0x10) == 0x10)) {
      output.writeMessage(5, extras);
    }
    if (((bits & 0x20) == 0x20)) {
      output.writeInt32(6, status);
    }
  }

  /**
   * Never reset once computed, so the fields must not change after the first getSerializedSize() or writeTo() call.
   */
  private int memoizedSize = -1;

  // Serialized size, computed once and cached.
  @Override
  public final int getSerializedSize() {
    // With only sequence = 5 present, the size is 1 tag byte plus 1 varint byte, giving 2; a
    // negative int32 takes 10 varint bytes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 0x1) == 0x1)) {
      size += CodedOutputStream.computeInt32Size(1, sequence);
    }
    if (((bits & 0x2) == 0x2)) {
      size += CodedOutputStream.computeInt32Size(2, retryCount);
    }
    if (((bits & 0x4) == 0x4)) {
      size += CodedOutputStream.computeInt64Size(3, timestampMs);
    }
    if (((bits & 0x8) == 0x8)) {
      size += CodedOutputStream.computeBytesSize(4, payload);
    }
    if (((bits & 0x10) == 0x10)) {
      // The nested message counts as its tag plus a length prefix plus its own serialized size.
      size += CodedOutputStream.computeMessageSize(5, extras);
    }
    if (((bits & 0x20) == 0x20)) {
      size += CodedOutputStream.computeInt32Size(6, status);
    }
    memoizedSize = size;
    return size;
  }


  Sample(SampleBuilder builder) {
    super((byte) 0);
  }

}
