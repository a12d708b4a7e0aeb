/*
 * Sets the swipe list's left offset to the screen width minus the delete button's measured width
 * minus 20, for example 1080 - 200 - 20 = 860.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

/**
 *下载答案界面中偏移的处理
 * 
 */
class DownloadOffsetRunnable implements Runnable {

	DownloadOffsetRunnable(final VZyDownloadAnswersActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		activity.deleteButton.measure(0, 0);
		activity.swipeListView.setOffsetLeft(ResUtil.getScreenSize(
				activity)[0] - activity.deleteButton.getMeasuredWidth() - 20);
	}

	final VZyDownloadAnswersActivity activity;

}
