/*
 * Adapts Tencent's IUiListener to an AuthCallback and an AuthManager. onComplete first passes the
 * raw response to the callback with code 1. A JSONObject response is then parsed for access_token,
 * openid and expires_in into an OAuthToken that is stored on the manager. A non-JSON response or a
 * parse failure is reported through onError, and cancel and error events are passed straight on.
 */
package org.prilarex.oauth.listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;
import org.prilarex.oauth.callback.AuthCallback;
import org.prilarex.oauth.info.OAuthToken;

class AuthListener implements IUiListener {
	final AuthManager manager;
	final AuthCallback callback;

	AuthListener(AuthManager manager, AuthCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onComplete(Object response) {
		// The raw response is passed on before parsing, so the callback gets it even when parsing
		// fails later.
		this.callback.onResponse(1, response);
		if ((response instanceof JSONObject)) {
			JSONObject jsonObj = (JSONObject) response;
			OAuthToken authToken = new OAuthToken();
			try {
				authToken.setAccessToken(jsonObj.getString("access_token"));
				authToken.setOpenId(jsonObj.getString("openid"));
				authToken.setExpiresIn(jsonObj.getLong("expires_in"));

				// The token is stored only after all three fields parse; a missing key throws
				// JSONException first and the manager keeps its previous token.
				this.manager.setToken(authToken);

				System.out.println(this.manager.getToken().toString());
			} catch (JSONException e) {
				e.printStackTrace();
				this.callback.onError("JSON 解析错误:" + e.toString());
			}
		} else {
			this.callback.onError("返回数据类型错误");
		}
	}

	@Override
	public void onCancel() {
		this.callback.onCancel();
	}

	@Override
	public void onError(UiError error) {
		this.callback.onError(error.errorMessage);
	}
}
