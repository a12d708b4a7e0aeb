/*
 * Runs every requester type against a StandInServer on a free local port, whose handlers come from
 * the testhandler package. Each test registers requesters by name on one VReqManager, sends
 * requests through it and reads the results back one at a time with results.take(); the queue's
 * started count is checked too. The server and manager are created before each test and torn down
 * after it, so requesters a test adds go away with the manager.
 */
package org.prilarex.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.comm.request.VHttpGetRequester;
import org.prilarex.comm.request.VHttpPostRequester;
import org.prilarex.comm.request.IVLSocketRequesterListener;
import org.prilarex.comm.request.VLSocketRequester;
import org.prilarex.comm.request.VSSocketRequester;
import org.prilarex.comm.request.VReqManager;
import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.net.VSocketUtil;
import org.robolectric.RobolectricTestRunner;

import com.v.zy.server.StandInServer;
import com.v.zy.server.testhandler.HeartbeatHandler;

/** Runs under Robolectric, as the app's tests do, so the stand-in's handler scan is checked there too */
@RunWith(RobolectricTestRunner.class)
public class RequesterTest {
	private StandInServer server;
	private VReqManager manager;
	private final ResultQueue results = new ResultQueue();

	@Before
	public void setUp() throws Exception {
		server = new StandInServer("com.v.zy.server.testhandler");
		// Port 0 makes the server pick a free port, which getUrl and getPort then report.
		server.start(0);
		// A short request timeout, so the slow handler's request in the long-socket test ends with
		// a timeout code inside the test.
		manager = new VReqManager(new VParams().set(VCommConfig.REQUEST_TIME_OUT, 2));
		manager.add("h", new VHttpPostRequester(server.getUrl()));
		// This url already carries a query string, so GET args added to an existing query are
		// covered as well.
		manager.add("g", new VHttpGetRequester(server.getUrl() + "?x=1"));
	}

	@After
	public void tearDown() {
		manager.clear();
		server.stop();
	}

	private VArgsBuilder args() {
		VObjectModel m = new VObjectModel();
		// A space, an ampersand and non-ASCII text, which must all come through a form body or
		// query string intact.
		m.put("name", "书 & co");
		return new VArgsBuilder().add(41).add(m);
	}

	@Test
	public void formMultipartAndGetRequestsReachTheHandler() throws Exception {
		File doc = File.createTempFile("doc", ".txt");
		Files.write(doc.toPath(), "hello 文件".getBytes(StandardCharsets.UTF_8));
		manager.request("h", 1, args(), null, results);
		// The same request twice, once plain and once with a file attached. Replies may come back
		// in either order, so the loop tells them apart by whether arg 2 is present.
		manager.request("h", 1, args(), new VFilesData().add("doc", doc), results);
		int withFile = 0;
		for (int i = 0; i < 2; i++) {
			VReqResultContext r = results.take();
			assertTrue(r.getDescription(), r.isSucceed());
			// 41 is sent and 42 is expected, since EchoHandler adds one.
			assertEquals(42, r.getIntArg(0));
			VObjectModel m = r.getModelArg(1, new VObjectModel());
			assertEquals("书 & co", m.getString("name"));
			if (r.hasArg(2)) {
				assertEquals("hello 文件", r.getStringArg(2));
				withFile++;
			}
			assertEquals(1, r.getReqData().getProtocol());
		}
		assertEquals(1, withFile);
		// The extra 5 is the channel, which the result's request data reports back.
		manager.request("g", 1, 5, args(), null, results);
		VReqResultContext r = results.take();
		assertEquals(42, r.getIntArg(0));
		assertEquals(5, r.getReqData().getChannel());
		// All three requests in this test reported their start.
		assertEquals(3, results.started);
	}

	@Test
	public void failuresGiveTheirCodes() throws Exception {
		manager.request("h", 2, args(), null, results);
		VReqResultContext r = results.take();
		assertFalse(r.isSucceed());
		assertEquals(1003, r.getCode());
		assertEquals("frozen", r.getDescription());

		// With no args, FailHandler's getArgs call fails the request with -6001 instead of 1003.
		manager.request("h", 2, null, null, results);
		assertEquals(-6001, results.take().getCode());

		// No handler is tagged with protocol 77.
		manager.request("h", 77, args(), null, results);
		assertEquals(StandInServer.CODE_NO_HANDLER, results.take().getCode());

		// No requester named nope was ever added.
		manager.request("nope", 1, args(), null, results);
		assertEquals(-5005, results.take().getCode());

		// A GET requester given a file ends with -5002.
		manager.request("g", 1, args(), new VFilesData().add("doc", File.createTempFile("doc", "")), results);
		assertEquals(-5002, results.take().getCode());

		ServerSocket s = new ServerSocket(0);
		int dead = s.getLocalPort();
		// Binding port 0 and then closing the socket leaves a port with nothing listening, so a
		// POST to it fails with -5004.
		s.close();
		manager.add("dead", new VHttpPostRequester("http://127.0.0.1:" + dead + "/"));
		manager.request("dead", 1, args(), null, results);
		assertEquals(-5004, results.take().getCode());
	}

