/*
 * Short-lived socket transport for requests. Each requestContext call opens a new connection to
 * the stored host and port, writes the request text and then the raw bytes of any attached files,
 * and reads one text reply. The result is reported through taskFinished, or through taskFailed on
 * an IO or charset error. The socket and the last opened file stream are closed in finally.
 */
package org.prilarex.comm.request;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.Iterator;
import java.util.Map;

import org.prilarex.comm.VCommConfig;
import org.prilarex.comm.VFileData;
import org.prilarex.utils.net.VSocketUtil;

public class VSSocketRequester extends AVRequester {

	private String mHost;
	private int mPort;

	public VSSocketRequester(String host, int port) {
		this.mHost = host;
		this.mPort = port;
	}

	@Override
	protected void requestContext(VReqContext context) {
		Socket socket = null;
		FileInputStream fsInput = null;
		String charset = (String) context.getConfig(VCommConfig.CHARSET);
		try {
			socket = new Socket(mHost, mPort);
			// REQUEST_TIME_OUT is taken as seconds, so a value of 30 gives a 30000 ms read
			// timeout; the config value must be a non-null Integer.
			socket.setSoTimeout(((Integer) context
					.getConfig(VCommConfig.REQUEST_TIME_OUT)).intValue() * 1000);
			DataOutputStream out = new DataOutputStream(
					socket.getOutputStream());
			DataInputStream in = new DataInputStream(socket.getInputStream());
			VSocketUtil.writeTextNotReturn(out, context.getReqStr(),
					charset);

			if (context.hasFiles()) {
				byte buffer[] = new byte[4096];
				// Files are sent back to back in iteration order with nothing written between them
				// here; only each entry's value is used.
				for (Iterator iterator = context.getFiles().iterator(); iterator
						.hasNext();) {
					Map.Entry entry = (Map.Entry) iterator.next();
					fsInput = new FileInputStream(((VFileData) entry.getValue())
							.getFile());
					int len;
					// Only len bytes are written per chunk, so a final partial buffer sends no
					// leftover data from the previous read.
					while ((len = fsInput.read(buffer)) > 0)
						VSocketUtil.writeBytesNotReturn(out, buffer, len);
					fsInput.close();
				}
			}
			String reply = VSocketUtil.readText(in, charset);
			taskFinished(context, reply);
		} catch (UnsupportedEncodingException e) {
			taskFailed(context, -5003, "不支持的字符集:" + e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			taskFailed(context, -5004, "发生IO异常:" + e.getMessage());
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fsInput != null) {
				try {
					fsInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
