/*
 * Runnable that checks the download store before any network work. A stored path whose file still
 * exists is answered at once; anything else goes to the downloader's pool.
 */
package org.prilarex.mobile.data.file;

import java.io.File;

/**
 * Answers from the store when the URL's file is there; otherwise hands the URL to the pool.
 */
class DownloadTask implements Runnable {
	final VDownloader downloader;
	final String url;
	final IVDownloadListener listener;

	DownloadTask(VDownloader downloader, String url, IVDownloadListener listener) {
		this.downloader = downloader;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void run() {
		String path = downloader.mDownloadDB.getPath(url);
		// The file is checked on disk, so a stored path whose cache file was removed leads to a
		// new download and not to a missing file.
		if (path != null && new File(path).isFile()) {
			listener.onDownloaded(url, new File(path));
		} else {
			downloader.addDownloadTask(url, listener);
		}
	}
}
