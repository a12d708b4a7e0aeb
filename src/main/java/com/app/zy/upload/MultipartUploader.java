/*
 * Sends one request per call to requestContext, to the URL given at construction. When the context
 * carries files, it builds a multipart/form-data POST by hand: a "req" text part, then one
 * octet-stream part per file. While doing so it reports the file count, the 1-based file index and
 * time-throttled progress to the optional listener. Without files it posts a URL-encoded "req="
 * body through VHttpUtil.doPost and reads the reply with readResponse. Both paths hand the
 * response string to taskFinished, and encoding or IO errors go to taskFailed with code -5003 or
 * -5004.
 */
package com.app.zy.upload;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.prilarex.comm.VCommConfig;
import org.prilarex.comm.VFileData;
import org.prilarex.comm.VFilesData;
import org.prilarex.comm.request.AVRequester;
import org.prilarex.comm.request.VReqContext;
import org.prilarex.utils.VTimeUtil;
import org.prilarex.utils.net.VHttpUtil;

public class MultipartUploader extends AVRequester {
	private String url;
	private UploadListener listener;
	/**
	 * Time of the last onProgress call. It lives on the instance, so throttling carries over from
	 * one file, and one request, to the next.
	 */
	private long lastProgressTime = 0;

	public MultipartUploader(String url) {
		this.url = url;
	}

	public void setListener(UploadListener listener) {
		this.listener = listener;
	}

