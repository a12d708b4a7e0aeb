/*
 * Moves request completion onto the main thread. taskFinished posts a FinishTask to a main-looper
 * Handler, and that task calls back into the inherited taskFinished, which then dispatches to the
 * subclass. Start notifications are dropped.
 */
package com.v.zy.mobile.listener;

import android.os.Handler;
import android.os.Looper;

import org.prilarex.comm.request.AVReqTaskListener;
import org.prilarex.comm.request.VReqResultContext;

/**
 * A request listener with no screen of its own: the result is handed to the main thread, where
 * the subclass's taskSucceed or taskFailed may touch views.
 */
public abstract class DefaultTaskListener extends AVReqTaskListener {
	/**
	 * Bound to the main looper when the listener is constructed, whatever thread does the
	 * constructing.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void taskStarted() {
	}

	@Override
	public void taskFinished(final VReqResultContext context) {
		mainHandler.post(new FinishTask(this, context));
	}

	void finishOnMain(VReqResultContext context) {
		// Calls the superclass version; calling taskFinished here would post again without end.
		super.taskFinished(context);
	}

	private static class FinishTask implements Runnable {
		private final DefaultTaskListener listener;
		private final VReqResultContext context;

		FinishTask(DefaultTaskListener listener, VReqResultContext context) {
			this.listener = listener;
			this.context = context;
		}

		@Override
		public void run() {
			listener.finishOnMain(context);
		}
	}
}
