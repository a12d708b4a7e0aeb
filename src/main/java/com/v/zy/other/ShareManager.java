/*
 * Sends a prepared bundle, such as one from AppSession.getShareContent, to QQ or Qzone and sets
 * AppSession.shareChannel to match.
 */
package com.v.zy.other;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.v.zy.mobile.AppContext;

/**
 * Shares a prepared content bundle to QQ or Qzone through the app's Tencent instance, and notes
 * the channel (3 QQ, 4 Qzone) of the share under way.
 */
public class ShareManager {
	public void shareToQq(Activity activity, Bundle content, IUiListener listener) {
		// The channel is set before the share call, so the listener's callbacks already see it.
		AppSession.shareChannel = 3;
		AppContext.getTencent().shareToQQ(activity, content, listener);
	}

	public void shareToQzone(Activity activity, Bundle content, IUiListener listener) {
		AppSession.shareChannel = 4;
		AppContext.getTencent().shareToQzone(activity, content, listener);
	}
}
