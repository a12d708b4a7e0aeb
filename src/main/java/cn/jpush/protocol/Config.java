/*
 * Holds up to twenty optional sub-messages as a protobuf-lite message, with one int, bitField0,
 * recording which of them are present. ConfigBuilder fills the package-private fields and
 * bitField0 in buildPartial, because the constructors here set nothing from the builder. writeTo
 * and getSerializedSize walk the same bits in the same order, each emitting a present field as a
 * length-delimited sub-message under its field number. The size is computed once and cached. The
 * shared default instance holds each sub-message type's own default and no bits, so every has
 * method on it returns false.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;

import java.io.IOException;

public final class Config extends GeneratedMessageLite {
    /**
     * The sub-message fields are written only by the static block below and by
     * ConfigBuilder.buildPartial, and neither leaves one null. A field may hold an object while
     * its bit in bitField0 is clear; it is then neither reported by its has method nor serialized.
     */
    DeviceInfoMessage sourceInfo;
  
    TokenMessage targetInfo;
  
    TimedSequenceMessage networkInfo;
  
    ReportRecord deviceInfo;
  
    TaskStatus appInfo;
  
    Timestamp userInfo;
  
    Record sessionInfo;
  
    RecordPacket locationInfo;
  
    Heartbeat timeInfo;
  
    SampleBatch pushInfo;
  
    TimedBatch messageInfo;
  
    ChunkFrame extraInfo;
  
    ReportEvent alertInfo;
  
    RecordList badgeInfo;
  
    ReportHeader soundInfo;
  
    Metrics styleInfo;
  
    LongListMessage actionInfo;
  
    EntryListMessage linkInfo;
  
    SessionInfo scheduleInfo;
  
    ReplyMessage trackingInfo;
  

  /**
   * Used only to create defaultInstance; it leaves every field null until the static block runs.
   */
  private Config() {
  }

  /**
   * Takes the builder but reads nothing from it, so the caller must assign every field and
   * bitField0 afterwards, as ConfigBuilder.buildPartial does.
   */
  private Config(ConfigBuilder $builder) {
    super((byte) 0);
  }

  /**
   * This is the package-private way in for ConfigBuilder; the extra byte only gives it a signature
   * distinct from the private constructor.
   */
  Config(ConfigBuilder $builder, byte $unused) {
    this($builder);
  }

  private static final Config defaultInstance = new Config();

  static {
    // Every field gets its type's default instance rather than null, so getters on the default
    // never return null. bitField0 stays 0, so nothing is reported present or written.
    defaultInstance.sourceInfo = DeviceInfoMessage.getDefaultInstance();
    defaultInstance.targetInfo = TokenMessage.getDefaultInstance();
    defaultInstance.networkInfo = TimedSequenceMessage.getDefaultInstance();
    defaultInstance.deviceInfo = ReportRecord.getDefaultInstance();
    defaultInstance.appInfo = TaskStatus.getDefaultInstance();
    defaultInstance.userInfo = Timestamp.getDefaultInstance();
    defaultInstance.sessionInfo = Record.getDefaultInstance();
    defaultInstance.locationInfo = RecordPacket.getDefaultInstance();
    defaultInstance.timeInfo = Heartbeat.getDefaultInstance();
    defaultInstance.pushInfo = SampleBatch.getDefaultInstance();
    defaultInstance.messageInfo = TimedBatch.getDefaultInstance();
    defaultInstance.extraInfo = ChunkFrame.getDefaultInstance();
    defaultInstance.alertInfo = ReportEvent.getDefaultInstance();
    defaultInstance.badgeInfo = RecordList.getDefaultInstance();
    defaultInstance.soundInfo = ReportHeader.getDefaultInstance();
    defaultInstance.styleInfo = Metrics.getDefaultInstance();
    defaultInstance.actionInfo = LongListMessage.getDefaultInstance();
    defaultInstance.linkInfo = EntryListMessage.getDefaultInstance();
    defaultInstance.scheduleInfo = SessionInfo.getDefaultInstance();
    defaultInstance.trackingInfo = ReplyMessage.getDefaultInstance();
  }

  /**
   * Always the same object, and ConfigBuilder.mergeFrom compares against it by identity to skip
   * merging.
   */
  public static Config getDefaultInstance() {
    return defaultInstance;
  }

  public static ConfigBuilder newBuilder() {
    return ConfigBuilder.newInstance();
  }
  /**
   * Copies into a fresh builder only the fields whose has-bit is set in prototype; passing the
   * default instance yields an empty builder.
   */
  public static ConfigBuilder newBuilder(Config prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Bit n (counting from 0) marks the (n+1)th declared field as present. For example, 0x00000401
   * means sourceInfo and messageInfo are set.
   */
  int bitField0;
  public final boolean hasSourceInfo() { return (bitField0 & 0x00000001) == 0x00000001; }
  /**
   * Getters return the stored object whether or not the has-bit is set; for an unset field built
   * by ConfigBuilder, that is the type's default instance.
   */
  public final DeviceInfoMessage getSourceInfo() { return sourceInfo; }

  public final boolean hasTargetInfo() { return (bitField0 & 0x00000002) == 0x00000002; }
  public final TokenMessage getTargetInfo() { return targetInfo; }

  public final boolean hasNetworkInfo() { return (bitField0 & 0x00000004) == 0x00000004; }
  public final TimedSequenceMessage getNetworkInfo() { return networkInfo; }

  public final boolean hasDeviceInfo() { return (bitField0 & 0x00000008) == 0x00000008; }
  public final ReportRecord getDeviceInfo() { return deviceInfo; }

  public final boolean hasAppInfo() { return (bitField0 & 0x00000010) == 0x00000010; }
  public final TaskStatus getAppInfo() { return appInfo; }

  public final boolean hasUserInfo() { return (bitField0 & 0x00000020) == 0x00000020; }
  public final Timestamp getUserInfo() { return userInfo; }

  public final boolean hasSessionInfo() { return (bitField0 & 0x00000040) == 0x00000040; }
  public final Record getSessionInfo() { return sessionInfo; }

  public final boolean hasLocationInfo() { return (bitField0 & 0x00000080) == 0x00000080; }
  public final RecordPacket getLocationInfo() { return locationInfo; }

  public final boolean hasTimeInfo() { return (bitField0 & 0x00000100) == 0x00000100; }
  public final Heartbeat getTimeInfo() { return timeInfo; }

  public final boolean hasPushInfo() { return (bitField0 & 0x00000200) == 0x00000200; }
  public final SampleBatch getPushInfo() { return pushInfo; }

  public final boolean hasMessageInfo() { return (bitField0 & 0x00000400) == 0x00000400; }
  public final TimedBatch getMessageInfo() { return messageInfo; }

  public final boolean hasExtraInfo() { return (bitField0 & 0x00000800) == 0x00000800; }
  public final ChunkFrame getExtraInfo() { return extraInfo; }

  /**
   * From here on, the accessor names drop the Info suffix (hasAlert reads alertInfo), but the bit
   * still follows declaration order, 0x1000 being the thirteenth field.
   */
  public final boolean hasAlert() { return (bitField0 & 0x00001000) == 0x00001000; }
  public final ReportEvent getAlert() { return alertInfo; }

  public final boolean hasBadge() { return (bitField0 & 0x00002000) == 0x00002000; }
  public final RecordList getBadge() { return badgeInfo; }

  public final boolean hasSound() { return (bitField0 & 0x00004000) == 0x00004000; }
  public final ReportHeader getSound() { return soundInfo; }

  public final boolean hasStyle() { return (bitField0 & 0x00008000) == 0x00008000; }
  public final Metrics getStyle() { return styleInfo; }

  public final boolean hasAction() { return (bitField0 & 0x00010000) == 0x00010000; }
  public final LongListMessage getAction() { return actionInfo; }

  public final boolean hasLink() { return (bitField0 & 0x00020000) == 0x00020000; }
  public final EntryListMessage getLink() { return linkInfo; }

  public final boolean hasSchedule() { return (bitField0 & 0x00040000) == 0x00040000; }
  public final SessionInfo getSchedule() { return scheduleInfo; }

  public final boolean hasTracking() { return (bitField0 & 0x00080000) == 0x00080000; }
  public final ReplyMessage getTracking() { return trackingInfo; }


  /**
   * Holds -1 until the first isInitialized call, then 1.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * No field is checked, so the first call stores 1 and every call returns true;
   * ConfigBuilder.build therefore never throws for this type.
   */
  public final boolean isInitialized() {
    byte $i = memoizedIsInitialized;
    if ($i != -1) {
      return $i == 1;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Called first so memoizedSerializedSize is filled before any bytes are written; the returned
    // value is not used here.
    getSerializedSize();
    // Fields go out in ascending field number, each only when its has-bit is set; a clear bit
    // writes nothing even though the field object is non-null.
    if ((((int) this.bitField0 & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, this.sourceInfo);
    }
    if ((((int) this.bitField0 & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, this.targetInfo);
    }
    if ((((int) this.bitField0 & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, this.networkInfo);
    }
    if ((((int) this.bitField0 & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, this.deviceInfo);
    }
    if ((((int) this.bitField0 & 0x00000010) == 0x00000010)) {
      output.writeMessage(5, this.appInfo);
    }
    if ((((int) this.bitField0 & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, this.userInfo);
    }
    if ((((int) this.bitField0 & 0x00000040) == 0x00000040)) {
      output.writeMessage(7, this.sessionInfo);
    }
    if ((((int) this.bitField0 & 0x00000080) == 0x00000080)) {
      output.writeMessage(8, this.locationInfo);
    }
    if ((((int) this.bitField0 & 0x00000100) == 0x00000100)) {
      output.writeMessage(9, this.timeInfo);
    }
    if ((((int) this.bitField0 & 0x00000200) == 0x00000200)) {
      output.writeMessage(10, this.pushInfo);
    }
    if ((((int) this.bitField0 & 0x00000400) == 0x00000400)) {
      output.writeMessage(11, this.messageInfo);
    }
    if ((((int) this.bitField0 & 0x00000800) == 0x00000800)) {
      output.writeMessage(12, this.extraInfo);
    }
    if ((((int) this.bitField0 & 0x00001000) == 0x00001000)) {
      output.writeMessage(13, this.alertInfo);
    }
    if ((((int) this.bitField0 & 0x00002000) == 0x00002000)) {
      output.writeMessage(14, this.badgeInfo);
    }
    if ((((int) this.bitField0 & 0x00004000) == 0x00004000)) {
      output.writeMessage(15, this.soundInfo);
    }
    if ((((int) this.bitField0 & 0x00008000) == 0x00008000)) {
      output.writeMessage(16, this.styleInfo);
    }
    // The field numbers jump here: bit 0x00010000 writes field 18, and trackingInfo below is field
    // 23. These must stay in step with getSerializedSize().
    if ((((int) this.bitField0 & 0x00010000) == 0x00010000)) {
      output.writeMessage(18, this.actionInfo);
    }
    if ((((int) this.bitField0 & 0x00020000) == 0x00020000)) {
      output.writeMessage(19, this.linkInfo);
    }
    if ((((int) this.bitField0 & 0x00040000) == 0x00040000)) {
      output.writeMessage(20, this.scheduleInfo);
    }
    if ((((int) this.bitField0 & 0x00080000) == 0x00080000)) {
      output.writeMessage(23, this.trackingInfo);
    }
  }

  /**
   * Holds -1 until computed and is never reset. Fields and bitField0 must therefore not change
   * after the first size call, or later writes will not match the cached size.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int $size = memoizedSerializedSize;
    if ($size != -1) return $size;

    $size = 0;
    // Each term must use the same field number and has-bit as writeTo(), or the cached size will not
    // match the bytes written.
    if ((((int) this.bitField0 & 0x00000001) == 0x00000001)) {
      // Each term covers the tag, the length prefix and the nested bytes. For example, a
      // sourceInfo of 5 bytes adds 1 (tag 10) + 1 (length) + 5 = 7.
      $size += CodedOutputStream.computeMessageSize(1, this.sourceInfo);
    }
    if ((((int) this.bitField0 & 0x00000002) == 0x00000002)) {
      $size += CodedOutputStream.computeMessageSize(2, this.targetInfo);
    }
    if ((((int) this.bitField0 & 0x00000004) == 0x00000004)) {
      $size += CodedOutputStream.computeMessageSize(3, this.networkInfo);
    }
    if ((((int) this.bitField0 & 0x00000008) == 0x00000008)) {
      $size += CodedOutputStream.computeMessageSize(4, this.deviceInfo);
    }
    if ((((int) this.bitField0 & 0x00000010) == 0x00000010)) {
      $size += CodedOutputStream.computeMessageSize(5, this.appInfo);
    }
    if ((((int) this.bitField0 & 0x00000020) == 0x00000020)) {
      $size += CodedOutputStream.computeMessageSize(6, this.userInfo);
    }
    if ((((int) this.bitField0 & 0x00000040) == 0x00000040)) {
      $size += CodedOutputStream.computeMessageSize(7, this.sessionInfo);
    }
    if ((((int) this.bitField0 & 0x00000080) == 0x00000080)) {
      $size += CodedOutputStream.computeMessageSize(8, this.locationInfo);
    }
    if ((((int) this.bitField0 & 0x00000100) == 0x00000100)) {
      $size += CodedOutputStream.computeMessageSize(9, this.timeInfo);
    }
    if ((((int) this.bitField0 & 0x00000200) == 0x00000200)) {
      $size += CodedOutputStream.computeMessageSize(10, this.pushInfo);
    }
    if ((((int) this.bitField0 & 0x00000400) == 0x00000400)) {
      $size += CodedOutputStream.computeMessageSize(11, this.messageInfo);
    }
    if ((((int) this.bitField0 & 0x00000800) == 0x00000800)) {
      $size += CodedOutputStream.computeMessageSize(12, this.extraInfo);
    }
    if ((((int) this.bitField0 & 0x00001000) == 0x00001000)) {
      $size += CodedOutputStream.computeMessageSize(13, this.alertInfo);
    }
    if ((((int) this.bitField0 & 0x00002000) == 0x00002000)) {
      $size += CodedOutputStream.computeMessageSize(14, this.badgeInfo);
    }
    if ((((int) this.bitField0 & 0x00004000) == 0x00004000)) {
      $size += CodedOutputStream.computeMessageSize(15, this.soundInfo);
    }
    if ((((int) this.bitField0 & 0x00008000) == 0x00008000)) {
      // From field 16 upward the tag no longer fits in one varint byte, so a styleInfo of 3 bytes
      // adds 2 + 1 + 3 = 6.
      $size += CodedOutputStream.computeMessageSize(16, this.styleInfo);
    }
    // These use the same field numbers as writeTo(): 18, 19, 20 and 23.
    if ((((int) this.bitField0 & 0x00010000) == 0x00010000)) {
      $size += CodedOutputStream.computeMessageSize(18, this.actionInfo);
    }
    if ((((int) this.bitField0 & 0x00020000) == 0x00020000)) {
      $size += CodedOutputStream.computeMessageSize(19, this.linkInfo);
    }
    if ((((int) this.bitField0 & 0x00040000) == 0x00040000)) {
      $size += CodedOutputStream.computeMessageSize(20, this.scheduleInfo);
    }
    if ((((int) this.bitField0 & 0x00080000) == 0x00080000)) {
      $size += CodedOutputStream.computeMessageSize(23, this.trackingInfo);
    }
    // Cached so that writeTo and later callers pay for the walk only once.
    memoizedSerializedSize = $size;
    return $size;
  }

}
