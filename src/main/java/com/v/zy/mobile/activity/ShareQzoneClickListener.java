/*
 * Shares to Qzone on click. Without online session data it only shows a hint. Otherwise it clears
 * canShare, logs an analytics event, sets share type 6 and click tag 3, and passes the share
 * content to the share manager.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.ClickListenerBase;
import com.v.zy.other.AppSession;

class ShareQzoneClickListener extends ClickListenerBase {

	ShareQzoneClickListener(VZyJobSetActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void onViewClick(View v) {
		if (AppSession.getInstance().onlineData == null) {
			activity.showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			return;
		}
		// Because canShare is cleared first, it stays false when a thrown Error is caught and
		// logged.
		try {
			activity.canShare = false;
			MobclickAgent
					.onEvent(activity.getHostContext(),
							"qzone_share_ad");
			AppSession.shareType = 6;
			AppSession.clickTag = 3;

			// 开始分享内容
			AppContext.shareManager.shareToQzone(activity.getActivity(),
					AppSession.getInstance().getShareContent(true), activity);

		} catch (Error error) {
			LogUtils.e("woej owjf sdkjlf jsdklfjsdlkfjsdlfjlsdkjk;oooooooooooooooooooooooooooooooooooooooooooooooooooo");
		}

	}

	final VZyJobSetActivity activity;

}
