/*
 * Runs notification tasks on the main thread: inline when already there, posted to the main looper
 * from elsewhere.
 */
package org.prilarex.mobile.ui;

import android.os.Handler;
import android.os.Looper;

import org.prilarex.utils.notification.IVNotificationHandler;

/**
 * Runs a task at once on the main thread, and posts it there from any other thread.
 */
class MainThreadHandler implements IVNotificationHandler {
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void post(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// Inline on the main thread, so the task has finished by the time post returns.
			task.run();
		} else {
			handler.post(task);
		}
	}
}
