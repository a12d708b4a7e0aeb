/*
 * Whenever the app state changes and a location exists, reloads the provinces on the
 * profile-completion screen.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class LoginStateListener implements AppContext.StateListener {

	LoginStateListener(VZyCompleteUserActivity a) {
		this.activity = a;
	}

	@Override
	public void onStateChanged() {
		if (AppContext.getLocation() != null) {
			activity.loadProvinces();
		}
	}

	final VZyCompleteUserActivity activity;

}
