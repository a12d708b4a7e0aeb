/*
 * Posted to the concern activity's handler by the refresh thread; it tells the list adapter to
 * redraw and then refreshes the notifier.
 */
package com.v.zy.mobile.activity;

import android.widget.BaseAdapter;

/**
 * 添加关注更新消息的简单处理
 * 
 */
class ConcernNotifyRunnable implements Runnable {

	ConcernNotifyRunnable(final ConcernRefreshThread refresh) {
		this.thread = refresh;
	}

	@Override
	public void run() {
		// 更新UI

		((BaseAdapter) thread.activity.listView.getAdapter()).notifyDataSetChanged();
		// 刷新通知信息
		thread.activity.refreshNotifier();
	}

	final ConcernRefreshThread thread;

}
