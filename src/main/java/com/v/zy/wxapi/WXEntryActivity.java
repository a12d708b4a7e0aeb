/*
 * Receives the WeChat SDK callback after a share and closes itself once the outcome is known.
 * initWxApi builds the API with the configured app id, registers it and passes the launch intent
 * to handleIntent, and onNewIntent does the same for later intents, so results arrive in onResp.
 * onResp reads the error code, reports a logged-in user's success through a notification, and
 * updates the static AppContext.sharing and AppContext.shareSucceeded flags. onResume and onPause
 * bracket Umeng analytics tracking.
 */
package com.v.zy.wxapi;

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

import me.app.mobile.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

@VLayoutTag(R.layout.entry)
public class WXEntryActivity extends AVUMActivity implements IWXAPIEventHandler {
	
	public static final VParamKey PARAM_KEY = new VParamKey(null);
	
	private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A non-null value under PARAM_KEY closes the activity at once. finish() only schedules
		// the close, so onCreate still returns normally.
		if (getParam(PARAM_KEY) != null) {
			this.finish();
		}
	}
	
	@Override
	protected void initWxApi() {
		api = WXAPIFactory.createWXAPI(this, AppContext.config.getWxAppId(), true);
    	api.registerApp(AppContext.config.getWxAppId());
		// handleIntent calls back into onReq or onResp on this activity.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// If no user is logged in, nothing is submitted; the sharing flag is cleared and the
			// screen closes.
			if (AppContext.isLoggedIn()) {
				VZyShare share = new VZyShare();
				share.setUserId(AppContext.getUser().getId());
				// The app type is always 0 here, and share type and click tag come from the static
				// AppSession fields.
				share.setAppType(0);
				share.setShareType(AppSession.shareType);
				share.setClickTag(AppSession.clickTag);
				// This path leaves AppContext.sharing as it was, while every other outcome clears
				// it.
				AppContext.shareSucceeded = true;
				postNotification("9022", share);
				finish();
			} else {
				AppContext.sharing = false;
				finish();
			}
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			AppContext.sharing = false;
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			AppContext.sharing = false;
			finish();
			break;
		// Any code other than the three named ones lands here and is treated like a cancel.
		default:
			finish();
			AppContext.sharing = false;
			break;
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
        setIntent(intent);
        // api must already exist, so initWxApi has to have run before a new intent arrives.
        // setIntent keeps getIntent() in step with the latest intent.
        api.handleIntent(intent, this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent needs onResume and onPause paired on every screen for its session timing.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
