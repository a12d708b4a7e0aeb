/*
 * Reads the top of the window's visible frame as the status bar height, stores it, and subtracts
 * it from displayHeight; each run deducts again.
 */
package com.v.zy.mobile.activity;

import android.graphics.Rect;

/**
 * 获取状态栏高度并从显示高度中扣除
 */
class GuideLayoutRunnable implements Runnable {

	GuideLayoutRunnable(final VZyGuidActivity a) {
		super();
		this.activity = a;
	}

	@Override
	public void run() {
		Rect rect = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(rect);
		activity.statusBarHeight = rect.top;
		activity.displayHeight = activity.displayHeight - activity.statusBarHeight;
	}

	final VZyGuidActivity activity;

}
