package com.v.zy.other;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.v.zy.mobile.AppContext;

/**
 * Shares a prepared content bundle to QQ or Qzone through the app's Tencent instance.
 */
public class ShareManager {
	public void shareToQq(Activity activity, Bundle content, IUiListener listener) {
		AppContext.getTencent().shareToQQ(activity, content, listener);
	}

	public void shareToQzone(Activity activity, Bundle content, IUiListener listener) {
		AppContext.getTencent().shareToQzone(activity, content, listener);
	}
}
