/*
 * All loops are made in the constructor and kept for the pool's life; stop stops every one of
 * them.
 */
package org.prilarex.utils.threading;

/**
 * A fixed number of run loops; each action goes to the loop with the fewest actions. Loops start
 * on the first action given to them.
 */
public class VRunLoopPool {
	private final VRunLoop[] mLoops;

	public VRunLoopPool(int count) {
		mLoops = new VRunLoop[count];
		for (int i = 0; i < count; i++) {
			mLoops[i] = new VRunLoop();
		}
	}

	public void addAction(VRunLoopPoolRunnable runnable) {
		VRunLoop loop = mLoops[0];
		for (VRunLoop l : mLoops) {
			// Strict less-than keeps the earliest loop on a tie; a count of 0 makes mLoops[0]
			// throw.
			if (l.getActionCount() < loop.getActionCount()) {
				loop = l;
			}
		}
		loop.start();
		loop.addAction(runnable);
	}

	public void removeAction(VRunLoopPoolRunnable runnable) {
		// Sent to every loop, since the pool does not record which loop took an action.
		for (VRunLoop l : mLoops) {
			l.removeAction(runnable);
		}
	}

	public void stop() {
		for (VRunLoop l : mLoops) {
			l.stop();
		}
	}
}