	@Override
	protected void requestContext(VReqContext rc) {
		if (rc.hasFiles()) {
			String charset = (String) rc.getConfig(VCommConfig.CHARSET);

			HttpURLConnection httpConn = null;
			FileInputStream fis = null;

			try {
				URL url = new URL(this.url);
				httpConn = (HttpURLConnection) url.openConnection();

				httpConn.setRequestProperty("Accept-Encoding", "identity");

				httpConn.setDoInput(true);
				httpConn.setDoOutput(true);
				httpConn.setUseCaches(false);
				// The configured timeout is in seconds and is multiplied into milliseconds; only
				// the read timeout is set here.
				httpConn.setReadTimeout((Integer) rc.getConfig(VCommConfig.REQUEST_TIME_OUT) * 1000);

				httpConn.setRequestMethod("POST");
				httpConn.setRequestProperty("Connection", "Keep-Alive");
				httpConn.setRequestProperty("Charset", charset);
				// Each delimiter line written below is this boundary with two extra leading
				// hyphens, and the final one also ends in "--", as the multipart format requires;
				// changing one without the others breaks parsing on the server.
				httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=---------------------------7dd1cd141f0e7a");

				byte[] buf = new byte[4096];

				DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
				// write key-value data
				dos.write("-----------------------------7dd1cd141f0e7a\r\n".getBytes(charset));
				// The "req" part carries rc.getReqStr() as raw bytes in the charset, without the
				// URL encoding the no-file branch applies.
				String t = String.format("Content-Disposition: form-data; name=\"%s\"", "req") + "\r\n\r\n";
				dos.write(t.getBytes(charset));
				t = rc.getReqStr();
				dos.write(t.getBytes(charset));
				dos.write("\r\n".getBytes(charset));

				// write file data
				if (rc.hasFiles()) {
					VFilesData files = rc.getFiles();
					int count = files.getCount();
					if (this.listener != null) {
						this.listener.onFileCount(count);
					}
					int index = 1;
					Iterator<?> iterator = files.iterator();
					while (iterator.hasNext()) {
						Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
						if (this.listener != null) {
							this.listener.onFileIndex(index);
						}
						File file = ((VFileData) entry.getValue()).getFile();
						long fileLength = file.length();

						dos.write("-----------------------------7dd1cd141f0e7a\r\n".getBytes(charset));
						// The filename sent is getPath(), so it can include directories, not just
						// the file's name.
						String partHeader = String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", entry.getKey(), ((VFileData) entry.getValue()).getFile().getPath()) + "\r\n";
						dos.write(partHeader.getBytes(charset));
						dos.write("Content-Type: application/octet-stream\r\n\r\n".getBytes(charset));

						// fis is replaced for each file and closed after its data is written; the
						// finally block closes whatever stream it last held.
						fis = new FileInputStream(file);
						int length;
						int sent = 0;
						while ((length = fis.read(buf)) != -1) {
							dos.write(buf, 0, length);
							dos.flush();
							sent += length;
							long nowTime = VTimeUtil.getTimeMillis();
							// Reports when over 100 ms have passed or the file is complete. For a
							// 10000-byte file read in 4096-byte chunks, sent goes 4096, 8192,
							// 10000, and the last report always fires because sent equals
							// fileLength.
							if (nowTime - this.lastProgressTime > 100 || sent == fileLength) {
								this.lastProgressTime = nowTime;
								if (this.listener != null) {
									this.listener.onProgress(sent, fileLength);
								}
							}
						}

						// The CRLF ends the file's content before the next delimiter line.
						dos.writeBytes("\r\n");
						fis.close();

						index++;
					}

				}

				dos.write("-----------------------------7dd1cd141f0e7a--\r\n".getBytes(charset));

				dos.flush();
				dos.close();

				// Read only after the whole body is flushed and the output stream closed.
				String resultData = VHttpUtil.readHttpResult(httpConn, 4096, charset);

				taskFinished(rc, resultData);
			} catch (UnsupportedEncodingException e) {
				taskFailed(rc, -5003, "不支持的字符集:" + e.getMessage());
			} catch (IOException e) {
				taskFailed(rc, -5004, "发生IO异常:" + e.getMessage());
			} finally {
				// Closes the last file's stream and drops the connection when an exception cut the
				// upload short.
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (httpConn != null) {
					httpConn.disconnect();
				}
			}

		} else { // 没有文件则发送普通请求
			try {
				String charset = (String) rc.getConfig(VCommConfig.CHARSET);
				String reqStr = rc.getReqStr();
				// Encoded because the value goes after "req=" in a form body, where a raw '&' or
				// '=' would split it.
				reqStr = URLEncoder.encode(reqStr, charset);

				HttpURLConnection conn = VHttpUtil.doPost(this.url, "req=" + reqStr, charset, ((Integer) rc.getConfig(VCommConfig.REQUEST_TIME_OUT) * 1000));

				int resCode = conn.getResponseCode();

				System.out.println("response " + resCode);
				System.out.println("ContentLength " + conn.getContentLength());
				// readResponse disconnects conn itself, so this branch needs no finally block.
				String resultData = readResponse(conn, 4096, charset);
				System.out.println("resultData " + resultData.length());
				taskFinished(rc, resultData);
			} catch (UnsupportedEncodingException e) {
				taskFailed(rc, -5003, "不支持的字符集:" + e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("IOException " + e.getMessage());
				taskFailed(rc, -5004, "发生IO异常:" + e.getMessage());
			}
		}
	}

	/**
	 * Reads the whole body into memory, then disconnects, also when the read fails; zero-length
	 * reads are skipped.
	 */
	public static String readResponse(HttpURLConnection conn, int readBufferSize, String charset) throws IOException {
		System.out.println(conn + "   " + readBufferSize + "   " + charset);
		try {
			InputStream readStream = conn.getInputStream();
			byte[] readBuffer = new byte[readBufferSize];
			int readLength;
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			System.out.println("while start  " + conn.getResponseCode());
			while ((readLength = readStream.read(readBuffer)) != -1) {
				System.out.println("while " + readLength + "   " + conn.getResponseCode());
				if (readLength != 0) {
					os.write(readBuffer, 0, readLength);
					os.flush();
				}
			}
			System.out.println("while end " + os.size());
			// Decoding the whole body at once keeps a multibyte character that spans two buffer
			// reads intact.
			String resultData = new String(os.toByteArray(), charset);

			readStream.close();
			os.close();
			return resultData;
		} finally {
			conn.disconnect();
		}
	}
}
