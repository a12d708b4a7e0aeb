/*
 * Callback taking the notification key and its untyped parameters.
 */
package org.prilarex.utils.notification;

public interface IVNotificationListener {
	void onNotify(String key, Object params);
}
