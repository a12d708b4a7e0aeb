/*
 * Starts the app: on creation it keeps itself as the process-wide instance and then builds the
 * shared AppContext from itself.
 */
package com.v.zy.mobile;

import org.prilarex.mobile.ui.UiApplication;

/**
 * The app's Application: it creates AppContext's parts on the app's context.
 */
public class VZyApplication extends UiApplication {
	private static VZyApplication instance;

	public static VZyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppContext.init(this);
	}
}
