/*
 * Click handler for the WeChat share ad. It follows the same flow as MomentsShareListener, but it
 * logs the wechat_share_ad event, sets clickTag 0 and launches sharing with mode 1.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.v.zy.mobile.listener.ClickListenerBase;
import com.v.zy.other.AppSession;
import com.v.zy.other.ShareLauncher;

/**点击微信分享广告*/
class WechatShareListener extends ClickListenerBase
{
	
	final VZyJobSetActivity activity;
	WechatShareListener(VZyJobSetActivity activity){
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
			// Cleared here, and set back to true only when ShareResultListener gets a result.
			activity.canShare = false;
			MobclickAgent.onEvent(activity.getHostContext(), "wechat_share_ad");
			AppSession.shareType = 6;
			AppSession.clickTag = 0;
			
			new ShareLauncher(activity, 1);
		}
	}
	
}
