package com.v.zy.mobile.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.ClickListenerBase;
import com.v.zy.other.AppSession;

class ShareQqClickListener extends ClickListenerBase {

	ShareQqClickListener(VZyJobSetActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Without online data the click only shows a hint and logs no event. Errors thrown during
	 * sharing are caught and only logged, and by then canShare has already been reset to false.
	 */
	@Override
	protected void onViewClick(View v) {
		if (AppSession.getInstance().onlineData == null) {
			activity.showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
			return;
		}
		try {
			activity.canShare = false;
			MobclickAgent.onEvent(
					activity.getHostContext(), "qq_share_ad");
			AppSession.shareType = 6;
			AppSession.clickTag = 1;

			// 开始分享内容
			AppContext.shareManager.shareToQq(activity.getActivity(), AppSession
					.getInstance().getShareContent(false),
					activity);
		} catch (Error error) {
			LogUtils.e("woej owjf sdkjlf jsdklfjsdlkfjsdlfjlsdkjk;oooooooooooooooooooooooooooooooooooooooooooooooooooo");
		}

	}

	final VZyJobSetActivity activity;

}
