// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), a sign-in and share service that can't be
// had here. There is no WeChat to ask: a request sent to a registered app is answered at once the
// way WeChat answers, by starting the app's <package>.wxapi.WXEntryActivity with the result, which
// handleIntent then hands to onResp. userAnswer is what the stand-in's user does with a share
// (ERR_OK: shares it; ERR_USER_CANCEL: backs out).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	public static volatile int userAnswer = BaseResp.ErrCode.ERR_OK;

	static final String EXTRA_ERR_CODE = "wx_resp_err_code";
	static final String EXTRA_TRANSACTION = "wx_resp_transaction";

	/**
	 * checkSignature is ignored; the WeChat SDK uses it to check the installed WeChat app's
	 * signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInApi(context.getApplicationContext(), appId);
	}

	private static class StandInApi implements IWXAPI {
		private final Context context;
		private final String appId;
		private boolean registered;

		StandInApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String id) {
			registered = id != null && id.equals(appId);
			return registered;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (!registered) {
				return false;
			}
			Intent intent = new Intent();
			intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(EXTRA_ERR_CODE, userAnswer);
			intent.putExtra(EXTRA_TRANSACTION, req.transaction);
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
				return false;
			}
			BaseResp resp = new BaseResp();
			// Only this stub's own extras are read, not the result WeChat itself puts in the
			// intent.
			resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
			resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
			handler.onResp(resp);
			return true;
		}
	}
}
