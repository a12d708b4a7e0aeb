// Stand-in for the QQ SDK's entry point (com.tencent.tauth.Tencent), a sign-in service that can't be
// had here. There is no QQ to ask: login grants at once and answers the listener with a new token
// for an open id that stays the same for this app id and package, as a QQ account would. The
// signed-in account's profile (user/get_user_info) is a plain one: a nickname made from the open id,
// no gender and no picture; any other token than the one granted is answered as expired (100030).
// A share is answered at once as the stand-in's user leaves it (userCancelsShare): done, or
// cancelled; one without a title or link is refused.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
	/** Lifetime in seconds of the tokens this stand-in grants. */
	static final long EXPIRES_IN = 7776000;

	public static volatile boolean userCancelsShare;

	private final String appId;
	private final Context context;
	private String openId;
	private String accessToken;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context.getApplicationContext());
	}

	/**
	 * Unlike the QQ SDK, which opens QQ or a web page and answers once the user is done, this
	 * ignores activity and scope and answers before it returns.
	 */
	public int login(Activity activity, String scope, IUiListener listener) {
		openId = UUID.nameUUIDFromBytes((appId + ":" + context.getPackageName()).getBytes())
				.toString().replace("-", "").toUpperCase();
		accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", openId);
			response.put("access_token", accessToken);
			response.put("expires_in", EXPIRES_IN);
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
			return -1;
		}
		listener.onComplete(response);
		return 0;
	}

	public String getAppId() {
		return appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getOpenId() {
		return openId;
	}

	/** Answers the listener on another thread, as the SDK does; only user/get_user_info is known. */
	public void requestAsync(final String graphPath, final Bundle params, String httpMethod,
			final IRequestListener listener, Object state) {
		new Thread() {
			@Override
			public void run() {
				try {
					JSONObject response = new JSONObject();
					if (!"user/get_user_info".equals(graphPath)) {
						response.put("ret", -1).put("msg", "unknown request " + graphPath);
					} else if (accessToken == null || !accessToken.equals(params.getString("access_token"))
							|| !openId.equals(params.getString("openid"))) {
						response.put("ret", 100030).put("msg", "token expired");
					} else {
						response.put("ret", 0).put("msg", "").put("nickname", "QQ" + openId.substring(0, 6))
								.put("figureurl_qq_2", "");
					}
					listener.onComplete(response);
				} catch (JSONException e) {
					listener.onJSONException(e);
				}
			}
		}.start();
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(params, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(params, listener);
	}

	/**
	 * The SDK hands a share to QQ and answers when the user comes back; here it is answered at
	 * once on the caller's thread.
	 */
	private void share(Bundle params, IUiListener listener) {
		if (params == null || params.getString("title") == null || params.getString("targetUrl") == null) {
			listener.onError(new UiError(-6, "title and targetUrl are required", null));
		} else if (userCancelsShare) {
			listener.onCancel();
		} else {
			JSONObject response = new JSONObject();
			try {
				response.put("ret", 0);
			} catch (JSONException e) {
				listener.onError(new UiError(-1, e.getMessage(), null));
				return;
			}
			listener.onComplete(response);
		}
	}
}
