/*
 * Routes the task page's notifications to it: a score change starts a ScoreRefreshThread, and a
 * login change refreshes the user.
 */
package com.v.zy.mobile.activity;

import com.v.zy.model.VZyShare;

import org.prilarex.utils.notification.IVNotificationListener;

/**
 * The task page's events: 9001 the score changed, 9021 the login state changed, 9022 WeChat
 * reported a finished share. The notification manager calls it on the UI thread.
 */
class JobSetEventListener implements IVNotificationListener {
	final VZyJobSetActivity activity;

	JobSetEventListener(VZyJobSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNotify(String key, Object params) {
		if ("9001".equals(key)) {
			new ScoreRefreshThread(activity).start();
		} else if ("9021".equals(key)) {
			activity.refreshUser();
		} else {
			activity.recordShare((VZyShare) params);
		}
	}
}
