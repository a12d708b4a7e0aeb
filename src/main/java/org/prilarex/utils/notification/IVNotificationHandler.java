/*
 * One method: the handler decides where and when each task runs.
 */
package org.prilarex.utils.notification;

/**
 * Runs the listener calls of one notification, e.g. on a UI thread
 */
public interface IVNotificationHandler {
	void post(Runnable task);
}
