/*
 * Schedules URL downloads in two stages. download queues a DownloadTask on a single run loop.
 * addDownloadTask, package-private and given this downloader, queues a PoolDownloadTask on a run
 * loop pool. Both stages record their task by URL, so cancelDownload can pull it from whichever
 * queue still holds it. start must be called before the single run loop processes actions.
 */
package org.prilarex.mobile.data.file;

import android.content.Context;

import org.prilarex.utils.base.VListMap;
import org.prilarex.utils.threading.VRunLoop;
import org.prilarex.utils.threading.VRunLoopPool;
import org.prilarex.utils.threading.VRunLoopPoolRunnable;

public class VDownloader {
	/**
	 * These package-private fields are left open for the task classes, which receive this
	 * downloader.
	 */
	Context mContext;
	private VRunLoop mRunLoop;
	private VRunLoopPool mRunLoopPool;
	VDownloadDB mDownloadDB;
	/**
	 * mActions maps URL to first-stage task, and mPoolActions maps URL to pool task. Both are used
	 * only while holding the lock on this.
	 */
	VListMap mActions;
	VListMap mPoolActions;

	public VDownloader(Context context) {
		mContext = context;
		mRunLoop = new VRunLoop();
		mRunLoopPool = new VRunLoopPool(3);
		mDownloadDB = new VDownloadDB(context);
		mActions = new VListMap();
		mPoolActions = new VListMap();
	}

	public void start() {
		// Only the single run loop is started here. stop halts both the loop and the pool.
		mRunLoop.start();
	}
	
	public void stop() {
		mRunLoop.stop();
		mRunLoopPool.stop();
	}

	public void download(String url, IVDownloadListener listener) {

		DownloadTask task = new DownloadTask(this, url, listener);
		// Recording the task and queuing it under one lock keeps the map and the queue in step
		// with cancelDownload.
		synchronized (this) {
			mActions.put(url, task);
			mRunLoop.addAction(task);
		}
	}

	/**
	 * Cancels a URL in both stages, since by now its task may sit in either queue.
	 */
	public void cancelDownload(String url) {
		synchronized (this) {
			Runnable task = (Runnable) mActions.get(url);
			if (task != null) {
				mRunLoop.removeAction(task);
			}
			VRunLoopPoolRunnable r = (VRunLoopPoolRunnable) mPoolActions.get(url);
			if (r != null) {
				mRunLoopPool.removeAction(r);
			}
		}
	}

	final void addDownloadTask(String url, IVDownloadListener listener) {
		PoolDownloadTask task = new PoolDownloadTask(this, url, listener);
		synchronized (this) {
			mPoolActions.put(url, task);
			mRunLoopPool.addAction(task);
		}
	}
}
