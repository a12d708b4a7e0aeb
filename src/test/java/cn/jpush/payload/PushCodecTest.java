/*
 * JUnit tests of the push payload codec against fixed hex bytes. The first test builds an outgoing
 * packet per message type from one JSON request, checks its body, then reads the packet back two
 * ways. The second parses inbound message bytes into builders and round-trips them through a
 * PushMessage. The third covers truncated frames and unknown types. The helpers convert between
 * hex text and bytes, so every expectation is written as a hex string.
 */
package cn.jpush.payload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.jpush.packet.IncomingPacket;
import cn.jpush.packet.OutgoingPacket;
import cn.jpush.protocol.RecordList;
import cn.jpush.protocol.ReportEvent;
import cn.jpush.protocol.ReportEventBuilder;
import cn.jpush.protocol.ReportHeader;
import cn.jpush.protocol.ReportHeaderBuilder;
import cn.jpush.protocol.Metrics;
import cn.jpush.protocol.MetricsBuilder;
import cn.jpush.protocol.TraceRecord;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.GeneratedMessageLite;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

public class PushCodecTest {
	/**
	 * The same request text feeds every row of OUTBOUND; only the type changes from row to row.
	 */
	private static final String JSON = "{\"sessionId\":5,\"timestamp\":1700000000000,\"msgId\":300,\"title\":\"t\","
			+ "\"body\":\"b\",\"text\":\"hi\",\"key\":\"k\",\"value\":\"v\",\"label\":\"l\",\"content\":\"c\","
			+ "\"items\":[1,2,300],\"entries\":[4,5],\"kind\":2,\"level\":3,\"flags\":4,\"extra\":\"x\"}";

	// message type, then the body the JSON above gives, as protobuf bytes
	private static final String[][] OUTBOUND = {
			{ "1", "0a01741201621802220178" }, { "2", "0a026869" }, { "3", "08ac0212040a026869" },
			{ "4", "08ac0212040a026869" }, { "5", "08ac021201741a016220022a0178" }, { "6", "08ac02" },
			{ "7", "08ac021201741a0162" }, { "8", "0a016b12017618032004" }, { "9", "08ac02" },
			{ "10", "08ac02100318011802 18ac02" }, { "11", "08ac02100318011802 18ac02" },
			{ "12", "08ac0212016c1a0163" }, { "18", "0801080208ac02" }, { "19", "08040805" }, { "23", "0a026869" } };

	@Test
	public void jsonRequestMakesPacketThatReadsBack() throws Exception {
		for (String[] row : OUTBOUND) {
			int type = Integer.parseInt(row[0]);
			// Spaces in the table are only for reading and are stripped before comparing.
			String body = row[1].replace(" ", "");
			OutgoingPacket packet = Payload.create(JSON, type).toPacket("tag" + type);
			assertEquals("type " + type, body, hex(packet.getMessage().value));

			// The encoded frame is parsed back as an incoming packet, and the body is also
			// reparsed from the message's own protobuf bytes. Both paths must agree on type,
			// version, timestamp, tag and body.
			IncomingPacket incoming = new IncomingPacket(null, ByteBuffer.wrap(packet.encode()));
			assertTrue(incoming.toString().contains("version 1, command 100, rid 5"));
			PushMessage parsed = new PushMessage(packet.getMessage().toProto().toByteArray());
			for (PushMessage message : new PushMessage[] { incoming.getMessage(), parsed }) {
				assertEquals(type, message.getType());
				assertEquals(1, message.version);
				assertEquals(1700000000000L, message.timestamp);
				assertEquals("tag" + type, message.tag);
				assertEquals("type " + type, body, hex(message.value));
			}
		}
	}

	@Test
	public void inboundMessagesParse() throws Exception {
		// 13: packed ids 5,6 are read and written back unpacked; level is a uint32 (-1 takes 5 bytes)
		ReportEvent event = ((ReportEventBuilder) ReportEvent.newBuilder()
				.mergeFrom(in("0801100218032004 2a020506 320178 38ffffffff0f 40084809"), null)).build();
		assertEquals(-1, event.getLevel());
		assertEquals("08011002180320042805280632017838ffffffff0f40084809", roundTrip(13, event));

		TraceRecord trace = TraceRecord.newBuilder().setStartTime(1).setEndTime(2).setDuration(3).setStatus(4).build();
		RecordList list = RecordList.newBuilder().addRecords(trace).addRecords(trace).build();
		// Two copies of one record must come back as two identical entries.
		assertEquals("0a080801100218032004 0a080801100218032004".replace(" ", ""), roundTrip(14, list));

		ReportHeader header = ((ReportHeaderBuilder) ReportHeader.newBuilder().mergeFrom(in("08011002180320042a0173"), null))
				.build();
		assertEquals("08011002180320042a0173", roundTrip(15, header));

		// a negative int32 takes 10 bytes
		Metrics metrics = ((MetricsBuilder) Metrics.newBuilder().mergeFrom(in("0801 10feffffffffffffffff01 1803"), null))
				.buildPartial();
		// buildPartial, used above, returns the message without the required-field check that
		// build makes.
		assertEquals(-2, metrics.getCount());
		assertEquals("080110feffffffffffffffff011803", roundTrip(16, metrics));
	}

	@Test
	public void cutShortPacketsAndUnknownTypesGiveNoMessage() throws Exception {
		// a packet whose body is cut short has no message
		byte[] frame = Payload.create(JSON, 5).toPacket("t").encode();
		// Dropping the last two bytes of a valid frame must yield a null message rather than an
		// exception.
		assertNull(new IncomingPacket(null, ByteBuffer.wrap(Arrays.copyOf(frame, frame.length - 2))).getMessage());

		// header type 99 names no message, and no payload is made for a type without one
		PushMessage unknown = new PushMessage(bytes("0a0408631001"));
		assertEquals(99, unknown.getType());
		// The header still parses and gives type 99, but no body is decoded.
		assertNull(unknown.value);
		assertNull(Payload.create(JSON, 17));
	}

	/**
	 * Wraps value as the body of a message of the given type, then serialises and reparses it. It
	 * checks that the type, version 2 and tag "in" survive, and returns the body as hex for the
	 * caller to compare.
	 */
	private static String roundTrip(int type, Object value) throws Exception {
		byte[] bytes = new PushMessage(type, 2, 9L, "in", value).toProto().toByteArray();
		PushMessage message = new PushMessage(bytes);
		assertEquals(type, message.getType());
		assertEquals(2, message.version);
		assertEquals("in", message.tag);
		return hex(message.value);
	}

	private static CodedInputStream in(String hex) {
		return CodedInputStream.newInstance(bytes(hex.replace(" ", "")));
	}

	private static byte[] bytes(String hex) {
		// Two hex digits per byte, and an odd trailing digit is ignored; "ff" parses to 255 and is
		// stored as byte -1.
		byte[] bytes = new byte[hex.length() / 2];
		for (int n = 0; n < bytes.length; n++) {
			bytes[n] = (byte) Integer.parseInt(hex.substring(2 * n, 2 * n + 2), 16);
		}
		return bytes;
	}

	private static String hex(Object value) {
		// Takes raw bytes or any generated message, serialising the message first.
		byte[] bytes = value instanceof byte[] ? (byte[]) value : ((GeneratedMessageLite) value).toByteArray();
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF keeps negative bytes at two digits, so -1 prints ff.
			hex.append(String.format("%02x", b & 0xFF));
		}
		return hex.toString();
	}
}
