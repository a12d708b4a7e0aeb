/*
 * The due time is fixed once, at construction, so a zero or negative delay is due at once.
 */
package org.prilarex.utils.threading;

import org.prilarex.utils.VTimeUtil;

/**
 * A queued runnable with the absolute time it is due. The loop waits on it with callWait; adding
 * an earlier action or removing this one wakes it with callNotify. run() runs the runnable at most
 * once and never after cancel().
 */
class VRunLoopAction {
	private final Runnable mRunnable;
	private final long mWhen;
	private boolean mCanceled;
	private boolean mNotified;
	private boolean mDone;

	VRunLoopAction(Runnable runnable, long delayMillis) {
		mRunnable = runnable;
		mWhen = VTimeUtil.getTimeMillis() + delayMillis;
	}

	long getWhen() {
		return mWhen;
	}

	Runnable getRunnable() {
		return mRunnable;
	}

	synchronized void cancel() {
		mCanceled = true;
	}

	synchronized boolean isCanceled() {
		return mCanceled;
	}

	/**
	 * Waits up to ms, or not at all when callNotify came first
	 */
	synchronized void callWait(long ms) {
		// A notify that came earlier skips the wait. The flag is cleared either way, so each
		// notify ends one wait only. A ms of 0 waits until notified, as Object.wait does.
		if (!mNotified) {
			try {
				wait(ms);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		mNotified = false;
	}

	synchronized void callNotify() {
		mNotified = true;
		notifyAll();
	}

	void run() {
		synchronized (this) {
			if (mCanceled || mDone) {
				return;
			}
			mDone = true;
		}
		// Runs outside the lock, so cancel and callNotify are not held up while the runnable
		// works.
		mRunnable.run();
	}
}
