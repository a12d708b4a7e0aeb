/*
 * Holds one push message as a type code, version, timestamp, tag and typed value, and converts it
 * to and from the Envelope protocol message. The type code chooses which field of the envelope's
 * Config carries the value. The byte constructor reads the value from that field, and toProto
 * writes it back through the matching setter after a cast. The payload classes create instances
 * through the field constructor. Text for unknown types and for toString comes from the strings
 * table that the static initializer fills.
 */
package cn.jpush.payload;

import cn.jpush.client.net.util.ErrorLogger;
import cn.jpush.protocol.EnvelopeBuilder;
import cn.jpush.protocol.Config;
import cn.jpush.protocol.ConfigBuilder;
import cn.jpush.protocol.Sample;
import cn.jpush.protocol.SampleBuilder;
import cn.jpush.protocol.SessionInfo;
import cn.jpush.protocol.RecordList;
import cn.jpush.protocol.Metrics;
import cn.jpush.protocol.ReportEvent;
import cn.jpush.protocol.ReportHeader;
import cn.jpush.protocol.ReportRecord;
import cn.jpush.protocol.TimedSequenceMessage;
import cn.jpush.protocol.DeviceInfoMessage;
import cn.jpush.protocol.TokenMessage;
import cn.jpush.protocol.ReplyMessage;
import cn.jpush.protocol.TaskStatus;
import cn.jpush.protocol.LongListMessage;
import cn.jpush.protocol.EntryListMessage;
import cn.jpush.protocol.Timestamp;
import cn.jpush.protocol.Record;
import cn.jpush.protocol.RecordPacket;
import cn.jpush.protocol.SampleBatch;
import cn.jpush.protocol.TimedBatch;
import cn.jpush.protocol.Heartbeat;
import cn.jpush.protocol.ChunkFrame;
import cn.jpush.protocol.Envelope;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.InvalidProtocolBufferException;

public final class PushMessage {
	int type;
	int version;
	String tag;
	long timestamp;
	/**
	 * The runtime class of value must match what toProto casts to for the current type, or toProto
	 * throws ClassCastException; for type 12 that class is ChunkFrame.
	 */
	Object value;
	/**
	 * -1 means no index, and toString then also leaves out label.
	 */
	int index = -1;
	String label;
	SessionInfo metadata;

	public PushMessage(int type, int version, long timestamp, String tag,
			Object value) {
		this.type = type;
		this.version = version;
		this.timestamp = timestamp;
		this.tag = tag;
		this.value = value;
	}

	/**
	 * Malformed bytes surface as InvalidProtocolBufferException from Envelope.parseFrom.
	 */
	public PushMessage(byte[] bytes) throws InvalidProtocolBufferException {
		Envelope env = Envelope.parseFrom(bytes);
		Sample sample = env.getHeader();
		Config config = env.getDetails();
		// type, version and timestamp come from the header Sample, while value and metadata come
		// from the details Config.
		this.type = sample.getSequence();
		this.version = sample.getRetryCount();
		this.timestamp = sample.getTimestampMs();
		
		// This local shadows the field but holds the same sequence number.
		int type = sample.getSequence();
		Object value;
		switch(type) {
		case 18:
			value = config.getAction();
			break;
		case 19:
			value = config.getLink();
			break;
		case 23:
			value = config.getTracking();
			break;
		
		case 16:
			value = config.getStyle();
			break;
		case 13:
			value = config.getAlert();
			break;
		case 12:
			value = config.getExtraInfo();
			break;
		case 11:
			value = config.getMessageInfo();
			break;
		case 10:
			value = config.getPushInfo();
			break;
		case 9:
			value = config.getTimeInfo();
			break;
		case 8:
			value = config.getLocationInfo();
			break;
		case 5:
			value = config.getAppInfo();
			break;
		case 15:
			value = config.getSound();
			break;
		case 7:
			value = config.getSessionInfo();
			break;
		case 3:
			value = config.getNetworkInfo();
			break;
		case 6:
			value = config.getUserInfo();
			break;
		case 4:
			value = config.getDeviceInfo();
			break;
		case 2:
			value = config.getTargetInfo();
			break;
		case 1:
			value = config.getSourceInfo();
			break;
			
		case 14:
			value = config.getBadge();
			break;
		// An unknown code leaves value null and prints a notice to standard output rather than
		// through ErrorLogger, and parsing still succeeds.
		default:
			value = null;
			String messageTypeStr = new StringBuilder(strings[1]).append(type)
					.toString();
			System.out.println(new StringBuilder(strings[0])
					.append(messageTypeStr).toString());
		}
		this.value = value;
		// A present payload replaces tag with its UTF-8 text; otherwise tag stays null.
		if (sample.getPayload() != null) {
			this.tag = sample.getPayload().toStringUtf8();
		}
		this.metadata = config.getSchedule();
	}

