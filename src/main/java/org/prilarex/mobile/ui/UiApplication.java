/*
 * Application class that owns the notification manager and the last-resumed host, shared by all
 * screens.
 */
package org.prilarex.mobile.ui;

import android.app.Application;

import org.prilarex.utils.notification.VNotificationManager;

/**
 * The application's base: holds the notification manager that every host posts to, and the host
 * that was resumed last. Listeners are called on the main thread.
 */
public class UiApplication extends Application {
	private VNotificationManager notificationManager;
	private UiHost currentHost;

	public VNotificationManager getNotificationManager() {
		// Made on first use with a MainThreadHandler, so every notification is delivered on the
		// main thread.
		if (notificationManager == null) {
			notificationManager = VNotificationManager.createManager(new MainThreadHandler());
		}
		return notificationManager;
	}

	public void setCurrentHost(UiHost host) {
		// The host to treat as current; it stays set until another host replaces it.
		currentHost = host;
	}

	public UiHost getCurrentHost() {
		return currentHost;
	}
}
