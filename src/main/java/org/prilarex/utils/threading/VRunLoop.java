package org.prilarex.utils.threading;

import java.util.Iterator;
import java.util.LinkedList;

import org.prilarex.utils.VTimeUtil;

/**
 * Simple run loop for asynchronic actions addition
 * 
 * 
 * 
 */
public class VRunLoop {
	
	/** Is run loop running */
	private boolean mRun;
	/** Is loop has action in runtime */
	private boolean mInAction;
	/** Actions queue */
	private final LinkedList mQueue;
	
	public VRunLoop() {
		mQueue = new LinkedList();
	}

	public synchronized boolean isRun() {
		return mRun;
	}
	
	/**
	 * @return Actions count in pending and in runtime
	 */
	public synchronized int getActionCount() {
		// Counts pending actions plus one for the action currently running.
		synchronized (mQueue) {
			return mQueue.size() + (mInAction ? 1 : 0);
		}
	}
	
	/**
	 * Start run loop
	 */
	public synchronized void start() {
		if (!mRun) {
			mRun = true;
			// A new loop thread starts only on a transition from stopped to running.
			new LoopThread().start();
		}
	}
	
	/**
	 * Stop run loop
	 */
	public synchronized void stop() {
		synchronized (mQueue) {
			if (mRun) {
				// Clearing the queue and notifying wakes a loop waiting on an empty queue; it then
				// finds the queue empty and exits.
				mRun = false;
				// Queued actions are canceled and woken, so one the loop waits on doesn't run
				// after the stop.
				for (Object a : mQueue) {
					((VRunLoopAction) a).cancel();
					((VRunLoopAction) a).callNotify();
				}
				mQueue.clear();
				mQueue.notify();
			}
		}
	}
	
	/**
	 * Remove action
	 * @param runnable Runnable instance representing action
	 */
	public void removeAction(Runnable runnable) {
		// Every queued action whose runnable equals the given one is removed, not just the first.
		// Nothing happens while the loop is stopped.
		synchronized (mQueue) {
			if (mRun) {
				Iterator it = mQueue.iterator();
				while (it.hasNext()) {
					VRunLoopAction action = (VRunLoopAction) it.next();
					if (action.getRunnable().equals(runnable)) {
						it.remove();
						// Marks the action canceled and notifies it so a loop waiting on it
						// through callWait wakes and skips it.
						action.cancel();
						action.callNotify();
					}
				}
			}
		}
	}
	
	/**
	 * Add action for execution as soon as possible
	 * @param runnable Runnable representing action
	 */
	public void addAction(Runnable runnable) {
		addAction(runnable, 0);
	}
	
	/**
	 * Add action for execution with specified delay
	 * @param runnable Runnable representing action
	 * @param delayMillis Delay in milliseconds
	 */
	public void addAction(Runnable runnable, long delayMillis) {
		synchronized (mQueue) {
			if (mRun) {
				// Negative delays are clamped to 0.
				long delay = delayMillis < 0 ? 0 : delayMillis;
				VRunLoopAction action = new VRunLoopAction(runnable, delay);

				// Keeps the queue sorted by getWhen ascending; the strict comparison puts equal
				// values after existing ones, so they run in insertion order.
				int indexToInsert = 0;
				Iterator it = mQueue.iterator();
				while (it.hasNext()) {
					VRunLoopAction a = (VRunLoopAction) it.next();
					if (action.getWhen() < a.getWhen()) {
						// The action placed behind the new one is notified so a loop waiting on it
						// re-checks.
						a.callNotify();
						break;
					}
					indexToInsert++;
				}
				
				mQueue.add(indexToInsert, action);
				mQueue.notify();
			}
		}
	}
	
	private void runAction(VRunLoopAction action) {
		synchronized (mQueue) {
			// Removes by identity of the exact action instance, wherever it now sits in the queue.
			mQueue.removeFirstOccurrence(action);
		}
		mInAction = true;
		action.run();
		mInAction = false;
	}
	
	private class LoopThread extends Thread {
		public void run() {
			while (mRun) {
				
				VRunLoopAction action;
				
				synchronized (mQueue) {
					if (mQueue.size() == 0) {
						try {
							mQueue.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					// Empty after waking means stop() cleared the queue, so the loop exits.
					if (mQueue.size() > 0) {
						action = (VRunLoopAction) mQueue.getFirst();
					} else {
						break;
					}
				}

				if (action.getWhen() > VTimeUtil.getTimeMillis()) {

					// queue not empty obviously
					long waitMillis = action.getWhen() - VTimeUtil.getTimeMillis();

					if (waitMillis > 0) {
						action.callWait(waitMillis);
					}
					
					// check for action status; an action whose time passed between the two clock
					// reads runs here, once
					if (!action.isCanceled() && action.getWhen() <= VTimeUtil.getTimeMillis()) {
						runAction(action);
					}
				} else {
					runAction(action);
				}
			}
		}
	}
}
