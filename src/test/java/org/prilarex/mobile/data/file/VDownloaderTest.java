/*
 * Runs VDownloader against a local HttpServer on a free port that answers every path with "file at
 * <path>" and counts each hit, sending 404 for paths beginning with /missing. Listener callbacks
 * land in a blocking queue, a File on success or a message on failure, and next waits up to ten
 * seconds for one of them. The tests expect a URL to be fetched once and repeats answered from the
 * downloader's store. Failures must reach the listener every time without being stored.
 */
package org.prilarex.mobile.data.file;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VDownloaderTest {
	private HttpServer server;
	private final AtomicInteger hits = new AtomicInteger();
	private VDownloader downloader;
	/**
	 * Capacity 4: add throws IllegalStateException once four answers are waiting unread.
	 */
	private final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);

	private final IVDownloadListener listener = new IVDownloadListener() {
		public void onDownloaded(String url, File file) {
			results.add(file);
		}

		public void onDownloadFailed(String url, String msg) {
			results.add(msg);
		}
	};

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which url reads back from the server address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			byte[] body = ("file at " + exchange.getRequestURI().getPath())
					.getBytes(StandardCharsets.UTF_8);
			int code = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
			// The declared length equals the body length, so the client gets a fixed-length body
			// even with the 404.
			exchange.sendResponseHeaders(code, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		downloader = new VDownloader(RuntimeEnvironment.getApplication());
		// The downloader is started before each test and stopped after it; download is only called
		// in between.
		downloader.start();
	}

	@After
	public void tearDown() {
		downloader.stop();
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private Object next() throws InterruptedException {
		Object result = results.poll(10, TimeUnit.SECONDS);
		assertNotNull("no answer from the downloader", result);
		return result;
	}

	@Test
	public void fetchesOnceThenAnswersFromStore() throws Exception {
		downloader.download(url("/a.txt"), listener);
		File first = (File) next();
		assertEquals("file at /a.txt", new String(Files.readAllBytes(first.toPath()), "UTF-8"));

		downloader.download(url("/a.txt"), listener);
		assertEquals(first, next());
		// One hit after two downloads shows that the second answer came without a request.
		assertEquals("the second request is answered from the store", 1, hits.get());
	}

	@Test
	public void failedFetchIsReportedAndNotStored() throws Exception {
		downloader.download(url("/missing.txt"), listener);
		assertEquals("HTTP 404", next());
		downloader.download(url("/missing.txt"), listener);
		assertEquals("HTTP 404", next());
		// Two hits: the 404 was not kept, so the repeat went back to the server.
		assertEquals(2, hits.get());

		// With the server stopped, the connection fails. The test only requires some message
		// string, not its wording.
		server.stop(0);
		downloader.download(url("/b.txt"), listener);
		assertTrue(next() instanceof String);
	}
}
