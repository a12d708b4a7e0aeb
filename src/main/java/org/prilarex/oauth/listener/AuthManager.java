/*
 * Wraps one Tencent instance made from the app id and context. login hands that instance a new
 * AuthListener built from this manager and the caller's callback.
 */
package org.prilarex.oauth.listener;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.Tencent;

import org.prilarex.oauth.callback.AuthCallback;
import org.prilarex.oauth.info.OAuthToken;

/**
 * Logs in through QQ and keeps the token of the last login.
 */
public class AuthManager {
	private final Tencent tencent;
	private OAuthToken token;

	public AuthManager(String appId, Context context) {
		tencent = Tencent.createInstance(appId, context);
	}

	public void login(Activity activity, String scope, AuthCallback callback) {
		tencent.login(activity, scope, new AuthListener(this, callback));
	}

	/**
	 * Package-private, so only code in this package, such as the listener, can store a token;
	 * getToken returns null until then.
	 */
	void setToken(OAuthToken token) {
		this.token = token;
	}

	public OAuthToken getToken() {
		return token;
	}
}
