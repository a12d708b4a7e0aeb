/*
 * Static helpers over data streams; every write flushes at once, so each frame leaves before the
 * method returns.
 */
package org.prilarex.utils.net;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Socket framing: a text is its byte length (4 bytes, big-endian) followed by its bytes in the
 * charset; raw bytes (file contents) go as they are, their lengths being known from the request.
 */
public final class VSocketUtil {
	private VSocketUtil() {
	}

	public static String readText(DataInputStream in, String charset) throws IOException {
		int len = in.readInt();
		// readInt reads big-endian and a negative length is rejected. readFully then blocks for
		// all len bytes or throws EOFException.
		if (len < 0) {
			throw new IOException("bad text length " + len);
		}
		byte[] bytes = new byte[len];
		in.readFully(bytes);
		return new String(bytes, charset);
	}

	public static void writeTextNotReturn(DataOutputStream out, String text, String charset) throws IOException {
		byte[] bytes = text.getBytes(charset);
		// The prefix counts bytes, not chars: "é" in UTF-8 has length 2.
		out.writeInt(bytes.length);
		out.write(bytes);
		out.flush();
	}

	public static void writeBytesNotReturn(DataOutputStream out, byte[] buf, int len) throws IOException {
		out.write(buf, 0, len);
		out.flush();
	}
}