	@Test
	public void shortSocketCarriesArgsAndFiles() throws Exception {
		manager.add("s", new VSSocketRequester("127.0.0.1", server.getPort()));
		File doc = File.createTempFile("doc", ".txt");
		Files.write(doc.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
		File other = File.createTempFile("other", ".bin");
		Files.write(other.toPath(), new byte[5000]);
		manager.request("s", 1, args(), new VFilesData().add("other", other).add("doc", doc), results);
		VReqResultContext r = results.take();
		assertTrue(r.getDescription(), r.isSucceed());
		assertEquals(42, r.getIntArg(0));
		assertEquals("书 & co", r.getModelArg(1, new VObjectModel()).getString("name"));
		assertEquals("abc", r.getStringArg(2));
	}

	@Test
	public void longSocketAnswersPushesBeatsAndTimesOut() throws Exception {
		final LinkedBlockingQueue<VReqData> pushed = new LinkedBlockingQueue<VReqData>();
		final CountDownLatch closed = new CountDownLatch(1);
		final int[] interrupts = new int[1];
		// The listener records pushes, interruptions and the close, for the asserts below.
		manager.add("l", new VLSocketRequester("127.0.0.1", server.getPort(), 1, new IVLSocketRequesterListener() {
			public void onRequest(VReqData reqData) {
				pushed.add(reqData);
			}

			public void onInterrupt() {
				interrupts[0]++;
			}

			public void onClose() {
				closed.countDown();
			}
		}));
		manager.request("l", 1, args(), null, results);
		VReqResultContext r = results.take();
		assertEquals(42, r.getIntArg(0));
		// The reply's request data carries a 36-character tag.
		assertEquals(36, r.getReqData().getTag().length());

		VReqData push = new VReqData();
		push.setProtocol(500);
		// A push from the server arrives through onRequest, not through the result queue.
		server.push(push);
		assertEquals(500, pushed.poll(5, TimeUnit.SECONDS).getProtocol());

		int beats = HeartbeatHandler.COUNT.get();
		// Protocol 3 is SlowHandler; the request ends with -5006 after at least 1.5 s instead of
		// waiting for the reply.
		manager.request("l", 3, null, null, results);
		long t0 = System.currentTimeMillis();
		assertEquals(-5006, results.take().getCode());
		assertTrue(System.currentTimeMillis() - t0 >= 1500);
		// the connection outlives the read timeout because heartbeats are answered meanwhile
		for (long end = t0 + 20000; HeartbeatHandler.COUNT.get() <= beats && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
		}
		assertTrue(HeartbeatHandler.COUNT.get() > beats);
		// The timeout did not count as an interruption, and a later request on the same connection
		// still gets FailHandler's 1003.
		assertEquals(0, interrupts[0]);
		manager.request("l", 2, args(), null, results);
		assertEquals(1003, results.take().getCode());

		// Removing the requester closes the connection through onClose, again with no interrupt.
		manager.remove("l");
		assertTrue(closed.await(5, TimeUnit.SECONDS));
		assertEquals(0, interrupts[0]);
	}

	@Test
	public void longSocketFailsAWaitingRequestWhenTheConnectionDrops() throws Exception {
		// A bare ServerSocket on the loopback address lets the test choose when the connection
		// drops.
		ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		manager.add("d", new VLSocketRequester("127.0.0.1", s.getLocalPort(), 60, null));
		manager.request("d", 1, args(), null, results);
		Socket c = s.accept();
		// Reading one text frame means the request was sent before the connection is closed.
		VSocketUtil.readText(new DataInputStream(c.getInputStream()), "UTF-8");
		Thread.sleep(300); // the requester queues the request's timeout after sending it
		c.close();
		s.close();
		// The dropped connection fails the waiting request with -5004, the same code a refused
		// connection gave in failuresGiveTheirCodes.
		assertEquals(-5004, results.take().getCode());
	}
}
