package org.prilarex.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.prilarex.comm.request.IVLSocketRequesterListener;
import org.prilarex.comm.request.VLSocketRequester;
import org.prilarex.comm.request.VReqManager;
import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.comm.request.VSSocketRequester;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;
import org.prilarex.utils.base.VParams;

import com.v.zy.server.StandInServer;
import com.v.zy.server.testhandler.HeartbeatHandler;

public class SocketRequesterTest {
	private StandInServer server;
	private VReqManager manager;
	private final ResultQueue results = new ResultQueue();

	@Before
	public void setUp() throws Exception {
		server = new StandInServer("com.v.zy.server.testhandler");
		server.start(0);
		manager = new VReqManager(new VParams().set(VCommConfig.REQUEST_TIME_OUT, 2));
	}

	@After
	public void tearDown() {
		manager.clear();
		server.stop();
	}

	private VArgsBuilder args() {
		VObjectModel m = new VObjectModel();
		m.put("name", "n");
		return new VArgsBuilder().add(1).add(m);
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
		assertEquals(2, r.getIntArg(0));
		assertEquals("n", r.getModelArg(1, new VObjectModel()).getString("name"));
		assertEquals("abc", r.getStringArg(2));
	}

	@Test
	public void longSocketAnswersPushesBeatsAndTimesOut() throws Exception {
		final LinkedBlockingQueue<VReqData> pushed = new LinkedBlockingQueue<VReqData>();
		final CountDownLatch closed = new CountDownLatch(1);
		final int[] interrupts = new int[1];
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
		assertEquals(2, r.getIntArg(0));
		assertEquals(36, r.getReqData().getTag().length());

		VReqData push = new VReqData();
		push.setProtocol(500);
		server.push(push);
		assertEquals(500, pushed.poll(5, TimeUnit.SECONDS).getProtocol());

		int beats = HeartbeatHandler.COUNT.get();
		manager.request("l", 3, null, null, results);
		long t0 = System.currentTimeMillis();
		assertEquals(-5006, results.take().getCode());
		assertTrue(System.currentTimeMillis() - t0 >= 1500);
		// the connection outlives the read timeout because heartbeats are answered meanwhile
		Thread.sleep(1500);
		assertTrue(HeartbeatHandler.COUNT.get() > beats);
		assertEquals(0, interrupts[0]);
		manager.request("l", 2, args(), null, results);
		assertEquals(1003, results.take().getCode());

		manager.remove("l");
		assertTrue(closed.await(5, TimeUnit.SECONDS));
		assertEquals(0, interrupts[0]);
	}
}
