// Stand-in for the QQ SDK's entry point (com.tencent.tauth.Tencent), a sign-in service that can't be
// had here. There is no QQ to ask: login grants at once and answers the listener with a new token
// for an open id that stays the same for this app id and package, as a QQ account would.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
	/** Lifetime in seconds of the tokens this stand-in grants. */
	static final long EXPIRES_IN = 7776000;

	private final String appId;
	private final Context context;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context.getApplicationContext());
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		String openId = UUID.nameUUIDFromBytes((appId + ":" + context.getPackageName()).getBytes())
				.toString().replace("-", "").toUpperCase();
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
			response.put("expires_in", EXPIRES_IN);
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
			return -1;
		}
		listener.onComplete(response);
		return 0;
	}
}