	public final Envelope toProto() {
		SampleBuilder builder = Sample.newBuilder();
		builder.setType(type);
		builder.setCode(version);
		builder.setTimestamp(timestamp);
		// A null, empty or whitespace-only tag leaves the Sample payload unset, so "  " is dropped
		// while "a " is sent untrimmed.
		if ((tag != null) && (!"".equalsIgnoreCase(tag.trim())))
			builder.setPayload(ByteString.copyFromUtf8(tag));
		// The header is fixed here, and the details built below are attached afterwards.
		EnvelopeBuilder envelopeBuilder = Envelope.newBuilder().setHeader(builder.build());

		ConfigBuilder proto = Config.newBuilder();
		if (metadata != null) {
			proto.setSummary(metadata);
		}
		// A null value sets no body field, but the envelope still gets a details Config, which may
		// be empty.
		if (value != null) {
			switch (type) {
			case 18:
				proto.setRegion((LongListMessage)value);
				break;
			case 19:
				proto.setContext((EntryListMessage)value);
				break;
			case 23:
				proto.setFeedback((ReplyMessage)value);
				break;
			case 16:
				proto.setTrace((Metrics) value);
				break;
			case 13:
				proto.setCounters((ReportEvent) value);
				break;	
			case 12:
				proto.setErrors((ChunkFrame) value);
				break;
			case 11:
				proto.setTags((TimedBatch) value);
				break;
			case 10:
				proto.setExtra((SampleBatch) value);
				break;
			case 9:
				proto.setSdk((Heartbeat) value);
				break;
			case 8:
				proto.setApp((RecordPacket) value);
				break;
			case 5:
				proto.setDevice((TaskStatus)value);
				break;
			case 6:
				proto.setNetwork((Timestamp) value);
				break;
			case 4:
				proto.setLocation((ReportRecord)value);
				break;
			case 7:
				proto.setSession((Record)value);
				break;
			case 15:
				proto.setStats((ReportHeader) value);
				break;
			case 14:
				proto.setTiming((RecordList) value);
				break;	
			case 3:
				proto.setMeta((TimedSequenceMessage) value);
				break;
			case 2:
				proto.setPayload((TokenMessage) value);
				break;
			case 1:
				proto.setHeader((DeviceInfoMessage) value);
				break;
			// An unknown type is only logged, and the Config is still built with just the summary,
			// if there is one.
			default:
				 ErrorLogger.log(new StringBuilder(strings[9]).append(type).toString());
			}
		}
		envelopeBuilder.setDetails(proto.build());
		return envelopeBuilder.build();
	}

	public final int getType() {
		return type;
	}

	@Override
	public final String toString() {
		// Optional parts are appended only when present: index when it is at least 0, label only
		// together with an index, and value when it is non-null.
		return new StringBuilder(
				strings[5])
				.append(type)
				.append(strings[4])
				.append(version)
				.append(strings[6])
				.append(timestamp)
				.append(strings[8])
				.append(tag)
				.append(index >= 0 ? new StringBuilder(
						strings[2]).append(index).toString() : "")
				.append((index >= 0) && (label != null) ? new StringBuilder(
						strings[7]).append(label).toString() : "")
				.append(value == null ? "" : new StringBuilder(
						strings[3]).append(value.toString()).toString())
				.toString();
	}

	/**
	 * Ten entries, read by index in the messages above and filled once when the class loads.
	 */
	private static final String[] strings;

	static {
		// decode the obfuscated string table
		String[] sources = { "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[sources.length];
		// Each character is XORed with one of five keys chosen by its position modulo 5, so
		// positions 0 and 5 share a key, and the result is interned.
		for (int index = 0; index < sources.length; index++) {
			char[] cs = sources[index].toCharArray();
			int pos = 0;
			while (pos < cs.length) {
				int key;
				switch (pos % 5) {
				case 0:
					key = 15;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 104;
					break;
				case 3:
					key = 65;
					break;
				default:
					key = 103;
					break;
				}
				cs[pos] = (char) (key ^ cs[pos]);
				pos++;
			}
			decoded[index] = new String(cs).intern();
		}
		strings = decoded;
	}
}
