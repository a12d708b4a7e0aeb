/*
 * Collects the twenty sub-messages of a Config and turns them into one with buildPartial or build.
 * They can come from setters, from another Config through mergeFrom, or from wire data through
 * parseFields. The int bits mirrors Config.bitField0 bit for bit and alone decides which fields
 * the built message reports and serializes. Every field starts as its type's default instance, and
 * setters reject null. When a field that is already set arrives again from input or from another
 * Config, the two values are merged rather than replaced.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.UninitializedMessageException;

public final class ConfigBuilder extends GeneratedMessageLite.Builder {
  /**
   * Has-bits in the same layout as Config.bitField0, from 0x1 for header up to 0x80000 for
   * feedback. Setters, parsing and mergeFrom only ever OR bits in; nothing in this class clears
   * one.
   */
  private int bits;
  /**
   * Each builder field maps to the Config field in the same declared position: header to
   * sourceInfo, payload to targetInfo, and so on down to feedback to trackingInfo.
   */
  private DeviceInfoMessage header = DeviceInfoMessage.getDefaultInstance();
  private TokenMessage payload = TokenMessage.getDefaultInstance();
  private TimedSequenceMessage meta = TimedSequenceMessage.getDefaultInstance();
  private ReportRecord location = ReportRecord.getDefaultInstance();
  private TaskStatus device = TaskStatus.getDefaultInstance();
  private Timestamp network = Timestamp.getDefaultInstance();
  private Record session = Record.getDefaultInstance();
  private RecordPacket app = RecordPacket.getDefaultInstance();
  private Heartbeat sdk = Heartbeat.getDefaultInstance();
  private SampleBatch extra = SampleBatch.getDefaultInstance();
  private TimedBatch tags = TimedBatch.getDefaultInstance();
  private ChunkFrame errors = ChunkFrame.getDefaultInstance();
  private ReportEvent counters = ReportEvent.getDefaultInstance();
  private RecordList timing = RecordList.getDefaultInstance();
  private ReportHeader stats = ReportHeader.getDefaultInstance();
  private Metrics trace = Metrics.getDefaultInstance();
  private LongListMessage region = LongListMessage.getDefaultInstance();
  private EntryListMessage context = EntryListMessage.getDefaultInstance();
  private SessionInfo summary = SessionInfo.getDefaultInstance();
  private ReplyMessage feedback = ReplyMessage.getDefaultInstance();

  /**
   * Package-private; outside callers go through Config.newBuilder, which calls newInstance.
   */
  ConfigBuilder() {
  }


  // Reads tagged fields until the end of input or an unknown field that cannot be skipped;
  // a field already set here is merged with the newly read one.
  private ConfigBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    // readTag returns 0 at the end of input, which ends the loop. A tag is (field number << 3) |
    // wire type, and every listed case is wire type 2 (length-delimited): 10 is field 1, 18 is
    // field 2, up to 130 for field 16.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags with no case are skipped, including fields 17, 21 and 22, which Config does not
        // use. If skipField returns false, parsing stops and the builder is returned as it is.
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // If the field was already set, the existing value is loaded into the sub-builder first,
          // so the newly read bytes merge into it. Otherwise the new value starts from empty.
          DeviceInfoBuilder subBuilder = DeviceInfoMessage.newBuilder();
          if ((bits & 0x1) == 0x1) {
            subBuilder.mergeFromMessage(header);
          }
          input.readMessage(subBuilder, extensionRegistry);
          // The setter also sets bit 0x1; buildPartial is used so the sub-message is stored as
          // read.
          setHeader(subBuilder.buildPartial());
          break;
        }
        case 18: {
          TokenBuilder subBuilder = TokenMessage.newBuilder();
          if ((bits & 0x2) == 0x2) {
            subBuilder.mergeFromMessage(payload);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setPayload(subBuilder.buildPartial());
          break;
        }
        case 26: {
          TimedSequenceBuilder subBuilder = TimedSequenceMessage.newBuilder();
          if ((bits & 0x4) == 0x4) {
            subBuilder.mergeFromMessage(meta);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setMeta(subBuilder.buildPartial());
          break;
        }
        case 34: {
          ReportRecordBuilder subBuilder = ReportRecord.newBuilder();
          if ((bits & 0x8) == 0x8) {
            subBuilder.mergeFrom(location);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setLocation(subBuilder.buildPartial());
          break;
        }
        case 42: {
          TaskStatusBuilder subBuilder = TaskStatus.newBuilder();
          if ((bits & 0x10) == 0x10) {
            subBuilder.mergeFrom(device);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setDevice(subBuilder.buildPartial());
          break;
        }
        case 50: {
          TimestampBuilder subBuilder = Timestamp.newBuilder();
          if ((bits & 0x20) == 0x20) {
            subBuilder.mergeFrom(network);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setNetwork(subBuilder.buildPartial());
          break;
        }
        case 58: {
          RecordBuilder subBuilder = Record.newBuilder();
          if ((bits & 0x40) == 0x40) {
            subBuilder.mergeFrom(session);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setSession(subBuilder.buildPartial());
          break;
        }
        case 66: {
          RecordPacketBuilder subBuilder = RecordPacket.newBuilder();
          if ((bits & 0x80) == 0x80) {
            subBuilder.mergeFrom(app);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setApp(subBuilder.buildPartial());
          break;
        }
        case 74: {
          HeartbeatBuilder subBuilder = Heartbeat.newBuilder();
          if ((bits & 0x100) == 0x100) {
            subBuilder.mergeFrom(sdk);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setSdk(subBuilder.buildPartial());
          break;
        }
        case 82: {
          SampleBatchBuilder subBuilder = SampleBatch.newBuilder();
          if ((bits & 0x200) == 0x200) {
            subBuilder.mergeFrom(extra);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setExtra(subBuilder.buildPartial());
          break;
        }
        case 90: {
          TimedBatchBuilder subBuilder = TimedBatch.newBuilder();
          if ((bits & 0x400) == 0x400) {
            subBuilder.mergeFrom(tags);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setTags(subBuilder.buildPartial());
          break;
        }
        case 98: {
          ChunkFrameBuilder subBuilder = ChunkFrame.newBuilder();
          if ((bits & 0x800) == 0x800) {
            subBuilder.mergeFrom(errors);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setErrors(subBuilder.buildPartial());
          break;
        }
        case 106: {
          ReportEventBuilder subBuilder = ReportEvent.newBuilder();
          if ((bits & 0x1000) == 0x1000) {
            subBuilder.mergeFrom(counters);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setCounters(subBuilder.buildPartial());
          break;
        }
        case 114: {
          RecordListBuilder subBuilder = RecordList.newBuilder();
          if ((bits & 0x2000) == 0x2000) {
            subBuilder.mergeFrom(timing);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setTiming(subBuilder.buildPartial());
          break;
        }
        case 122: {
          ReportHeaderBuilder subBuilder = ReportHeader.newBuilder();
          if ((bits & 0x4000) == 0x4000) {
            subBuilder.mergeFrom(stats);
          }
          input.readMessage(subBuilder, extensionRegistry);
          // This case and the SessionInfo case finish with build() rather than buildPartial(), so
          // whatever checks ReportHeader's build() makes apply to the parsed value.
          setStats(subBuilder.build());
          break;
        }
        case 130: {
          MetricsBuilder subBuilder = Metrics.newBuilder();
          if ((bits & 0x8000) == 0x8000) {
            subBuilder.mergeFrom(trace);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setTrace(subBuilder.buildPartial());
          break;
        }
        // 146 is 18 << 3 | 2, matching the field number Config.writeTo uses for actionInfo under
        // bit 0x10000.
        case 146: {
          LongListBuilder subBuilder = LongListMessage.newBuilder();
          if ((bits & 0x10000) == 0x10000) {
            subBuilder.mergeFrom(region);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setRegion(subBuilder.buildPartial());
          break;
        }
        case 154: {
          EntryListBuilder subBuilder = EntryListMessage.newBuilder();
          if ((bits & 0x20000) == 0x20000) {
            subBuilder.mergeFrom(context);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setContext(subBuilder.buildPartial());
          break;
        }
        case 162: {
          SessionInfoBuilder subBuilder = SessionInfo.newBuilder();
          if ((bits & 0x40000) == 0x40000) {
            subBuilder.mergeFrom(summary);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setSummary(subBuilder.build());
          break;
        }
        // 186 is 23 << 3 | 2, matching the field number Config.writeTo uses for trackingInfo,
        // although its bit 0x80000 is the twentieth.
        case 186: {
          ReplyBuilder subBuilder = ReplyMessage.newBuilder();
          if ((bits & 0x80000) == 0x80000) {
            subBuilder.mergeFromMessage(feedback);
          }
          input.readMessage(subBuilder, extensionRegistry);
          setFeedback(subBuilder.buildPartial());
          break;
        }
      }
    }
  }


  /**
   * Creates a builder with every field at its default and bits at 0.
   */
  static ConfigBuilder newInstance() {
    return new ConfigBuilder();
  }


  /**
   * Snapshots this builder through buildPartial and merges the snapshot into a fresh builder.
   * Because the new builder's bits start at 0, each present field is assigned directly rather than
   * merged, and unset fields stay at their defaults.
   */
  private ConfigBuilder copyBuilder() {
    return (new ConfigBuilder()).mergeFrom(buildPartial());
  }


  /**
   * Config.isInitialized returns true for every Config, so this behaves like buildPartial and the
   * exception branch is not reached.
   */
  public final Config build() {
    Config result = buildPartial();
    if (!result.isInitialized()) {
      throw new UninitializedMessageException();
    }
    return result;
  }


  /**
   * Returns at once for the shared default instance, compared by identity. For each field set in
   * other, the two values are merged with other's value applied on top if this builder already has
   * the bit and a non-default value. Otherwise other's object is taken as it is. Either way the
   * bit is set, and this builder is returned for chaining.
   */
  public final ConfigBuilder mergeFrom(Config other) {
    if (other == Config.getDefaultInstance())       {
      return this;
    }
    if (other.hasSourceInfo()) {
        DeviceInfoMessage value = other.getSourceInfo();
        // If header was set to the default instance itself, for instance by setHeader, the
        // identity check fails and other's value replaces it instead of being merged.
        if ((bits & 0x1) == 0x1 &&
            header != DeviceInfoMessage.getDefaultInstance()) {
          header = DeviceInfoMessage.toBuilder(header).mergeFromMessage(value).buildPartial();
        } else {
          header = value;
        }
        bits |= 0x1;
    }
    if (other.hasTargetInfo()) {
        TokenMessage value = other.getTargetInfo();
        if ((bits & 0x2) == 0x2 &&
              payload != TokenMessage.getDefaultInstance()) {
          payload = TokenMessage.toBuilder(payload).mergeFromMessage(value).buildPartial();
        } else {
          payload = value;
        }
        bits |= 0x2;
    }
    if (other.hasNetworkInfo()) {
        TimedSequenceMessage value = other.getNetworkInfo();
        if ((bits & 0x4) == 0x4 &&
              meta != TimedSequenceMessage.getDefaultInstance()) {
          meta = TimedSequenceMessage.toBuilder(meta).mergeFromMessage(value).buildPartial();
        } else {
          meta = value;
        }
        bits |= 0x4;
    }
    if (other.hasDeviceInfo()) {
        ReportRecord value = other.getDeviceInfo();
        if ((bits & 0x8) == 0x8 &&
              location != ReportRecord.getDefaultInstance()) {
          location = ReportRecord.toBuilder(location).mergeFrom(value).buildPartial();
        } else {
          location = value;
        }
        bits |= 0x8;
    }
    if (other.hasAppInfo()) {
        TaskStatus value = other.getAppInfo();
        if ((bits & 0x10) == 0x10 &&
              device != TaskStatus.getDefaultInstance()) {
          device =
                TaskStatus
                  .newBuilder(device)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          device = value;
        }
        bits |= 0x10;
    }
    if (other.hasUserInfo()) {
        Timestamp value = other.getUserInfo();
        if ((bits & 0x20) == 0x20 &&
              network != Timestamp.getDefaultInstance()) {
          network =
                Timestamp.newBuilder(network).mergeFrom(value).buildPartial();
        } else {
          network = value;
        }
        bits |= 0x20;
    }
    if (other.hasSessionInfo()) {
        Record value = other.getSessionInfo();
        if ((bits & 0x40) == 0x40 &&
              session != Record.getDefaultInstance()) {
          session = Record.newBuilder(session).mergeFrom(value).buildPartial();
        } else {
          session = value;
        }
        bits |= 0x40;
    }
    if (other.hasLocationInfo()) {
        RecordPacket value = other.getLocationInfo();
        if ((bits & 0x80) == 0x80 &&
              app != RecordPacket.getDefaultInstance()) {
          app = RecordPacket.newBuilderFrom(app).mergeFrom(value).buildPartial();
        } else {
          app = value;
        }
        bits |= 0x80;
    }
    if (other.hasTimeInfo()) {
        Heartbeat value = other.getTimeInfo();
        if ((bits & 0x100) == 0x100 &&
              sdk != Heartbeat.getDefaultInstance()) {
          sdk =
                Heartbeat
                  .newBuilderFrom(sdk)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          sdk = value;
        }
        bits |= 0x100;
    }
    if (other.hasPushInfo()) {
        SampleBatch value = other.getPushInfo();
        if ((bits & 0x200) == 0x200 &&
              extra != SampleBatch.getDefaultInstance()) {
          extra =
                SampleBatch
                  .newBuilderFrom(extra)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          extra = value;
        }
        bits |= 0x200;
    }
    if (other.hasMessageInfo()) {
        TimedBatch value = other.getMessageInfo();
        if ((bits & 0x400) == 0x400 &&
              tags != TimedBatch.getDefaultInstance()) {
          tags =
                TimedBatch
                  .newBuilderFrom(tags)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          tags = value;
        }
        bits |= 0x400;
    }
    if (other.hasExtraInfo()) {
        ChunkFrame value = other.getExtraInfo();
        if ((bits & 0x800) == 0x800 &&
              errors != ChunkFrame.getDefaultInstance()) {
          errors =
                ChunkFrame
                  .newBuilderFrom(errors)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          errors = value;
        }
        bits |= 0x800;
    }
    if (other.hasAlert()) {
        ReportEvent value = other.getAlert();
        if ((bits & 0x1000) == 0x1000 &&
              counters != ReportEvent.getDefaultInstance()) {
          counters =
                ReportEvent
                  .toBuilder(counters)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          counters = value;
        }
        bits |= 0x1000;
    }
    if (other.hasBadge()) {
        RecordList value = other.getBadge();
        if ((bits & 0x2000) == 0x2000 &&
              timing != RecordList.getDefaultInstance()) {
          timing =
                RecordList
                  .newBuilderFrom(timing)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          timing = value;
        }
        bits |= 0x2000;
    }
    if (other.hasSound()) {
        ReportHeader value = other.getSound();
        if ((bits & 0x4000) == 0x4000 &&
              stats != ReportHeader.getDefaultInstance()) {
          // As in parseFields, the ReportHeader and SessionInfo merges end with build() rather
          // than buildPartial().
          stats = ReportHeader.toBuilder(stats).mergeFrom(value).build();
        } else {
          stats = value;
        }
        bits |= 0x4000;
    }
    if (other.hasStyle()) {
        Metrics value = other.getStyle();
        if ((bits & 0x8000) == 0x8000 &&
              trace != Metrics.getDefaultInstance()) {
          trace =
                Metrics
                  .newBuilderFrom(trace)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          trace = value;
        }
        bits |= 0x8000;
    }
    if (other.hasAction()) {
        LongListMessage value = other.getAction();
        if ((bits & 0x10000) == 0x10000 &&
              region != LongListMessage.getDefaultInstance()) {
          region = LongListMessage.toBuilder(region).mergeFrom(value).buildPartial();
        } else {
          region = value;
        }
        bits |= 0x10000;
    }
    if (other.hasLink()) {
        EntryListMessage value = other.getLink();
        if ((bits & 0x20000) == 0x20000 &&
              context != EntryListMessage.getDefaultInstance()) {
          context =
                EntryListMessage
                  .newBuilder(context)
                  .mergeFrom(value)
                  .buildPartial();
        } else {
          context = value;
        }
        bits |= 0x20000;
    }
    if (other.hasSchedule()) {
        SessionInfo value = other.getSchedule();
        if ((bits & 0x40000) == 0x40000 &&
              summary != SessionInfo.getDefaultInstance()) {
          summary =
                SessionInfo
                  .newBuilderFrom(summary)
                  .mergeFrom(value)
                  .build();
        } else {
          summary = value;
        }
        bits |= 0x40000;
    }
    if (other.hasTracking()) {
        ReplyMessage value = other.getTracking();
        if ((bits & 0x80000) == 0x80000 &&
              feedback != ReplyMessage.getDefaultInstance()) {
          feedback = ReplyMessage.toBuilder(feedback).mergeFromMessage(value).buildPartial();
        } else {
          feedback = value;
        }
        bits |= 0x80000;
    }
    return this;
  }


  /**
   * Each setter replaces the value without merging, sets one bit and returns this for chaining. A
   * null throws NullPointerException before anything changes. Setting a type's default instance
   * still marks the field present, so writeTo will emit it.
   */
  public final ConfigBuilder setSummary(SessionInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    summary = value;
    bits |= 0x40000;
    return this;
  }


  /**
   * Bit 0x2000 is the fourteenth position, so timing becomes Config.badgeInfo and is written as
   * field 14.
   */
  public final ConfigBuilder setTiming(RecordList value) {
    if (value == null) {
      throw new NullPointerException();
    }
    timing = value;
    bits |= 0x2000;
    return this;
  }


  public final ConfigBuilder setTrace(Metrics value) {
    if (value == null) {
      throw new NullPointerException();
    }
    trace = value;
    bits |= 0x8000;
    return this;
  }


  public final ConfigBuilder setCounters(ReportEvent value) {
    if (value == null) {
      throw new NullPointerException();
    }
    counters = value;
    bits |= 0x1000;
    return this;
  }


  /**
   * Bit 0x4000 puts stats into Config.soundInfo, which is written as field 15.
   */
  public final ConfigBuilder setStats(ReportHeader value) {
    if (value == null) {
      throw new NullPointerException();
    }
    stats = value;
    bits |= 0x4000;
    return this;
  }


  public final ConfigBuilder setLocation(ReportRecord value) {
    if (value == null) {
      throw new NullPointerException();
    }
    location = value;
    bits |= 0x8;
    return this;
  }


  public final ConfigBuilder setMeta(TimedSequenceMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    meta = value;
    bits |= 0x4;
    return this;
  }


  /**
   * parseFields calls this for tag 10 after merging any existing header into the parsed one.
   */
  public final ConfigBuilder setHeader(DeviceInfoMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    header = value;
    bits |= 0x1;
    return this;
  }


  /**
   * Bit 0x10000 puts region into Config.actionInfo, which is written as field 18, not 17.
   */
  public final ConfigBuilder setRegion(LongListMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    region = value;
    bits |= 0x10000;
    return this;
  }


  public final ConfigBuilder setPayload(TokenMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    payload = value;
    bits |= 0x2;
    return this;
  }


  /**
   * Bit 0x80000 puts feedback into Config.trackingInfo, which is written as field 23.
   */
  public final ConfigBuilder setFeedback(ReplyMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    feedback = value;
    bits |= 0x80000;
    return this;
  }


  public final ConfigBuilder setDevice(TaskStatus value) {
    if (value == null) {
      throw new NullPointerException();
    }
    device = value;
    bits |= 0x10;
    return this;
  }


  public final ConfigBuilder setContext(EntryListMessage value) {
    if (value == null) {
      throw new NullPointerException();
    }
    context = value;
    bits |= 0x20000;
    return this;
  }


  public final ConfigBuilder setNetwork(Timestamp value) {
    if (value == null) {
      throw new NullPointerException();
    }
    network = value;
    bits |= 0x20;
    return this;
  }


  public final ConfigBuilder setSession(Record value) {
    if (value == null) {
      throw new NullPointerException();
    }
    session = value;
    bits |= 0x40;
    return this;
  }


  public final ConfigBuilder setExtra(SampleBatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    extra = value;
    bits |= 0x200;
    return this;
  }


  public final ConfigBuilder setApp(RecordPacket value) {
    if (value == null) {
      throw new NullPointerException();
    }
    app = value;
    bits |= 0x80;
    return this;
  }


  public final ConfigBuilder setTags(TimedBatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    tags = value;
    bits |= 0x400;
    return this;
  }


  public final ConfigBuilder setSdk(Heartbeat value) {
    if (value == null) {
      throw new NullPointerException();
    }
    sdk = value;
    bits |= 0x100;
    return this;
  }


  public final ConfigBuilder setErrors(ChunkFrame value) {
    if (value == null) {
      throw new NullPointerException();
    }
    errors = value;
    bits |= 0x800;
    return this;
  }


  /**
   * Both parse entry points (the two mergeFrom methods) share parseFields and return this builder itself.
   */
  @Override
  public final AbstractMessageLite.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    // Parsing starts from this builder's current state instead of clearing it, so fields set
    // earlier survive unless the input repeats them.
    return parseFields(input, extensionRegistry);
  }


  /**
   * Copies each builder field into a new Config and each set bit one by one, so result.bitField0
   * ends up equal to bits. Fields with a clear bit are still assigned, and then hold their type's
   * default instance. Later setter calls on this builder do not change the returned Config, though
   * the sub-message objects are shared between them.
   */
  public final Config buildPartial() {
    // The Config constructor reads nothing from this builder, so all state moves across in the
    // assignments below.
    Config result = new Config(this, (byte) 0);
    int from_bitField0_ = bits;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x1) == 0x1) {
      to_bitField0_ |= 0x1;
    }
    result.sourceInfo = header;
    if ((from_bitField0_ & 0x2) == 0x2) {
      to_bitField0_ |= 0x2;
    }
    result.targetInfo = payload;
    if ((from_bitField0_ & 0x4) == 0x4) {
      to_bitField0_ |= 0x4;
    }
    result.networkInfo = meta;
    if ((from_bitField0_ & 0x8) == 0x8) {
      to_bitField0_ |= 0x8;
    }
    result.deviceInfo = location;
    if ((from_bitField0_ & 0x10) == 0x10) {
      to_bitField0_ |= 0x10;
    }
    result.appInfo = device;
    if ((from_bitField0_ & 0x20) == 0x20) {
      to_bitField0_ |= 0x20;
    }
    result.userInfo = network;
    if ((from_bitField0_ & 0x40) == 0x40) {
      to_bitField0_ |= 0x40;
    }
    result.sessionInfo = session;
    if ((from_bitField0_ & 0x80) == 0x80) {
      to_bitField0_ |= 0x80;
    }
    result.locationInfo = app;
    if ((from_bitField0_ & 0x100) == 0x100) {
      to_bitField0_ |= 0x100;
    }
    result.timeInfo = sdk;
    if ((from_bitField0_ & 0x200) == 0x200) {
      to_bitField0_ |= 0x200;
    }
    result.pushInfo = extra;
    if ((from_bitField0_ & 0x400) == 0x400) {
      to_bitField0_ |= 0x400;
    }
    result.messageInfo = tags;
    if ((from_bitField0_ & 0x800) == 0x800) {
      to_bitField0_ |= 0x800;
    }
    result.extraInfo = errors;
    if ((from_bitField0_ & 0x1000) == 0x1000) {
      to_bitField0_ |= 0x1000;
    }
    result.alertInfo = counters;
    if ((from_bitField0_ & 0x2000) == 0x2000) {
      to_bitField0_ |= 0x2000;
    }
    result.badgeInfo = timing;
    if ((from_bitField0_ & 0x4000) == 0x4000) {
      to_bitField0_ |= 0x4000;
    }
    result.soundInfo = stats;
    if ((from_bitField0_ & 0x8000) == 0x8000) {
      to_bitField0_ |= 0x8000;
    }
    result.styleInfo = trace;
    if ((from_bitField0_ & 0x10000) == 0x10000) {
      to_bitField0_ |= 0x10000;
    }
    result.actionInfo = region;
    if ((from_bitField0_ & 0x20000) == 0x20000) {
      to_bitField0_ |= 0x20000;
    }
    result.linkInfo = context;
    if ((from_bitField0_ & 0x40000) == 0x40000) {
      to_bitField0_ |= 0x40000;
    }
    result.scheduleInfo = summary;
    if ((from_bitField0_ & 0x80000) == 0x80000) {
      to_bitField0_ |= 0x80000;
    }
    result.trackingInfo = feedback;
    // Assigned last, so until this line the result reports no field as present.
    result.bitField0 = to_bitField0_;
    return result;
  }


  @Override
  public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    // Same path as mergeFromInput: input is merged into the current state by parseFields.
    return parseFields(input, extensionRegistry);
  }


  /**
   * The three clone methods all return a new builder from copyBuilder. Setting a field on the copy does not
   * change this builder, though sub-message objects are shared.
   */
  @Override
  public final GeneratedMessageLite.Builder cloneGeneratedBuilder() {
    return copyBuilder();
  }


  @Override
  public final Object clone() {
    // Declared to return Object, as Object.clone does, but the value is always a new
    // ConfigBuilder.
    return copyBuilder();
  }


  @Override
  public final AbstractMessageLite.Builder cloneAbstractBuilder() {
    return copyBuilder();
  }
}
