/*
 * Stand-in for the app's backend server, which can't be had: its transport. It listens on
 * 127.0.0.1 and takes, on one port, HTTP (GET ?req=, POST form field req=, multipart/form-data
 * with a "req" part and file parts) and the framed socket texts of VSocketUtil (short socket: a
 * request followed by its files' bytes; long socket: tagged requests, answered in any order, and
 * server push). Each request goes to the framework's server side: the VRespHandlerFactory handler
 * (@VProtocolTag) of its protocol, found by scanning a handler package (com.v.zy.server.handler
 * by default), gets a VRespContext, and the VRespData it leaves is written back as JSON. Received
 * files are saved to temporary files and reachable through the context's getFile(key).getFile().
 * A GET of /pictures/<name> without req gets that file of the pictures folder beside this one.
 */
package com.v.zy.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.prilarex.comm.VCommUtil;
import org.prilarex.comm.VFileData;
import org.prilarex.comm.VFilesData;
import org.prilarex.comm.VReqData;
import org.prilarex.comm.VRespData;
import org.prilarex.comm.response.IVRespHandler;
import org.prilarex.comm.response.IVRespHandlerFactory;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.comm.response.VRespHandlerFactory;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.net.VSocketUtil;

public class StandInServer {
	public static final String HANDLER_PACKAGE = "com.v.zy.server.handler";
	/**
	 * Code of a request with no handler for its protocol, or that can't be read
	 */
	public static final int CODE_NO_HANDLER = -6003;

	private static final String CHARSET = "UTF-8";
	private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

	private final IVRespHandlerFactory mFactory;
	private ServerSocket mServer;
	private volatile boolean mRun;
	private final Set<Socket> mSockets = ConcurrentHashMap.newKeySet();
	/**
	 * Outputs of the long socket connections, which get pushed messages
	 */
	private final Set<DataOutputStream> mLongOutputs = ConcurrentHashMap.newKeySet();

	public StandInServer() {
		this(HANDLER_PACKAGE);
	}

	public StandInServer(String handlerPackage) {
		mFactory = new VRespHandlerFactory(handlerPackage);
	}

	/**
	 * Listens on 127.0.0.1:port (0 picks a free port)
	 */
	public synchronized void start(int port) throws IOException {
		mServer = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		mRun = true;
		Thread t = new Thread(this::acceptLoop, "stand-in server");
		t.setDaemon(true);
		t.start();
	}

