/*
 * Holds one notification and the list to deliver it to. run calls each listener in list order with
 * the same key and params.
 */
package org.prilarex.utils.notification;

import java.util.ArrayList;

/**
 * Calls every listener of one notification; posted to the manager's handler.
 */
class NotifyTask implements Runnable {
	final VNotificationManager manager;
	final ArrayList listeners;
	final String key;
	final Object params;

	NotifyTask(VNotificationManager manager, ArrayList listeners, String key, Object params) {
		this.manager = manager;
		this.listeners = listeners;
		this.key = key;
		this.params = params;
	}

	@Override
	public void run() {
		// Each element is cast, so an element that is not a listener throws ClassCastException.
		for (Object l : listeners) {
			((IVNotificationListener) l).onNotify(key, params);
		}
	}
}
