/*
 * Pool task that downloads one URL with HttpURLConnection into a new temporary file under
 * cacheDir/download. Only after the whole body is written is the URL-to-path pair saved in
 * VDownloadDB and onDownloaded called. Any IOException deletes the partial file and is reported as
 * a failure with the exception text.
 */
package org.prilarex.mobile.data.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.prilarex.utils.threading.VRunLoopPoolRunnable;

/**
 * Fetches the URL over HTTP into a new file under the app's cache, records it in the store and
 * tells the listener.
 */
class PoolDownloadTask extends VRunLoopPoolRunnable {
	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIMEOUT = 30000;

	final VDownloader downloader;
	final String url;
	final IVDownloadListener listener;

	PoolDownloadTask(VDownloader downloader, String url, IVDownloadListener listener) {
		this.downloader = downloader;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void run() {
		File file = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			try {
				// Any status other than 200 is reported as "HTTP <code>" with no file made, and
				// the outer finally still disconnects.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					listener.onDownloadFailed(url, "HTTP " + conn.getResponseCode());
					return;
				}
				File dir = new File(downloader.mContext.getCacheDir(), "download");
				// The result of mkdirs is not checked; if the folder can't be made, createTempFile
				// throws IOException and the task fails.
				dir.mkdirs();
				// A unique temporary name, so two downloads never write to the same file.
				file = File.createTempFile("download", null, dir);
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
				} finally {
					// Both streams are closed even when copying throws, and the IOException goes
					// on to the cleanup below.
					out.close();
					in.close();
				}
			} finally {
				conn.disconnect();
			}
			// The path is saved only after a full copy, so the store never names a partly written
			// file.
			downloader.mDownloadDB.savePath(url, file.getPath());
		} catch (IOException e) {
			if (file != null) {
				file.delete();
			}
			listener.onDownloadFailed(url, e.toString());
			return;
		}
		// Called outside the try, so an exception in the listener is not reported as a download
		// failure.
		listener.onDownloaded(url, file);
	}
}
