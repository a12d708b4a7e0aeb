/*
 * Builds configured HttpURLConnection objects and reads their replies. open gives connect and read
 * the same timeout and turns caching off. doGet returns a connection that has not yet sent
 * anything, while doPost has already written its body. Either connection then goes to
 * readHttpResult, which runs the exchange and always disconnects.
 */
package org.prilarex.utils.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP helpers: a GET with a query, a form POST, and reading a whole reply as text.
 */
public final class VHttpUtil {
	private VHttpUtil() {
	}

	private static HttpURLConnection open(String url, int timeout) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(timeout);
		con.setReadTimeout(timeout);
		con.setUseCaches(false);
		return con;
	}

	public static HttpURLConnection doGet(String url, String query, String charset, int timeout) throws IOException {
		// The query is appended as given, after '?', or after '&' when the URL already has one;
		// a?x=1 plus y=2 gives a?x=1&y=2.
		HttpURLConnection con = open(url + (url.indexOf('?') == -1 ? '?' : '&') + query, timeout);
		con.setRequestMethod("GET");
		con.setRequestProperty("Charset", charset);
		return con;
	}

	/**
	 * Sends body as application/x-www-form-urlencoded in charset
	 */
	public static HttpURLConnection doPost(String url, String body, String charset, int timeout) throws IOException {
		HttpURLConnection con = open(url, timeout);
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
		byte[] bytes = body.getBytes(charset);
		// Must be set before getOutputStream; it announces the byte count, not the char count.
		con.setFixedLengthStreamingMode(bytes.length);
		OutputStream out = con.getOutputStream();
		out.write(bytes);
		out.close();
		return con;
	}

	/**
	 * Reads the whole body in charset and disconnects. A status other than 2xx is an IOException.
	 */
	public static String readHttpResult(HttpURLConnection con, int bufSize, String charset) throws IOException {
		try {
			int code = con.getResponseCode();
			// Integer division keeps the hundreds digit, so 204 passes while 301 or 404 throw.
			if (code / 100 != 2) {
				throw new IOException("HTTP " + code + " " + con.getResponseMessage());
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[bufSize];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			return out.toString(charset);
		} finally {
			con.disconnect();
		}
	}
}
