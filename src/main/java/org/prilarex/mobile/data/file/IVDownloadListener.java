/*
 * Callback for the end of one download, with the URL passed back so one listener can serve many.
 */
package org.prilarex.mobile.data.file;

import java.io.File;

/**
 * Hears how a download ended. It is called on a downloader thread.
 */
public interface IVDownloadListener {
	public void onDownloaded(String url, File file);

	public void onDownloadFailed(String url, String msg);
}