	public int getPort() {
		return mServer.getLocalPort();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public synchronized void stop() {
		mRun = false;
		close(mServer);
		for (Socket s : mSockets) {
			close(s);
		}
	}

	/**
	 * Hands req to the handler of its protocol and returns the response it leaves
	 */
	public VRespData handle(VReqData req) {
		IVRespHandler handler = req.hasProtocol() ? mFactory.getRespHandler(req.getProtocol()) : null;
		if (handler == null) {
			return VCommUtil.createRespData(req, CODE_NO_HANDLER, "no handler for protocol " + (req.hasProtocol() ? req.getProtocol() : 0), null);
		}
		VRespContext context = handler.createRespContext();
		context.setReqData(req);
		context.setConfigs(new VParams());
		handler.handleRespContext(context);
		return context.getResponse();
	}

	/**
	 * Sends data (type 0 unless set) to every open long socket connection
	 */
	public void push(VReqData data) {
		if (!data.hasType()) {
			data.setType(VCommUtil.TYPE_REQUEST);
		}
		String text = VJSONSerializeFactory.getInstance().serialize(data);
		for (DataOutputStream out : mLongOutputs) {
			try {
				write(out, text);
			} catch (IOException e) {
				mLongOutputs.remove(out);
			}
		}
	}

	private void acceptLoop() {
		while (mRun) {
			try {
				final Socket s = mServer.accept();
				mSockets.add(s);
				new Thread(() -> serve(s), "stand-in connection").start();
			} catch (IOException e) {
				if (mRun) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A framed text starts with the high byte of its length (0); HTTP starts with a method name.
	 */
	private void serve(Socket s) {
		try {
			BufferedInputStream in = new BufferedInputStream(s.getInputStream());
			in.mark(1);
			int first = in.read();
			in.reset();
			if (first == 0) {
				serveSocket(new DataInputStream(in), new DataOutputStream(s.getOutputStream()));
			} else if (first != -1) {
				serveHttp(in, s.getOutputStream());
			}
		} catch (IOException e) {
			// the peer went away
		} finally {
			mSockets.remove(s);
			close(s);
		}
	}

	private static VReqData parse(String text) {
		try {
			return (VReqData) VJSONSerializeFactory.getInstance().deserialize(text, new VReqData());
		} catch (RuntimeException e) {
			return null;
		}
	}

	private String reply(VReqData req, String text) {
		VRespData resp = req != null ? handle(req)
				: VCommUtil.createRespData(new VReqData(), CODE_NO_HANDLER, "bad request: " + text, null);
		return VJSONSerializeFactory.getInstance().serialize(resp);
	}

	private static void write(DataOutputStream out, String text) throws IOException {
		synchronized (out) {
			VSocketUtil.writeTextNotReturn(out, text, CHARSET);
		}
	}

	/**
	 * Short socket requests (no tag) are followed by their files' bytes and answered in turn; long
	 * socket requests (tagged) are answered each on its own thread, so heartbeats keep flowing
	 * while a handler works.
	 */
	private void serveSocket(DataInputStream in, final DataOutputStream out) throws IOException {
		try {
			for (;;) {
				final String text = VSocketUtil.readText(in, CHARSET);
				final VReqData req = parse(text);
				if (req != null && req.hasTag()) {
					mLongOutputs.add(out);
					new Thread(() -> {
						try {
							write(out, reply(req, text));
						} catch (IOException e) {
							mLongOutputs.remove(out);
						}
					}, "stand-in long request").start();
				} else {
					if (req != null && req.hasFiles()) {
						readFiles(req.getFiles(), in);
					}
					write(out, reply(req, text));
				}
			}
		} catch (EOFException e) {
			// the client closed the connection
		} finally {
			mLongOutputs.remove(out);
		}
	}

	private static void readFiles(VFilesData files, DataInputStream in) throws IOException {
		byte[] buf = new byte[4096];
		for (Iterator it = files.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			VFileData fd = (VFileData) entry.getValue();
			File f = createFile((String) entry.getKey());
			try (OutputStream fo = new FileOutputStream(f)) {
				for (long left = fd.getLength(); left > 0;) {
					int n = in.read(buf, 0, (int) Math.min(buf.length, left));
					if (n < 0) {
						throw new EOFException();
					}
					fo.write(buf, 0, n);
					left -= n;
				}
			}
			fd.setFile(f);
		}
	}

	private static File createFile(String name) throws IOException {
		File f = File.createTempFile("standin-", "-" + new File(name).getName());
		f.deleteOnExit();
		return f;
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != '\n';) {
			if (c == -1) {
				throw new EOFException();
			}
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString("ISO-8859-1");
	}

	private static String param(String header, String key) {
		Matcher m = Pattern.compile(key + "=\"?([^\";]*)").matcher(header);
		return m.find() ? m.group(1).trim() : null;
	}

	/**
	 * Value of field key in an urlencoded form or query, or null
	 */
	private static String formField(String form, String key, String charset) throws IOException {
		for (String pair : form.split("&")) {
			if (pair.startsWith(key + "=")) {
				return URLDecoder.decode(pair.substring(key.length() + 1), charset);
			}
		}
		return null;
	}

	private void serveHttp(InputStream in, OutputStream out) throws IOException {
		String[] requestLine = readLine(in).split(" ");
		Map<String, String> headers = new HashMap<String, String>();
		for (String h; (h = readLine(in)).length() > 0;) {
			int i = h.indexOf(':');
			if (i > 0) {
				headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
			}
		}
		String length = headers.get("content-length");
		byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
		new DataInputStream(in).readFully(body);

		String type = headers.getOrDefault("content-type", "");
		String charset = param(type, "charset");
		if (charset == null) {
			charset = headers.getOrDefault("charset", CHARSET);
		}
		String text = null;
		Map<String, File> files = new HashMap<String, File>();
		if (type.startsWith("multipart/form-data")) {
			text = readMultipart(body, param(type, "boundary"), charset, files);
		} else if (body.length > 0) {
			text = formField(new String(body, StandardCharsets.ISO_8859_1), "req", charset);
		}
		String target = requestLine.length > 1 ? requestLine[1] : "";
		int q = target.indexOf('?');
		if (text == null && q >= 0) {
			text = formField(target.substring(q + 1), "req", CHARSET);
		}
		if (text == null) {
			InputStream picture = target.startsWith("/pictures/") ? StandInServer.class.getResourceAsStream(target.substring(1)) : null;
			if (picture == null) {
				writeHttp(out, "400 Bad Request", "no req");
				return;
			}
			try (picture) {
				writeHttp(out, "200 OK", "image/png", picture.readAllBytes());
			}
			return;
		}
		VReqData req = parse(text);
		if (req != null) {
			for (Map.Entry<String, File> e : files.entrySet()) {
				if (!req.hasFiles()) {
					req.setFiles(new VFilesData());
				}
				if (req.getFiles().has(e.getKey())) {
					req.getFiles().get(e.getKey()).setFile(e.getValue());
				} else {
					req.getFiles().add(e.getKey(), e.getValue());
				}
			}
		}
		writeHttp(out, "200 OK", reply(req, text));
	}

	/**
	 * Returns the "req" part's text; file parts are saved under their part names in files
	 */
	private static String readMultipart(byte[] body, String boundary, String charset, Map<String, File> files)
			throws IOException {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + boundary;
		String text = null;
		int pos = all.indexOf(delimiter);
		while (pos >= 0 && !all.startsWith("--", pos + delimiter.length())) {
			int start = pos + delimiter.length() + 2;
			int next = all.indexOf("\r\n" + delimiter, start);
			int split = all.indexOf("\r\n\r\n", start);
			if (next < 0 || split < 0 || split > next) {
				break;
			}
			String head = all.substring(start, split);
			byte[] data = all.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
			Matcher name = NAME.matcher(head);
			Matcher filename = FILENAME.matcher(head);
			if (name.find()) {
				if (filename.find()) {
					File f = createFile(filename.group(1));
					try (OutputStream fo = new FileOutputStream(f)) {
						fo.write(data);
					}
					files.put(name.group(1), f);
				} else if ("req".equals(name.group(1))) {
					text = new String(data, charset);
				}
			}
			pos = next + 2;
		}
		return text;
	}

	private static void writeHttp(OutputStream out, String status, String text) throws IOException {
		writeHttp(out, status, "text/plain; charset=" + CHARSET, text.getBytes(CHARSET));
	}

	private static void writeHttp(OutputStream out, String status, String type, byte[] bytes) throws IOException {
		out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
				+ bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.write(bytes);
		out.flush();
	}

	private static void close(Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (IOException e) {
			// closing anyway
		}
	}

	/**
	 * Starts the server on the port given as the first argument (default 0: a free port)
	 */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("stand-in server on " + server.getUrl());
		Thread.currentThread().join();
	}
}
