/*
 * Activity that receives WeChat SDK callbacks. initWxApi creates and registers the API with the
 * configured app id, then passes it the launching intent; onNewIntent does the same for later
 * intents. After a successful response with a logged-in user, onResp builds a VZyShare with app
 * type 2, sets shareSucceeded and posts notification "9022". Every other outcome clears
 * AppContext.sharing. Every branch of onResp finishes the activity.
 */
package com.v.junior.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyShare;
import com.v.zy.other.AppSession;

import me.pf67a0.m8152a.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

@VLayoutTag(R.layout.entry)
public class WXEntryActivity extends AVUMActivity implements IWXAPIEventHandler {
	public static final VParamKey PARAM_KEY = new VParamKey(null);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any value under PARAM_KEY makes the activity finish right after creation.
		if (getParam(PARAM_KEY) != null) {
			finish();
		}
	}

	@Override
	protected void initWxApi() {
		// The third argument is the SDK's signature-check flag.
		api = WXAPIFactory.createWXAPI(this, AppContext.config.getWxAppId(), true);
		api.registerApp(AppContext.config.getWxAppId());
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if (AppContext.isLoggedIn()) {
				// share
				VZyShare share = new VZyShare();
				share.setUserId(AppContext.getUser().getId());
				share.setAppType(2);
				share.setShareType(AppSession.shareType);
				share.setClickTag(AppSession.clickTag);

				// Set before posting, and the success path leaves AppContext.sharing untouched.
				AppContext.shareSucceeded = true;
				// 在后台保存微信分享成功
				postNotification("9022", share);
				this.finish();
			} else {
				AppContext.sharing = false;
				this.finish();
			}

			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			AppContext.sharing = false;
			this.finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// 取消了操作
			AppContext.sharing = false;
			this.finish();
			break;
		default:
			AppContext.sharing = false;
			this.finish();
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent makes later getIntent() calls return this intent rather than the one that
		// started the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Assigned only in initWxApi; onNewIntent dereferences it, so it relies on that method having
	 * run first.
	 */
	private IWXAPI api;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
