/*
 * Click handler for the moments share ad. Without online session data it shows a toast. Otherwise
 * it blocks further shares, logs an analytics event, sets the session share type and click tag,
 * and launches sharing with mode 0.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.v.zy.mobile.listener.ClickListenerBase;
import com.v.zy.other.AppSession;
import com.v.zy.other.ShareLauncher;

/**点击朋友圈分享广告*/
class MomentsShareListener extends ClickListenerBase
{
	
	final VZyJobSetActivity activity;
	MomentsShareListener(VZyJobSetActivity activity){
		this.activity = activity;
	}

	@Override
	protected void onViewClick(View v)
	{
		// no online data: ask the user to retry later or use offline mode
		if(AppSession.getInstance().onlineData == null)
			activity.showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
		else
		{
			// canShare stays false until ShareResultListener sets it back when the share request
			// ends.
			activity.canShare = false;
			MobclickAgent.onEvent(activity.getHostContext(), "moments_share_ad");
			// Uses the same share type 6 as the WeChat ad; only clickTag, the event name and the
			// launcher argument differ.
			AppSession.shareType = 6;
			AppSession.clickTag = 2;
			
			new ShareLauncher(activity, 0);
		}
	}
	
}
